/*
 * A bottom-sheet gift picker. It loads the gift list through an activity-scoped view model and
 * splits it into pages of eight for a ViewPager2. A row of dots below the pager tracks the current
 * page. The adapter reports the tapped gift, and the give button checks it against the user's coin
 * balance before opening a recharge dialog or handing the gift to the callback set through
 * setGiftCallback. The callback has to be set before the user taps give, or the gift is silently
 * dropped.
 */
package com.chat.male.moudel.chat.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseBottomDefaultStyleDialog
import com.chat.baselibrary.manager.GiftManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.gift.GiftViewModel
import com.chat.baselibrary.moudel.gift.bean.GiftBean
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.moudel.chat.adapter.GiftAdapter
import com.chat.male.moudel.mine.dialog.RechargeDialog
import com.noober.background.drawable.DrawableCreator

/**
 * 礼物弹窗
 */
class GiftDialog : BaseBottomDefaultStyleDialog() {
    /**
     * Assigned only in initContentView, and onResume also reads it, so initContentView has to run
     * first or lateinit throws.
     */
    private lateinit var tvDiamond: TextView
    private lateinit var llIndicator: LinearLayout

    //礼物操作回调
    private var giftCallback: ((GiftBean) -> Unit)? = null

    //选中礼物
    private var selectedGift: GiftBean? = null
    /**
     * Activity-scoped, so this dialog shares the same GiftViewModel instance as its host activity.
     */
    private val giftViewModel by activityViewModels<GiftViewModel>()
    private val indicatorSize by lazy {
        resources.getDimension(com.chat.baselibrary.R.dimen.dp_6).toInt()
    }

    private val indicatorMargin by lazy {
        resources.getDimension(com.chat.baselibrary.R.dimen.dp_5).toInt()
    }

    private val indicatorCornersRadius by lazy {
        resources.getDimension(com.chat.baselibrary.R.dimen.dp_3)
    }

    private val indicatorSelectDrawable by lazy {
        DrawableCreator.Builder()
            .setSolidColor(resources.getColor(R.color.white))
            .setCornersRadius(indicatorCornersRadius)
            .build()
    }

    private val indicatorUnSelectDrawable by lazy {
        DrawableCreator.Builder()
            .setSolidColor(resources.getColor(R.color.color_CCCCCC))
            .setCornersRadius(indicatorCornersRadius)
            .build()
    }


    /**
     * Clears the old dots before adding new ones, so the dot count always equals the page count
     * passed in. The first dot always starts as selected.
     */
    private fun createIndicators(size: Int) {
        llIndicator.removeAllViews()
        // 创建新的指示器
        for (i in 0 until size) {
            val view = View(requireContext())
            val layoutParams =
                LinearLayout.LayoutParams(indicatorSize, indicatorSize)
            if (i > 0) {
                layoutParams.leftMargin = indicatorMargin
            }
            view.layoutParams = layoutParams

            // 第一个为选中状态，其余为未选中状态
            view.background = if (i == 0) indicatorSelectDrawable else indicatorUnSelectDrawable

            llIndicator.addView(view)
        }
    }

    /**
     * 高亮当前选中的指示器
     */
    private fun highlightIndicator(position: Int) {
        // 遍历所有指示器，设置背景
        for (i in 0 until llIndicator.childCount) {
            // A position at or beyond childCount leaves every dot unselected.
            val view = llIndicator.getChildAt(i)
            val isSelected = i == position
            val backgroundDrawable =
                if (isSelected) indicatorSelectDrawable else indicatorUnSelectDrawable
            view.background = backgroundDrawable
        }
    }

    private fun splitIntoPages(list: List<GiftBean>): List<List<GiftBean>> {
        // Ceiling division by the page size. For example, 17 gifts gives (17 + 7) / 8 = 3 pages,
        // and an empty list gives 0 pages and no dots.
        val pageCount = (list.size + 8 - 1) / 8
        // The dots are rebuilt here, as a side effect of every re-paging.
        createIndicators(pageCount)
        val pages = mutableListOf<List<GiftBean>>()
        //每页最多8个
        val pageSize = 8

        for (i in 0 until pageCount) {
            val start = i * pageSize
            // Caps the last page at the list end. With 17 gifts, page 2 runs from index 16 to 17
            // and holds one gift.
            val end = minOf(start + pageSize, list.size)
            // subList is only a view onto the source list, so toList gives each page its own
            // independent list.
            pages.add(list.subList(start, end).toList())
        }
        return pages
    }

    override fun getLayoutResId(): Int = R.layout.dialog_gift
    override fun getPaddingRes(): Int = com.chat.baselibrary.R.dimen.dp_18

    protected override fun isAnimationEnabled(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        val contentCustomView = materialDialog.getCustomView()
        tvDiamond = contentCustomView.findViewById(R.id.tv_diamond)
        val tvGive = contentCustomView.findViewById<TextView>(R.id.tv_give)
        val vpGift = contentCustomView.findViewById<ViewPager2>(R.id.vp_gift)
        llIndicator = contentCustomView.findViewById(R.id.ll_indicator)
        UserManager.userInfoLiveData.observe(this) {
            // The balance is shown as coin divided by ten, while the give check below compares the
            // raw coin values.
            tvDiamond.text = "钻石余额: ${it.coin / 10}"
        }
        val adapter = GiftAdapter()
        vpGift.adapter = adapter
        //清楚之前选中的礼物状态
        GiftManager.getGiftList().forEach {
            it.isSelect = false
        }
        //礼物列表选中回调
        adapter.setSelectItemCallback {
            selectedGift = it
        }
        //监听viewPager切换
        vpGift.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                highlightIndicator(position)
            }
        })
        //监听礼物数据变化
        giftViewModel.getGiftListLiveData().observe(this) {
            // The emitted value is ignored, and pages are rebuilt from GiftManager's list instead.
            val pages = splitIntoPages(GiftManager.getGiftList())
            adapter.setList(pages)
        }

        // Requests the list only after the observer is registered, so the result reaches it.
        giftViewModel.getGiftList()
        //赠送礼物
        bindClickListeners(tvGive) {
            // With nothing selected, a tap only closes the dialog.
            selectedGift?.let {
                if (UserManager.userInfo.coin < it.coin) {
                    ToastUtils.showShort("钻石不足，请充值")
                    // When coins are short, the recharge dialog opens on the parent manager and
                    // the callback is not invoked.
                    val rechargeDialog = RechargeDialog()
                    rechargeDialog.show(parentFragmentManager, "rechargeDialog")
                } else {
                    giftCallback?.invoke(it)
                }
            }
            // Runs in every branch, so the picker closes after each tap on give.
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Refreshes the balance on resume, for example after returning from recharge.
        tvDiamond.text = "钻石余额: ${UserManager.userInfo.coin / 10}"
    }

    /**
     * 设置礼物点击回调
     */
    fun setGiftCallback(callback: (GiftBean) -> Unit) {
        this.giftCallback = callback
    }
}
