/*
 * Runs one video call with an anchor, for both the calling side and the called side, using the
 * shared ChatManager RTC engine and signalling. initData starts two asynchronous checks,
 * permissions and anchor info. tryStartCall waits until both are done, and on the called side also
 * until the user answers, before it sends signalling or joins the channel. Anchor signalling
 * arrives through AnchorBehaviorListener and RTC events through RtcEventHandler; both hold the
 * page weakly and move to the UI thread. During the call TimerHandler drives the clock and the
 * per-minute charge, while onDestroy releases the engine, the sounds and the single-page guard.
 */
package com.chat.male.moudel.chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Size
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.EventBusManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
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
import com.chat.baselibrary.utils.RequestSigner
import com.chat.baselibrary.utils.DateTimeUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityVideoChatBinding
import com.chat.male.moudel.anchor.createRechargeDialog
import com.chat.male.moudel.chat.bean.VoiceOrVideoCallsBean
import com.chat.male.moudel.chat.dialog.GiftAnimationDialog
import com.chat.male.moudel.chat.dialog.GiftDialog
import com.chat.male.moudel.main.dialog.GeneralTipDialog
import com.chat.male.moudel.mine.RechargeActivity
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog
import com.chat.male.moudel.mine.dialog.RechargeDialog
import com.chat.male.utils.UiDelayHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import chat.event.AddMessageEvent
import chat.event.SessionEndedEvent
import chat.event.VideoCallDeductionsEvent
import app.image.load
import intimacy.IntimacyHints
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import cn.jzvd.JZDataSource
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 视频聊天页
 */
