/*
 * Login-choice screen: the fast and phone entries go through checkAgreement, which proceeds at
 * once when the agreement box is ticked and otherwise shows a GeneralTipDialog with clickable
 * agreement text. Either way the result reaches the same OnResultListener, and only code 1 opens
 * the next screen. On setup it may report activation and, when launched with the sign-in-expired
 * extra, shows a notice dialog; back only sends the task to the background.
 */
package com.chat.male.moudel.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityRegisterBinding
import com.chat.male.moudel.main.dialog.GeneralTipDialog
import span.ClickableTextSpan

/**
 * 选择登录页
 */
class SelectRegisterActivity : BaseActivity<ActivityRegisterBinding>(ActivityRegisterBinding::inflate) {

    private val viewModel by viewModels<CommonViewModel>()
    /**
     * Shared by the ticked-checkbox path and the agreement dialog; any code other than 1 is
     * ignored. Code 1 calls start with this activity as receiver, inside
     * FastRegisterGenderActivity's companion scope.
     */
    private val fastLoginCallBack by lazy {
        object : BaseDialogFragment.OnResultListener {
            override fun onResult(code: Int, state: String) {
                if (code == 1) {
                    with(FastRegisterGenderActivity) { this@SelectRegisterActivity.start() }
                }
            }
        }
    }
    /**
     * Same contract as fastLoginCallBack, but code 1 opens InPutPhoneActivity.
     */
    private val phoneLoginCallBack by lazy {
        object : BaseDialogFragment.OnResultListener {
            override fun onResult(code: Int, state: String) {
                if (code == 1) {
                    InPutPhoneActivity.start(this@SelectRegisterActivity)
                }
            }
        }
    }

    companion object {

        /**
         * 从登录过期页面进入
         */
        fun startWithSignInExpired(context: Context) {
            val intent = Intent(context, SelectRegisterActivity::class.java)
            // NEW_TASK lets a non-activity context launch this screen; the "from" extra is what
            // showSignInExpiredDialog checks.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("from", "signInExpires")
            context.startActivity(intent)
        }

        fun start(context: Context) {
            val intent = Intent(context, SelectRegisterActivity::class.java)
            context.startActivity(intent)
        }

        /** The screen that CrashActivity restarts the app on. */
        @Throws(ClassNotFoundException::class)
        fun getRestartClass(): Class<*> = SelectRegisterActivity::class.java
    }

    /**
     * Span offsets are hard-coded against this text: 24 to 30 (end exclusive) covers 《用户协议》 and 31
     * to 37 covers 《隐私政策》, so any wording change must shift these numbers.
     */
    private fun buildAgreementText(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append("我们致力于保障您的用户权益及隐私政策，详细可点击《用户协议》及《隐私政策》进行了解，点击同意及表示您已阅读并同意全部条款")
            setSpan(object : ClickableTextSpan() {
                override fun onClick(widget: View) {
                    //点击了用户协议
                    WebViewActivity.openWebPageByType(this@SelectRegisterActivity, 0)
                }
            }, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Colours the same 24 to 30 range as the clickable span above.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#0022FF")),
                24,
                30,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(object : ClickableTextSpan() {
                override fun onClick(widget: View) {
                    //点击了隐私政策
                    WebViewActivity.openWebPageByType(this@SelectRegisterActivity, 1)
                }
            }, 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#0022FF")),
                31,
                37,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * A ticked box calls back directly with code 1 and an empty state, skipping the dialog.
     * Otherwise the dialog receives the same callback, so both routes end in one onResult.
     */
    private fun checkAgreement(callback: BaseDialogFragment.OnResultListener) {
        if (binding.checkAgreement.isChecked) {
            callback.onResult(1,"")
        } else {
            val dialog = GeneralTipDialog()
            dialog.title = "用户协议及隐私政策"
            dialog.setSpannableContent(buildAgreementText())
            dialog.callback = callback
            dialog.show(supportFragmentManager, "agreementDialog")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //当第一次启动应用时,调用接口激活
        if (
            KeyValueStore.getBoolean("isFirstActivate", true)
        ) viewModel.postActive()
        showSignInExpiredDialog()
        // isGone = true removes the fast-login entry from layout when AppConfig.tag contains
        // "_recharge".
        binding.llFastSign.isGone = AppConfig.tag.contains("_recharge") //标识含 _recharge 时隐藏快速登录入口
    }

    /**
     * 处理登录过期后展示弹框
     */
    private fun showSignInExpiredDialog() {
        // With no launch intent, no expiry notice is shown.
        val intent = this.intent?:return
        val from = intent.getStringExtra("from")
        if ("signInExpires" == from) {
            val title = getString(R.string.str_sign_in_title)
            val content = getString(R.string.str_sign_in_content)
            val cancelText = getString(R.string.str_cancel)
            val agreeText = getString(R.string.str_confirm)

            // No callback is set, so this dialog only informs and does not start any login path.
            GeneralTipDialog().apply {
                this.title = title
                this.content = content
                this.cancelText = cancelText
                this.agreeText = agreeText

            }.show(supportFragmentManager, "signInExpireDialog")
        }
    }


    override fun afterCreate() {
        bindClickListeners(
            binding.llFastSign, binding.llPhoneSign,
            binding.tvUserAgreement, binding.tvPrivacyPolicy
        ) {
            // Only the four views bound above are dispatched. The two login rows go through the
            // agreement check, while the text links open web pages of type 0 or 1 directly.
            when (it) {
                binding.llFastSign -> checkAgreement(fastLoginCallBack)
                binding.llPhoneSign -> checkAgreement(phoneLoginCallBack)
                binding.tvUserAgreement -> WebViewActivity.openWebPageByType(this, 0)
                binding.tvPrivacyPolicy -> WebViewActivity.openWebPageByType(this, 1)
            }
        }
    }

    /**
     * moveTaskToBack(true) keeps this activity alive rather than finishing it, so the user cannot
     * return to an earlier screen.
     */
    override fun onBackPressed() {
        //不返回上一页,将应用退到后台
        moveTaskToBack(true)
    }

}
