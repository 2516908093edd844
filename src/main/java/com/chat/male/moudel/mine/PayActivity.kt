/*
 * Lets the user pay for a diamond top-up with Alipay or WeChat, choosing for each provider between
 * a native SDK payment and an external route. initView reads diamondCount and price from the
 * intent that start builds, closes the screen when either is zero, shows the amounts, sets button
 * visibility and registers the WeChat API. afterCreate wires the clicks, which ask PayViewModel
 * for a pay type and branch on it. Results come back through the payResult and wxPayReq LiveData
 * observed in initObserve. The same diamondCount, price and appChannel values feed both the native
 * calls and the query string from buildParams.
 */
package com.chat.male.moudel.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.OpenAuthTask
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.manager.EventBusManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.pay.viewmodel.PayViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityPayBinding
import com.chat.male.moudel.main.MainActivity
import com.chat.male.utils.HighlightTextHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import chat.event.PaySuccessEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.alipay.AlipayResult

class PayActivity : BaseActivity<ActivityPayBinding>(ActivityPayBinding::inflate) {

    /**
     * Set only from intent extras in initView; a zero in either this or price closes the screen
     * before anything else is set up.
     */
    private var diamondCount = 0
    private var price = 0
    /**
     * Stays null until initView creates it, so the safe calls that use it do nothing before then.
     */
    private var wxApi: IWXAPI? = null
    private val payViewModel by viewModels<PayViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Defaults to 1 and becomes 2 in test mode; it is used only in the buildParams query string.
     */
    private var appChannel = 1

    companion object {
        /**
         * The extra keys written here must match the ones initView reads back, or both values fall
         * back to 0 and the screen closes.
         */
        fun Context.start(diamondCount: Int, price: Int) {
            val intent = Intent(this, PayActivity::class.java).apply {
                putExtra("diamondCount", diamondCount)
                putExtra("price", price)
            }
            startActivity(intent)
        }
        /**
         * The JvmName gives Java callers a plain start(context, diamondCount, price) that is
         * separate from the extension function.
         */
        @JvmName("startWith") fun start(context: Context, diamondCount: Int, price: Int) = context.start(diamondCount, price)
    }

    private fun initObserve() {
        // A null pair only shows a failure toast; otherwise the second value is parsed. Only the
        // success status reacts, so any other status leaves the screen open with no message.
        payViewModel.payResult.observe(this) { pair ->
            if (pair == null) {
                ToastUtils.showShort("钻石充值失败")
                return@observe
            }
            val payResult = AlipayResult.parse(pair.second)
            // Alipay result status 9000 means the payment succeeded
            if (payResult.resultStatus == "9000") {
                ToastUtils.showShort("钻石充值成功")
                // On a first recharge, a user without a phone is sent to bind one, and the
                // first-recharge flag is cleared only in that branch.
                if (AppConfig.isFirstRecharge) {
                    if (UserManager.userInfo.phone.isNullOrEmpty()) {
                        BindingPhoneActivity.start(this)
                        AppConfig.clearFirstRecharge()
                    } else {
                        MainActivity.Launcher.start(this)
                    }
                } else {
                    MainActivity.Launcher.start(this)
                }
                finish()
            }
        }

        // A null request shows a failure toast; a non-null one is passed straight to WeChat.
        payViewModel.wxPayReq.observe(this) { pay ->
            if (pay == null) {
                ToastUtils.showShort("钻石充值失败")
                return@observe
            }
            wxApi?.sendReq(pay)
        }
    }

    private fun launchMiniProgram() {
        val req = WXLaunchMiniProgram.Req()
        //拉起的小程序的username
        req.userName = AppConfig.miniProgramId
        //拉起小程序的路径
        req.path = "pages/index/index?${buildParams()}"
        // 1 = test build of the mini program, 0 = release build
        req.miniprogramType =
            if (AppConfig.debug) 1
            else 0
        wxApi?.sendReq(req)
    }

