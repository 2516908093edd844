/*
 * Shows the signed-in user's profile screen: avatar, name, ID, diamond count, fans and follows, a
 * daily sign-in strip, a like-count badge and a set of entry points to other screens. initData
 * draws the cached UserManager.userInfo at once and registers LiveData observers. onResume calls
 * refreshData, which starts fetches at most once per five minutes; their results come back through
 * the observed LiveData and are drawn by renderUserInfo, renderSignIn and the badge observer. The
 * single click handler sends each tapped view to its activity or web page, or flips the stored
 * teenager flag.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.load
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseFragment
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.bean.SignInBean
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicViewModel
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.databinding.FragmentMineBinding
import com.chat.male.moudel.dynamic.mydynamic.MineDynamicActivity
import com.chat.male.moudel.mine.adapter.SignDailyAdapter
import com.chat.male.moudel.register.WebViewActivity
import signin.SignDayItem
import java.util.Calendar

class MineFragment : BaseFragment<FragmentMineBinding>(
    FragmentMineBinding::inflate
) {

    private val dynamicViewModel by viewModels<DynamicViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    /**
     * Five minutes, 5 × 60 × 1000 = 300000 ms; refreshData only fetches again once strictly more
     * time than this has passed.
     */
    private val REFRESH_INTERVAL_MILLIS: Long = 5 * 60 * 1000 // 五分钟

    /**
     * Starts at 0, so the first refreshData call sees a huge gap and fetches straight away.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Created by renderSignIn the first time the sign-in RecyclerView has no adapter, then reused
     * for every later update.
     */
    private var signDailyAdapter: SignDailyAdapter? = null

    override fun initData() {
        // The recharge row is shown only when the stored "coin.show" string equals "on"; any other
        // value, or no value at all, hides it.
        binding.llRecharge.visibility =
            if (KeyValueStore.getString("coin.show") == "on") View.VISIBLE else View.GONE

        // Draws the cached user straight away so the screen is filled before the observers deliver
        // fresh data.
        renderUserInfo(UserManager.userInfo)
        initObserve()
    }

    override fun afterViewCreated() {
        // 点击事件
        bindClickListeners(
            binding.ivSetting,
            binding.ivAvatar,
            binding.tvEdit,
            binding.tvCopyId,
            binding.llConcern,
            binding.llFans,
            binding.llRecharge,
            binding.ivTask,
            binding.tvTask,
            binding.ivRealName,
            binding.tvRealName,
            binding.ivAlbum,
            binding.tvAlbum,
            binding.ivCustomer,
            binding.tvCustomer,
            binding.llIntimacy,
            binding.llDynamic,
            binding.llProhibition,
            binding.llPrevent,
            binding.switchTeenager
        ) {
            // Several branches pair an icon with its label so both lead to the same screen;
            // context?.let skips navigation while the fragment has no context.
            when (it) {
                binding.ivSetting -> context?.let {
                    SettingActivity.start(it)
                }

                binding.ivAvatar, binding.tvEdit -> context?.let {
                    EditInfoActivity.start(it)
                }

                binding.tvCopyId -> ClipboardUtils.copyText(UserManager.token)
                    .also { ToastUtils.showShort("已复制到粘贴板") }

                binding.llConcern -> context?.let {
                    FollowListActivity.start(it)
                }

                binding.llFans -> context?.let {
                    FansListActivity.start(it)
                }

                binding.llRecharge -> context?.let {
                    RechargeActivity.start(it)
                }

                binding.ivTask, binding.tvTask -> context?.let {
                    TaskCenterActivity.start(it)
                }

                binding.ivRealName, binding.tvRealName -> context?.let {
                    IDAuthActivity.start(it)
                }

                binding.ivAlbum, binding.tvAlbum -> context?.let {
                    AlbumActivity.start(it)
                }

                binding.ivCustomer, binding.tvCustomer -> {
                    WebViewActivity.openWebPageByType(context, 2)
                }

                binding.llIntimacy -> context?.let {
                    IntimacyActivity.start(it)
                }

                binding.llDynamic -> context?.let {
                    MineDynamicActivity.start(it, UserManager.token)
                }

                binding.llProhibition -> {
                    // Both guide pages are local asset files opened in the in-app WebView with a
                    // fixed title.
                    WebViewActivity.startWebView(context, "禁止条例", "file:///android_asset/p.html")
                }

                binding.llPrevent -> {
                    WebViewActivity.startWebView(context, "防骗指南", "file:///android_asset/tip.html")
                }

                binding.switchTeenager -> {
                    // Reads the stored flag, saves its inverse and mirrors the new value on the
                    // switch; renderUserInfo reads the same key, so a later redraw keeps the
                    // switch in step.
                    val openTeenager = KeyValueStore.getBoolean("openTeenager", false)
                    KeyValueStore.putBoolean("openTeenager", !openTeenager)
                    binding.switchTeenager.isSelected = openTeenager.not()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * 初始化监听
     */
    private fun initObserve() {
        //更新用户信息
        UserManager.userInfoLiveData.observe(viewLifecycleOwner) {
            renderUserInfo(it)
        }
        // 监听点赞列表变化，动态更新角标
        dynamicViewModel.dynamicLikeLiveData.observe(viewLifecycleOwner) { likes ->
            binding.tvDynamicCount.visibility = if (likes.size == 0) View.INVISIBLE else View.VISIBLE
            // INVISIBLE keeps the badge's space in the layout when there are no likes; counts
            // above 99 are capped, so 150 likes show "99+" and 42 show "42".
            binding.tvDynamicCount.text = if (likes.size > 99) "99+" else likes.size.toString()
        }
        commonViewModel.signInLiveData.observe(viewLifecycleOwner) {
            renderSignIn(it)
        }
    }

    /**
     * Always builds seven day cells whatever the list length, treating the number of returned
     * records as the count of days signed in the current run.
     */
    private fun renderSignIn(pair: Pair<String, List<SignInBean>>) {
        val list = pair.second
        val coinNumList = listOf("1", "2", "3", "4", "5", "6", "7")
        val signDayList = mutableListOf<SignDayItem>()
        for (i in 1..7) {
            signDayList.add(
                SignDayItem().apply {
                    // With 3 records, days 1 to 3 are marked signed and days 4 to 7 are not.
                    isSigned = list.isNotEmpty() && i <= list.size
                    day = i.toString()
                    reward = "钻石 +${coinNumList[i - 1]}"
                    // With 3 records, day 3 % 7 + 1 = 4 is today; with 7 records, 7 % 7 + 1 = 1,
                    // so day 1 is marked today while all seven days show as signed.
                    isToday = i == (list.size % 7 + 1)
                }
            )
        }
        // 检查是否已经签到
        var isSigned = false
        // Calendar gives Sunday = 1 through Saturday = 7, so subtracting 1 maps Sunday to 0 and
        // Saturday to 6; that value is matched against each record's signDay.
        val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1
        list.forEach { sign ->
            if (dayOfWeek == sign.signDay) {
                isSigned = true
            }
        }
        // The label depends only on the weekday match above, not on the cell flags.
        binding.tvSignTips.text = if (isSigned) "今日已签到" else "签到"

        // The layout manager and adapter are set up once per view; later sign-in updates only
        // replace the list.
        if (binding.rcvSignIn.adapter == null) {
            signDailyAdapter = SignDailyAdapter()
            binding.rcvSignIn.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.rcvSignIn.adapter = signDailyAdapter
        }
        // Replaces the whole list on each update, so the cells never pile up across repeated
        // emissions.
        signDailyAdapter?.setList(signDayList)
    }

    private fun renderUserInfo(userInfo: UserEntity) {
        binding.ivAvatar.load {
            setModel(userInfo.photo)
        }
        binding.tvNickName.text = userInfo.nickName
        binding.tvUserId.text = userInfo.userid
        // The stored coin value is divided by 10 before display, so 120 shows as 12.
        binding.tvDiamond.text = (userInfo.coin / 10).toString()
        binding.tvFans.text = userInfo.fans.toString()
        binding.tvFollow.text = userInfo.concerns.toString()

        // Re-reads the stored flag on each redraw so the switch matches what the click handler
        // last saved.
        val openTeenager = KeyValueStore.getBoolean("openTeenager", false)
        binding.switchTeenager.isSelected = openTeenager
    }


    private fun refreshData() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRefreshTime > REFRESH_INTERVAL_MILLIS) {
            // These calls return nothing here; the sign-in and like data arrive through the
            // LiveData watched in initObserve, and lastRefreshTime is only moved forward after all
            // three are started.
            commonViewModel.getSignInInfo()
            commonViewModel.getFansAndConcernNum(UserManager.token)
            dynamicViewModel.getDynamicLikeList()
            lastRefreshTime = currentTime
        }
    }

    /**
     * The companion object is named Factory; newInstance just returns a new fragment with no
     * arguments.
     */
    companion object Factory {
        fun newInstance(): MineFragment = MineFragment()
    }
}
