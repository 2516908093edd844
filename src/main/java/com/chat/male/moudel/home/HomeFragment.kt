/*
 * Home screen that lists anchors under a recommend tab and a nearby tab, lets the user greet or
 * open a chat with each one, and links to other pages. Choosing a tab, pulling to refresh, loading
 * more, resuming after more than 60 seconds and a pay-success event all call HomeViewModel's
 * loadRecommendList or loadNearbyList. The argument is true for a first page and false for the
 * next page. The fragment observes only recommendResult, and its results fill homeAdapter. A
 * LocationGrantedEvent shows or hides the location banner.
 */
package com.chat.male.moudel.home

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseFragment
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage
import com.chat.baselibrary.moudel.chat.viewmodel.MessageViewModel
import com.chat.baselibrary.moudel.home.HomeViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.DeviceInfo
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.FragmentHomeBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.main.dialog.LocationDialog
import com.chat.male.moudel.mine.TaskCenterActivity
import com.chat.male.moudel.register.WebViewActivity
import com.chat.male.moudel.searchanchor.SearchAnchorActivity
import chat.event.LocationGrantedEvent
import chat.event.PaySuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    companion object Creator {
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * All three view models are scoped to this fragment, so HomeViewModel's pageState lasts as
     * long as the fragment does, not its views.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val homeAdapter by lazy { HomeAdapter() }
    /**
     * Created on first use, which is in selectRightTab during initData, when the fragment has a
     * context.
     */
    private val tabIndicator by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_home_mark)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData() {
        // The search row shows only when AppConfig.tag contains "_recharge".
        binding.llSearchAnchor.isVisible = AppConfig.tag.contains("_recharge")
        // The location banner shows only while the location permission is missing.
        binding.llOpenLocation.isVisible = !DeviceInfo.hasLocationPermission()
        userInfoViewModel.updateUserInfo()
        initRecyclerView()
        observeData()
        // Both tabs start unselected, so the guard in selectRightTab passes and the recommend tab
        // loads its first page.
        selectRightTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun saveLocationInfo(event: LocationGrantedEvent) {
        // Runs on the main thread, since it touches views; an event with granted false shows the
        // banner again.
        binding.llOpenLocation.isVisible = !event.granted
    }

    private fun showLocationDialog() {
        // Does nothing once permission is held, so banner taps and greetings after a grant open no
        // dialog.
        if (DeviceInfo.hasLocationPermission().not()) {
            LocationDialog().show(parentFragmentManager, "locationDialog")
        }
    }

    private fun selectLeftTab() {
        // Returning early when this tab is already selected means tapping the active tab neither
        // restyles nor reloads it.
        if (binding.tvNearby.isSelected) {
            return
        }
        binding.tvRecommend.isSelected = false
        binding.tvNearby.isSelected = true
        binding.tvNearby.textSize = 24f
        binding.tvRecommend.textSize = 16f
        binding.tvNearby.typeface = Typeface.DEFAULT_BOLD
        binding.tvRecommend.typeface = Typeface.DEFAULT
        // The fourth argument is the bottom drawable, so the indicator moves under the chosen tab
        // and is cleared from the other.
        binding.tvRecommend.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.tvNearby.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            tabIndicator
        )
        // Loads the first page of the nearby list; later pages come from the load-more listener.
        homeViewModel.loadNearbyList(true)
    }

    private fun selectRightTab() {
        if (binding.tvRecommend.isSelected) {
            return
        }
        binding.tvRecommend.isSelected = true
        binding.tvNearby.isSelected = false
        binding.tvNearby.textSize = 16f
        binding.tvRecommend.textSize = 24f
        binding.tvNearby.typeface = Typeface.DEFAULT
        binding.tvRecommend.typeface = Typeface.DEFAULT_BOLD
        binding.tvRecommend.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            tabIndicator
        )
        binding.tvNearby.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        // Loads the first page of the recommend list.
        homeViewModel.loadRecommendList(true)
    }

    private fun initRecyclerView() {
        binding.rvList.adapter = homeAdapter
        // Only taps on the layout_chat child reach the child-click listener below; taps elsewhere
        // on a row go to the item-click listener.
        homeAdapter.addChildClickViewIds(R.id.layout_chat)
        homeAdapter.setOnItemChildClickListener { _, view, position ->
            val anchorInfo = homeAdapter.getItem(position)
            val userId = anchorInfo.userid
            val photoUrl = anchorInfo.photoUrl.orEmpty()
            val name = anchorInfo.name.orEmpty()
            if (view.isSelected) {// 未聊天显示打招呼
                showLocationDialog() // 弹出定位弹窗
                val randomContent = AnchorProfile.greetingMessages
                    .random() // 随机招呼语
                // The first lambda builds the outgoing ContentTypeMessage. The second refreshes
                // the row, upserts the preview and saves the record. The third only saves the
                // record and leaves both the row and the preview as they were.
                messageViewModel.sendMessage(userId,
                    userId,
                    randomContent,
                    20,
                    true,
                    { fromId, toId, content ->
                        ContentTypeMessage().apply { initForSend(fromId, toId, content) }
                    },
                    { message, record ->
                        homeAdapter.notifyItemChanged(position)
                        // 更新预览数据库
                        val preview = message.toPreviewEntity(false, photoUrl, name)
                        MessagePreviewDao.upsert(preview)
                        // 保存消息记录
                        MessageRecordDao.saveMessage(record)
                    },
                    { _, record ->
                        // 保存消息记录
                        MessageRecordDao.saveMessage(record)
                    })
            } else {// 已聊天进入聊天页面
                // When the fragment is detached, context is null and nothing opens.
                context?.let { with(MessageActivity) { it.start2(userId) } }
            }
        }
        homeAdapter.setOnItemClickListener { _, _, position ->
            val userId = homeAdapter.getItem(position).userid
            context?.let { AnchorDetailActivity.start(it, userId) }
        }
        // Reloads the current tab from the start, with true, choosing the tab by
        // pageState.isRecommendTab.
        binding.refreshLayout.setOnRefreshListener {
            if (homeViewModel.pageState.isRecommendTab) {
                homeViewModel.loadRecommendList(true)
            } else {
                homeViewModel.loadNearbyList(true)
            }
        }
        // Passing false asks the view model for the next page of the current tab; observeData
        // appends that page.
        binding.refreshLayout.setOnLoadMoreListener {
            if (homeViewModel.pageState.isRecommendTab) {
                homeViewModel.loadRecommendList(false)
            } else {
                homeViewModel.loadNearbyList(false)
            }
        }
    }

    /**
     * 滚动到顶部
     */
    fun scrollToTop() {
        binding.rvList.scrollToPosition(0)
        // autoRefresh fires the refresh listener, so the current tab reloads from its first page
        // after jumping to the top.
        binding.refreshLayout.autoRefresh()
    }

    override fun afterViewCreated() {
        binding.apply {
            // One handler serves all nine views, and the when below matches the clicked view by
            // identity.
            bindClickListeners(
                guideBg,
                ruleBg,
                videoBg,
                voiceBg,
                coinBg,
                tvRecommend,
                tvNearby,
                llOpenLocation,
                llSearchAnchor
            ) {
                when (it) {
                    guideBg ->//防诈指南 （h5页面）
                        WebViewActivity.startWebView(
                            context, "防骗指南", "file:///android_asset/tip.html"
                        )

                    ruleBg ->// 禁止条列 （h5页面）
                        WebViewActivity.startWebView(
                            context, "禁止条例", "file:///android_asset/p.html"
                        )

                    videoBg ->// 视频通话
                        context?.let { with(MatchingActivity) { it.start(1) } }

                    voiceBg ->// 语音通话
                        context?.let { with(MatchingActivity) { it.start(2) } }

                    coinBg ->// 进入任务中心
                        context?.let { TaskCenterActivity.start(it) }

                    // Tapping either tab title only switches and loads when that tab is not
                    // already selected.
                    tvRecommend ->// 推荐
                        selectRightTab()

                    tvNearby ->// 附近
                        selectLeftTab()

                    llOpenLocation ->//开启位置
                        showLocationDialog()

                    llSearchAnchor -> {//搜索 主播
                        context?.let { with(SearchAnchorActivity) { it.launch() } }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val curTimeMillis = System.currentTimeMillis()
        // lastRequestTime is compared with System.currentTimeMillis, so both are treated as
        // milliseconds.
        val preTimeMillis = homeViewModel.pageState.lastRequestTime
        // 超过60秒刷新一次
        if (curTimeMillis - preTimeMillis > 60 * 1000L) {
            // Reloads the current tab from the start, chosen by pageState.isRecommendTab. With a
            // last refresh at 0 and now at 61000 ms, the gap of 61000 exceeds 60000 and this runs.
            // A gap of exactly 60000 does not.
            if (homeViewModel.pageState.isRecommendTab) {
                homeViewModel.loadRecommendList(true)
            } else {
                homeViewModel.loadNearbyList(true)
            }
        }
    }

    private fun observeData() {
        homeViewModel.recommendResult.observe(this) {
            // first true means a first-page load: the refresh spinner stops and the list is
            // replaced. Otherwise the load-more footer stops and the page is appended, and a null
            // page appends nothing.
            if (it.first) {
                binding.refreshLayout.finishRefresh()
                homeAdapter.setList(it.second)
            } else {
                binding.refreshLayout.finishLoadMore()
                homeAdapter.addData(it.second.orEmpty())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccessEvent) {
        // Reloads the current tab from its first page through the refresh listener, so the list
        // reflects the payment.
        binding.refreshLayout.autoRefresh()
    }
}
