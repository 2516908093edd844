/*
 * Serves as the main screen, hosting four tab fragments in a ViewPager2 driven by the bottom
 * navigation, and starting per-session work such as chat login, the heart service, the daily
 * sign-in and startup dialogs. Incoming chat messages reach a filtered listener, which passes them
 * to the UI thread and into handleCallMessage, where they either get a busy reply or open
 * VideoChatActivity. EventBus events trigger call deductions, location tracking and delayed
 * user-info refreshes. Once-per-day flags are kept in KeyValueStore under keys suffixed with the
 * user token, so each account gets its own schedule. The call listener is registered in initView
 * and removed in onDestroy.
 */
package com.chat.male.moudel.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseFragment
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.EventBusManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.db.AnchorMappingManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.CallVideoMessage
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage
import com.chat.baselibrary.moudel.chat.message.RobotVideoCallMessage
import com.chat.baselibrary.moudel.chat.viewmodel.MessageViewModel
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.gift.GiftViewModel
import com.chat.baselibrary.moudel.home.HomeViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.BusyManager
import com.chat.baselibrary.utils.DateTimeUtils
import com.chat.baselibrary.utils.DeviceInfo
import com.chat.baselibrary.utils.RequestSigner
import com.chat.male.MyApplication
import com.chat.male.R
import com.chat.male.databinding.ActivityMainBinding
import com.chat.male.moudel.chat.VideoChatActivity
import com.chat.male.moudel.chat.bean.VoiceOrVideoCallsBean
import com.chat.male.moudel.dynamic.DynamicFragment
import com.chat.male.moudel.home.HomeFragment
import com.chat.male.moudel.main.dialog.DailyRecommendDialog
import com.chat.male.moudel.main.dialog.LocationDialog
import com.chat.male.moudel.message.MessageFragment
import com.chat.male.moudel.mine.MineFragment
import com.chat.male.moudel.mine.dialog.TeenagerDialog
import com.chat.male.moudel.service.HeartService
import com.chat.male.utils.AppUpdateUtils
import com.tencent.bugly.crashreport.CrashReport
import chat.event.UserInfoUpdateEvent
import chat.event.VideoCallDeductionsEvent
import logging.ErrorLogger
import location.LocationHelper
import chat.event.LocationGrantedEvent
import chat.event.UserRefreshEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION", "SwallowedException")
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * 位置获取帮助类
     */
    private var locationHelper: LocationHelper? = null
    private val homeViewModel: HomeViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    private val userInfoViewModel: UserInfoViewModel by viewModels()
    private val giftViewModel: GiftViewModel by viewModels()
    private var unreadCount: Int = DEFAULT_UNREAD
    
    override fun isEventBusEnabled(): Boolean = true

    private fun checkSignIn() {
        // The key is suffixed with the token, so a second account on the same device is checked
        // separately.
        val signKey = KEY_SIGN_IN + UserManager.token
        // If the key is absent, getLong presumably yields a past or zero time, which isTodays
        // rejects, so a sign-in is requested.
        if (!TimeUtils.isToday(KeyValueStore.getLong(signKey))) {
            homeViewModel.signInStatus.observe(this) { ok ->
                if (ok) {
                    // The timestamp is written only on a successful sign-in, so a failed attempt
                    // is retried on the next onResume.
                    KeyValueStore.putLong(signKey, System.currentTimeMillis())
                }
            }
            homeViewModel.requestSignIn()
        }
    }

    companion object Launcher {
        /**
         * Returns the companion object itself.
         */
        val launcher get() = this

        /** 底栏【消息】角标样式 */
        private val BADGE_STYLE = R.style.BottomNavBadge

        /** unreadCount 的初始值 */
        private const val DEFAULT_UNREAD = 3

        private const val KEY_SIGN_IN = "key_sign_in"
        private const val KEY_DAILY_RECOMMEND = "key_daily_recommend"

        /**
         * 启动 MainActivity，switchTab 不为空时切换到对应的底栏页
         */
        fun Context.start(switchTab: String? = null) {
            val intent = Intent(this, MainActivity::class.java)
            // A null or empty tab adds no extra, so onNewIntent returns early and keeps the
            // current page.
            if (!switchTab.isNullOrEmpty()) {
                intent.putExtra("switchTab", switchTab)
            }
            startActivity(intent)
        }

        /**
         * The extension and this function both compile to start(Context, String) on the JVM, so
         * renaming this one avoids a signature clash.
         */
        @JvmName("startWith")
        fun start(context: Context, switchTab: String? = null) = context.start(switchTab)
    }

    /**
     * 处理视频通话消息：
     * - ChatManager.isLoggedIn 时回复通话状态
     * - 否则启动通话页面
     */
    private fun handleCallMessage(message: BaseMessage, peerId: String) {
        when (message) {
            is CallVideoMessage -> {
                // When isLoggedIn is true, the incoming call is answered with a busy message and
                // no call page is opened.
                if (ChatManager.isLoggedIn) {
                    ChatManager.createBusyMessage(message.senderid, message.bindId)
                    return
                }
                // Example: if bindId is a valid anchor id and senderid is not, the mapping from
                // bindId to senderid is saved and bindId becomes the anchorId. In every other
                // case, including an empty bindId, senderid is used.
                val anchorId = if (message.bindId.isNotEmpty() && AnchorProfile.isValidAnchorId(message.bindId) && !AnchorProfile.isValidAnchorId(message.senderid)) {
                    AnchorMappingManager.saveMapping(message.bindId, message.senderid)
                    message.bindId
                } else message.senderid
                with(VideoChatActivity) { startVideoChat(
                    VoiceOrVideoCallsBean(
                        channelName = message.senderid,
                        anchorId = anchorId,
                        anchorName = message.senderName,
                        anchorAvatar = message.senderPhoto,
                        needCoin = 500,
                        isSelfCall = false
                    )
                ) }
            }
            is RobotVideoCallMessage -> {
                // Robot calls are dropped if isLoggedIn is true or if the user has already
                // recharged.
                if (ChatManager.isLoggedIn) return
                if (UserManager.userInfo.isRecharged()) return
                with(VideoChatActivity) { startVideoChat(
                    VoiceOrVideoCallsBean(
                        channelName = message.anchorId,
                        anchorId = message.anchorId,
                        anchorName = message.senderName,
                        anchorAvatar = message.senderPhoto,
                        needCoin = 500,
                        isSelfCall = false
                    )
                ) }
            }
            else -> { }
        }
    }

    /**
     * 判断是否需要弹出启动对话框，满足条件则显示
     */
    private fun showStartupDialogs() {
        // 1.弹出定位申请
        val hasGranted = DeviceInfo.hasLocationPermission()
        // The location dialog is shown only when permission is missing. LocationGrantedEvent later
        // starts tracking through saveLocationInfo.
        if (!hasGranted) { //需要请求权限
            val locationDialog = LocationDialog()
            locationDialog.show(supportFragmentManager, "locationDialog")
        }
        //2.弹出每日推荐对话框（当天未弹过时）
        val dailyKey = KEY_DAILY_RECOMMEND + UserManager.token
        if (!TimeUtils.isToday(KeyValueStore.getLong(dailyKey))) {
            // Today's date is stored before the request runs, so an empty or failed result still
            // counts as today's showing and is not retried until the next day.
            KeyValueStore.putLong(dailyKey, System.currentTimeMillis())
            homeViewModel.dailyRecommend.observe(this) { bean ->
                if (bean.isNullOrEmpty()) return@observe
                showDailyRecommendDialog()
            }
            homeViewModel.requestDailyRecommend()
        }
    }

    /**
     * 观察viewModel的数据项
     */
    private fun observeViewModels() {
        // 0.打开首页的时候请求已保存的用户推送状态
        homeViewModel.requestUserPushSelect()

        // 1.获取到主播信息后打开视频通话页面，为空时提示不在线
        homeViewModel.girlDetail.observe(this) {
            if (it == null) {
                // A null detail means the anchor is offline. A non-null detail opens the call page
                // with a default VoiceOrVideoCallsBean.
                ToastUtils.showShort("当前用户不在线")
                return@observe
            }
            with(VideoChatActivity) { startVideoChat(VoiceOrVideoCallsBean()) }
        }
        // 2.更新 unreadCount
        commonViewModel.allowCallCountLiveData.observe(this) {
            unreadCount = it
        }
        // The observer is attached first, so the first value from this request reaches
        // unreadCount.
        commonViewModel.getAllowCallCount() // 初次启动立即获取一次
        // 2.2 请求客服链接
        commonViewModel.getCustomerLink()
        // 2.3 请求支付方式
        commonViewModel.getPayStyleState()
        // 2.4 请求礼物列表
        giftViewModel.getGiftList()
        // 2.5 请求通话开始计费时间，通话页按它延迟首次扣费
        commonViewModel.getCallStartDeductionsTime { time ->
            time?.toIntOrNull()?.let { KeyValueStore.putInt("callStartDeductionTime", it) }
        }

        commonViewModel.updateAppLiveData.observe(this) { bean ->
            AppUpdateUtils.checkUpdate(this, bean)
        }
        // The update check runs after its observer is attached, so the result is delivered to
        // AppUpdateUtils.
        commonViewModel.checkUpdate()
        // 3.更新在线状态
        userInfoViewModel.updateUserOnlineState(true)
        // 4.地址更新成功后停止定位
        userInfoViewModel.updateUserAddressLiveData.observe(this) { isSuccess ->
            if (isSuccess) locationHelper?.stop()
        }

    }

    /**
     * 配置底部导航与页面
     */
    private fun setupTabs() {
        // These instances are created once and handed out again by the adapter. The casts in the
        // nav listener depend on this order: home, dynamic, message, mine.
        val fragments = arrayListOf<BaseFragment<*>>(
            HomeFragment.create(),
            DynamicFragment.newInstance(),
            MessageFragment.newInstance(),
            MineFragment.newInstance()
        )

        binding.viewPager.isUserInputEnabled = false  //禁止左右滑动
        // A limit of 3 keeps all four pages alive, so switching tabs never recreates a fragment.
        binding.viewPager.offscreenPageLimit = 3  //保持缓存

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        // A null tint list shows the menu icons in their own colours instead of tinting them.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.item_tab_home -> {
                    // Selecting the tab that is already shown scrolls its page to the top. Any
                    // other tab switches pages without animation.
                    if (binding.viewPager.currentItem == 0) {
                        (fragments[0] as HomeFragment).scrollToTop()
                    } else {
                        binding.viewPager.setCurrentItem(0, false)
                    }
                }
                R.id.item_tab_dynamic -> {
                    if (binding.viewPager.currentItem == 1) {
                        (fragments[1] as DynamicFragment).scrollToTop()
                    } else {
                        binding.viewPager.setCurrentItem(1, false)
                    }
                }
                R.id.item_tab_msg -> {
                    if (binding.viewPager.currentItem == 2) {
                        (fragments[2] as MessageFragment).scrollToTop()
                    } else {
                        binding.viewPager.setCurrentItem(2, false)
                    }
                }
                // The mine tab has no scroll-to-top, so reselecting it just sets page 3 again.
                R.id.item_tab_mine -> binding.viewPager.setCurrentItem(3, false)
            }
            // Returning true marks the tapped item as selected in the navigation bar.
            true
        }
    }

    /**
     * 初始化会话 "1L" 的本地预览与消息记录
     */
    private fun initChatData() {
        // Both calls are idempotent by name, so they run on every initView to make sure session
        // "1L" has a preview row and a welcome record.
        MessagePreviewDao.ensurePreview("1L")
        MessageRecordDao.insertWelcomeIfAbsent("1L")
    }

    /**
     * 调用用户信息扣费
     */
    private fun requestCallDeductions(anchorUserid:String,virtualAnchorId:String,videoUuid:Long, scene: Int, callType: String, consume: Int, callTime:String){
        // The map is sorted by key: callType, coin, id, type, userid. The signature is computed
        // over exactly these five entries in that order.
        val map = sortedMapOf(
            "id" to videoUuid.toString(),
            "userid" to UserManager.token,
            "type" to "视频",
            "callType" to callType,
            "coin" to consume.toString()
        )

        val sign = RequestSigner.computeSignature(map)
        // The sign entry and the three entries after it are added after signing, so they are sent
        // but not covered by the signature.
        map["sign"] = sign
        map["anchorUserid"] = anchorUserid
        map["virtualAnchorId"] = virtualAnchorId
        // The raw callTime string is converted by formatDuration before it is sent.
        map["time"] = DateTimeUtils.formatDuration(callTime)
        userInfoViewModel.userCallDeductions(scene, consume, map, callBack = { triple ->
            if (!isActive) return@userCallDeductions
            if (triple.first == 104) {
                // The response code 104 triggers a fresh user-info fetch. Other codes are ignored
                // here.
                userInfoViewModel.updateUserInfo()
            }
        })
    }


    override fun onResume() {
        // This runs on every return to the screen: the heart service is started if it is not
        // running, and the sign-in is checked once per day.
        super.onResume()
        // 启动前台服务
        startHeartService()
        // 检查签到（每个账号每天一次）
        checkSignIn()
        MyApplication.instance.initPending = true
        // These flags ask for a user-info refresh after returning from the related flow.
        if (AppConfig.wechatEnabled || AppConfig.locationEnabled) {
            userInfoViewModel.updateUserInfo(callBack = {
                it?.let {
                    UserManager.updateUserInfo(it)
                    // 通知用户信息已刷新
                    EventBusManager.post(UserRefreshEvent(0))
                    // 清除触发标记
                    AppConfig.wechatEnabled = false
                    // The flags are cleared only when a non-null user info comes back, so a failed
                    // refresh is tried again on the next resume.
                    AppConfig.locationEnabled = false
                }
            })
        }
    }

    /**
     * 更新底部【消息】导航项上的数字角标。
     *
     * @param count 显示的数字；大于 0 时显示角标，否则隐藏。
     */
    fun updateMessageBadge(count: Int) {
        var badge = binding.bottomNavigation.getBadge(R.id.item_tab_msg)
        // The badge is styled only when it is first created. Later calls only change the number
        // and the visibility.
        if (badge == null) {
            badge = binding.bottomNavigation.getOrCreateBadge(R.id.item_tab_msg)
            // BADGE_STYLE needs BadgeDrawable.setTextAppearance, which material 1.4.0 (the served
            // version) keeps private, so the badge keeps the library's text style.
            badge.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EC3B3B))
            // A limit of 3 characters shows counts above 99 as "99+".
            badge.setMaxCharacterCount(3)
        }
        badge.setNumber(count)
        // A count of zero or less hides the badge but keeps its number.
        badge.setVisible(count > 0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents delivered to a running instance are read here. A missing extra leaves the
        // tab unchanged.
        val tab = intent?.getStringExtra("switchTab") ?: return
        // Setting selectedItemId runs the nav listener, so the target page is switched or, if it
        // is already shown, scrolled to the top. Unknown values are ignored.
        when (tab) {
            "0" -> binding.bottomNavigation.selectedItemId = R.id.item_tab_home
            "1" -> binding.bottomNavigation.selectedItemId = R.id.item_tab_dynamic
            "2" -> binding.bottomNavigation.selectedItemId = R.id.item_tab_msg
            "3" -> binding.bottomNavigation.selectedItemId = R.id.item_tab_mine
        }
    }

    /**
     * 用户定位信息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun saveLocationInfo(event: LocationGrantedEvent){
        // Each granted event creates and starts a new helper and overwrites the reference to the
        // previous one.
        event.takeIf { it.granted }?.also {
            locationHelper = LocationHelper { country, city, lng, lat ->
                if (!isActive) return@LocationHelper
                // The address is sent as country and city joined by a hyphen. Tracking stops once
                // updateUserAddressLiveData reports success.
                userInfoViewModel.updateUserAddress("${country}-${city}")
                userInfoViewModel.updateUserLatitude(lng,lat)
            }
            locationHelper?.start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoCallDeductions(event: VideoCallDeductionsEvent){
        // The event's fields are passed straight through to the signed deduction request.
        requestCallDeductions(event.anchorUserid, event.virtualAnchorId, event.videoUUID, event.scene, event.callType, event.consume, event.callTime)
    }

    /**
     * The listener is registered last, after login and the startup dialogs, so call messages are
     * handled only once the tabs and observers exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 显示青少年模式对话框
        showTeenagerDialog()
        setupTabs()
        initViews()
        initListeners()
        observeViewModels()
        initChatData()
        // Any busy state left from a previous session is cleared before the chat login.
        BusyManager.clearBusy()
        // Crash reports are tagged with the user token.
        CrashReport.setUserId(UserManager.token)
        // 登录聊天服务
        ChatManager.login()

        showStartupDialogs()
        // 注册消息监听，在主线程处理通话消息
        ChatManager.addFilteredListener(callListener)
    }

    /** 通话消息监听，页面销毁时移除 */
    private val callListener: (BaseMessage, String) -> Unit = { baseMessage, peerId ->
        ErrorLogger.log("MessageActivity 接收到消息 ${baseMessage::class.java.simpleName}")
        runOnUiThread { handleCallMessage(baseMessage, peerId) }
    }

    override fun onDestroy() {
        // The listener is removed before super so that no callback reaches a destroyed activity.
        ChatManager.removeFilteredListener(callListener)
        super.onDestroy()
    }

    /**
     * Without a call to super the activity is not finished. The whole task moves to the background
     * and the tabs stay alive.
     */
    override fun onBackPressed() {
        // 跳转任务栈
        moveTaskToBack(true)
    }

    private fun initViews() {
        
    }

    private fun initListeners() {
        
    }

    /**
     * 弹出每日推荐对话框
     */
    private fun showDailyRecommendDialog() {
        val dialog = DailyRecommendDialog()
        // Each selected girl gets a separate greeting, chosen at random from greetingMessages,
        // with 20 coins deducted per message. The real and virtual anchor ids are both set to
        // girl.userid.
        dialog.setOnResultCallback { girls ->
            girls.forEach { girl ->
                messageViewModel.sendMessage(
                    realAnchorId = girl.userid,
                    virtualAnchorId = girl.userid,
                    msgContent = AnchorProfile.greetingMessages.random(Random.Default),
                    coinDeduction = 20,
                    needDeduction = true,
                    initMessage = { realAnchorId, virtualAnchorId, msgContent ->
                        ContentTypeMessage().apply {
                            initForSend(realAnchorId, virtualAnchorId, msgContent)
                        }
                    },
                    beforeFun = { baseMessage, messageRecordEntity ->
                        val photoUrl = girl.photoUrl ?: ""
                        val nickName = girl.name ?: ""
                        MessagePreviewDao.upsert(baseMessage.toPreviewEntity(false, photoUrl, nickName))
                        MessageRecordDao.saveMessage(messageRecordEntity)
                    },
                    completeFun = { baseMessage, messageRecordEntity ->
                        MessageRecordDao.saveMessage(messageRecordEntity)
                    }
                )
            }
        }
        dialog.show(supportFragmentManager, "DailyRecommendDialog")
    }

    /**
     * 未开启青少年模式时显示青少年模式对话框
     */
    private fun showTeenagerDialog(){
        // The dialog appears on every initView while openTeenager is false, which is also the
        // default when the key is missing.
        val openTeenager = KeyValueStore.getBoolean("openTeenager",false)
        if (openTeenager) return
        val teenagerDialog = TeenagerDialog()
        teenagerDialog.show(supportFragmentManager,"TeenagerDialog")
    }

    private fun startHeartService(){
        // Checking whether the service is running avoids starting it again on every onResume.
        if (!ServiceUtils.isServiceRunning(HeartService::class.java.name)){
            val i = Intent(this, HeartService::class.java)
            // From Android O onward, a background start must go through startForegroundService,
            // and the service then has to call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(i)
            } else {
                startService(i)
            }
        }
    }

    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfoByCall(event: UserInfoUpdateEvent){
        // 实时更新用户信息
        lifecycleScope.launch {
            // The refresh waits two seconds. Because it runs in lifecycleScope, it is cancelled if
            // the activity is destroyed before it fires.
            delay(2000)
            userInfoViewModel.updateUserInfo()
        }
    }

}