class VideoChatActivity : BaseActivity<ActivityVideoChatBinding>(
    ActivityVideoChatBinding::inflate
) {
    /**
     * Read from the intent in initData; Kotlin throws if a lateinit property is read before
     * assignment, so initData finishes and returns at once when the extra is missing.
     */
    private lateinit var paramsBean: VoiceOrVideoCallsBean
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val messageViewModel by viewModels<MessageViewModel>()
    private val giftViewModel by viewModels<GiftViewModel>()

    /**
     * Bound to the main looper so its messages can touch views directly: 100 rotates the invite
     * text, 101 updates the clock and 102 charges. onDestroy clears all pending messages.
     */
    private val timerHandler by lazy { TimerHandler(this, Looper.getMainLooper()) }
    private val iRtcEngineEventHandler by lazy { RtcEventHandler(this) }
    private val anchorBehaviorListener by lazy { AnchorBehaviorListener(this) }
    /**
     * Fixed on first access from the wall clock and then reused as the call id in server maps and
     * events, so every report from this page carries the same value.
     */
    private val videoUUID by lazy { System.currentTimeMillis() }
    private val requestPermissions by lazy {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    /**
     * Up to two streams; each page loads one looping ring sample, and releaseSoundPool releases it
     * once the call starts or the page is destroyed.
     */
    private val soundPool by lazy {
        SoundPool.Builder().setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes
                    .Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .build()
    }
    /**
     * Source of the text rotated by timer message 100; while the list is empty the button text is
     * left unchanged.
     */
    private val inviteText by lazy { arrayListOf<String>() }

    /**
     * Real anchor id from AnchorMappingManager; when it is empty, currentUserId falls back to the
     * raw id from the parameters.
     */
    private var anchorId = ""
    /**
     * Id from AnchorProfile.getValidAnchorId, used as the peer in signalling, events and deduction
     * reports.
     */
    private var virtualAnchorId = ""
    /**
     * HH:MM:SS text rewritten each second by timer message 101 and passed to
     * DateTimeUtils.formatDuration for records and reports; it stays at 00:00:00 if the call never
     * connects.
     */
    private var callDuration = "00:00:00"
    private var callRecordId: Int = 0
    private var userAcceptedCall = false   // 被叫方：用户是否已接听
    private var isInCall = false          // 通话是否进行中
    private var isFinishing = false       // 是否正在结束通话
    private var permissionGranted = false // 权限是否已就绪
    private var anchorOnline = false      // 主播信息是否已返回
    private var isConnectStarted = false  // 是否发起过
    private var callStartTime = 0L        // 通话开始时间（elapsedRealtime）
    private var isChargeFree = false      // 为 true 时不校验余额

    /**
     * Default until overwritten: the caller takes needCoin in initView and the callee takes
     * videoCoin from the anchor info in initData. The same value is both the balance threshold and
     * the amount charged per tick.
     */
    private var pricePerMinute = 500

    /** 主叫传 "1"，被叫传 "3" */
    private val callType: String
        get() = if (paramsBean.isSelfCall) "1" else "3"

    /**
     * 对方挂断通话
     */
    private fun handleRemoteHangUp() {
        // onUserOffline and a hang-up signal can both arrive for one call; the flag lets only the
        // first of them record and report.
        if (isFinishing) return
        isFinishing = true
        ToastUtils.showShort("对方已挂断")
        // Stops the clock and the charge loop before finishing, so no further deduction fires
        // during teardown.
        timerHandler.removeCallbacksAndMessages(null)
        val time = DateTimeUtils.formatDuration(callDuration)
        saveCallMessage("#通话时长s#$time", BaseMessage.textType)
        messageViewModel.saveCallFinishToServer(mapOf("id" to videoUUID.toString(), "time" to time))
        finish()
    }

    /**
     * 用户自发挂断
     */
    private fun hangUpSelf() {
        // Clears pending messages first so a charge tick cannot reach hangUpSelf again while this
        // exit runs.
        timerHandler.removeCallbacksAndMessages(null)
        // Posts signal 104 only while the call is not in progress; the session-ended event in
        // onDestroy covers the other case.
        if (!isInCall) {
            val event = VideoCallDeductionsEvent(
                ChatManager.currentUserId,
                virtualAnchorId,
                videoUUID,
                104,
                callType,
                pricePerMinute,
                callDuration
            )
            EventBusManager.post(event)
        }
        // Sends the hang-up signal to the anchor, then records the duration locally and on the
        // server.
        ChatManager.createHangUpMessage(ChatManager.currentUserId, virtualAnchorId)
        val time = DateTimeUtils.formatDuration(callDuration)
        saveCallMessage("#通话时长s#$time", BaseMessage.textType)
        messageViewModel.saveCallFinishToServer(mapOf("id" to videoUUID.toString(), "time" to time))
        finish()
    }

    /**
     * Shows a looping preview of the anchor's first video when there is one, otherwise a photo
     * banner the user cannot swipe. With neither, both views stay hidden; releaseAnchorMedia tears
     * them down once the call connects.
     */
    private fun initBanner(info: AnchorInfo) {
        if (info.videoUrls.isNotEmpty()) {
            Jzvd.setCurrentJzvd(binding.anchorVideo)
            Jzvd.setVideoImageDisplayType(1)
            var thumbImageUrl = info.videoUrls[0].thumbnailUrl
            // Falls back to the anchor avatar when the first video has no thumbnail.
            if (thumbImageUrl.isEmpty()) {
                thumbImageUrl = paramsBean.anchorAvatar
            }
            binding.anchorVideo.posterImageView.load { setModel(thumbImageUrl) }
            val videoDataSource = JZDataSource(info.videoUrls[0].videoUrl, "")
            videoDataSource.looping = true
            binding.anchorVideo.setUp(videoDataSource, 0)
            binding.anchorVideo.startVideo()
            binding.anchorVideo.isVisible = true
        } else if (info.photoUrls.isNotEmpty()) {
            binding.anchorBanner.setUserInputEnabled(false)
            binding.anchorBanner
                .setAdapter(object : BannerImageAdapter<String?>(info.photoUrls) {
                    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
                        holder.imageView.load { setModel(data) }
                    }
                }).addBannerLifecycleObserver(this)
            binding.anchorBanner.isVisible = true
        }
    }

    /**
     * Needs granted permissions because it creates the local camera view. Registers the RTC
     * handler so onUserJoined and onUserOffline reach this page, fixes encoding at 960x720, 24 fps
     * and portrait, then attaches the local preview.
     */
    private fun setupVideoEngine() {
        ChatManager.addRtcEventHandler(iRtcEngineEventHandler)
        ChatManager.getRtcEngine()?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_960x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
        ChatManager.getRtcEngine()?.enableVideo()
        setupLocalVideo()
    }

    private fun initView() {
        if (paramsBean.isSelfCall) {
            pricePerMinute = paramsBean.needCoin
            // Integer division: a price of 500 shows 50, and 505 also shows 50.
            binding.price.text = getString(R.string.str_diamond_prices, pricePerMinute / 10)
        }
        binding.closeVideoAvatar.load { setModel(UserManager.userInfo.photo) }
        binding.anchorAvatarBg.load {
            setModel(paramsBean.anchorAvatar)
            setSize(Size(500, 500))
            setBlurScale(0.4F)
            setBlurRadius(10F)
        }
        updateAvatarAndName()
        // 主叫方显示呼叫中界面；被叫方显示接听界面
        showStateViews(if (paramsBean.isSelfCall) 1 else 2)
        // 播放铃声，被叫时同时震动
        playRingtone()
    }

    // ========== 核心流程 ==========
    /**
     * 加入频道
     */
    private fun joinChannel() {
        // Joins paramsBean.channelName with a null token, using the user token parsed as an Int as
        // the local uid; a non-numeric token makes toInt throw NumberFormatException here.
        ChatManager.getRtcEngine()
            ?.joinChannel(
                null,
                paramsBean.channelName,
                "optionalInfo",
                UserManager.token.toInt()
            )
        ChatManager.getRtcEngine()
            ?.setEnableSpeakerphone(true)
    }

    /**
     * 尝试发起
     */
    private fun tryStartCall() {
        // Called from the permission result, the anchor-info callback and the answer button. It
        // proceeds only on the call where every condition is finally met, and isConnectStarted
        // makes it run once. Example: a callee whose permissions are granted and whose anchor info
        // has arrived still stops here until onAnswerClicked sets userAcceptedCall.
        if (paramsBean.isSelfCall) {
            // 主叫方：权限 + 主播信息就绪 → 直接呼叫
            if (isConnectStarted) {
                return
            }
            if (!permissionGranted || !anchorOnline) {
                return
            }
            // Set before the balance check, so a failed check does not run again when another
            // trigger arrives.
            isConnectStarted = true
            // Free calls skip the balance check. Otherwise a balance below one minute's price ends
            // the attempt through the recharge dialog, whose callback finishes the page.
            if (!isChargeFree) {
                if (UserManager.userInfo.coin < pricePerMinute) {
                    if (UserManager.userInfo.coin < pricePerMinute) {
                        showRechargeOrExit()
                    }
                    return
                }
            }
            // The caller sends the call signal and starts invite-text message 100; the call itself
            // starts only when the anchor's agree signal reaches startCall.
            ChatManager.createCallVideoMessage(anchorId, virtualAnchorId)
            timerHandler.sendEmptyMessageDelayed(100, 1000)
        } else {
            if (isConnectStarted) {
                return
            }
            // 被叫方：接听 + 权限 + 主播信息就绪 → 回复接听并加入频道
            if (!userAcceptedCall || !permissionGranted || !anchorOnline) {
                return
            }
            isConnectStarted = true
            if (!isChargeFree) {
                if (UserManager.userInfo.coin < pricePerMinute) {
                    if (UserManager.userInfo.coin < pricePerMinute) {
                        // A callee without enough balance refuses without finishing; the recharge
                        // dialog's callback finishes the page.
                        rejectCall(false)
                        showRechargeOrExit()
                    }
                    return
                }
            }
            // Callee order: agree signal, then join the channel and start the clock, then report
            // the answer as 1 to the server.
            ChatManager.createAgreeMessage(ChatManager.currentUserId, virtualAnchorId)
            startCall()
            // 通知服务器：1 接听
            messageViewModel.declineOrAnswer(ChatManager.currentUserId, 1)
        }
    }

    /**
     * Caller side after the anchor refuses: records a refusal entry and reports a zero-coin
     * deduction with signal 100 and call type "2" before closing.
     */
    private fun onRemoteRejected() {
        ToastUtils.showShort("对方已拒绝")
        saveCallMessage("#对方已拒绝s#", BaseMessage.refuseType)
        userCallDeductions(100, "2", 0)
        finish()
    }

    /**
     * Shared refusal path for the callee: signals the refusal, records it, reports a zero-coin
     * deduction and notifies the server. finishSelf is false where a dialog finishes the page
     * later.
     */
    private fun rejectCall(finishSelf: Boolean) {
        ChatManager.createRefuseMessage(ChatManager.currentUserId, virtualAnchorId)
        saveCallMessage("#拒绝s#", BaseMessage.textType)
        userCallDeductions(100, "2", 0)
        // 通知服务器已拒绝接听
        messageViewModel.uploadRefuseCallMsg(ChatManager.currentUserId)
        if (finishSelf) {
            finish()
        }
    }

    /**
     * 保存礼物消息
     */
    private fun saveGiftMessage(gift: GiftBean) {
        // Writes the gift to the conversation preview with unread count 0 and to the message
        // history as sent by the user, then posts it so an open chat can show it. If fromRecord
        // returns null, the event is skipped.
        MessagePreviewDao.upsert(MessagePreviewEntity().apply {
            userId = UserManager.token
            anchorId = paramsBean.anchorId
            previewName = paramsBean.anchorName
            previewPhoto = paramsBean.anchorAvatar
            unReadNumber = 0
            content = gift.name
            type = BaseMessage.giftType
        })
        val entity = MessageRecordEntity().apply {
            userId = UserManager.token
            anchorId = paramsBean.anchorId
            content = gift.name
            sendId = UserManager.token
            sendName = UserManager.userInfo.nickName
            sendPhoto = UserManager.userInfo.photo
            type = BaseMessage.giftType
        }
        MessageRecordDao.saveMessage(entity)
        val message = BaseMessage().fromRecord(entity) ?: return
        EventBusManager.post(AddMessageEvent(message))
    }

    /**
     * 保存通话记录
     */
    private fun saveCallMessage(message: String, types: String) {
        // Same write pattern as saveGiftMessage, but the preview type is always videoType and the
        // record type comes from the caller. The sender is the user on the calling side and the
        // anchor on the called side. The server upload runs only when fromRecord yields a message.
        MessagePreviewDao.upsert(MessagePreviewEntity().apply {
            userId = UserManager.token
            anchorId = paramsBean.anchorId
            previewName = paramsBean.anchorName
            previewPhoto = paramsBean.anchorAvatar
            unReadNumber = 0
            content = message
            type = BaseMessage.videoType
        })
        val info = if (paramsBean.isSelfCall) {
            // 主叫方：自己发的消息
            Triple(UserManager.token, UserManager.userInfo.nickName, UserManager.userInfo.photo)
        } else {
            // 被叫方：主播发的消息
            Triple(paramsBean.anchorId, paramsBean.anchorName, paramsBean.anchorAvatar)
        }
        val entity = MessageRecordEntity().apply {
            userId = UserManager.token
            anchorId = paramsBean.anchorId
            content = message
            sendId = info.first
            sendName = info.second
            sendPhoto = info.third
            type = types
        }
        MessageRecordDao.saveMessage(entity)
        val baseMessage = BaseMessage().fromRecord(entity) ?: return
        EventBusManager.post(AddMessageEvent(baseMessage))

        messageViewModel.saveMessage(
            UserManager.token, ChatManager.currentUserId, baseMessage.bindId, message
        )
    }

    /**
     * Clears any earlier view, then attaches a new surface in hidden render mode with uid 0 for
     * the local stream. setZOrderMediaOverlay draws this surface above the remote one so the
     * preview stays visible.
     */
    private fun setupLocalVideo() {
        binding.localVideoViewContainer.removeAllViews()
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        surfaceView.setZOrderMediaOverlay(true)
        binding.localVideoViewContainer.addView(surfaceView)
        ChatManager.getRtcEngine()?.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
        ChatManager.getRtcEngine()?.enableLocalVideo(true)
    }

    /**
     * Called from onUserJoined with the remote uid; because the container's views are replaced, a
     * rejoin shows only the latest surface.
     */
    private fun setupRemoteVideo(remoteUid: Int) {
        binding.remoteVideoViewContainer.removeAllViews()
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        binding.remoteVideoViewContainer.addView(surfaceView)
        ChatManager.getRtcEngine()?.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid))
    }

    /**
     * 显示礼物动画
     */
    private fun showGiftAnimation(model: String) {
        GiftAnimationDialog.create(model).show(supportFragmentManager, "giftAnimationDialog")
    }

    /**
     * 显示礼物选择
     */
    private fun showGiftDialog() {
        // The chosen gift goes out through GiftViewModel; the outcome returns through the LiveData
        // observed in initObserve, not here.
        GiftDialog().apply {
            setGiftCallback {
                giftViewModel.giveGift(anchorId, virtualAnchorId, it)
            }
        }.show(supportFragmentManager, "giftDialog")
    }

    /**
     * Both dialog results finish the page; result 1 opens RechargeActivity first.
     */
    private fun showRechargeOrExit() {
        createRechargeDialog().apply {
            this.callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(result: Int, state: String) {
                    if (result == 1) {
                        RechargeActivity.start(this@VideoChatActivity)
                    }
                    finish()
                }
            }
        }.show(supportFragmentManager, "rechargeDialog")
    }

    // ========== 权限处理 ==========
    private fun showPermissionDeniedDialog(denied: List<String>) {
        // Joins the labels of the denied permissions with "、" between them, so two denials give
        // two labels and one separator.
        val permText = buildString {
            denied.forEachIndexed { i, perm ->
                if (i > 0) append("、")
                append(permissionLabel(perm))
            }
        }
        GeneralTipDialog().apply {
            title = "权限提示"
            content = "视频聊天需要打开${permText}，检测到您未打开此权限，是否打开？"
            agreeText = "打开"
            canceledOnTouchOutside = false
            keyListenerEnabled = false
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(result: Int, state: String) {
                    if (result == 1) {
                        PermissionUtils.launchAppDetailsSettings()
                    }
                    // Whatever the choice, the page ends: the caller just finishes, and the callee
                    // refuses so the anchor side is told.
                    if (paramsBean.isSelfCall) {
                        finish()
                    } else {
                        rejectCall(true)
                    }
                }
            }
        }.show(supportFragmentManager, "permissionDialog")
    }

    /**
     * Used when an unrecharged callee taps answer; both buttons finish the page, and agree opens
     * RechargeActivity first.
     */
    private fun showRechargeTipDialog(content: String) {
        val warmTips = getString(R.string.str_warm_tips)
        LogoGeneralTipDialog().apply {
            title = warmTips
            this.content = content
            cancelText = "取消"
            agreeText = "充值"
            iconRes = R.drawable.ic_recharge_logo
            canceledOnTouchOutside = false
            keyListenerEnabled = false
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(result: Int, state: String) {
                    if (result == 1) {
                        RechargeActivity.start(this@VideoChatActivity)
                    }
                    finish()
                }
            }
        }.show(supportFragmentManager, "logoutDialog")
    }

    // ========== 来电铃声与震动 ==========

    private fun playRingtone() {
        // Caller and callee load different samples, and only the callee also vibrates. SoundPool
        // loads asynchronously, so playback starts in the load-complete listener. Status 0 means
        // success, and loop -1 repeats the sample until autoPause or release.
        if (paramsBean.isSelfCall) {
            soundPool.load(this, R.raw.call, 1)
        } else {
            soundPool.load(this, R.raw.receiver, 1)
            UiDelayHelper.vibrate(
                this, longArrayOf(
                    1000,
                    1400
                ), 0
            )
        }
        soundPool.setOnLoadCompleteListener { pool, sampleId, status ->
            // 加载成功后循环播放
            if (status == 0) {
                pool.play(sampleId, 1f, 1f, 1, -1, 1f)
            }
        }
    }

    private fun scheduleCallTimeout() {
        // Callee only: starts invite message 100 once permissions and anchor info are both ready.
        // Both completion points call this, so only the later of the two passes the check.
        if (!paramsBean.isSelfCall && permissionGranted && anchorOnline) {
            timerHandler.sendEmptyMessageDelayed(100, 1000)
        }
    }

    // ========== 资源释放 ==========
    private fun releaseSoundPool() {
        // Pauses the streams and releases the pool, and also stops the callee vibration started in
        // playRingtone.
        soundPool.autoPause()
        soundPool.release()
        UiDelayHelper.cancelVibrate(this)
    }

    /**
     * Hides and releases the anchor preview video and banner; exceptions are printed and
     * swallowed, so they do not propagate out of showStateViews or onDestroy.
     */
    private fun releaseAnchorMedia() {
        try {
            binding.anchorVideo.isVisible = false
            binding.anchorBanner.isVisible = false
            Jzvd.releaseAllVideos()
            binding.anchorBanner.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateAvatarAndName() {
        binding.anchorAvatar.load {
            setModel(paramsBean.anchorAvatar)
        }
        binding.anchorName.text = paramsBean.anchorName
    }

    private fun toggleCamera() {
        // The selected state means the camera is off: the button then offers to turn it on, local
        // capture is disabled and the cover layout with the user's photo is shown.
        binding.videoSwitchButton.isSelected = !binding.videoSwitchButton.isSelected
        if (binding.videoSwitchButton.isSelected) {
            binding.videoSwitchButton.text = "开启摄像"
            binding.videoSwitchButton
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_open_video
                    ), null, null, null
                )
            ChatManager.getRtcEngine()?.enableLocalVideo(false)
        } else {
            binding.videoSwitchButton.text = "关闭摄像"
            binding.videoSwitchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_close_video
                ), null, null, null
            )
            ChatManager.getRtcEngine()?.enableLocalVideo(true)
        }
        binding.closeVideoLayout.isVisible = binding.videoSwitchButton.isSelected
    }

    /**
     * 按状态切换界面：1 呼叫中，2 来电，3 通话中
     */
    private fun showStateViews(state: Int) {
        // isInCall is set only here, true just for state 3; hangUpSelf and onDestroy read it to
        // choose which end-of-call event to post.
        isInCall = state == 3
        binding.maskedBg.isVisible = state != 3
        binding.remoteVideoViewContainer.isVisible = state == 3
        binding.localVideoViewContainer.isVisible = state == 3
        binding.anchorAvatarBgView.isVisible = state != 3
        binding.anchorAvatar.isVisible = state != 3
        // 1：显示提示、价格与取消按钮
        binding.tips.isVisible = state == 1
        binding.matchButton.isVisible = state == 1
        binding.price.isVisible = state == 1
        binding.cancelButton.isVisible = state == 1
        // 2：显示接听相关按钮
        binding.answerCallFlow.isVisible = state == 2
        // 3：显示切换摄像、计时与礼物
        binding.videoSwitchFlow.isVisible = state == 3
        binding.callTime.isVisible = state == 3
        binding.giftIcon.isVisible = state == 3
        // Entering the call drops the anchor preview media, since the live video replaces it.
        if (state == 3) {
            releaseAnchorMedia()
        }
    }

    /**
     * 签名后上报通话扣费
     */
    private fun userCallDeductions(signal: Int, callType: String, coin: Int) {
        // Key-sorted map, so the signature sees the five entries in a stable order. sign is
        // computed before anchorUserid, virtualAnchorId and time are added, so those three are not
        // part of its input.
        val map = sortedMapOf(
            "id" to videoUUID.toString(),
            "userid" to UserManager.token,
            "type" to "视频",
            "callType" to callType,
            "coin" to coin.toString(),
        )
        map["sign"] = RequestSigner.computeSignature(map)
        map["anchorUserid"] = ChatManager.currentUserId
        map["virtualAnchorId"] = virtualAnchorId
        map["time"] = DateTimeUtils.formatDuration(callDuration)
        // The callback is ignored once the page is inactive. Only a result whose first value is
        // 103 is handled: third true refreshes user info and sends a deduction signal, and false
        // ends the call through hangUpSelf.
        userInfoViewModel.userCallDeductions(signal, coin, map) { result ->
            if (!isActive) {
                return@userCallDeductions
            }
            when (result.first) {
                103 -> {
                    if (result.third) {
                        userInfoViewModel.loadUserInfo { }
                        ChatManager.createDeductionMessage(ChatManager.currentUserId, virtualAnchorId)
                    } else {
                        ToastUtils.showShort("扣费失败，通话中断，请重试")
                        hangUpSelf()
                    }
                }
            }
        }
    }

    /**
     * Both sides enter the call here: stop the invite text, stop ringing, join, switch to state 3,
     * then time from elapsedRealtime so wall-clock changes do not shift the clock. The first
     * charge waits the stored callStartDeductionTime in seconds, 5 by default, so 5 becomes 5000
     * ms before message 102 first fires.
     */
    private fun startCall() {
        timerHandler.removeMessages(100)
        releaseSoundPool()
        joinChannel()
        showStateViews(3)
        callStartTime = SystemClock.elapsedRealtime()
        timerHandler.sendEmptyMessage(101)
        // 延迟发起首次扣费
        val duration = KeyValueStore.getInt("callStartDeductionTime", 5) * 1000L
        timerHandler.sendEmptyMessageDelayed(102, duration)
    }

    /**
     * 点击接听
     */
    private fun onAnswerClicked() {
        // 未充值用户不能接听，弹出充值弹框
        if (!UserManager.userInfo.isRecharged()) {
            // An unrecharged callee cannot answer. A refusal is sent and recorded here, and the
            // dialog callback finishes the page.
            showRechargeTipDialog("赠送钻石，仅能发送文字消息，不能接听视频")
            rejectCall(false)
            return
        }
        // Records the answer so tryStartCall can proceed once permissions and anchor info are also
        // in.
        userAcceptedCall = true
        tryStartCall()
    }

    /**
     * 对方忙碌
     */
    private fun onRemoteBusy() {
        // Only the caller reacts to busy; on the called side it is ignored.
        if (paramsBean.isSelfCall) {
            ToastUtils.showShort("对方忙碌")
            finish()
        }
    }

    /**
     * 对方取消呼叫
     */
    private fun onRemoteCancel() {
        // The anchor withdrew the call before it connected; this is recorded as a cancel entry
        // with a zero-coin report.
        ToastUtils.showShort("对方已取消")
        saveCallMessage("#对方已取消s#", BaseMessage.cancelType)
        userCallDeductions(100, "2", 0)
        finish()
    }

    /**
     * 取消呼叫并保存记录
     */
    private fun endCallWithMessage(text: String, type: String) {
        // The caller's own cancel: report, record, send the cancel signal, then close.
        userCallDeductions(100, "2", 0)
        saveCallMessage(text, type)
        ChatManager.createCancelMessage(anchorId, virtualAnchorId, true)
        finish()
    }

    /**
     * 判断是否满足通话的扣费条件
     */
    private fun checkBalanceAndStart() {
        // Runs on each tick of message 102. Example: with pricePerMinute 500, a balance of 500
        // passes and charges 500 under signal 103, while 499 ends the call unless it is
        // charge-free. The balance checked is the cached one, refreshed by loadUserInfo after each
        // successful charge.
        if (isChargeFree || UserManager.userInfo.coin >= pricePerMinute) {
            userCallDeductions(103, callType, pricePerMinute)
        } else {
            ToastUtils.showShort("话费不足，通话中断")
            hangUpSelf()
        }
    }

    /**
     * 检查通话所需权限
     */
    private fun checkPermissions() {
        // If permissions are already granted, the system prompt is skipped and the same three
        // steps run as for a full grant. Permanently denied permissions lead to the settings
        // dialog; any other denial ends the page directly.
        if (PermissionUtils.isGranted(*requestPermissions)) {
            permissionGranted = true
            setupVideoEngine()
            scheduleCallTimeout()
            tryStartCall()
            return
        }
        PermissionUtils.permission(*requestPermissions).callback { isAllGranted, _, deniedForever, denied ->
            if (isAllGranted) {
                permissionGranted = true
                setupVideoEngine()
                scheduleCallTimeout()
                tryStartCall()
            } else if (deniedForever.isNotEmpty()) {
                showPermissionDeniedDialog(deniedForever)
            } else if (denied.isNotEmpty()) {
                ToastUtils.showShort("需要打开权限，才能进行视频聊天")
                if (paramsBean.isSelfCall) finish() else rejectCall(true)
            }
        }.request()
    }

    /**
     * Maps by position in requestPermissions; any other string falls through to the storage label.
     */
    private fun permissionLabel(perm: String): String = when (perm) {
        requestPermissions[0] -> "麦克风权限"
        requestPermissions[1] -> "相机权限"
        else -> "存储权限"
    }

    // 通话页屏蔽返回键
    override fun onBackPressed() {
    }

    /**
     * Ids and currentUserId are set before the listener is registered, because
     * AnchorBehaviorListener filters on currentUserId. The busy flag set here is cleared in
     * onDestroy.
     */
    override fun initData(savedInstanceState: Bundle?) {
        paramsBean = intent.getParcelableExtra("key_intent_params") ?: run {
            finish(); return
        }
        anchorId = AnchorMappingManager.getRealAnchorId(paramsBean.anchorId)
        virtualAnchorId = AnchorProfile.getValidAnchorId(paramsBean.anchorId)
        ChatManager.currentUserId = anchorId.ifEmpty { paramsBean.anchorId }
        isChargeFree = IntimacyHints.canVideoCall(paramsBean.anchorId)
        BusyManager.setVideoVoiceBusy(true)
        initView()
        // 拉取主播信息用于展示头像/视频封面
        val realId = if (paramsBean.isSelfCall) "" else {
            // The callee passes the mapped id only for a valid anchor id; the caller always passes
            // an empty string.
            if (AnchorProfile.isValidAnchorId(paramsBean.anchorId)) anchorId else ""
        }
        // Asynchronous fetch. On failure the caller leaves and the callee refuses. On success it
        // sets the callee price, fills in a missing avatar or name, shows the preview, then sets
        // anchorOnline and retries the start.
        userInfoViewModel.checkCallCoin(paramsBean.anchorId, realId) { user, info ->
            if (!isActive) {
                return@checkCallCoin
            }
            if (user == null) {
                ToastUtils.showShort("获取用户信息失败，请重试")
                if (paramsBean.isSelfCall) {
                    finish()
                } else {
                    rejectCall(true)
                }
                return@checkCallCoin
            }
            info?.let {
                if (!paramsBean.isSelfCall) {
                    pricePerMinute = it.videoCoin
                }
                // The passed avatar and name are kept only if both are present; if either is
                // empty, both are replaced from the fetched info.
                if (!(paramsBean.anchorAvatar.isNotEmpty() && paramsBean.anchorName.isNotEmpty())) {
                    paramsBean.anchorAvatar = it.photo.orEmpty()
                    paramsBean.anchorName = it.nickName.orEmpty()
                    updateAvatarAndName()
                }
                initBanner(it)
            }
            anchorOnline = true
            scheduleCallTimeout()
            tryStartCall()
        }

        // The permission check starts after the fetch, so either may finish first; tryStartCall
        // and scheduleCallTimeout handle both orders.
        checkPermissions()
        initObserve()
        ChatManager.addFilteredListener(anchorBehaviorListener)
    }

    /**
     * Routes the seven buttons through bindClickListeners, and the view that fired picks the
     * action.
     */
    override fun onLazyClick() {
        val onLazyClick: (View) -> Unit = {
            when (it) {
                binding.cancelButton -> {
                    endCallWithMessage("#取消s#", BaseMessage.cancelType)
                }

                binding.hangUpButton -> {
                    hangUpSelf()
                }

                binding.refuseButton -> {
                    // Reports the decline as 0 before the shared refusal path; an answer is
                    // reported as 1 in tryStartCall.
                    messageViewModel.declineOrAnswer(ChatManager.currentUserId, 0)
                    rejectCall(true)
                }

                binding.answerButton -> {
                    onAnswerClicked()
                }

                binding.videoSwitchButton -> {
                    toggleCamera()
                }

                binding.giftIcon -> {
                    showGiftDialog()
                }

                binding.diamondTips -> {
                    showRechargeDialog()
                }
            }
        }
        bindClickListeners(
            *arrayOf(
                binding.cancelButton,
                binding.hangUpButton,
                binding.refuseButton,
                binding.answerButton,
                binding.videoSwitchButton,
                binding.giftIcon,
                binding.diamondTips
            ),
            onClick = onLazyClick
        )
    }

    /**
     * Runs for every exit path. Removes timers and listeners, leaves the channel, posts
     * SessionEndedEvent only if the call connected, and clears currentUserId and isLoggedIn so
     * startVideoChat can open a new page.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerHandler.removeCallbacksAndMessages(null)
        BusyManager.setVideoVoiceBusy(false)
        ChatManager.apply {
            removeRtcEventHandler(iRtcEngineEventHandler)
            removeFilteredListener(anchorBehaviorListener)
            leaveRtcChannel()
            if (isInCall) {
                EventBusManager.post(SessionEndedEvent())
            }
            currentUserId = ""
            isLoggedIn = false
        }
        releaseSoundPool()
        releaseAnchorMedia()
    }

    private fun initObserve() {
        // On success, result.second must be non-null. The cached balance is lowered by the gift's
        // coin price before the gift signal, record and animation. Example: a balance of 1000 and
        // a gift costing 200 leaves 800 until the next user-info refresh.
        giftViewModel.getGiveGiftLiveData().observe(this) { result ->
            if (result.first) {
                val bean = result.second!!
                UserManager.updateUserInfo(CoinUpdateAction(UserManager.userInfo.coin - bean.coin))
                ChatManager.createGiftMessage(bean.name, anchorId, virtualAnchorId)
                saveGiftMessage(bean)
                showGiftAnimation(bean.getSvgUrl())
            } else {
                ToastUtils.showShort("赠送礼物失败，请重试")
            }
        }
    }

    private fun showRechargeDialog() {
        RechargeDialog().show(supportFragmentManager, "sRechargeDialog")
    }

    /**
     * Holds the activity weakly so pending delayed messages do not keep a destroyed page
     * reachable; a message that arrives after collection does nothing.
     */
    private class TimerHandler(context: VideoChatActivity, looper: Looper) : Handler(looper) {
        private val weakReference = WeakReference(context)
        override fun handleMessage(msg: Message) {
            weakReference.get()?.apply {
                when (msg.what) {
                    // 呼叫/来电中，轮换提示文案
                    100 -> {
                        if (inviteText.isNotEmpty()) {
                            binding.matchButton.text = inviteText.random()
                        }
                        sendEmptyMessageDelayed(100, 1000L)
                    }
                    // 通话计时
                    101 -> {
                        // Example: elapsed 3725400 ms gives 3725 s, shown as 01:02:05. The next
                        // tick comes 1000 - 400 = 600 ms later, on the next whole second, so the
                        // display does not drift.
                        val elapsed = SystemClock.elapsedRealtime() - callStartTime
                        val seconds = (elapsed / 1000L).toInt()
                        callDuration = String.format(
                            Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60
                        )
                        binding.callTime.text = callDuration
                        sendEmptyMessageDelayed(101, 1000L - elapsed % 1000L)
                    }
                    // 扣费，之后每分钟一次
                    102 -> {
                        checkBalanceAndStart()
                        // Reposted every 60 s whatever the outcome; hangUpSelf clears it when a
                        // charge fails.
                        sendEmptyMessageDelayed(102, 60 * 1000L)
                    }
                }
            }
        }
    }

    /**
     * RTC callbacks may arrive off the main thread, so both handlers post their work to the UI
     * thread.
     */
    private class RtcEventHandler(context: VideoChatActivity) : IRtcEngineEventHandler() {
        private val weakReference = WeakReference(context)

        override fun onUserJoined(uid: Int, elapsed: Int) {
            // 主播加入频道，显示对方画面
            weakReference.get()?.apply { runOnUiThread { setupRemoteVideo(uid) } }
        }

        /**
         * Any remote user leaving the channel is treated as the anchor hanging up.
         */
        override fun onUserOffline(uid: Int, reason: Int) {
            // 主播离开频道
            weakReference.get()?.apply { runOnUiThread { handleRemoteHangUp() } }
        }
    }

    /** 主播发来的通话信令：接听、拒绝、取消、忙碌、挂断 */
    private class AnchorBehaviorListener(context: VideoChatActivity) : (BaseMessage, String) -> Unit {
        private val weakReference = WeakReference(context)

        /**
         * Drops signalling from any peer other than currentUserId, so messages from other
         * conversations do not affect this call. Agree starts the call only on the calling side;
         * the callee starts in tryStartCall.
         */
        override fun invoke(message: BaseMessage, peerId: String) {
            val activity = weakReference.get() ?: return
            if (peerId != ChatManager.currentUserId) return
            activity.runOnUiThread {
                when (message.type) {
                    BaseMessage.keys.agreeType -> if (activity.paramsBean.isSelfCall) activity.startCall()
                    BaseMessage.keys.refuseType -> activity.onRemoteRejected()
                    BaseMessage.keys.cancelType -> activity.onRemoteCancel()
                    BaseMessage.keys.busyType -> activity.onRemoteBusy()
                    BaseMessage.keys.hangUpType -> activity.handleRemoteHangUp()
                }
            }
        }
    }

    companion object {
        fun start(context: Context, voiceOrVideoCallsBean: VoiceOrVideoCallsBean) = context.startVideoChat(voiceOrVideoCallsBean)

        /**
         * 打开视频聊天页，已在通话页时不重复打开
         */
        fun Context.startVideoChat(voiceOrVideoCallsBean: VoiceOrVideoCallsBean) {
            // isLoggedIn acts as a one-page guard: it is set before launching and reset in
            // onDestroy, so a second request while a call page is open is dropped.
            if (ChatManager.isLoggedIn) {
                return
            }
            ChatManager.isLoggedIn = true
            val intent = Intent(this, VideoChatActivity::class.java)
            intent.putExtra("key_intent_params", voiceOrVideoCallsBean)
            startActivity(intent)
        }
    }
}
