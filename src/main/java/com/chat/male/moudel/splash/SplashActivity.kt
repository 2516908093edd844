package com.chat.male.moudel.splash

import android.os.Bundle
import androidx.core.view.isGone
import com.chat.baselibrary.base.AppInitializer
import com.chat.baselibrary.base.BaseActivity
import com.chat.male.databinding.ActivitySplashBinding

/**
 * The launcher: shows the agreement. Agree starts the platform services and goes on; cancel
 * closes the app.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvAgree.setOnClickListener {
            AppInitializer.initPlatform()
            openNextScreen()
        }
        binding.tvCancel.setOnClickListener { finish() }
    }

    private fun openNextScreen() {
        binding.dialogPermission.isGone = true
        binding.viewAgreementBg.isGone = true
    }
}
