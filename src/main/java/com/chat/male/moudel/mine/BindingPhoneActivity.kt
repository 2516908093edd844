/*
 * Screen for binding a phone number. It checks the typed number, asks CommonViewModel to send a
 * verification code and starts a 60-second countdown, then sends the number and code to
 * UserInfoViewModel. The canSendCode flag is shared by sendVerifyCode and the timer's onFinish, so
 * the code button stays blocked until the countdown ends or sending fails. Observers registered in
 * initData turn view-model results into toasts and close the screen once binding succeeds.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseClickOutSideActivity
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityBindingPhoneBinding
import com.chat.male.moudel.register.WebViewActivity

class BindingPhoneActivity :
    BaseClickOutSideActivity<ActivityBindingPhoneBinding>(ActivityBindingPhoneBinding::inflate) {

    private val commonViewModel by viewModels<CommonViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    /**
     * False from the moment a code request starts until the countdown finishes or sending fails,
     * so taps in between are ignored.
     */
    private var canSendCode = true
    /**
     * Lazy because countDownMillis is declared further down and would still read 0 during
     * construction. The one instance is restarted with start() on each send.
     */
    private val countDownTimer by lazy {
        PhoneCountDownTimer(countDownMillis)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.run {
            tvTitle.text = getString(R.string.bind_phone_title)
            tvCustomer.visibility = View.VISIBLE
        }
        commonViewModel.captchaLiveData.observe(this) {
            if (!it.first) {
                ToastUtils.showShort("发送失败")
                // Calls onFinish directly to restore the resend label, colour and canSendCode,
                // then cancel stops any ticks still pending.
                countDownTimer.onFinish()
                countDownTimer.cancel()
            } else {
                ToastUtils.showShort("验证码发送成功")
            }
        }
        userInfoViewModel.userBindPhoneLiveData.observe(this) {
            // A null or empty result is treated as failure and the screen stays open.
            if (it.isNullOrEmpty()) {
                ToastUtils.showShort("绑定手机号失败")
            } else {
                ToastUtils.showShort("绑定手机号成功")
                finish()
            }
        }
    }

    override fun onLazyClick() {
        bindClickListeners(
            binding.titleBar.ivBack,
            binding.titleBar.tvCustomer,
            binding.sendCodeText,
            binding.nextStepButton,
        ) {
            when (it) {
                binding.titleBar.ivBack -> finish()
                binding.titleBar.tvCustomer -> {
                    WebViewActivity.openWebPageByType(this, 2)
                }

                binding.sendCodeText -> {
                    sendVerifyCode()
                }

                binding.nextStepButton -> {
                    bindPhone()
                }
                else -> {}
            }
        }
    }

    /**
     * The two text inputs handed to the base activity.
     */
    override fun getOutsideViews(): List<EditText> {
        return listOf(binding.phoneInput, binding.captchaInput)
    }

    private fun isValidPhone(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrEmpty()) {
            ToastUtils.showShort("请输入手机号码")
            return false
        }
        // Only length and first character are checked. For example, "13800000000" passes and
        // "23800000000" fails.
        if (phoneNumber.length != 11 || !phoneNumber.startsWith("1")) {
            ToastUtils.showShort("手机号格式不正确，请检查手机号")
            return false
        }
        return true
    }

    private fun sendVerifyCode() {
        if (!canSendCode) {
            return
        }
        val phoneNumber = binding.phoneInput.text?.toString()?.trim()
        if (!isValidPhone(phoneNumber)) {
            return
        }
        // The flag is cleared before the request goes out, so a double tap cannot start two
        // timers. The !! below is reached only after isValidPhone has rejected null and empty
        // input.
        canSendCode = false
        countDownTimer.start()
        commonViewModel.sendVerifyCode(phoneNumber!!)
    }

    private fun bindPhone() {
        val phoneNumber = binding.phoneInput.text?.toString()?.trim()
        if (!isValidPhone(phoneNumber)) {
            return
        }
        val captcha = binding.captchaInput.text?.toString()?.trim()
        // Only emptiness is checked here; the code is not otherwise inspected.
        if (captcha.isNullOrEmpty()) {
            ToastUtils.showShort("验证码不正确")
            return
        }
        userInfoViewModel.userPhoneBind(phoneNumber!!,captcha)
    }

    private val countDownMillis: Long = 60 * 1000L

    /**
     * Inner so it can reach binding and canSendCode. It ticks every 1000 ms.
     */
    private inner class PhoneCountDownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            binding.sendCodeText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_FF6796,
                    null,
                )
            )
            binding.sendCodeText.text = "重新发送"
            canSendCode = true
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.sendCodeText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_6D6D6D,
                    null,
                )
            )
            // For example, 59400 ms left gives 59 and shows "59s".
            binding.sendCodeText.text = "${(millisUntilFinished / 1000) % 60}s"
        }
    }

    companion object {
        /**
         * An extension function, so any Context can open this screen.
         */
        fun Context.startBindingPhoneActivity() {
            startActivity(Intent(this, BindingPhoneActivity::class.java))
        }
        fun start(context: Context) = context.startBindingPhoneActivity()
    }
}
