/*
 * Runs the one-to-one chat screen with a single anchor: it loads stored history, shows live
 * incoming messages, and sends text, image, video, voice and gift messages through
 * MessageViewModel. Several view models feed the shared fields: anchorIds supplies sessionName and
 * sessionId for every send, and intimacyLiveData supplies intimacyLevel and diamondBalance for
 * every paid-flag and level check. Incoming messages arrive three ways: the messages LiveData,
 * which replaces the whole list; the ChatManager listener, which adds one row; and the EventBus
 * AddMessageEvent, which also adds one row. After some sends, a local hint row is added and saved,
 * and robot messages with a reply flag switch the title to a short typing animation.
 */
package com.chat.male.moudel.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.emoji2.emojipicker.EmojiViewItem
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.manager.TaskListener
import com.chat.baselibrary.manager.AudioRecorder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.anchor.BlackMutual
import com.chat.baselibrary.moudel.anchor.viewmodel.AnchorViewModel
import com.chat.baselibrary.moudel.blacklist.viewmodel.BlackViewModel
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.GiftMessage
import com.chat.baselibrary.moudel.chat.message.HintBean
import com.chat.baselibrary.moudel.chat.message.HintMessage
import com.chat.baselibrary.moudel.chat.message.ImageMessage
import com.chat.baselibrary.moudel.chat.message.RobotImageMessage
import com.chat.baselibrary.moudel.chat.message.RobotMapMessage
import com.chat.baselibrary.moudel.chat.message.RobotReverseMessage
import com.chat.baselibrary.moudel.chat.message.RobotVideoCallMessage
import com.chat.baselibrary.moudel.chat.message.RobotVideoMessage
import com.chat.baselibrary.moudel.chat.message.RobotVoiceMessage
import com.chat.baselibrary.moudel.chat.message.RobotWordMessage
import com.chat.baselibrary.moudel.chat.message.VideoMessage
import com.chat.baselibrary.moudel.chat.message.VoiceMessage
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage
import com.chat.baselibrary.moudel.chat.viewmodel.MessageViewModel
import com.chat.baselibrary.moudel.gift.GiftViewModel
import com.chat.baselibrary.moudel.intimacy.viewmodel.IntimacyViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.OssUploadUtils
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityMessageBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.anchor.createBlackListDialog
import com.chat.male.moudel.anchor.createIntimacyLimitDialog
import com.chat.male.moudel.anchor.createLowLevelDialog
import com.chat.male.moudel.anchor.createRechargeDialog
import com.chat.male.moudel.anchor.ReportAnchorActivity
import com.chat.male.moudel.chat.adapter.MessageAdapter
import com.chat.male.moudel.chat.adapter.MessageAnchorAlbumAdapter
import com.chat.male.moudel.chat.adapter.MessageHelloAdapter
import com.chat.male.moudel.chat.bean.VoiceOrVideoCallsBean
import com.chat.male.moudel.chat.dialog.GiftAnimationDialog
import com.chat.male.moudel.chat.dialog.GiftDialog
import com.chat.male.moudel.chat.dialog.IntimateLevelActivity
import com.chat.male.moudel.chat.dialog.IntimateUpDialog
import com.chat.male.moudel.chat.dialog.OptionDialog
import com.chat.male.moudel.chat.dialog.RecordVoicePopup
import com.chat.male.moudel.mine.RechargeActivity
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog
import com.chat.male.widget.RecordAudioButton
import com.luck.picture.lib.entity.LocalMedia
import chat.event.AddMessageEvent
import chat.event.DrawableMessage
import intimacy.IntimacyHints
import app.image.load
import logging.ErrorLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for chatting with the anchor whose id arrives as the "anchorId" extra, which start and
 * start2 set. initData wires listeners, observers and adapters once, and onResume re-requests
 * block state, anchor info, user info, intimacy and history each time the screen returns to the
 * front.
 */