    @SuppressLint("LogNotTimber")
    private fun authorizeAlipay() {
        val openAuthTask = OpenAuthTask(this)
        val alipays: MutableMap<String?, String?> = HashMap()
        val urlInit = AppConfig
        // Joins the app id, payUrl as the redirect and state=init, then appends the buildParams
        // query after a final ampersand.
        alipays["url"] =
            "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=" + urlInit.appId + "&scope=auth_user&redirect_uri=" + urlInit.payUrl + "&state=init&" + buildParams()
        openAuthTask.execute(
            "aliPayDemoInit", OpenAuthTask.BizType.AccountAuth, alipays,
            { msg, s, bundle ->
                // The result is only formatted here; nothing consumes it
                "拉起授权返回参数：i=$msg+++s=$s+++bundel=$bundle"
            },
            false
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.tvTitle.text = getString(R.string.pay_title)
        intent.let {
            // The safe calls cover a null intent, which also falls back to 0 and closes the
            // screen.
            diamondCount = it?.getIntExtra("diamondCount", 0) ?: 0
            price = it?.getIntExtra("price", 0) ?: 0
            if (diamondCount == 0 || price == 0) {
                finish()
                return
            }
            // Integer division, so 305 shows as 30. The price gets ".00" appended, so 30 becomes
            // "￥30.00", and only that part is highlighted.
            binding.diamondCount.text = "钻石数量：${diamondCount / 10}"
            val targetText = "￥$price.00"
            val prefixText = "待支付："
            val fullText = prefixText + targetText
            binding.diamondPrice.text = HighlightTextHelper.highlightText(
                fullText, targetText, ContextCompat.getColor(this, R.color.color_E91355)
            )
        }

        // The divider appears only when both buttons are visible, because Alipay follows
        // voiceEnabled and WeChat follows chatEnabled.
        binding.splitLine.visibility =
            (if (AppConfig.voiceEnabled && AppConfig.chatEnabled) View.VISIBLE else View.GONE)

        binding.alipay.visibility = if (AppConfig.voiceEnabled) View.VISIBLE else View.GONE
        binding.wechatPay.visibility =
            if (!AppConfig.chatEnabled) View.GONE else View.VISIBLE

        initObserve()
        // The same app id is used to create the API and to register it.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true).also {
            it?.registerApp(AppConfig.wechatAppId)
        }
        appChannel = if (AppConfig.testMode) 2 else 1
    }


    /**
     * While wechatEnabled is set, every resume reloads user info. A non-null result stores it,
     * posts PaySuccessEvent and clears the flag; a null result keeps the flag, so the next resume
     * tries again.
     */
    override fun onResume() {
        super.onResume()
        if (AppConfig.wechatEnabled) {
            userInfoViewModel.loadUserInfo(callback = {
                if (it != null) {
                    UserManager.updateUserInfo(it)
                    EventBusManager.post(PaySuccessEvent())
                    AppConfig.wechatEnabled = false
                }
            })
        }
    }

    /**
     * Reads the fields at call time, so it must run after initView has set diamondCount, price and
     * appChannel.
     */
    private fun buildParams(): String {
        return "userId=${UserManager.token}&chargeAmount=${price}.00&packName=${AppConfig.secret}&coinAmount=${diamondCount}&appChannel=${appChannel}"
    }

    override fun afterCreate() {
        // One listener serves all three views and tells them apart by identity.
        bindClickListeners(binding.titleBar.ivBack, binding.alipay, binding.wechatPay) {
            when (it) {
                binding.titleBar.ivBack -> finish()
                binding.alipay -> {
                    commonViewModel.uploadUserBehavior(localClassName, "点击了支付宝支付")
                    lifecycleScope.launch(Dispatchers.Main) {
                        // getPayType suspends and returns a string; only "null", "true" and
                        // "false" are handled, and any other value does nothing.
                        val aliPay = payViewModel.getPayType("ALI_PAY")
                        if (aliPay == "null") {
                            commonViewModel.uploadUserBehavior(localClassName, "支付宝获取异常")
                            ToastUtils.showShort("获取支付异常!")
                            return@launch
                        }
                        if (aliPay == "true") {
                            commonViewModel.uploadUserBehavior(localClassName, "支付宝原生支付")
                            // The native path gets the price as text such as "30.00" and the
                            // diamond count as a string.
                            payViewModel.launchAlipay(this@PayActivity, "$price.00", diamondCount.toString())
                        } else if (aliPay == "false") {
                            commonViewModel.uploadUserBehavior(localClassName, "支付宝三方支付")
                            authorizeAlipay()
                        }
                    }
                }

                binding.wechatPay -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        commonViewModel.uploadUserBehavior(localClassName, "点击了微信支付")
                        val wePay = payViewModel.getPayType("WE_CHAT")
                        if (wePay == "null") {
                            commonViewModel.uploadUserBehavior(localClassName, "微信获取异常")
                            ToastUtils.showShort("获取支付异常!")
                            return@launch
                        }
                        if (wePay == "true") {
                            commonViewModel.uploadUserBehavior(localClassName, "微信原生支付")
                            payViewModel.launchWechatPay("$price.00", diamondCount.toString())
                        } else if (wePay == "false") {
                            commonViewModel.uploadUserBehavior(localClassName, "微信三方支付")
                            // The WeChat fallback opens the mini program, which carries the same
                            // parameters as the Alipay authorization URL.
                            launchMiniProgram()
                        }
                    }
                }
            }
        }
    }

}
