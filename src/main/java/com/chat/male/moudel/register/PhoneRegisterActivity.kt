/*
 * Lets the user enter a verification code for a phone number passed in by intent, then either
 * opens the registration screen or logs in directly. initView reads the "phone" and
 * "needShowInvite" extras, and the invite field's visibility later picks the branch taken in
 * submitRegister. Sending a code starts a one-minute countdown that blocks resending until it ends
 * or the send fails. Login results come back through the user view model's live data, which stores
 * local values and opens the main screen.
 */
package com.chat.male.moudel.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseClickOutSideActivity
import com.chat.baselibrary.base.LoadingDialog
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.DeviceInfo
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityRegisterInviteBinding
import com.chat.male.moudel.main.MainActivity

/***
 *   手机号注册/登录（验证码）
 */
class PhoneRegisterActivity :
    BaseClickOutSideActivity<ActivityRegisterInviteBinding>(ActivityRegisterInviteBinding::inflate) {

    // 手机号登录注册业务模块
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    // 公共性的服务请求
    private val commonViewModel by viewModels<CommonViewModel>()

    // 手机号
    private var phone: String = ""

    // 是否允许重新发送
    private var resendEnabled = true

    // 倒计时的一分钟
    private val countDownMillis = 1000L * 60

    // 一个自定义的 CountDownTimer
    private val countDownTimer by lazy { ResendCountDownTimer(countDownMillis) }

    // 提交按钮
    private fun submitRegister() {
        // 对手机号做非空判断
        if (phone.isEmpty()) {
            // The phone only comes from the launching intent and can't be edited here, so the
            // screen closes and the user goes back to enter it again.
            ToastUtils.showShort("手机号获取失败，请重新输入！")
            finish()
            return
        }
        val captcha = binding.etCaptcha.getText().toString().trim()
        if (captcha.isEmpty()) {
            ToastUtils.showShort("验证码不能为空！")
            return
        }

        // 判断是否显示邀请码输入框
        if (binding.etInvite.visibility == View.VISIBLE) {
            // 走注册逻辑
            val inviteCode = binding.etInvite.getText().toString().trim()
            // When the app tag contains "_recharge" the invite code is required, matching the "必填"
            // hint set in initView; otherwise an empty invite code is passed on as is.
            if (AppConfig.instance.tag.contains("_recharge")) {
                // 这里额外的对是否有邀请码进行判断
                if (inviteCode.isNotEmpty()) {
                    // 邀请码不为空，放行
                    with(FastRegisterActivity) {
                        // This activity doesn't call finish here, so it stays on the back stack
                        // under the registration screen.
                        this@PhoneRegisterActivity.start(
                            phone,
                            verifyCode = captcha,
                            invitationCode = inviteCode
                        )
                    }
                } else {
                    ToastUtils.showShort("邀请码不能为空！")
                }
            } else {
                // 放行---邀请码选填
                with(FastRegisterActivity) {
                    this@PhoneRegisterActivity.start(phone, verifyCode = captcha, invitationCode = inviteCode)
                }
            }
        } else {
            // 走登录业务逻辑
            showLoading()
            // 获取android id
            val androidId = DeviceInfo.deviceId;
            // The android id is sent under both "androidid" and "imei", and "packName" takes
            // AppConfig's secret value.
            val params: MutableMap<String, String> = HashMap()
            // 手机号
            params["phone"] = phone
            // 验证码
            params["verifyCode"] = captcha
            // 包名
            params["packName"] = AppConfig.instance.secret
            // oaid
            params["oaid"] = DeviceInfo.getOaId()
            // android id
            params["androidid"] = androidId
            // imei
            params["imei"] = androidId
            // No result is handled here; it arrives through userPhoneLoginLiveData, whose observer
            // in initView hides the loading dialog started above.
            userInfoViewModel.userPhoneLogin(params)
        }
    }

    // 发送验证码
    private fun sendVerifyCode() {
        // The flag is cleared before the timer starts and set again only in onFinish, so taps
        // during the countdown do nothing.
        if (!resendEnabled) {
            return
        }
        if (phone.isEmpty()) {
            ToastUtils.showShort("手机号获取失败，请重新输入")
            finish()
            return
        }
        resendEnabled = false
        // 开始计时
        countDownTimer.start()
        // 发送验证码
        commonViewModel.sendVerifyCode(phone)
    }


    // 一个内部类的 CountDownTimer
    internal inner class ResendCountDownTimer(countDownMillis: Long) :
        CountDownTimer(countDownMillis, 1000) {
        // 结束时
        override fun onFinish() {
            // onFinish also runs by hand from the send-failure observer, which restores the button
            // color, text and resend flag early.
            val color = ResourcesCompat.getColor(resources, R.color.color_FF6796, null)
            binding.tvGetCaptcha.setTextColor(color)
            binding.tvGetCaptcha.text = "重新发送"
            resendEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            val color = ResourcesCompat.getColor(resources, R.color.color_6D6D6D, null)
            binding.tvGetCaptcha.setTextColor(color)
            // With 45300 ms left this gives 45, shown as "45s"; the % 60 keeps the value below 60
            // for this one-minute timer.
            val second = millisUntilFinished / 1000 % 60
            binding.tvGetCaptcha.text = "${second}s"
        }
    }

    // 隐藏加载框
    fun hideLoading() {
        // Both loading helpers do nothing when isActive is false, and they check isShowing so
        // repeated calls neither show nor dismiss the dialog twice.
        if (!isActive) return
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    // 显示加载框
    fun showLoading() {
        if (!isActive) return
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    // 一个加载弹窗
    private val loadingDialog: LoadingDialog by lazy {
        // Created on first use by showLoading or hideLoading.
        LoadingDialog(this)
    }

    override fun initView(bundle: Bundle?) {
        // A missing extra leaves phone empty, which submitRegister and sendVerifyCode both reject
        // by closing the screen.
        phone = intent?.getStringExtra("phone") ?: ""
        // 是否需要显示邀请码
        val needShowInvite = intent?.getBooleanExtra("needShowInvite", true) ?: true
        binding.topView.tvTitle.text = if (needShowInvite) "手机号注册" else "手机号登录"
        binding.etInvite.visibility = if (needShowInvite) View.VISIBLE else View.GONE
        // 邀请码的提示语
        binding.etInvite.hint =
            if (AppConfig.instance.tag.contains("_recharge")) "请输入邀请码（必填）" else "请输入邀请码（选填）"
        // 观察验证码发送情况
        commonViewModel.captchaLiveData.observe(this@PhoneRegisterActivity) {
            // 绑定发送状态
            if (!it.first) {
                // A false first value means the send failed; onFinish resets the button, and
                // cancel stops later ticks from writing the countdown text again.
                ToastUtils.showShort("发送失败")
                // 失败了，按钮的状态回归初始态。调用 onFinish
                countDownTimer.onFinish();
                countDownTimer.cancel();
            }
        }
        // 用户登录注册
        userInfoViewModel.userPhoneLoginLiveData.observe(this@PhoneRegisterActivity) {
            // 隐藏加载框
            hideLoading()
            // On false only the loading dialog is hidden and the user stays here to retry.
            if (it) {
                // 如果成功了,取出相关数据保存在本地
                KeyValueStore.putString(
                    "register_time",
                    TimeUtils.millis2String(System.currentTimeMillis())
                )
                // After a successful login the current time is saved as "register_time" and two
                // flags are set before the main screen opens.
                KeyValueStore.putInt("postSystemNum", 1)
                KeyValueStore.putBoolean("initBoyRegister", true)
                // 登录成功，进入首页
                with(MainActivity.Launcher) {
                    this@PhoneRegisterActivity.start()
                }
                // Finishing keeps back navigation from the main screen from returning to this code
                // entry.
                finish()
            }
        }
    }

    /**
     * The timer is cancelled so no tick or finish callback writes to the views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 界面销毁时，取消倒计时
        countDownTimer.cancel()
    }

    // 需要处理的焦点输入弹窗---验证码输入框以及邀请码输入框
    override fun getOutsideViews(): List<EditText> =
        listOf(binding.etCaptcha, binding.etInvite)


    override fun afterCreate() {
        bindClickListeners(
            binding.topView.ivBack,
            binding.tvGetCaptcha,
            binding.tvNextStep
        ) {
            // Clicks on the back, get-code and next buttons are dispatched by comparing the
            // clicked view.
            when (it) {
                // 返回按钮
                binding.topView.ivBack -> {
                    finish()
                }
                // 发送验证码
                binding.tvGetCaptcha -> sendVerifyCode()
                // 手机号注册
                binding.tvNextStep -> submitRegister()
            }
        }
    }

    companion object {
        /**
         *
         * @param needShowInvite true -> 手机号注册，false -> 手机号登录
         */
        fun Context.start(phone: String, needShowInvite: Boolean) {
            // These extra keys must match the ones read in initView; needShowInvite true means
            // register, false means login.
            Intent(this, PhoneRegisterActivity::class.java).let {
                it.putExtra("phone", phone)
                it.putExtra("needShowInvite", needShowInvite)
                startActivity(it)
            }
        }
    }
}
