/*
 * Runs a one-to-one voice call with an anchor, from ringing through connection, per-minute
 * charging and hang-up. Launching sets a shared in-call flag, and the screen clears it when
 * destroyed. Setup checks the microphone permission and, for a paid call, the coin balance before
 * it joins the RTC channel and starts a ringing timer. When the anchor joins, the ringtone stops,
 * the first charge is made and a once-per-second timer takes over, charging again at each full
 * minute. A call ends in one of four ways: a local button, the anchor leaving the channel, an
 * anchor signalling message, or a failed charge; each of these writes a chat record and finishes
 * the screen.
 */
package com.chat.male.moudel.chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Size
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.EventBusManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.db.AnchorMappingManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.viewmodel.MessageViewModel
import com.chat.baselibrary.moudel.gift.GiftViewModel
import com.chat.baselibrary.moudel.gift.bean.GiftBean
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.BusyManager
import com.chat.baselibrary.utils.DateTimeUtils
import com.chat.baselibrary.utils.SignUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityVoiceChatBinding
import com.chat.male.moudel.anchor.createRechargeDialog
import com.chat.male.moudel.chat.bean.VoiceOrVideoCallsBean
import com.chat.male.moudel.chat.dialog.GiftAnimationDialog
import com.chat.male.moudel.chat.dialog.GiftDialog
import com.chat.male.moudel.main.dialog.GeneralTipDialog
import com.chat.male.moudel.mine.RechargeActivity
import com.chat.male.moudel.mine.dialog.RechargeDialog
import chat.event.AddMessageEvent
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import chat.event.ChatStopEvent
import app.image.load
import intimacy.IntimacyHints
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import java.lang.ref.WeakReference
import java.util.Locale

class VoiceChatActivity : BaseActivity<ActivityVoiceChatBinding>(ActivityVoiceChatBinding::inflate) {

    companion object Launcher {

        // 启动语音通话页面，已在通话中时忽略
        fun Context.start(voiceOrVideoCallsBean: VoiceOrVideoCallsBean) {
            // ChatManager.isLoggedIn works here as the in-call guard: while it is true, further
            // launches are dropped. Only onDestroy sets it back to false, so even a screen that
            // finishes at once releases it.
            if (ChatManager.isLoggedIn) return
            ChatManager.isLoggedIn = true
            val intent = Intent(this, VoiceChatActivity::class.java)
            intent.putExtra("key_intent_params", voiceOrVideoCallsBean)
            startActivity(intent)
        }
    }

    // 主播的真实用户Id
    private var anchorUserId = ""
    // 虚拟主播Id
    private var virtualAnchorId = ""
    /**
     * Set only by onOppositeHangUp, so the remote hang-up path runs once even if the offline
     * callback and the hang-up signal both arrive.
     */
    private var isHungUp = false
    private var isRinging = false
    // 通话单价
    private var price = 300
    /**
     * A lazy handler on the main looper, so timer callbacks touch views on the UI thread; it holds
     * the activity only weakly.
     */
    private val timerHandler by lazy { TimerHandler(this, Looper.getMainLooper()) }
    private val userInfoViewModel: UserInfoViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    private val giftViewModel: GiftViewModel by viewModels()
    private lateinit var paramsBean: VoiceOrVideoCallsBean

    // 设置UI状态为接通 或 响铃
    private fun updateCallViews(isAnswer: Boolean) {
        // True (called from initView) shows the avatar, the price, hangUpButton and matchButton.
        // False (called from startTiming) shows the hands-free controls, the gift icon and the
        // call time.
        isRinging = !isAnswer
        binding.anchorAvatarBgView.isVisible = isAnswer
        binding.anchorAvatar.isVisible = isAnswer
        binding.handsFreeFlow.isVisible = !isAnswer
        binding.giftIcon.isVisible = !isAnswer
        binding.hangUpButton.isVisible = isAnswer
        binding.callTime.isVisible = !isAnswer
        binding.price.isVisible = isAnswer
        binding.matchButton.isVisible = isAnswer
    }

    private fun initView() {
        binding.anchorAvatarBg.load {
            setModel(paramsBean.anchorAvatar)
            setSize(Size(500, 500))
            setBlurScale(0.4f)
            setBlurRadius(10f)
        }
        binding.anchorAvatar.load {
            setModel(paramsBean.anchorAvatar)
        }
        binding.anchorName.text = paramsBean.anchorName
        // The displayed price is the coin price divided by 10 with integer division, so needCoin
        // 300 shows 30 and 305 also shows 30.
        price = paramsBean.needCoin
        binding.price.text = getString(R.string.str_diamond_prices, price / 10)
        updateCallViews(true)
        loadSound()
    }

