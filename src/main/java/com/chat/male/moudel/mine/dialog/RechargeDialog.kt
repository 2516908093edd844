/*
 * Shows a bottom-sheet recharge dialog: a grid of coin packages loaded from the price config, then
 * a payment step with Alipay and WeChat options. Confirming the selected package asks
 * CommonViewModel for a pay-limit check, whose LiveData reply either shows a limit tip or calls
 * enterPay. enterPay swaps the list for the payment panel, stores the amounts and creates the
 * WeChat API. The pay buttons then ask PayViewModel which path to use, either direct SDK payment
 * or a fallback (Alipay account auth or a WeChat mini program), and both take their query string
 * from buildQueryParams.
 */
package com.chat.male.moudel.mine.dialog

import payment.alipay.AlipayResult
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.customview.getCustomView
import com.alipay.sdk.app.OpenAuthTask
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseBottomDefaultStyleDialog
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.common.bean.CoinBean
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.pay.viewmodel.PayViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.main.dialog.GeneralTipDialog
import com.chat.male.moudel.mine.BindingPhoneActivity
import com.chat.male.moudel.mine.adapter.RechargeAdapter
import com.chat.male.utils.HighlightTextHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RechargeDialog : BaseBottomDefaultStyleDialog() {
    private lateinit var ivBack: ImageView
    private lateinit var tvDiamond: TextView
    private lateinit var rcvRecharge: RecyclerView
    private lateinit var tvConfirmRecharge: TextView

    /**
     * Set by enterPay and read by the pay buttons and buildQueryParams; both stay 0 until a
     * package has passed the limit check.
     */
    private var coinAmount = 0
    private var chargeAmount = 0
    /**
     * Request codes that tag pay-limit replies, so the shared payLimitSwitchLiveData observer can
     * tell the first check from the retry made after the user accepts the limit tip.
     */
    private val limitCheckCode = 100
    private val rechargeCode = 101

    /**
     * Sent as appChannel in buildQueryParams; initContentView sets it to 2 in test mode and 1
     * otherwise.
     */
    private var appChannel = 1

    private val commonViewModel by viewModels<CommonViewModel>()
    private val payViewModel by viewModels<PayViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    /**
     * Stays null until enterPay runs, so the WeChat request observer and launchMiniProgram send
     * nothing before that.
     */
    private var wxApi: IWXAPI? = null
    private val rechargeAdapter by lazy { RechargeAdapter() }

    private lateinit var groupRechargeList: Group
    private lateinit var flowPay: Flow
    private lateinit var tvDiamondCount: TextView
    private lateinit var tvDiamondPrice: TextView
    private lateinit var splitLinePay: View
    private lateinit var llAlipay: LinearLayout
    private lateinit var llWechatPay: LinearLayout

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) {
        materialDialog.getCustomView().apply {
            ivBack = findViewById(R.id.iv_back)
            tvDiamond = findViewById(R.id.tv_diamond)
            rcvRecharge = findViewById(R.id.rcv_recharge)
            tvConfirmRecharge = findViewById(R.id.tv_confirm_recharge)
            groupRechargeList = findViewById(R.id.group_recharge_list)
            flowPay = findViewById(R.id.flow_pay)
            tvDiamondCount = findViewById(R.id.tv_diamond_count)
            tvDiamondPrice = findViewById(R.id.tv_diamond_price)
            splitLinePay = findViewById(R.id.split_line_pay)
            llAlipay = findViewById(R.id.ll_alipay)
            llWechatPay = findViewById(R.id.ll_wechat_pay)
        }
        initRechargeListData()
        // Runs after initRechargeListData, but nothing reads appChannel until a pay button builds
        // its query.
        appChannel = if (AppConfig.instance.testMode) 2 else 1
    }

    /**
     * Coin amounts are shown divided by 10 and the price gets a fixed ".00", so coin 600 with
     * money 60 shows a count of 60 and "￥60.00", and only the price substring is highlighted.
     */
    private fun enterPay(coin: Int, money: Int) {
        groupRechargeList.visibility = View.GONE
        flowPay.visibility = View.VISIBLE
        coinAmount = coin
        chargeAmount = money
        tvDiamondCount.text = "钻石数量：${coinAmount / 10}"
        val price = "￥${chargeAmount}.00"
        val str = "待支付：${price}"
        val span = HighlightTextHelper.highlightText(
            str, price, ContextCompat.getColor(requireContext(), R.color.color_E91355)
        )
        tvDiamondPrice.text = span
        // The divider shows only when both pay rows are visible; Alipay follows voiceEnabled and
        // WeChat follows chatEnabled.
        splitLinePay.visibility =
            if (AppConfig.instance.voiceEnabled && AppConfig.instance.chatEnabled) View.VISIBLE else View.GONE
        llAlipay.visibility = if (AppConfig.instance.voiceEnabled) View.VISIBLE else View.GONE
        llWechatPay.visibility = if (AppConfig.instance.chatEnabled) View.VISIBLE else View.GONE

        // A null result is treated as failure. Otherwise the raw string in second is parsed, and
        // only status "9000" counts as success. After success, a user not logged into chat goes to
        // phone binding if this is the first recharge and no phone is stored, which clears the
        // first-recharge flag. Any other such user goes to MainActivity. The dialog closes in both
        // cases.
        payViewModel.payResult.observe(this) { it ->
            if (it == null) {
                ToastUtils.showShort("支付宝支付失败，请重试")
                return@observe
            }
            val aliPayResult = AlipayResult.parse(it.second)
            if ("9000" == aliPayResult.resultStatus) {
                ToastUtils.showShort("支付宝支付成功")
                if (!ChatManager.isLoggedIn) {
                    if (AppConfig.instance.isFirstRecharge && UserManager.userInfo.phone.isNullOrEmpty()) {
                        context?.let { ctx -> BindingPhoneActivity.start(ctx) }
                        AppConfig.instance.clearFirstRecharge()
                    } else {
                        context?.let { ctx -> MainActivity.Launcher.start(ctx) }
                    }
                }
                dismiss()
            } else {
                ToastUtils.showShort("支付宝支付失败，请重试")
            }
        }
        // PayViewModel supplies a prepared WeChat pay request; it is forwarded through wxApi, and
        // null means the order could not be built.
        payViewModel.wxPayReq.observe(this) { req ->
            if (req == null) {
                ToastUtils.showShort("微信支付失败，请重试")
                return@observe
            }
            wxApi?.sendReq(req)
        }

        wxApi =
            WXAPIFactory.createWXAPI(requireContext(), AppConfig.instance.wechatAppId, true)
        // 将应用的appId注册到微信
        wxApi?.registerApp(AppConfig.instance.wechatAppId)
    }

    override fun onLazyClick() {
        bindClickListeners(ivBack, tvConfirmRecharge, llAlipay, llWechatPay) { v ->
            when (v) {
                ivBack -> {
                    dismiss()
                }
                tvConfirmRecharge -> {
                    // Only the package marked isSelect is checked; the price observer preselects
                    // the first package, and with an empty list nothing happens.
                    val highlightRecharge = rechargeAdapter.data.find { it.isSelect }
                    highlightRecharge?.let {
                        commonViewModel.getPayLimitSwitch(limitCheckCode, it)
                    }
                }
                llAlipay -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // getPayType answers as a string: "true" means pay directly through the
                        // SDK, "false" means the account-auth fallback, "null" shows an error
                        // toast, and any other value is ignored.
                        when (payViewModel.getPayType("ALI_PAY")) {
                            "true" -> {
                                payViewModel.launchAlipay(
                                    requireActivity(), "$chargeAmount.00", coinAmount.toString()
                                )
                            }
                            "false" -> authAlipay()
                            "null" -> ToastUtils.showShort("获取支付异常!")
                            else -> {}
                        }
                    }
                }
                llWechatPay -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The same string contract as the Alipay branch, except that "false" opens
                        // the mini program, which receives the order details through its path
                        // query.
                        when (payViewModel.getPayType("WE_CHAT")) {
                            "true" -> {
                                payViewModel.launchWechatPay("$chargeAmount.00", coinAmount.toString())
                            }
                            "false" -> launchMiniProgram()
                            "null" -> ToastUtils.showShort("获取支付异常!")
                            else -> {}
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun shouldBindLifecycle(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_recharge
    }

    /**
     * When AppConfig.isWechatPay is set on returning to the dialog, user info is reloaded once and
     * the flag is cleared, so later resumes do not reload again.
     */
    override fun onResume() {
        super.onResume()
        if (AppConfig.instance.isWechatPay) {
            userInfoViewModel.loadUserInfo()
            AppConfig.instance.isWechatPay = false
        }
    }


    private fun initRechargeListData() {
        // Balance is shown as coin / 10, so 1250 coins display as 125.
        tvDiamond.text = (UserManager.userInfo.coin / 10).toString()
        rcvRecharge.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = rechargeAdapter
        }
        rechargeAdapter.setOnItemClickListener { adapter, _, position ->
            if (position < 0 || position >= adapter.data.size) return@setOnItemClickListener
            val item = adapter.data[position] as CoinBean
            if (item.isSelect) return@setOnItemClickListener
            rechargeAdapter.selectPosition(position)
        }
        UserManager.userInfoLiveData.observe(this) {
            tvDiamond.text = (UserManager.userInfo.coin / 10).toString()
        }
        // The first package of each new list is marked selected before the adapter gets it, so
        // confirm always has a choice when the list is not empty.
        commonViewModel.priceLiveData.observe(this) {
            it?.coins?.run {
                firstOrNull()?.isSelect = true
                rechargeAdapter.setList(this)
            }

        }
        // The Triple carries the request code, the limit verdict and the chosen package. For the
        // first check, a true flag shows the tip and anything else goes straight to payment. For
        // other codes, such as the retry after the tip, a true flag or a null verdict proceeds and
        // a false flag toasts the server message.
        commonViewModel.payLimitSwitchLiveData.observe(this) { result ->
            if (result.first == limitCheckCode) {
                if (result.second?.flag == true) {
                    showRechargeLimitTip(result.second?.msg, result.third)
                } else {
                    enterPay(result.third.coin, result.third.money)
                }
            } else {
                if (result.second != null) {
                    if (result.second!!.flag) {
                        enterPay(result.third.coin, result.third.money)
                    } else {
                        ToastUtils.showShort(result.second!!.msg)
                    }
                } else {
                    enterPay(result.third.coin, result.third.money)
                }
            }
        }

        commonViewModel.getPriceConfig()
    }

    @SuppressLint("LogNotTimber")
    private fun authAlipay() {
        // The authorization URL carries the app id, the pay redirect and the same order query
        // string as the mini program path, so chargeAmount and coinAmount must already be set by
        // enterPay.
        val authInfoMap = hashMapOf(
            "url" to "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=${AppConfig.instance.appId}&scope=auth_user&redirect_uri=${AppConfig.instance.payUrl}&state=init&${buildQueryParams()}",
        )
        val authTask = OpenAuthTask(requireActivity())
        authTask.execute(
            "aliPayDemoInit",
            OpenAuthTask.BizType.AccountAuth,
            authInfoMap,
            { i: Int, s: String?, bundle: Bundle? ->
                logAuthResult(i, s, bundle)
            },
            false
        )
    }

    /**
     * An empty or null server message falls back to a default text, and only result 1 from the tip
     * dialog sends the second limit request, tagged with rechargeCode, for the same package.
     */
    private fun showRechargeLimitTip(msg: String?, coin: CoinBean) {
        GeneralTipDialog().apply {
            title = "充值限额提示"
            content = msg.takeUnless { it.isNullOrEmpty() } ?: "当天充值已达到限额"
            cancelText = "取消"
            agreeText = "充值"
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(result: Int, state: String) {
                    if (result == 1) commonViewModel.getPayLimit(
                        rechargeCode, coin
                    )
                }

            }
        }.show(childFragmentManager, "rechargeLimitDialog")
    }

    private fun launchMiniProgram() {
        val req = WXLaunchMiniProgram.Req()
        req.userName = AppConfig.instance.miniProgramId // 填小程序原始id
        req.path = "pages/index/index?${buildQueryParams()}"
        if (AppConfig.instance.debug) {
            // 测试版
            req.miniprogramType = 1
        } else {
            // 正式版
            req.miniprogramType = 0
        }
        wxApi?.sendReq(req)
    }

    /**
     * Values are read at call time; with chargeAmount 30 and coinAmount 300 this yields
     * "chargeAmount=30.00&coinAmount=300" among the other fields. userId carries the token from
     * UserManager.getToken().
     */
    private fun buildQueryParams()= "userId=${UserManager.getToken()}&" +
                "chargeAmount=$chargeAmount.00&" +
                "packName=${AppConfig.instance.secret}&" +
                "coinAmount=$coinAmount&" + "appChannel=${appChannel}"

    private fun logAuthResult(i: Int, s: String?, bundle: Bundle?) {
        "拉起授权返回参数：i=$i+++s=$s+++bundel=$bundle"
    }
}
