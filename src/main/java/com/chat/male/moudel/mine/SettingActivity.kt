/*
 * Shows the account settings screen and routes each row tap to navigation, cache clearing, update
 * checks or account exit. On start, initData fills the labels and subscribes to three LiveData
 * sources; onLazyClick binds the clickable views. Logging out and deleting the account both go
 * through a confirm dialog that calls UserInfoViewModel, whose userLogoutLiveData then sends the
 * user to the register screen and closes every activity. Profile text is redrawn whenever
 * UserManager's user-info LiveData emits.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivitySettingBinding
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog
import com.chat.male.moudel.register.SelectRegisterActivity
import com.chat.male.moudel.register.WebViewActivity
import com.chat.male.utils.AppUpdateUtils

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    companion object{
        /**
         * The extension form lets callers write context.start(); the JvmName on the plain overload
         * keeps the two from sharing the JVM signature start(Context).
         */
        fun Context.start(){
            startActivity(Intent(this, SettingActivity::class.java))
        }
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    private val commonViewModel by viewModels<CommonViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    /**
     * Adds the byte lengths of the internal and external app cache directories, then formats the
     * total with two decimals in whatever size unit fits.
     */
    private fun getCacheSize(): String {
        val size = FileUtils.getLength(PathUtils.getInternalAppCachePath()) + FileUtils.getLength(PathUtils.getExternalAppCachePath())
        return ConvertUtils.byte2FitMemorySize(size, 2)
    }

    /**
     * The filing label depends on the installed package name, so one build can serve several
     * package variants; any other package gets empty text.
     */
    private fun getRecordNumber(): String {
        //应用市场备案
        return when(AppUtils.getAppPackageName()){
            "com.geita.date" ->"蜀ICP备2023005932号-2A"
            "com.llm.date" ->"蜀ICP备2024061679号-4A"
            "com.xieho.date" ->"蜀ICP备2023007864号-3A"
            "com.miyou.date" ->"蜀ICP备2023007864号-5A"
            else ->""
        }
    }

    /**
     * With isLogout true the dialog has a logout title and an empty body. Otherwise it shows a
     * warm-tips title, the logoff warning and the logoff confirm label. Either way it calls the
     * matching view-model method only when the callback reports type 1. Any other type closes the
     * dialog without action.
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

    /**
     * Runs once in initData and again on every user-info emission, so these labels follow later
     * profile changes such as a newly bound phone.
     */
    private fun showUserInfo(){
        binding.tvUserId.text = UserManager.getToken()
        binding.tvPhone.text = UserManager.getUserInfo().phone
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.includeTitle.tvTitle.text = "设置"
        binding.tvCache.text = getCacheSize()
        binding.tvVersionName.text = AppUtils.getAppVersionName()
        binding.tvRecord.text = getRecordNumber()
        showUserInfo()

        // Emits only after llVersionName triggers commonViewModel.checkUpdate(); the result goes
        // to AppUpdateUtils together with the flag true.
        commonViewModel.updateAppLiveData.observe(this){
            AppUpdateUtils.checkUpdate(this,it,true)
        }
        userInfoViewModel.userLogoutLiveData.observe(this){
            // The register screen is started before finishAllActivities, so the task still has a
            // screen to show once the old stack is gone.
            if (it) {
                SelectRegisterActivity.start(this)
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            }
        }
        UserManager.getUserInfoLiveData().observe(this){
            showUserInfo()
        }
    }

    override fun onLazyClick() {
        bindClickListeners(binding.includeTitle.ivBack
            ,binding.llBindPhone
            ,binding.llClearCache
            ,binding.llDeleteAccount
            ,binding.llVersionName
            ,binding.tvLogout
            ,binding.tvUserAgreement
            ,binding.tvPrivacyPolicy){
            when {
                it == binding.includeTitle.ivBack -> finish()
                it==binding.llBindPhone -> {
                    // Binding is offered only while no phone is stored; if a phone exists, the tap
                    // does nothing.
                    if (UserManager.getUserInfo().phone.isNullOrEmpty())
                        BindingPhoneActivity.start(this)
                }
                it==binding.llClearCache -> {
                    // Both cache directories are emptied but kept. The size is recomputed from
                    // disk afterwards, so files that could not be deleted still count.
                    FileUtils.deleteAllInDir(PathUtils.getInternalAppCachePath())
                    FileUtils.deleteAllInDir(PathUtils.getExternalAppCachePath())
                    binding.tvCache.text = getCacheSize()
                }
                it==binding.llDeleteAccount -> showLogoutTipDialog(false)
                it==binding.llVersionName -> commonViewModel.checkUpdate()
                it==binding.tvLogout -> {
                    // A stored imei or phone leads to the plain logout dialog. If neither is
                    // present, the tap falls through to the logoff dialog, the same one the
                    // delete-account row opens.
                    if (!UserManager.getUserInfo().imei.isNullOrEmpty() || !UserManager.getUserInfo().phone.isNullOrEmpty()){
                        showLogoutTipDialog(true)
                    }
                    else {
                        showLogoutTipDialog(false)
                    }
                }
                it==binding.tvUserAgreement -> WebViewActivity.openWebPageByType(this,0)
                it==binding.tvPrivacyPolicy -> WebViewActivity.openWebPageByType(this,1)
            }
        }
    }
}
