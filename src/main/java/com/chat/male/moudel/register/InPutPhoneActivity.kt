/*
 * Collects a phone number, checks its length and first digit on the device, and then asks
 * CommonViewModel to check it. When checkPhoneRegisterLiveData emits, the observer set in initView
 * opens PhoneRegisterActivity. It passes the number held in phoneNumber and a flag taken from the
 * result.
 */
package com.chat.male.moudel.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseClickOutSideActivity
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.databinding.ActivityInputPhoneNumBinding

/**
 * 输入手机号码
 */
class InPutPhoneActivity :
    BaseClickOutSideActivity<ActivityInputPhoneNumBinding>(ActivityInputPhoneNumBinding::inflate) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InPutPhoneActivity::class.java))
        }
    }

    private val viewModel: CommonViewModel by viewModels()

    /**
     * Each next-step tap overwrites this, and the observer reads it later, so
     * PhoneRegisterActivity gets the number from the most recent tap.
     */
    private var phoneNumber: String = ""

    override fun initView(bundle: Bundle?) {
        binding.topView.tvTitle.text = "填写手机号"
        viewModel.uploadUserBehavior(localClassName, "新的输入手机号界面")
        viewModel.checkPhoneRegisterLiveData.observe(this) {
            // A zero first value with a non-null third passes false to PhoneRegisterActivity.start;
            // a non-zero first or a null third passes true.
            if (it.first == 0 && it.third != null) {

                with(PhoneRegisterActivity) { start(phoneNumber, false) }
            } else {
                with(PhoneRegisterActivity) { start(phoneNumber, true) }
            }
        }
    }

    override fun afterCreate() {
        bindClickListeners(binding.topView.ivBack, binding.tvNextStep) {
            if (it == binding.topView.ivBack) {
                finish()
            } else if (it == binding.tvNextStep) {


                // Trimming means spaces around the number do not count toward the 11-character
                // length check below.
                phoneNumber = binding.etPhone.text.toString().trim()
                if (phoneNumber.isEmpty()) {
                    ToastUtils.showShort("请输入手机号码")
                    return@bindClickListeners
                }
                // For example, "13800138000" has 11 characters and starts with 1, so it is sent
                // for checking; a 10-digit entry only shows the format toast and sends no request.
                if (phoneNumber.length == 11 && phoneNumber.startsWith("1")) {
                    viewModel.checkPhoneNumber(phoneNumber)
                } else {
                    ToastUtils.showShort("手机号格式不正确，请检查手机号")
                }
            }
        }
    }

    override fun getOutsideViews(): MutableList<EditText> {
        return arrayListOf(binding.etPhone)
    }
}