    private fun joinChannel() {
        // The event handler is registered before joining, so an onUserJoined that fires right
        // after the join is not missed.
        ChatManager.addRtcEventHandler(iRtcEngineEventHandler)
        ChatManager.getRtcEngine()?.enableAudio()
        ChatManager.getRtcEngine()?.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        // Joins with a null token. The uid comes from the user token converted with toInt(), so
        // the token must be a numeric string in Int range or the conversion throws
        // NumberFormatException.
        ChatManager.getRtcEngine()?.joinChannel(
            null,
            paramsBean.channelName,
            "optionalInfo",
            UserManager.getToken().toInt()
        )
        // Signals the anchor that a voice call is starting, then starts message 100, which keeps
        // re-posting every second until startTiming or a hang-up removes it.
        ChatManager.createCallVoiceMessage(anchorUserId, virtualAnchorId)
        // 100: 响铃中的定时消息
        timerHandler.sendEmptyMessageDelayed(100, 1000L)
    }

    // 赠送礼物弹框
    private fun showGiftDialog() {
        val giftDialog = GiftDialog()
        giftDialog.setGiftCallback {
            // 赠送礼物
            giftViewModel.giveGift(anchorUserId, virtualAnchorId, it)
        }
        giftDialog.show(supportFragmentManager, "giftDialog")
    }

    // 显示礼物动画框
    private fun showGiftAnimation(svgaUrl: String) {
        GiftAnimationDialog.Factory.create(svgaUrl).show(
            supportFragmentManager,
            "giftAnimationDialog"
        )
    }

