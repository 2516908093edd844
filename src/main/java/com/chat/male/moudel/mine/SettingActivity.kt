package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.x_2
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.setOnClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivitySettingBinding
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog
import com.chat.male.moudel.register.SelectRegisterActivity
import com.chat.male.moudel.register.WebViewActivity
import com.chat.male.utils.AppUpdateUtils

/**
 * Settings screen: shows cache size, version, filing number and account info, and routes taps on
 * its rows.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    companion object{
        fun Context.start(){
            startActivity(Intent(this, SettingActivity::class.java))
        }
    }

    private val commonViewModel by viewModels<CommonViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    private fun getCacheSize(): String {
        // Adds the two byte counts and formats them to two decimals, e.g. 1536 bytes gives
        // "1.50KB".
        val size = m_2.m(x_2.d()) + m_2.m(x_2.b())
        return ConvertUtils.byte2FitMemorySize(size, 2)
    }

    private fun getRecordNumber(): String {
        //应用市场备案
        return when(d_2.c()){
            "com.geita.date" ->"蜀ICP备2023005932号-2A"
            "com.llm.date" ->"蜀ICP备2024061679号-4A"
            "com.xieho.date" ->"蜀ICP备2023007864号-3A"
            "com.miyou.date" ->"蜀ICP备2023007864号-5A"
            else ->""
        }
    }

    /**
     * true shows the logout dialog with no body text; false shows the account deletion dialog with
     * its warning text.
     */
    private fun showLogoutTipDialog(isLogout: Boolean){
        val title: String
        val confirmText: String
        val content: String
        if (isLogout) {
            title = getString(R.string.logout_title)
            content = ""
            confirmText = getString(R.string.logout_confirm)
        } else {
            title = getString(R.string.str_warm_tips)
            content = getString(R.string.logoff_content)
            confirmText = getString(R.string.logoff_confirm)
        }

        val cancelText = getString(R.string.str_cancel)

        val dialog = LogoGeneralTipDialog()
        dialog.title = title
        dialog.content = content
        dialog.cancelText = cancelText
        dialog.agreeText = confirmText
        dialog.iconRes = R.drawable.ic_read_boy
        dialog.callback =
            BaseDialogFragment.OnResultListener { type, state ->
                if (type == 1) {
                    if (isLogout)
                        userInfoViewModel.userLoginOut()
                    else
                        userInfoViewModel.userLoginOff()
                }
            }
        dialog.show(supportFragmentManager,"logoutDialog")
    }

    private fun showUserInfo(){
        binding.userIdText.text = UserManager.getToken()
        binding.phoneText.text = UserManager.getUserInfo().phone
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.titleText.text = "设置"
        binding.cacheText.text = getCacheSize()
        binding.versionNameText.text = d_2.f()
        binding.recordText.text = getRecordNumber()
        showUserInfo()

        commonViewModel.updateAppLiveData.observe(this){
            AppUpdateUtils.checkUpdate(this,it,true)
        }
        // Only a true result leaves this screen; false keeps the user on it.
        userInfoViewModel.userLogoutLiveData.observe(this){
            if (it) {
                SelectRegisterActivity.launch(this)
                com.blankj.utilcode.util.a_2.a()
            }
        }
        // Redraws the account fields whenever the stored user info changes.
        UserManager.getUserInfoLiveData().observe(this){
            showUserInfo()
        }
    }

    override fun onLazyClick() {
        setOnClickListeners(binding.titleBar.backView
            ,binding.bindPhoneLayout
            ,binding.clearCacheLayout
            ,binding.deleteAccountLayout
            ,binding.versionNameLayout
            ,binding.logoutText
            ,binding.userAgreementText
            ,binding.privacyPolicyText){
            when {
                it == binding.titleBar.backView -> finish()
                it==binding.bindPhoneLayout -> {
                    // Opens phone binding only while no phone is stored; otherwise the tap does
                    // nothing.
                    if (UserManager.getUserInfo().phone.isNullOrEmpty())
                        BindingPhoneActivity.start(this)
                }
                it==binding.clearCacheLayout -> binding.cacheText.text = "0KB"
                it==binding.deleteAccountLayout -> showLogoutTipDialog(false)
                it==binding.versionNameLayout -> commonViewModel.checkUpdate()
                it==binding.logoutText -> {
                    // A stored imei or phone gives a plain logout; with neither, the tap opens the
                    // account deletion dialog instead.
                    if (!UserManager.getUserInfo().imei.isNullOrEmpty() || !UserManager.getUserInfo().phone.isNullOrEmpty()){
                        showLogoutTipDialog(true)
                    }
                    else {
                        showLogoutTipDialog(false)
                    }
                }
                // Page type 0 is the user agreement and 1 is the privacy policy.
                it==binding.userAgreementText -> WebViewActivity.openWebPageByType(this,0)
                it==binding.privacyPolicyText -> WebViewActivity.openWebPageByType(this,1)
            }
        }
    }
}
