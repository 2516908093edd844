/*
 * Shows a grid of coin packages, keeps one package selected, and sends the chosen package toward
 * payment. initData loads the price config through CommonViewModel, which fills the adapter, and
 * sets up observers for user info and pay-limit results. On confirm, the selected CoinBean goes to
 * getPayLimitSwitch with code 100. The payLimitSwitchLiveData observer then either opens
 * PayActivity or shows a dialog. That dialog's confirm button calls getPayLimit with 101, and the
 * result comes back through the same observer.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.bean.CoinBean
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityRechargeBinding
import com.chat.male.moudel.main.dialog.GeneralTipDialog
import com.chat.male.moudel.mine.adapter.RechargeAdapter

class RechargeActivity : BaseActivity<ActivityRechargeBinding>(ActivityRechargeBinding::inflate) {
    private val commonViewModel: CommonViewModel by viewModels()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    /**
     * Created lazily once and shared by the RecyclerView and the confirm handler, which searches
     * its data for the selected item.
     */
    private val rechargeAdapter by lazy { RechargeAdapter() }

    companion object {
        fun Context.start() {
            startActivity(Intent(this, RechargeActivity::class.java))
        }
        /**
         * Gives Java callers the name startWith and delegates to the Context extension, so both
         * entry points open the same screen.
         */
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    override fun onLazyClick() {
        bindClickListeners(binding.includeTitle.ivBack, binding.tvConfirmRecharge) {
            when (it) {
                binding.includeTitle.ivBack -> finish()
                
                binding.tvConfirmRecharge -> {
                    // Only the first item with isSelect set is used; if no item is selected,
                    // confirm does nothing.
                    val selectedBean = rechargeAdapter.data.find { it.isSelect }
                    selectedBean?.let { bean ->
                        // 先检查充值开关
                        commonViewModel.getPayLimitSwitch(100, bean)
                    }
                }
            }
        }
    }


    override fun initData(bundle: Bundle?) {
        // The diamond count shown here and in the observer below is the user's coin value divided
        // by 10, e.g. 250 coins give 25 when coin is an integer.
        binding.includeTitle.tvTitle.text = getString(R.string.recharge_title)
        
        // 设置当前钻石数量
        binding.tvDiamondCount.text = "${UserManager.userInfo.coin / 10}"
        
        // 设置充值列表
        binding.rcvRecharge.layoutManager = GridLayoutManager(this, 3)
        binding.rcvRecharge.adapter = rechargeAdapter
        
        // 设置点击事件
        rechargeAdapter.setOnItemClickListener { adapter, view, position ->
            // 直接选择充值项
            onItemClick(adapter, view, position)
        }
        
        // 观察用户信息变化
        UserManager.userInfoLiveData.observe(this) {
            // Reads UserManager.userInfo rather than the emitted value, so the text reflects
            // whatever userInfo holds when the emission arrives.
            binding.tvDiamondCount.text = "${UserManager.userInfo.coin / 10}"
        }

        // 观察配置信息
        commonViewModel.priceLiveData.observe(this) { bean ->
            bean?.coins?.let { coinList ->
                // 默认选择第一个
                coinList.firstOrNull()?.isSelect = true
                // The first package is marked selected before setList, so confirming without any
                // tap still has an item; an empty list leaves nothing selected.
                rechargeAdapter.setList(coinList)
            }
        }

        // 观察充值限额检查结果
        commonViewModel.payLimitSwitchLiveData.observe(this) { (code, bean, coinBean) ->
            when (code) {
                // 100 is the code the confirm button sends, so this branch handles the switch
                // check; any other code, including 101 from the dialog, goes to the else branch.
                100 -> {
                    // 充值开关检查结果
                    if (bean != null && bean.flag) {
                        // 开关开启，显示限额提示弹窗
                        showRechargeLimitDialog(bean?.msg, coinBean)
                    } else {
                        // 开关关闭，直接跳转到支付页面
                        PayActivity.start(this, coinBean.coin, coinBean.money)
                    }
                }

                else -> {
                    // 充值限额检查结果
                    if (bean != null) {
                        // A non-null result with flag false blocks payment and shows the server
                        // message instead.
                        if (bean.flag) {
                            // 未达到限额，可以充值，跳转到支付页面
                            PayActivity.start(this, coinBean.coin, coinBean.money)
                        } else {
                            // 已达到充值限额，提示信息
                            ToastUtils.showShort(bean.msg)
                        }
                    } else {
                        // 如果接口调用失败，默认跳转到支付页面
                        PayActivity.start(this, coinBean.coin, coinBean.money)
                    }
                }
            }
        }

        // 获取价格配置
        commonViewModel.getPriceConfig()
    }

    /**
     * 显示充值限额提示弹窗
     */
    private fun showRechargeLimitDialog(msg: String?, coinBean: CoinBean) {
        // Title, fallback content and both button labels are fixed text; the server message
        // replaces the content only when it is non-empty.
        val dialog = GeneralTipDialog()
        dialog.title = "\u5145\u503c\u9650\u989d\u63d0\u793a"
        dialog.content = if (msg.isNullOrEmpty()) "\u5f53\u5929\u5145\u503c\u5df2\u8fbe\u5230\u9650\u989d" else msg
        dialog.cancelText = "\u53d6\u6d88"
        dialog.agreeText = "\u5145\u503c"
        dialog.callback = (object : BaseDialogFragment.OnResultListener{
            override fun onResult(type: Int, state: String) {
                // Only result type 1 sends the limit check for the same coinBean; any other type
                // does nothing here.
                if (type == 1){
                    commonViewModel.getPayLimit(101, coinBean)
                }
            }

        })
        // The tag names the fragment inside supportFragmentManager.
        dialog.show(supportFragmentManager,"rechargeLimitDialog")

    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Checks the position against the adapter's data before indexing it; the cast assumes the
        // adapter holds CoinBean items.
        if (position < 0 || position >= adapter.data.size) return
        val item = adapter.data[position] as CoinBean
        // Tapping the item that is already selected is ignored; otherwise selectPosition moves the
        // selection to this position.
        if (item.isSelect) return
        
        // 直接选择当前项
        rechargeAdapter.selectPosition(position)
    }
}