class MessageActivity :
    BaseActivity<ActivityMessageBinding>(ActivityMessageBinding::inflate) {
    /**
     * Each view model is scoped to this activity and shared by every observer and click handler
     * below.
     */
    private val messageViewModel by viewModels<MessageViewModel>()
    private val anchorViewModel by viewModels<AnchorViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val blackViewModel by viewModels<BlackViewModel>()
    private val intimacyViewModel by viewModels<IntimacyViewModel>()
    private val giftViewModel by viewModels<GiftViewModel>()
    /**
     * The album adapter shows at most two anchor photos; setAnchorInfo fills it, and any tap on it
     * opens the anchor detail page.
     */
    private val albumAdapter by lazy { MessageAnchorAlbumAdapter() }
    private val helloAdapter by lazy { MessageHelloAdapter() }
    /**
     * Filled by the anchorInfo observer and read with null fallbacks everywhere, for example a
     * price of 0 and an empty nickname until the first load finishes.
     */
    private var anchorInfo: AnchorInfo? = null
    private val messageAdapter = MessageAdapter(anchorInfo)
    private val voicePopWindow by lazy { RecordVoicePopup(this) }
    /**
     * Kept as a field so the same DrawableMessage instance lives as long as the activity.
     */
    private val drawableMessage = DrawableMessage()

    /**
     * Raw intimacy count (first value of intimacyLiveData); shown as "亲密度:N℃" and passed to
     * IntimateLevelActivity.
     */
    private var intimacyLevel: Int = 0
    private var diamondBalance: Int = 0
    /**
     * Last measured keyboard height in pixels; the layout listener compares against it so the list
     * scrolls only when the height changes.
     */
    private var keyboardHeight = 0

    /**
     * True only when checkBlocked found that this user blocked the anchor; handed to OptionDialog
     * so it can reflect the current state.
     */
    private var isBlocked: Boolean = false

    /**
     * Entry points for opening the screen, plus two internal accessors that let other classes in
     * this module send an image or read the level value without reaching private members.
     */
    companion object Launcher {

        /**
         * Extension form of the launcher; the activity reads the "anchorId" extra in initData, so
         * the key here must match that one.
         */
        fun Context.start2(anchorId: String) {
            val intent = Intent(this, MessageActivity::class.java)
            intent.putExtra("anchorId", anchorId)
            startActivity(intent)
        }

        fun start(context: Context, anchorId: String) = context.start2(anchorId)

        /**
         * Returns the same Boolean as sendImageMessage, so a caller can tell whether the low-level
         * dialog appeared instead of a send.
         */
        internal fun sendImage(activity: MessageActivity, url: String, isGetGift: Boolean) =
            activity.sendImageMessage(url, isGetGift)

        /**
         * Reads the second value of intimacyLiveData as last observed, which is 0 until the first
         * emission.
         */
        internal fun getDiamondBalance(activity: MessageActivity) = activity.diamondBalance
    }

    /**
     * Both stay empty until getAnchorIds emits; until then sends, gifts and the listener filter
     * work with empty ids.
     */
    private var sessionName: String = ""
    private var sessionId: String = ""
    private var anchorId: String = ""
    /**
     * Single running typing-status timer; showTypingStatus assigns it, and the timer callbacks and
     * onDestroy cancel it and set it to null.
     */
    private var typingTimer: CountDownTimer? = null
    /**
     * Maps the mutual block record to isBlocked. Null gives false. If the anchor blocked this
     * user, a toast appears and the result is still false; only when this user blocked the anchor
     * is the result true. When both flags are true, the first branch wins, so the result is false.
     */
    private fun checkBlocked(black: BlackMutual?): Boolean {
        return when {
            black == null -> false
            black.recipientBlockSender == true -> {
                ToastUtils.showShort("对方已将你拉黑")
                false
            }

            black.senderBlockRecipient == true -> {
                ToastUtils.showShort("你已将对方拉黑")
                true
            }

            else -> false
        }
    }


    /**
     * Setup order matters: the listener and observers are registered before loadHistory starts
     * requests, so the first emissions are not missed. isFirstHint is reset so the first VIP hint
     * on this page refreshes the stored diamond count once.
     */
    override fun initData(savedInstanceState: Bundle?) {
        isFirstHint = true
        anchorId = intent.getStringExtra("anchorId") ?: ""
        // The listener is removed again in onDestroy; without that, ChatManager would keep calling
        // a destroyed activity.
        addChatListener()
        initObserver()
        initVoiceRecord()
        initEmojiPicker()
        // Starts three requests: the real-id mapping that feeds sessionName and sessionId, the
        // stored records that feed the messages observer, and marking this conversation as read.
        loadHistory()
        initRecyclerview()
        // The greeting list is loaded a second time after the phrases arrive, and only while the
        // activity is still active, so a late callback does not touch a finished screen.
        messageViewModel.getHiPhrase {
            if (isActive) {
                helloAdapter.setList(AnchorProfile.greetingMessages)
            }
        }
    }

    private fun addChatListener() {
        ChatManager.addMessageListener(messageListener)
    }

    /**
     * Attaches the three adapters and their click handlers, then adds a global layout listener
     * that scrolls to the newest message when the keyboard opens.
     */
    private fun initRecyclerview() {
        binding.messageList.adapter = messageAdapter
        binding.helloList.adapter = helloAdapter
        binding.intimacy.rvAlbum.adapter = albumAdapter
        // Shows whatever greetings are already cached; the getHiPhrase callback in initData
        // refreshes the list later.
        helloAdapter.setNewInstance(AnchorProfile.greetingMessages.toMutableList())
        // Tapping a greeting sends it as a text message at once; it is paid-flagged when the level
        // is below the free-chat level.
        helloAdapter.setOnHelloClick { message ->
            sendWordMessage(message, diamondBalance < IntimacyHints.getFreeChatLevel())
        }
        // Only these four child views route taps to the child listener below; taps elsewhere in a
        // row go to the item listener.
        messageAdapter.addChildClickViewIds(
            R.id.iv_resend,
            R.id.iv_other_msg,
            R.id.iv_mine_msg,
            R.id.iv_other_avatar
        )
        // A tap on the other side's avatar always opens the anchor page, whatever the message
        // type. Other taps either resend a failed message of the same type or preview its media.
        messageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val baseMessage = messageAdapter.data[position]
            if (view.id == R.id.iv_other_avatar) {
                AnchorDetailActivity.start(this, anchorId)
                return@setOnItemChildClickListener
            }
            when (baseMessage) {
                is ImageMessage -> {
                    if (view.id == R.id.iv_resend) {
                        // The paid-flag is set only when the level is below the free-chat level
                        // and the failed send was SEND_FAIL_DEDUCT. The copy is sent first, then,
                        // if the level gate let it through, the failed row and its stored record
                        // are removed. New rows go to the end, so position still points at the
                        // failed row.
                        if (sendImageMessage(
                            baseMessage.content,
                            diamondBalance < IntimacyHints.getFreeChatLevel() && baseMessage.sendState == SendState.SEND_FAIL_DEDUCT
                        )) {
                            adapter.removeAt(position)
                            messageViewModel.deleteMessage(baseMessage)
                        }
                    } else {
                        previewImage(baseMessage.content)
                    }
                }

                is RobotImageMessage -> previewImage(baseMessage.content)
                is VideoMessage -> {
                    // Unlike image and voice, the video resend has no level gate and returns
                    // nothing, so the failed row and its record are always removed after the copy
                    // is sent.
                    if (view.id == R.id.iv_resend) {
                        sendVideoMessage(
                            baseMessage.content,
                            diamondBalance < IntimacyHints.getFreeChatLevel() && baseMessage.sendState == SendState.SEND_FAIL_DEDUCT
                        )
                        adapter.removeAt(position)
                        messageViewModel.deleteMessage(baseMessage)
                    } else {
                        previewVideo(baseMessage.content)
                    }
                }

                is RobotVideoMessage -> previewVideo(baseMessage.content)
                is VoiceMessage -> {
                    // Voice rows react only to the resend button; tapping the bubble does nothing
                    // here.
                    if (view.id == R.id.iv_resend) {
                        if (sendVoiceMessage(
                            baseMessage.content,
                            diamondBalance < IntimacyHints.getFreeChatLevel() && baseMessage.sendState == SendState.SEND_FAIL_DEDUCT
                        )) {
                            adapter.removeAt(position)
                            messageViewModel.deleteMessage(baseMessage)
                        }
                    }

                }

                is ContentTypeMessage -> {
                    // Text resend is limited by the number of stored records for sessionId. For
                    // example, 4 records for a non-VIP user shows the limit dialog and leaves the
                    // failed row in place; 3 records lets the resend go ahead.
                    if (view.id == R.id.iv_resend) {
                        val records = messageViewModel.getMessageRecords(sessionId)
                        if (records.size > 3 && !UserManager.userInfo.isVip) {
                            //检测消息次数   弹出充值dialog
                            createIntimacyLimitDialog("与她亲密度较低，限3条消息/人，充值任意金额，解除文字聊天限制")
                                .apply {
                                    callback = BaseDialogFragment.OnResultListener { r, _ ->
                                        if (r == 1) {
                                            RechargeActivity.start(this@MessageActivity)
                                        }
                                    }
                                }
                                .show(supportFragmentManager, "rechargeDialog")
                            return@setOnItemChildClickListener
                        }
                        sendWordMessage(
                            baseMessage.content,
                            diamondBalance < IntimacyHints.getFreeChatLevel() && baseMessage.sendState == SendState.SEND_FAIL_DEDUCT
                        )
                        adapter.removeAt(position)
                        messageViewModel.deleteMessage(baseMessage)
                    }
                }
            }
        }
        // Only hint rows react to a row tap. The action is chosen by the substring found in the
        // hint's click text, and the checks run in order: video first, then the intimacy-level
        // page, then recharge.
        messageAdapter.setOnItemClickListener { adapter, view, position ->
            val baseMessage = messageAdapter.data[position]

            when (baseMessage) {
                is HintMessage -> {
                    when {
                        // Both the "拨打视频" and "开通视频" texts start the video call check, the same
                        // path as the video button in the bottom bar.
                        baseMessage.hintBean.clickString?.contains("拨打视频") == true
                                || baseMessage.hintBean.clickString?.contains("开通视频") == true -> {
                            checkUserInfo(1)
                        }

                        baseMessage.hintBean.clickString?.contains("亲密等级") == true -> {
                            anchorInfo?.let {
                                IntimateLevelActivity.start(
                                    this,
                                    intimacyLevel,
                                    it.photo,
                                    it.weChatLookGrad
                                )
                            }

                        }

                        baseMessage.hintBean.clickString?.contains("去充值") == true -> {
                            RechargeActivity.start(this)
                        }
                    }
                }
            }
        }

        // Any album photo opens the full anchor page; the position is ignored.
        albumAdapter.setOnItemClickListener { _, _, _ ->
            AnchorDetailActivity.start(this, anchorId)
        }
        val contentView: View = window.decorView
        // Runs on every layout pass of the window, so the work stays small: it measures, compares
        // and sometimes scrolls.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            contentView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = contentView.rootView.height
            // The keyboard height is the part of the root view below the visible frame. For
            // example, a root height of 2000 and a visible bottom of 1200 give 800.
            val currentKeyboardHeight = screenHeight - rect.bottom
            if (currentKeyboardHeight != keyboardHeight) {
                keyboardHeight = currentKeyboardHeight
                // 当键盘弹出时，滚动到列表底部
                if (keyboardHeight > screenHeight * 0.15) { // 判断键盘是否弹出
                    binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
                }
            }
        }
    }

    /**
     * Links each LiveData to screen state. Gifts, the message list, session ids, anchor details,
     * intimacy and block status each have one observer.
     */
    private fun initObserver() {
        // Each emission is a pair whose second value is the gift on success or null on failure.
        // Intimacy is refetched in both cases.
        giftViewModel.getGiveGiftLiveData().observe(this) {
            intimacyViewModel.fetchIntimacyCount(anchorId)
            val gift = it.second
            if (gift != null) {
                // The coin deduction is applied locally right away. For example, 500 coins and a
                // gift costing 120 leave 380.
                val diamond = UserManager.userInfo.coin - gift.coin
                UserManager.updateUserInfoWith({ userInfo ->
                    userInfo.coin = diamond
                })
                // After the animation starts, a gift message is sent with the gift's name as
                // content and its coin as price. The paid-flag is false, and GiftMessageFactory
                // builds the message.
                GiftAnimationDialog.create(gift.dynamicPic ?: "")
                    .show(supportFragmentManager, "giftAnimationDialog")
                sendMessage(gift.name, gift.coin, false, GiftMessageFactory(gift))
            } else {
                ToastUtils.showShort("礼物赠送失败")
            }
        }
        // Each emission replaces the whole adapter list. So rows added locally, such as hint rows,
        // are visible only until the next emission unless they were also saved to the store.
        messageViewModel.messages.observe(this) {
            // Looks for the newest robot message of any of the seven robot types; only that
            // message can start the typing animation.
            val lastOrNull = it.lastOrNull { msg ->
                msg is RobotImageMessage
                        || msg is RobotMapMessage
                        || msg is RobotReverseMessage
                        || msg is RobotVideoMessage
                        || msg is RobotVoiceMessage
                        || msg is RobotWordMessage
                        || msg is RobotVideoCallMessage
            }
            if (lastOrNull != null) {
                showTypingStatus(lastOrNull)
            }
            messageAdapter.setNewInstance(it as MutableList<Any>)
            binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
            // For non-VIP users, the greeting bar shows only while the list has no message sent by
            // this user's token; onResume hides it for VIP users.
            if (!UserManager.userInfo.isVip) {
                binding.helloList.visibility =
                    if (it.none { msg -> msg.senderid == UserManager.token }) View.VISIBLE else View.GONE
            }
        }

        messageViewModel.getAnchorIds().observe(this) {
            // sessionName (the real anchor id) and sessionId (the bind id) come from anchorIds.
            // Sends, gifts and the message listener all depend on them, and they stay empty until
            // this emits.
            sessionName = it.first
            sessionId = it.second
        }

        // A null anchor ends the screen after a toast, so the rest of the screen can assume anchor
        // details were loaded at least once.
        anchorViewModel.anchorInfo.observe(this) {
            anchorInfo = it
            if (it != null) {
                setAnchorInfo(it)
            } else {
                ToastUtils.showShort("获取用户信息失败")
                finish()
            }
        }

        intimacyViewModel.intimacyLiveData.observe(this) {
            intimacyLevel = it.first.intimacyCount
            // diamondBalance takes the second value of intimacyLiveData, the same number shown
            // below as "Lv." and passed to showIntimateUpHint. Every "<
            // IntimacyHints.getFreeChatLevel()" check in this class compares against that value.
            diamondBalance = it.second
            binding.intimacy.tvIntimacy.text = "亲密度:${intimacyLevel}℃"
            binding.intimacy.tvIntimacyLevel.text = "亲密度等级:Lv.${it.second}"
            // The third value marks a level-up; the new level value is used to pick the hint and
            // is shown in the dialog.
            if (it.third) {
                showIntimateUpHint(it.second)
            }
        }

        // Runs after each getBlackMutual call in onResume, so isBlocked is refreshed whenever the
        // screen returns to the front.
        blackViewModel.blackMutualLiveData.observe(this) {
            isBlocked = checkBlocked(it)

        }
    }

    /**
     * getMappingRealAnchorId drives the getAnchorIds observer, and getMessageRecordList drives the
     * messages observer.
     */
    private fun loadHistory() {
        messageViewModel.getMappingRealAnchorId(anchorId)
        messageViewModel.getMessageRecordList(anchorId)
        messageViewModel.readMessage(anchorId)
    }

    /**
     * All bottom-bar and header buttons share one handler that dispatches by identity. Buttons not
     * matched by any branch, such as the record button, do nothing here.
     */
    override fun onLazyClick() {
        bindClickListeners(
            binding.back,
            binding.backText,
            binding.option,
            binding.sendGift,
            binding.bottomTab.ivVoiceOption,
            binding.bottomTab.ivSelectPicture,
            binding.bottomTab.ivSelectVideo,
            binding.bottomTab.ivSelectVoice,
            binding.bottomTab.tvSend,
            binding.intimacy.tvSeeIntimacy,
            binding.intimacy.ivClose,
            binding.bottomTab.ivSelectEmoticon
        ) { v: View ->
            when {
                v === binding.option -> showOptionDialog()
                v === binding.intimacy.ivClose -> binding.intimacy.root.visibility = View.GONE
                v === binding.sendGift -> showGiftDialog()
                // The image is picked, compressed with 600 as the size argument, and uploaded.
                // ImageSendCallback receives this activity so it can reach the internal sendImage
                // accessor.
                v === binding.bottomTab.ivSelectPicture -> PictureSelectorUtils.selectAndCompressAndUpload(
                    this,
                    600,
                    ImageSendCallback(this)
                )

                // Switches between voice and text input: exactly one of the record button and the
                // text field is visible after each tap.
                v === binding.bottomTab.ivVoiceOption -> {
                    if (binding.bottomTab.btRecordAudio.visibility == android.view.View.VISIBLE) {
                        binding.bottomTab.btRecordAudio.visibility = android.view.View.GONE
                        binding.bottomTab.etInput.visibility = android.view.View.VISIBLE
                    } else {
                        binding.bottomTab.btRecordAudio.visibility = android.view.View.VISIBLE
                        binding.bottomTab.etInput.visibility = android.view.View.GONE
                    }
                }

                v === binding.bottomTab.ivSelectVideo -> checkUserInfo(1)
                v === binding.bottomTab.ivSelectVoice -> checkUserInfo(2)
                v === binding.bottomTab.tvSend -> {
                    sendWordMessage(
                        binding.bottomTab.etInput.text.toString(),
                        diamondBalance < IntimacyHints.getFreeChatLevel()
                    )
                }

                v === binding.intimacy.tvSeeIntimacy -> anchorInfo?.let {
                    IntimateLevelActivity.start(
                        this,
                        intimacyLevel,
                        it.photo,
                        it.weChatLookGrad
                    )
                }

                // The emoji panel is gated like image sends. A level value below 1, including 0
                // before intimacy has loaded, shows the low-level dialog instead of opening the
                // picker.
                v === binding.bottomTab.ivSelectEmoticon -> {
                    val intimacyCount = intimacyViewModel.intimacyLiveData.value?.second ?: 0
                    if (intimacyCount < 1) {
                        createLowLevelDialog().apply {
                            callback = BaseDialogFragment.OnResultListener { r, _ ->
                                if (r == 1) {
                                    RechargeActivity.start(this@MessageActivity)
                                }
                            }
                        }.show(supportFragmentManager, "")
                    } else {
                        binding.bottomTab.emojiPicker.visibility =
                            if (binding.bottomTab.emojiPicker.visibility == View.VISIBLE) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                    }
                }

                // Both the arrow and the back text close the screen; onDestroy then releases the
                // recorder and the chat listener.
                v === binding.back || v === binding.backText -> finish()
            }
        }
    }


    /**
     * Fills the header and the intimacy card from the loaded anchor. Hidden job and album views
     * stay hidden until the screen is recreated.
     */
    @SuppressLint("SetTextI18n")
    private fun setAnchorInfo(anchorInfo: AnchorInfo) {
        binding.avatar.load(AnchorPhotoConfig(anchorInfo))
        binding.username.text = anchorInfo.nickName
        LogUtils.i("api/anchor/detail------showNick")
        binding.avatarBackground.load(AnchorBlurPhotoConfig(anchorInfo))
        binding.intimacy.tvAge.text = "${anchorInfo.age}岁"
        binding.intimacy.tvStarSign.text = anchorInfo.constellation
        binding.intimacy.tvSign.text = anchorInfo.personalSign
        // A null or empty job hides the job line; otherwise its text is shown.
        if (anchorInfo.job.isNullOrEmpty()) {
            binding.intimacy.tvJob.visibility = View.GONE
        } else {
            binding.intimacy.tvJob.text = anchorInfo.job.toString()
        }
        if (anchorInfo.photoUrls.isEmpty()) {
            binding.intimacy.rvAlbum.visibility = View.GONE
        } else {
            // At most two photos are shown. For example, 5 URLs keep the first 2, and 1 URL keeps
            // that one.
            if (anchorInfo.photoUrls.size > 2) {
                albumAdapter.setNewInstance(anchorInfo.photoUrls.subList(0, 2).toMutableList())
            } else {
                albumAdapter.setNewInstance(anchorInfo.photoUrls.toMutableList())
            }
        }
    }

    /**
     * Hides the keyboard on any touch-down outside the bottom input bar, then always passes the
     * event on, so clicks still reach their views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideInput(ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds the bar's screen rectangle from getLocationOnScreen plus its size and compares it
     * with raw screen coordinates. The bounds are strict, so a touch exactly on an edge counts as
     * outside.
     */
    private fun isTouchOutsideInput(ev: MotionEvent): Boolean {
        val location = IntArray(2)
        binding.bottomTab.root.getLocationOnScreen(location)
        val rect = Rect(
            location[0],
            location[1],
            location[0] + binding.bottomTab.root.width,
            location[1] + binding.bottomTab.root.height
        )

        return !(ev.rawX > rect.left && ev.rawX < rect.right && ev.rawY > rect.top && ev.rawY < rect.bottom)
    }




    /**
     * Confirmation for blocking. Only result 1 adds the anchor to the blacklist; the new state is
     * not read back until the next onResume.
     */
    private fun showBlackDialog() {
        createBlackListDialog(this).apply {
            callback = BaseDialogFragment.OnResultListener { r, _ ->
                if (r == 1) {
                    blackViewModel.addBlack(anchorId)
                }
            }
        }.show(supportFragmentManager, "blackDialog")
    }

    /**
     * The selected gift is sent to the server through giftViewModel; its result arrives in the
     * gift observer in initObserver.
     */
    private fun showGiftDialog() {
        GiftDialog().apply {
            setGiftCallback { gift ->
                giftViewModel.giveGift(sessionName, sessionId, gift)
            }
        }.show(supportFragmentManager, "gift")
    }


    // Whether the diamond count still has to be updated for the first hint of this page
    private var isFirstHint = true
    /**
     * Adds one local hint row after a send, saves it to the store, and scrolls to it; a null pick
     * adds nothing. The displayed price is textChatCoin / 10 with integer division, so a
     * textChatCoin of 55 shows 5.
     */
    private fun showHintMessage() {
        val list = messageViewModel.getMessageRecords(anchorId)
        val hintText1 =
            "对方设置${(anchorInfo?.textChatCoin ?: 0) / 10}钻石/条消息。24h如无回复，返还消息费用"
        val hintBean1 = HintBean(hintText1)

        val hintText3 =
            "对方设置消息${(anchorInfo?.textChatCoin ?: 0) / 10}钻石/条。亲密度达到Lv.6消息免费,查看亲密等级>>"
        val hintBean3 = HintBean(
            hintText3,
            "亲密等级>>",
            ColorUtils.getColor(R.color.color_ff6796)
        )
        val hintText4 =
            "与她亲密度较低，限3条消息/人，充值任意金额，解除文字聊天限制，解锁视频通话权限，去充值>>"
        val hintBean4 = HintBean(
            hintText4,
            "去充值>>",
            ColorUtils.getColor(R.color.color_ff6796)
        )
        val hintText6 =
            "赠送钻石只能用于文字聊天，充值任意金额，解锁视频通话权限"
        val hintBean6 = HintBean(hintText6)
        val hintText7 =
            "赠送钻石只能和同一个女嘉宾发送3条消息，充值任意金额后，解除聊天限制"
        val hintBean7 = HintBean(hintText7)
        val hintText8 =
            "对方已通过真人认证，开通视频看看她长得美不美，开通视频>>"
        val hintBean8 = HintBean(
            hintText8,
            "开通视频>>",
            ColorUtils.getColor(R.color.color_5ad7ff)
        )

        // VIP users get a price hint only on the first send to this anchor ever, or when this
        // page's one-time diamond-count update reports a change. Non-VIP users get a hint chosen
        // by how many records are stored.
        val hintBean = if (UserManager.userInfo.isVip) {
            // updateDiamondCount runs at most once per page because isFirstHint is cleared right
            // after; later sends in the same page use false.
            val send = if (isFirstHint) {
                val updated = MessageRecordDao.updateDiamondCount(
                    anchorId,
                    (anchorInfo?.textChatCoin ?: 0) / 10
                )
                isFirstHint = false
                updated
            } else {
                false
            }
            // The "first_send_" key is stored per anchor, so this branch fires once per anchor
            // across app restarts, not once per page.
            val first = KeyValueStore.getBoolean("first_send_$anchorId", true)
            if (first) {
                KeyValueStore.putBoolean("first_send_$anchorId", false)
                listOf(hintBean1, hintBean3).random()
            } else {
                if (send) {
                    listOf(hintBean1, hintBean3).random()
                } else {
                    null
                }
            }

        } else {
            // The count includes the message just saved. With 1 record a price hint always
            // appears. With 2 records, hint 6, hint 7 and none have chances of 1/4, 1/4 and 1/2.
            // With 3 records, the video hint has a 1/5 chance.
            when (list.size) {
                1 -> {
                    listOf(hintBean1, hintBean3).random()
                }

                2 -> {
                    listOf(hintBean6, hintBean7, null, null).random()
                }

                3 -> {
                    listOf(hintBean8, null, null, null, null).random()
                }

                else -> {
                    // With 0 records, or 4 or more, the recharge hint is always added, so from the
                    // fourth message on every non-VIP send adds one.
                    hintBean4
                }
            }
        } ?: return

        // The row is built as sent by this user and already successful, and its content is the
        // hint as JSON, so it can be rebuilt when the history reloads.
        val message = HintMessage().apply {
            this.hintBean = hintBean
            this.anchorId = this@MessageActivity.anchorId
            senderid = UserManager.token
            content = JsonUtils.moshi.adapter(HintBean::class.java).toJson(hintBean)
            sendState = SendState.SEND_SUCCESS
        }
        messageAdapter.addData(message)
        binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
        // Saving makes the hint survive the next messages emission, which replaces the whole list.
        MessageRecordDao.saveMessage(message.toRecordEntity())
    }

    /**
     * Chooses the contact hint when the anchor has a WeChat value and its unlock level equals the
     * new level, and the level hint otherwise. If the chosen hint is null, nothing is shown.
     */
    private fun showIntimateUpHint(intimacyLevel: Int) {
        val hintBean =
            if (!anchorInfo?.weChat.isNullOrEmpty() && anchorInfo?.weChatLookGrad == intimacyLevel) {
                IntimacyHints.getContactHint()
            } else {
                IntimacyHints.getLevelHint(intimacyLevel)
            } ?: return
        // Unlike showHintMessage, this row is built with the session ids and is not saved to the
        // store, so a later messages emission drops it.
        val message = HintMessage().apply {
            this.hintBean = hintBean
            initForSend(
                sessionName,
                sessionId,
                JsonUtils.moshi.adapter(HintBean::class.java).toJson(hintBean)
            )
            sendState = SendState.SEND_SUCCESS
        }
        messageAdapter.addData(message)
        binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
        // The dialog receives the same level value that chose the hint.
        IntimateUpDialog().apply { level = intimacyLevel }
            .show(supportFragmentManager, "")
    }

    /**
     * Releases what initData set up: the recorder, the ChatManager listener, the keyboard listener
     * and any running typing timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioRecorder.release()
        ChatManager.removeMessageListener(messageListener)
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        typingTimer?.cancel()
        typingTimer = null
    }

    /**
     * Refreshing here means changes made on other screens, such as a recharge or a block, show up
     * when the user returns.
     */
    override fun onResume() {
        super.onResume()
        blackViewModel.getBlackMutual(anchorId)
        anchorViewModel.getAnchorInfo(anchorId)
        userInfoViewModel.loadUserInfo()
        intimacyViewModel.fetchIntimacyCount(anchorId)
        messageViewModel.getMessageRecordList(anchorId)
        if (UserManager.userInfo.isVip) {
            binding.helloList.visibility = View.GONE
        }
    }


    /**
     * ChatManager calls this for every incoming message. A message belongs here only when both the
     * bind id and the anchor id picked by AnchorProfile match this session.
     */
    private val messageListener = { message: BaseMessage, name: String ->
        if (AnchorProfile.pickBindId(message.anchorId, message.bindId) == sessionId
            && AnchorProfile.pickAnchorId(message.anchorId, message.bindId) == sessionName
        ) {
            // UI updates are posted to the main thread because the listener may be called from
            // another thread.
            ThreadUtils.runOnUiThread {
                showTypingStatus(message)
                addMessageToList(message)
            }
            // Marks the conversation read for each matching message, so the preview list shows no
            // unread count for a chat that is open.
            messageViewModel.readMessage(anchorId)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true

    }


    /**
     * Builds the options menu each time with the current isBlocked. Each action closes the popup
     * after it starts its own work.
     */
    private fun showOptionDialog() {
        val optionDialog = OptionDialog()
        optionDialog.isBlocked = isBlocked
        optionDialog.init(this)
        optionDialog.blockListener = {
            showBlackDialog()
            optionDialog.popupWindow.dismiss()

        }
        optionDialog.reportListener = {
            with(ReportAnchorActivity) { this@MessageActivity.start(anchorId) }
            optionDialog.popupWindow.dismiss()

        }
        optionDialog.clearMsgListener = {
            messageViewModel.clearMessageRecord(anchorId)
            optionDialog.popupWindow.dismiss()
        }
        optionDialog.popupWindow.showAsDropDown(binding.option)
    }

    /**
     * Receives messages posted on the event bus on the main thread; isEventBusEnabled returns true
     * so the base class registers this receiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addMessage(event: AddMessageEvent) {
        // Matches on the raw anchorId and on sessionId, so events that arrive before the session
        // ids load are dropped.
        if (event.baseMessage.anchorId == anchorId && event.baseMessage.bindId == sessionId) {
            messageAdapter.addData(event.baseMessage)
            binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    /** Returns whether the image was sent; below level 1 the low-level dialog shows instead. */
    private fun sendImageMessage(content: String, isGetGift: Boolean): Boolean {
        // Reads the level value straight from the LiveData; before the first emission this is 0,
        // which blocks the send.
        val fiedState = intimacyViewModel.intimacyLiveData.value?.second ?: 0
        if (fiedState < 1) {
            createLowLevelDialog().apply {
                callback = BaseDialogFragment.OnResultListener { r, _ ->
                    if (r == 1) {
                        RechargeActivity.start(this@MessageActivity)
                    }
                }
            }.show(supportFragmentManager, "")
            return false
        }
        sendMessage(
            content,
            anchorInfo?.textChatCoin ?: 0,
            isGetGift
        ) { name, id, text ->
            ImageMessage().apply { initForSend(name, id, text) }
        }
        return true
    }

    /** Returns whether the voice message was sent; below level 1 the low-level dialog shows instead. */
    private fun sendVoiceMessage(content: String, isGetGift: Boolean): Boolean {
        // Same gate as images but uses the cached diamondBalance field, which the intimacy
        // observer keeps equal to the LiveData's second value.
        val fiedState = this.diamondBalance
        if (fiedState < 1) {
            createLowLevelDialog().apply {
                callback = BaseDialogFragment.OnResultListener { r, _ ->
                    if (r == 1) {
                        RechargeActivity.start(this@MessageActivity)
                    }
                }
            }.show(supportFragmentManager, "")
            return false
        }
        sendMessage(
            content,
            anchorInfo?.textChatCoin ?: 0,
            isGetGift
        ) { name, id, text ->
            VoiceMessage().apply { initForSend(name, id, text) }
        }
        return true
    }

    /**
     * Priced at the anchor's textChatCoin like the other media types; there is no level gate here.
     */
    private fun sendVideoMessage(content: String, isGetGift: Boolean) {
        sendMessage(
            content,
            anchorInfo?.textChatCoin ?: 0,
            isGetGift
        ) { name, id, text ->
            VideoMessage().apply { initForSend(name, id, text) }
        }
    }

    /**
     * Used by the send button, the greeting list and the text resend. An empty input is stopped in
     * sendMessage.
     */
    private fun sendWordMessage(content: String, isGetGift: Boolean) {
        sendMessage(
            content,
            anchorInfo?.textChatCoin ?: 0,
            isGetGift
        ) { name, id, text ->
            ContentTypeMessage().apply { initForSend(name, id, text) }
        }
    }

    /**
     * Takes the first match of "http" followed by any text ending in a listed image extension.
     * Because ".*" is greedy, the match ends at the last such extension on the line. A string with
     * no match opens no preview.
     */
    private fun previewImage(url: String) {
        val pattern = Regex("http.*\\.(jpg|webp|png|jpeg)")
        val find = pattern.find(url) ?: return
        val list = arrayListOf<LocalMedia>()
        list.add(LocalMedia().apply {
            path = find.value
        })
        PictureSelectorUtils.previewMedia(this, 0, list)
    }

    private fun previewVideo(url: String) {
        val pattern = Regex("http.[^;]*\\.(mp4|mov|mkv|avi|wmv)")
        val find = pattern.find(url) ?: return
        val list = arrayListOf<LocalMedia>()
        list.add(LocalMedia().apply {
            path = find.value
        })
        PictureSelectorUtils.previewMedia(this, 0, list)
    }

    /**
     * Shared send path. factory turns (sessionName, sessionId, content) into the message type to
     * send, and the view model calls one of the two callbacks below with the message and its
     * stored entity.
     */
    private fun sendMessage(
        content: String, coin: Int, isGetGift: Boolean, factory: (
            String,
            String,
            String
        ) -> BaseMessage
    ) {
        // Empty content is rejected before any request, but whitespace-only text passes.
        if (content.isEmpty()) {
            ToastUtils.showShort("消息不能为空")
            return
        }
        // For VIP users whose balance fails checkCount for this price, the recharge dialog is
        // shown.
        if (UserManager.userInfo.isVip) {
            if (!UserManager.checkCount(coin)) {
                showRechargeDialog()
            }
        }
        // The first callback appends the new row, clears the input, hides the greeting bar,
        // updates the conversation preview and saves the record. The second saves the updated
        // entity, redraws the rows, adds a hint row and refetches intimacy.
        messageViewModel.sendMessage(
            sessionName,
            sessionId,
            content,
            coin, isGetGift,
            factory,
            { baseMessage, entity ->
                messageAdapter.addData(baseMessage)
                binding.bottomTab.etInput.text?.clear()
                binding.helloList.visibility = View.GONE
                binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
                MessagePreviewDao.upsert(
                    baseMessage.toPreviewEntity(
                        false,
                        anchorInfo?.photo ?: "",
                        anchorInfo?.nickName ?: ""
                    )
                )
                MessageRecordDao.saveMessage(entity)
            },
            { baseMessage, entity ->
                messageAdapter.notifyDataSetChanged()
                MessageRecordDao.saveMessage(entity)
                showHintMessage()
                intimacyViewModel.fetchIntimacyCount(anchorId)
            }
        )
    }

    /**
     * Links the shared AudioRecorder to the popup and the record button. The recorder reports
     * state through TaskListener, and the button's gestures start, stop or cancel it.
     */
    private fun initVoiceRecord() {
        // AudioRecorder keeps one listener, so this activity's listener is active until another
        // screen sets its own; onDestroy releases the recorder.
        AudioRecorder.setListener(object : TaskListener {
            override fun onStart() {

            }

            override fun onProgress(decibel: Int) {
                ErrorLogger.logDetail("onDecibelChange $decibel  ${Thread.currentThread().name}")
                voicePopWindow.setVolumeLevel(decibel)
            }

            override fun onError(e: Exception) {
                ToastUtils.showShort("录音失败," + e.message)
            }

            override fun onRetry(duration: Int) {
                voicePopWindow.showDuration(duration)
            }

            // The recording file is uploaded and the returned URL is sent as a voice message, with
            // the same level gate and paid-flag rule as other voice sends.
            override fun onSuccess(file: String, duration: Long) {
                val voiceUrl = OssUploadUtils.uploadImage(file)
                ErrorLogger.logDetail("voiceUrl $voiceUrl $file $duration")
                sendVoiceMessage(voiceUrl, diamondBalance < IntimacyHints.getFreeChatLevel())
                voicePopWindow.dismiss()
            }

            override fun onFinish() {
                voicePopWindow.showTooShort()
            }

            override fun onCancel() {
                voicePopWindow.dismiss()
            }
        })

        // Gestures on the record button map one-to-one to recorder calls. Moving to cancel only
        // changes the popup hint until the gesture ends.
        binding.bottomTab.btRecordAudio.setOnVoiceButtonCallBack(object :
            RecordAudioButton.VoiceButtonCallBack {
            override fun onStartRecord() {
                // Recording starts at once if the microphone group is already granted; otherwise
                // it starts only after the user grants the request.
                if (PermissionUtils.isGranted("MICROPHONE")) {
                    voicePopWindow.showAsDropDown(binding.root)
                    voicePopWindow.showRecording()
                    AudioRecorder.startRecording()
                } else {
                    PermissionUtils.permission("MICROPHONE")
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                voicePopWindow.showAsDropDown(binding.root)
                                voicePopWindow.showRecording()
                                AudioRecorder.startRecording()
                            }

                            // A denial does nothing, so the popup never appears and no recording
                            // starts.
                            override fun onDenied() {}
                        })
                        .request()
                }
            }

            override fun onResumeRecord() {
                voicePopWindow.showRecording()
            }

            override fun onCancelRecord() {
                AudioRecorder.cancelRecording()
            }

            override fun onFinishRecord() {
                AudioRecorder.stopRecording()
            }

            override fun onMoveToCancel() {
                voicePopWindow.showCancelHint()
            }

        })
    }

    /**
     * Runs a four-second title animation for a message whose reply flag is set; a message without
     * the flag returns at once and leaves the title unchanged.
     */
    private fun showTypingStatus(message: BaseMessage) {
        message.expandData?.isReply ?: return
        // Ticks once per second for 4000 ms. millisUntilFinished / 1000 gives about 3, 2, 1 dots
        // in turn, and a value of 0 restores the nickname early.
        typingTimer = object : CountDownTimer(1000 * 4, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val dots = millisUntilFinished / 1000
                if (dots == 0L) {
                    binding.username.text = anchorInfo?.nickName ?: ""
                    binding.inputState.setBackgroundResource(0)
                    typingTimer?.cancel()
                    typingTimer = null
                    return
                }
                // Left-aligned padding to width 4 keeps the title from shifting. For example, 2
                // dots become ".." plus two spaces.
                val dotStr = String.format("%-4s", ".".repeat(dots.toInt()))
                val message = message.expandData?.isReply
                LogUtils.i("接收消息: message=$message")
                // "语" shows the speaking text and icon, and "输" shows the typing text and icon.
                // Null stops the timer, and any other value shows the plain nickname until the
                // timer ends.
                when (message) {
                    "语" -> {
                        binding.username.text = "讲话中$dotStr"
                        binding.inputState.setBackgroundResource(R.drawable.ic_input_speak)
                    }

                    "输" -> {
                        binding.username.text = "输入中$dotStr"
                        binding.inputState.setBackgroundResource(R.drawable.ic_input_text)
                    }

                    null -> {
                        binding.username.text = anchorInfo?.nickName ?: ""
                        binding.inputState.setBackgroundResource(0)
                        typingTimer?.cancel()
                        typingTimer = null
                    }

                    else -> {
                        binding.username.text = anchorInfo?.nickName ?: ""
                        binding.inputState.setBackgroundResource(0)
                    }
                }
            }

            // Restores the plain nickname and clears the icon, so the title never stays in the
            // typing state.
            override fun onFinish() {
                binding.username.text = anchorInfo?.nickName ?: ""
                binding.inputState.setBackgroundResource(0)
                typingTimer?.cancel()
                typingTimer = null
            }

        }.start()

    }

    /**
     * Picked emoji are appended to the end of the input text, not inserted at the cursor.
     */
    private fun initEmojiPicker() {
        binding.bottomTab.emojiPicker.setOnEmojiPickedListener { emojiViewItem: EmojiViewItem ->
            binding.bottomTab.etInput.append(emojiViewItem.emoji)
        }
        // These two calls adjust the window for the soft keyboard and avoid leaking the activity
        // through the input method.
        KeyboardUtils.fixAndroidBug5497(this)
        KeyboardUtils.fixSoftInputLeaks(this)
    }

    /**
     * type 1 is video and type 2 is voice, as the tip text in showRechargeTip shows. Only VIP
     * users reach the server check; others see the recharge tip.
     */
    private fun checkUserInfo(type: Int) {
        if (UserManager.userInfo.isVip) {
            anchorViewModel.checkCallConditions(anchorId, type, { isCanCall, anchorId, count ->
                if (!isActive) return@checkCallConditions
                val name = anchorInfo?.nickName ?: ""
                val photo = anchorInfo?.photo ?: ""
                // isCanCall of 1 opens the video call screen and any other value opens the voice
                // call screen. Both receive the price count from the server and use this user's
                // token as the channel name.
                if (isCanCall == 1) {
                    VideoChatActivity.start(
                        this@MessageActivity,
                        VoiceOrVideoCallsBean(
                            isSelfCall = true,
                            channelName = UserManager.token,
                            anchorName = name,
                            anchorAvatar = photo,
                            anchorId = anchorId,
                            needCoin = count
                        )
                    )
                } else {
                    with(VoiceChatActivity) { this@MessageActivity.start(
                        VoiceOrVideoCallsBean(
                            isSelfCall = true,
                            channelName = UserManager.token,
                            anchorName = name,
                            anchorAvatar = photo,
                            anchorId = anchorId,
                            needCoin = count
                        )
                    ) }
                }
            }, { errorType, msg ->
                if (!isActive) return@checkCallConditions
                ToastUtils.showShort(msg)
                // The server message is always shown as a toast; error type 101002 also opens the
                // recharge dialog.
                if (errorType == 101002) {
                    showRechargeDialog()
                }
            })
        } else {
            showRechargeTip(type)
        }

    }


    /**
     * A robot reverse message replaces the first row with the same content not sent by this user.
     * If there is no such row, nothing is added. Any other message is appended.
     */
    private fun addMessageToList(lastOrNull: BaseMessage) {
        if (lastOrNull is RobotReverseMessage) {
            val indexOfFirst = messageAdapter.data.indexOfFirst {
                it is BaseMessage && it.content == lastOrNull.content && it.senderid != UserManager.token
            }
            if (indexOfFirst != -1) {
                messageAdapter.setData(indexOfFirst, lastOrNull)
            }
        } else {
            messageAdapter.addData(lastOrNull)
        }
        // Setting the nickname cancels a typing title for the moment; a running timer may set it
        // again on its next tick.
        binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
        binding.username.text = anchorInfo?.nickName ?: ""
    }

    /**
     * The tip names video for type 1 and voice for any other type. The dialog cannot be dismissed
     * by touching outside or by keys, so the user must choose a button.
     */
    private fun showRechargeTip(type: Int) {
        val title = getString(R.string.str_warm_tips)
        val content = "赠送钻石，仅能发送文字消息，不能拨打" +
                "${if (type == 1) "视频" else "语音"}\n充值任意金额可拨打"
        LogoGeneralTipDialog().apply {
            this.title = title
            this.content = content
            cancelText = "取消"
            agreeText = "去充值"
            iconRes = R.drawable.ic_recharge_logo
            canceledOnTouchOutside = false
            keyListenerEnabled = false
            callback = BaseDialogFragment.OnResultListener { r, _ ->
                if (r == 1) {
                    RechargeActivity.start(this@MessageActivity)
                }
            }
        }.show(supportFragmentManager, "mLogoGeneralTipDialog")
    }


    /**
     * Shared recharge prompt for low-balance sends and call errors; only result 1 opens the
     * recharge screen.
     */
    private fun showRechargeDialog() {
        createRechargeDialog().apply {
            callback = BaseDialogFragment.OnResultListener { r, _ ->
                if (r == 1) {
                    RechargeActivity.start(this@MessageActivity)
                }
            }
        }.show(supportFragmentManager, "rechargeDialog")
    }

}