    // 显示余额不足弹框
    private fun showRechargeDialog() {
        createRechargeDialog().apply {
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(position: Int, state: String) {
                    // Any result closes the call screen; only position 1 also opens the recharge
                    // page first.
                    if (position == 1) RechargeActivity.start(this@VoiceChatActivity)
                    finish()
                }
            }
            show(supportFragmentManager, "rechargeDialog")
        }
    }

    // 打开扬声器和听筒
    private fun toggleHandsFree() {
        // The button's selected state is the only record of the speaker mode, so text, icon and
        // speakerphone are all derived from it after the toggle.
        binding.handsFreeButton.isSelected = !binding.handsFreeButton.isSelected
        if (binding.handsFreeButton.isSelected) {
            binding.handsFreeButton.text = "关闭免提"
            binding.handsFreeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_close_hands_free), null, null, null
            )
            ChatManager.getRtcEngine()?.setEnableSpeakerphone(true)
        } else {
            binding.handsFreeButton.text = "开启免提"
            binding.handsFreeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_open_hands_free), null, null, null
            )
            ChatManager.getRtcEngine()?.setEnableSpeakerphone(false)
        }
    }

    // 通话中挂断
    private fun hangUpCall() {
        // Stops both ringing and call-timing messages first, so no minute charge can fire while
        // the screen is closing.
        timerHandler.removeCallbacksAndMessages(null)
        ChatManager.createHangUpMessage(anchorUserId, virtualAnchorId)
        // callDuration holds the last value written by the 101 timer, so the saved length can be
        // up to one second behind.
        val totalTime = DateTimeUtils.formatDuration(callDuration)
        saveMessage("#通话时长y#$totalTime", BaseMessage.keys.textType)
        // The same voiceUUID used for every deduction request identifies this call's finish record
        // on the server.
        messageViewModel.saveCallFinishToServer(
            mapOf(
                "id" to voiceUUID.toString(),
                "time" to totalTime
            )
        )
        finish()
    }

    // 查看主播是否处于忙碌状态
    private fun checkAnchorBusy() {
        // The anchor's busy message closes a self-initiated call; a callee ignores it.
        if (paramsBean.isSelfCall) {
            ToastUtils.showShort("对方忙碌")
            finish()
        }
    }

    // 检查录音权限
    private fun checkRecordPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            // Permission already granted: go straight to the coin check; otherwise the request
            // callback decides among continuing, the settings dialog and closing.
            firstCheckCoin()
        } else {
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                .callback { isAllGranted, _, foreverDenied, denied ->
                    if (isAllGranted) {
                        firstCheckCoin()
                    } else if (foreverDenied.isNotEmpty()) {
                        // 用户选择不在询问
                        showPermissionDialog()
                    } else if (denied.isNotEmpty()) {
                        ToastUtils.showShort("需要打开权限，才能进行语音聊天")
                        finish()
                    }
                }.request()
        }
    }

    private fun firstCheckCoin() {
        // Calls that isFreeCall marks as free skip the balance query and join at once.
        if (isFreeCall) {
            joinChannel()
        } else {
            userInfoViewModel.checkCallCoin(paramsBean.anchorId) { needUserInfo, anchorInfo ->
                if (!isActive) return@checkCallCoin
                if (needUserInfo != null) {
                    // When anchor info comes back, its photos fill the banner whatever the balance
                    // turns out to be.
                    anchorInfo?.apply { initBanner(photoUrls) }
                    // 手机余额不足时拦截
                    if (needUserInfo.coin < price) {
                        showRechargeDialog()
                    } else {
                        joinChannel()
                    }
                } else {
                    // A null user info is treated as a failed query and ends the screen.
                    ToastUtils.showShort("获取用户信息失败，请重试")
                    finish()
                }
            }
        }
    }

    // 主播挂断
    private fun onOppositeHangUp() {
        if (isHungUp) return
        isHungUp = true
        ToastUtils.showShort("对方已挂断")
        // Uses the last formatted duration, so a hang-up before the timer's first tick records
        // 00:00:00.
        val time = DateTimeUtils.formatDuration(callDuration)
        saveMessage("#通话时长y#$time", BaseMessage.keys.textType)
        messageViewModel.saveCallFinishToServer(
            mapOf(
                "id" to voiceUUID.toString(),
                "time" to time
            )
        )
        finish()
    }

    private fun checkBalance() {
        // 余额不足时直接挂断
        if (!isFreeCall && UserManager.getUserInfo().coin < price) {
            ToastUtils.showShort("话费不足，通话中断")
            hangUpCall()
        } else {
            // Code 102 with callType "1" is the in-call charge; its result is handled in the
            // deduction callback.
            userCallDeductions(102, "1", price)
        }
    }

    // 主播拒绝
    private fun onRejected() {
        ToastUtils.showShort("对方已拒绝")
        // Reached either from the anchor's refuse message or from the anchor leaving before the
        // call connected.
        saveMessage("#对方已拒绝y#", BaseMessage.keys.refuseType)
        // 取消通话
        userCallDeductions(100, "2", 0)
        finish()
    }

    // 通话时长
    private var callDuration = "00:00:00"

    // 主播接通后开始计时
    private fun startTiming() {
        // The anchor may join again during a call (for example after a reconnect); timing
        // has already started then, so nothing is charged or scheduled again.
        if (callStartTime != 0L) return
        // Stops the ringing ticker and the ringtone before the layout switches to call mode.
        timerHandler.removeMessages(100)
        releaseSound()
        updateCallViews(false)
        // The first minute is charged up front at connection, and the 101 timer then charges at
        // 60, 120 and each later full minute.
        userCallDeductions(102, "1", price)
        // Must be set before message 101 is sent, because the handler computes elapsed time from
        // it and onUserOffline uses a non-zero value to mean connected.
        callStartTime = SystemClock.elapsedRealtime()
        // 101: 通话计时消息
        timerHandler.sendEmptyMessage(101)
    }

    // 保存消息记录到消息处理
    private fun saveMessage(content: String, type: String) {
        // The preview row always takes voiceType, whatever type the record below uses, so the
        // conversation list shows it as a call entry.
        val preview = MessagePreviewEntity().apply {
            userId = UserManager.getToken()
            anchorId = paramsBean.anchorId
            previewName = paramsBean.anchorName
            previewPhoto = paramsBean.anchorAvatar
            unReadNumber = 0
            this.content = content
            this.type = BaseMessage.keys.voiceType
        }
        MessagePreviewDao.upsert(preview)

        val record = MessageRecordEntity().apply {
            userId = UserManager.getToken()
            anchorId = paramsBean.anchorId
            this.content = content
            sendId = UserManager.getToken()
            sendName = UserManager.getUserInfo().nickName
            sendPhoto = UserManager.getUserInfo().photo
            this.type = type
        }
        MessageRecordDao.saveMessage(record)
        val transformer = BaseMessage()
        // The record becomes a BaseMessage only so it can be posted to open chat screens and
        // synced; when fromRecord returns null, both steps are skipped.
        val message: BaseMessage? = transformer.fromRecord(record)
        message?.apply {
            EventBusManager.post(AddMessageEvent(this))
            // 保存消息
            messageViewModel.saveMessage(UserManager.getToken(), anchorUserId, message.bindId, content)
        }
    }

    /**
     * Follows the same preview-then-record sequence as saveMessage but with giftType and the gift
     * name; it posts the event and makes no server save call.
     */
    private fun saveGiftMessage(giftBean: GiftBean) {
        val preview = MessagePreviewEntity().apply {
            userId = UserManager.getToken()
            anchorId = paramsBean.anchorId
            previewName = paramsBean.anchorName
            previewPhoto = paramsBean.anchorAvatar
            unReadNumber = 0
            this.content = giftBean.name
            this.type = BaseMessage.keys.giftType
        }
        MessagePreviewDao.upsert(preview)

        val record = MessageRecordEntity().apply {
            userId = UserManager.getToken()
            anchorId = paramsBean.anchorId
            this.content = giftBean.name
            sendId = UserManager.getToken()
            sendName = UserManager.getUserInfo().nickName
            sendPhoto = UserManager.getUserInfo().photo
            this.type = BaseMessage.keys.giftType
        }
        MessageRecordDao.saveMessage(record)
        val transformer = BaseMessage()
        val message: BaseMessage? = transformer.fromRecord(record)
        message?.apply {
            EventBusManager.post(AddMessageEvent(this))
        }
    }

    private fun userCallDeductions(what: Int, callType: String, coin: Int) {
        // sortedMapOf returns key-ordered map, so the signature is computed over id, userid, type,
        // callType and coin in a fixed order.
        val param = sortedMapOf(
            "id" to voiceUUID.toString(),
            "userid" to UserManager.getToken(),
            "type" to "语音",
            "callType" to callType,
            "coin" to coin.toString()
        )
        // Only the five fields above are signed; anchorUserid, virtualAnchorId and time are added
        // after the signature is computed.
        param["sign"] = SignUtils.computeSignature(param)
        param["anchorUserid"] = anchorUserId
        param["virtualAnchorId"] = virtualAnchorId
        param["time"] = DateTimeUtils.formatDuration(callDuration)
        // The callback receives a triple: first echoes the request code, and third is the success
        // flag.
        userInfoViewModel.userCallDeductions(what, coin, param) {
            if (!isActive) return@userCallDeductions
            // 仅处理通话中扣费的结果
            if (it.first != 102) return@userCallDeductions
            // A successful charge reloads the user info so the next minute's balance check sees
            // the new coin count.
            if (it.third) {
                // 扣费成功后刷新用户信息
                userInfoViewModel.loadUserInfo { }
                ChatManager.createDeductionMessage(anchorUserId, virtualAnchorId)
            } else {
                ToastUtils.showShort("扣费失败，通话中断，请重试")
                // A failed charge ends the call through the normal hang-up path, which also writes
                // the duration record.
                hangUpCall()
            }
        }
    }

    // 挂断 后发文本消息
    private fun hangUpWithMessage(messageType: String, messageBean: String) {
        // Used by hangUpButton while ringing: reports a zero-coin cancel, records the given text
        // and type, signals the anchor and closes.
        userCallDeductions(100, "2", 0)
        saveMessage(messageType, messageBean)
        ChatManager.createCancelMessage(anchorUserId, virtualAnchorId, false)
        finish()
    }

    private fun loadSound() {
        soundPool.load(this, R.raw.call, 1)
        // The load-complete listener starts playback only when status is 0 (success); loop -1
        // repeats the ringtone until the pool is paused or released.
        soundPool.setOnLoadCompleteListener { pool, sampleId, status ->
            if (status == 0) {
                pool.play(sampleId, 1f, 1f, 1, -1, 1f)
            }
        }
    }

    private fun releaseSound() {
        // Pauses any ringing stream and frees the pool. After release the pool cannot play again,
        // so this only fits the end of ringing or the screen's teardown.
        soundPool.autoPause()
        soundPool.release()
    }

    // 主播相册轮播
    private fun initBanner(list: List<String>) {
        // Swiping is off, so the anchor's photos change only through the banner's own autoplay,
        // which the lifecycle observer ties to this activity.
        binding.banner.setUserInputEnabled(false)
        binding.banner.setAdapter(BannerAdapter(list, this@VoiceChatActivity))
            .addBannerLifecycleObserver(this@VoiceChatActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without the parcelable extra the screen finishes at once; onDestroy still resets the
        // shared call flags.
        val paramsBean = intent.getParcelableExtra<VoiceOrVideoCallsBean>("key_intent_params") ?: run {
            finish()
            return
        }
        this.paramsBean = paramsBean
        // The real anchor id addresses signalling and deductions, while the virtual id travels
        // alongside it; paramsBean.anchorId stays the key for local message rows.
        anchorUserId = AnchorMappingManager.getRealAnchorId(this.paramsBean.anchorId)
        virtualAnchorId = AnchorProfile.getValidAnchorId(this.paramsBean.anchorId)
        // AnchorBehaviorListener compares each sender against this value to drop messages from
        // other peers; onDestroy clears it.
        ChatManager.currentUserId = anchorUserId
        BusyManager.setVideoVoiceBusy(true)
        // Must be computed before checkRecordPermission, which can call firstCheckCoin
        // synchronously when permission is already granted.
        isFreeCall = IntimacyHints.canVoiceCall(this.paramsBean.anchorId)
        initView()
        checkRecordPermission()
        initObserve()
        // The anchor's signalling listener is added last, after paramsBean and currentUserId
        // exist, because its handlers read both.
        ChatManager.addFilteredListener(anchorBehaviorListener)
    }

    private fun initObserve() {
        // 赠送礼物
        giftViewModel.getGiveGiftLiveData().observe(this) {
            if (it.first) {
                // A successful result is expected to carry the gift bean, and the non-null
                // assertion throws if it does not.
                val bean = it.second!!
                // 本地更新余额
                val currentCoin = UserManager.getUserInfo().coin - bean.coin
                UserManager.updateUserInfoWith({ coin = currentCoin })
                // 礼物发送成功 发送礼物消息给主播
                ChatManager.createGiftMessage(bean.name, anchorUserId, virtualAnchorId)
                // 礼物信息直接存入数据库并增加一个预览框
                saveGiftMessage(bean)
                showGiftAnimation(bean.getSvgUrl())
            } else {
                ToastUtils.showShort("赠送礼物失败，请重试")
            }
        }
    }

    private fun showPermissionDialog() {
        GeneralTipDialog().apply {
            title = "权限提示"
            content = "语音聊天需要麦克风权限，检测到您未打开此权限，是否打开？"
            agreeText = "打开"
            canceledOnTouchOutside = false
            keyListenerEnabled = false
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(position: Int, state: String) {
                    // Position 1 opens the app's system settings page; either choice closes the
                    // call screen, since the call cannot continue without the microphone.
                    if (position == 1) PermissionUtils.launchAppDetailsSettings()
                    finish()
                }
            }
            show(supportFragmentManager, "permissionDialog")
        }
    }

    /**
     * Back does nothing, so the call can only end through the buttons, anchor events, a failed
     * charge or a permission outcome.
     */
    override fun onBackPressed() {
        // 禁用
    }

    override fun onLazyClick() {
        bindClickListeners(
            binding.hangUpButton,
            binding.hangUpButton2,
            binding.handsFreeButton,
            binding.giftIcon,
            binding.diamondTips
        ) {
            when (it) {
                // hangUpButton is shown while ringing and cancels without a duration;
                // hangUpButton2 ends a connected call and records its length.
                binding.hangUpButton -> hangUpWithMessage("#取消y#", BaseMessage.keys.cancelType)
                binding.hangUpButton2 -> hangUpCall()
                binding.handsFreeButton -> toggleHandsFree()
                binding.giftIcon -> showGiftDialog()
                binding.diamondTips -> RechargeDialog().show(supportFragmentManager, "yRechargeDialog")
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭页面
        BusyManager.setVideoVoiceBusy(false)
        // Removing all timer messages keeps a late 100 or 101 tick from reaching a destroyed
        // activity.
        timerHandler.removeCallbacksAndMessages(null)
        ChatManager.removeRtcEventHandler(iRtcEngineEventHandler)
        ChatManager.removeFilteredListener(anchorBehaviorListener)
        // Both listeners are removed before the channel is left, so leave-related callbacks do not
        // reach this screen.
        ChatManager.leaveRtcChannel()
        EventBusManager.post(ChatStopEvent())
        ChatManager.currentUserId = ""
        // Resetting the guard here is what allows the next Launcher.start to open a new call
        // screen.
        ChatManager.isLoggedIn = false
        releaseSound()
    }

    private class TimerHandler(context: VoiceChatActivity, looper: Looper) : Handler(looper) {
        private val weakReference = WeakReference(context)
        override fun handleMessage(msg: Message) {
            // The weak reference lets the activity be collected while messages wait in the queue;
            // a tick arriving after collection does nothing.
            weakReference.get()?.apply {
                when (msg.what) {
                    // 响铃中，轮换提示文案
                    100 -> {
                        if (inviteText.isNotEmpty()) {
                            // The hint text changes only when the list holds entries; the tick is
                            // re-posted either way.
                            binding.matchButton.text = inviteText.random()
                        }
                        sendEmptyMessageDelayed(100, 1000L)
                    }
                    // 通话计时，每满一分钟检查余额并扣费
                    101 -> {
                        val elapsed = SystemClock.elapsedRealtime() - callStartTime
                        // Example: 3,725,400 ms elapsed gives 3725 seconds, formatted as 01:02:05.
                        callSeconds = (elapsed / 1000L).toInt()
                        callDuration = String.format(
                            Locale.US,
                            "%02d:%02d:%02d",
                            callSeconds / 3600,
                            callSeconds / 60 % 60,
                            callSeconds % 60
                        )
                        binding.callTime.text = callDuration
                        // Checks at exact whole minutes only, so second 0 is excluded because
                        // startTiming already charged the first minute.
                        if (callSeconds > 0 && callSeconds % 60 == 0) {
                            checkBalance()
                        }
                        // adjust next query time
                        sendEmptyMessageDelayed(101, 1000L - elapsed % 1000L)
                    }
                }
            }
        }
    }

    /**
     * Stays 0 until the anchor first joins; a non-zero value means the call has connected.
     */
    private var callStartTime = 0L
    // 已通话秒数
    private var callSeconds = 0
    private var isFreeCall = false
    private val anchorBehaviorListener by lazy { AnchorBehaviorListener(this) }
    /**
     * The first access fixes this id, so every deduction and finish record of this screen shares
     * one value.
     */
    private val voiceUUID by lazy { System.currentTimeMillis() }

    // 响铃时展示的提示文案
    private val inviteText by lazy { arrayListOf<String>() }

    /**
     * Built lazily on the first loadSound call, which initView makes.
     */
    private val soundPool by lazy { SoundPool.Builder().build() }

    private val iRtcEngineEventHandler by lazy { RtcEventHandler(this) }

    /**
     * RTC callbacks arrive off the main thread, so each one hops to the UI thread before touching
     * activity state.
     */
    private class RtcEventHandler(context: VoiceChatActivity) : IRtcEngineEventHandler() {
        private val weakReference = WeakReference(context)

        /**
         * Any remote join in this one-to-one channel counts as the anchor answering.
         */
        override fun onUserJoined(uid: Int, elapsed: Int) {
            // 主播加入频道，开始计时
            weakReference.get()?.apply {
                runOnUiThread { startTiming() }
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            // 主播端标识离开当前频道
            weakReference.get()?.apply {
                runOnUiThread {
                    // Leaving before connection counts as a rejection; leaving after counts as a
                    // remote hang-up.
                    if (callStartTime == 0L) {
                        onRejected()
                    } else {
                        onOppositeHangUp()
                    }
                }
            }
        }
    }

    /** 主播发来的通话信令：拒绝、忙碌、挂断 */
    private class AnchorBehaviorListener(context: VoiceChatActivity) : (BaseMessage, String) -> Unit {
        private val weakReference = WeakReference(context)

        override fun invoke(message: BaseMessage, peerId: String) {
            val activity = weakReference.get() ?: return
            // Messages from peers other than the current call's anchor are ignored.
            if (peerId != ChatManager.currentUserId) return
            activity.runOnUiThread {
                // Message types other than these three are ignored.
                when (message.type) {
                    BaseMessage.keys.refuseType -> activity.onRejected()
                    BaseMessage.keys.busyType -> activity.checkAnchorBusy()
                    BaseMessage.keys.hangUpType -> activity.onOppositeHangUp()
                }
            }
        }
    }

    /** 主播相册轮播图 */
    private class BannerAdapter(list: List<String>, private val context: Context) : BannerImageAdapter<String>(list) {
        override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
            // Each banner page loads its photo URL with Glide into the holder's image view, using
            // the activity as the Glide context.
            Glide.with(context).load(data).into(holder.imageView)
        }
    }

}
