package com.chat.male.moudel.splash

import android.os.Bundle
import androidx.core.view.isGone
import com.chat.baselibrary.base.AppInitializer
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.manager.UserManager
import com.chat.male.databinding.ActivitySplashBinding
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.register.SelectRegisterActivity

/**
 * The launcher: shows the agreement. Agree starts the platform services and opens the main
 * screen for a logged-in user, else the register choice; cancel closes the app.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvAgree.setOnClickListener {
            // Platform services start only after the user agrees, before the next screen opens.
            AppInitializer.initPlatform()
            openNextScreen()
        }
        // Cancel only closes this screen; nothing is started.
        binding.tvCancel.setOnClickListener { finish() }
    }

    private fun openNextScreen() {
        binding.dialogPermission.isGone = true
        binding.viewAgreementBg.isGone = true
        if (UserManager.isLogin()) MainActivity.start(this) else SelectRegisterActivity.start(this)
        // Finished so back does not return to the agreement.
        finish()
    }
}
