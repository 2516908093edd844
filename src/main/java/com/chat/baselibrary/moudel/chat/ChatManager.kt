/*
 * Wraps an RTM peer messaging client and an RTC voice/video engine in one singleton that creates
 * both on first use and delivers incoming chat messages to registered listeners. Outgoing messages
 * are serialized to JSON with Moshi and sent peer-to-peer, and the result is reported through
 * SendCallback. Incoming text goes through RtmListener onto a single background thread, where it
 * is decoded into a BaseMessage or stored as a system message. handleMessage then either forwards
 * call-signalling types to the filtered listeners or saves the message and its preview before
 * notifying the message listeners. RTC engine events reach every handler added with
 * addRtcEventHandler.
 */
package com.chat.baselibrary.moudel.chat

import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.AppInitializer
import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.db.RecordGroupDao
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.AgreeMessage
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.BusyMessage
import com.chat.baselibrary.moudel.chat.message.CallVideoMessage
import com.chat.baselibrary.moudel.chat.message.CallVoiceMessage
import com.chat.baselibrary.moudel.chat.message.CancelMessage
import com.chat.baselibrary.moudel.chat.message.DeductionMessage
import com.chat.baselibrary.moudel.chat.message.GiftMessage
import com.chat.baselibrary.moudel.chat.message.HangUpMessage
import com.chat.baselibrary.moudel.chat.message.InviteWxMessage
import com.chat.baselibrary.moudel.chat.message.MsgExpandData
import com.chat.baselibrary.moudel.chat.message.RefuseMessage
import com.chat.baselibrary.moudel.chat.message.RobotImageMessage
import com.chat.baselibrary.moudel.chat.message.RobotMapMessage
import com.chat.baselibrary.moudel.chat.message.RobotReverseMessage
import com.chat.baselibrary.moudel.chat.message.RobotVideoCallMessage
import com.chat.baselibrary.moudel.chat.message.RobotVideoMessage
import com.chat.baselibrary.moudel.chat.message.RobotVoiceMessage
import com.chat.baselibrary.moudel.chat.message.RobotWordMessage
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.BusyManager
import com.tencent.bugly.crashreport.CrashReport
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import logging.ErrorLogger
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object ChatManager {

    /**
     * Null until initRtmClient succeeds, and reset to null by logout, so the next send or login
     * creates a fresh instance.
     */
    private var rtmClient: RtmClient? = null
    private var rtcEngine: RtcEngine? = null
    private var rtmChannel: RtmChannel? = null

    /**
     * Stays null until the first connection-state callback; these two values are only read when
     * building crash reports for failed sends.
     */
    private var connectState: Int? = null
    private var connectReason: Int? = null

    var isLoggedIn = false

    /**
     * Offline messaging is enabled so a peer who is not connected can still receive messages
     * later.
     */
    private val sendMsgOptions by lazy {
        SendMessageOptions().apply { enableOfflineMessaging = true }
    }

    /**
     * Copy-on-write lists let a listener add or remove itself while a message is being dispatched,
     * without a concurrent-modification error.
     */
    private val messageListeners = CopyOnWriteArrayList<(BaseMessage, String) -> Unit>()
    private val filteredListeners = CopyOnWriteArrayList<(BaseMessage, String) -> Unit>()
    private val rtcEventHandlers = mutableListOf<IRtcEngineEventHandler>()

    var currentUserId = ""

    /**
     * Stores the robot message group for an anchor. When a new group arrives it drops that
     * anchor's earlier chat, unless the anchor has already sent real messages. Example: anchor A
     * has stored group g1, and a robot message with group g2 arrives while A has sent nothing. A's
     * preview is cached, A's records are deleted, g1 is removed and g2 is saved. If the next
     * message also carries g2, only saveGroupIfAbsent runs, and it keeps the existing row.
     */
    private fun persistMessage(message: BaseMessage) {
        val (isRobot, groupId) = when (message) {
            is RobotWordMessage -> Pair(message.isRobot == "1", message.msgGroupId)
            is RobotVideoMessage -> Pair(message.isRobot == "1", message.msgGroupId)
            is RobotVoiceMessage -> Pair(message.isRobot == "1", message.msgGroupId)
            is RobotImageMessage -> Pair(message.isRobot == "1", message.msgGroupId)
            is RobotMapMessage -> Pair(message.isRobot == "1", message.msgGroupId)
            is RobotVideoCallMessage -> Pair(message.isRobot == "1", message.msgGroupId)
            else -> Pair(false, "")
        }

        // Non-robot messages, and robot messages whose isRobot is not "1" or whose group id is
        // empty, leave the group tables unchanged.
        if (!isRobot || groupId.isEmpty()) return

        val records = MessageRecordDao
        val groups = RecordGroupDao

        // Once the anchor has sent any message of their own, the robot history is no longer
        // replaced.
        if (records.findSentByAnchor(message.anchorId).isNotEmpty()) return

        if (groups.findOtherGroups(message.anchorId, groupId).isNotEmpty()) {
            MessagePreviewDao.cacheByAnchor(message.anchorId)
            records.deleteMessagesByAnchor(message.anchorId)
            groups.removeOtherGroups(message.anchorId, groupId)
        }
        groups.saveGroupIfAbsent(message.anchorId, groupId)
    }

    /**
     * initRtmClient catches creation errors and leaves the client null, so this throws instead of
     * returning a message.
     */
    private fun createRtmMessage(): RtmMessage {
        if (rtmClient == null) initRtmClient()
        return rtmClient?.createMessage() ?: throw NullPointerException("rtmClient is null")
    }

    class SendCallback(
        private val onSuccess: (() -> Unit)?,
        private val onFailure: (() -> Unit)?,
        private val targetId: String
    ) : ResultCallback<Void?> {
        /**
         * Only the success callback runs here; no toast or crash report is produced.
         */
        override fun onSuccess(responseInfo: Void?) {
            onSuccess?.invoke()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            // 4: 消息已被服务器缓存，作为离线消息发送，按成功处理
            if (errorInfo?.errorCode == 4) {
                onSuccess?.invoke()
            } else {
                onFailure?.invoke()
            }
            // This runs even after the success path for code 4, so the offline-delivery toast is
            // still shown.
            showSendError(targetId, errorInfo)
        }
    }

    /**
     * Sends immediately and reports the result through the callbacks on the RTM SDK's callback
     * thread. The busy counter for targetId goes up before sending, whatever the outcome.
     */
    fun sendMessage(
        baseMessage: BaseMessage,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        if (rtmClient == null) initRtmClient()
        BusyManager.incrementUserBusy(targetId)
        val message = createRtmMessage()
        val keys = BaseMessage.keys
        // Local picture, video and voice messages are sent with the text type. This changes the
        // caller's object, so its type stays changed after the call.
        if (baseMessage.type == keys.localPicType ||
            baseMessage.type == keys.localVideoType ||
            baseMessage.type == keys.localVoiceType
        ) {
            baseMessage.type = keys.textType
        }
        message.text = JsonUtils.moshi.adapter(BaseMessage::class.java)
            .toJson(baseMessage)
        ErrorLogger.log("发送消息: targetId:$targetId message:${message.text}")
        rtmClient?.sendMessageToPeer(
            targetId,
            message,
            sendMsgOptions,
            SendCallback(
                onSuccess = onSuccess,
                onFailure = onFailure,
                targetId = targetId
            )
        )
    }

    /**
     * Single handler given to RtcEngine.create. It forwards these five callbacks, in registration
     * order, to each handler in rtcEventHandlers; other engine events are not forwarded.
     */
    class RtcEventHandler : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) =
            rtcEventHandlers.forEach { it.onUserJoined(uid, elapsed) }

        override fun onUserOffline(uid: Int, reason: Int) =
            rtcEventHandlers.forEach { it.onUserOffline(uid, reason) }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) =
            rtcEventHandlers.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) =
            rtcEventHandlers.forEach { it.onLeaveChannel(stats) }

        override fun onError(err: Int) = rtcEventHandlers.forEach { it.onError(err) }
    }

    class LoginCallback(
        private val onSuccess: (() -> Unit)?,
        private val onFailure: (() -> Unit)?
    ) : ResultCallback<Void?> {
        override fun onSuccess(responseInfo: Void?) {
            onSuccess?.invoke()
        }

        /**
         * Codes not listed get no toast, but the failure callback and the crash report still
         * happen for every failure.
         */
        override fun onFailure(errorInfo: ErrorInfo) {
            when (errorInfo.errorCode) {
                4 ->
                    ToastUtils.showShort("App ID无效，请联系管理员")
                5 ->
                    ToastUtils.showShort("token无效，请退出重试")
                6 ->
                    ToastUtils.showShort("token过期，请退出重试")
                7 ->
                    ToastUtils.showShort("token验证失败，请退出重试")
                2 ->
                    ToastUtils.showShort("登录被服务器拒绝，请退出重试")
                3 ->
                    ToastUtils.showShort("无效的登录参数，请退出重试")
                9 ->
                    ToastUtils.showShort("登录超时，请退出重试")
                101 ->
                    ToastUtils.showShort("SDK未完成初始化，请退出重试")
                1 ->
                    ToastUtils.showShort("登录失败，请退出重试")
            }
            onFailure?.invoke()
            CrashReport.postCatchedException(IllegalArgumentException(errorInfo.toString()))
        }
    }

    class RtmListener : RtmClientListener {

        /**
         * Runs on the executor used by executeBySingle, so incoming messages are decoded and
         * stored one at a time in arrival order, off the main thread. The listeners called from
         * handleMessage therefore also run on that background thread.
         */
        class ReceiveMessageTask(
            private val rtmMessage: RtmMessage,
            private val peerId: String
        ) : ThreadUtils.SimpleTask<Unit>() {

            override fun doInBackground() {
                var baseMessage: BaseMessage? = null
                try {
                    val json = JSONObject(rtmMessage.text)
                    val senderId = json.optString("senderid")
                    // A sender id of "1" marks a system message. It is written straight to the
                    // preview and record tables, and baseMessage stays null, so neither listener
                    // list is notified.
                    if (senderId == "1") {
                        // 系统消息
                        val sysMessage = SysWordMessage(
                            json.optString("content"),
                            json.optString("receiver"),
                            json.optString("senderName"),
                            json.optString("senderPhoto"),
                            json.optString("senderid")
                        )
                        // Only the first matching phrase is checked, so content containing both
                        // phrases enables only the WeChat flag.
                        when {
                            sysMessage.content.contains("已成功充值") -> {
                                AppConfig.instance.wechatEnabled = true
                            }
                            sysMessage.content.contains("已完成赠送") -> {
                                AppConfig.instance.locationEnabled = true
                            }
                        }
                        MessagePreviewDao.addSysWordMessage(sysMessage)
                        MessageRecordDao.insertSystemMessage(sysMessage)
                    } else {
                        // The content field holds a JSON object encoded as a string. Parsing it
                        // into a JSONObject checks that it is valid JSON before Moshi maps it onto
                        // MsgExpandData.
                        val content = json.optString("content")
                        val obj = JSONObject(content)
                        val expandMsgJson = obj.toString()
                        val msgData = JsonUtils.moshi.adapter(MsgExpandData::class.java)
                            .fromJson(expandMsgJson)
                        // A null Moshi result leaves baseMessage null, and the message is then
                        // dropped without notice.
                        if (msgData != null) {
                            val msgGroup = json.optString("msgGroup")
                            baseMessage = msgData.buildMessage(msgGroup)
                        }
                    }
                } catch (e: Throwable) {
                    ErrorLogger.log("接收消息$e")
                    baseMessage =
                        JsonUtils.moshi.adapter(BaseMessage::class.java).fromJson(rtmMessage.text)
                }
                ErrorLogger.logDetail("接收消息: baseMessage: ${baseMessage?.javaClass?.simpleName} $baseMessage \n")
                if (baseMessage != null) {
                    val targetId = peerId
                    // For a received message the sender is the conversation's anchor, and it is
                    // already marked as delivered.
                    baseMessage.anchorId = baseMessage.senderid
                    baseMessage.sendState = SendState.SEND_SUCCESS
                    ChatManager.handleMessage(baseMessage, targetId)
                }
            }

            /**
             * Nothing is posted back to the main thread; all work finishes in doInBackground.
             */
            override fun onSuccess(result: Unit) {}
        }

        /**
         * Returns at once, so the SDK callback thread is not blocked by parsing and database
         * writes.
         */
        override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
            ErrorLogger.log("接收消息: ${rtmMessage.text} ,peerId:$peerId \n")
            ThreadUtils.executeBySingle(
                ReceiveMessageTask(rtmMessage, peerId)
            )
        }

        override fun onFileMessageReceivedFromPeer(file: RtmFileMessage, peerId: String) {}

        override fun onImageMessageReceivedFromPeer(imageMessage: RtmImageMessage, peerId: String) {}

        override fun onMediaUploadingProgress(
            progress: RtmMediaOperationProgress,
            progressNum: Long
        ) {
        }

        override fun onMediaDownloadingProgress(
            progress: RtmMediaOperationProgress,
            progressNum: Long
        ) {
        }

        /**
         * Logs in again on the existing client with no callbacks, so the outcome is only visible
         * through LoginCallback's toasts and crash reports.
         */
        override fun onTokenExpired() {
            ErrorLogger.logEvent("onTokenExpired==============")
            login()
            CrashReport.postCatchedException(IllegalArgumentException("onTokenExpired"))
        }

        override fun onPeersOnlineStatusChanged(map: Map<String, Int>?) {}

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            connectState = state
            connectReason = reason
            ErrorLogger.logEvent("onConnectionStateChanged state:$state,reason:$reason")
        }
    }

    /**
     * Routes a decoded incoming message. Call signalling, robot video-call and WeChat-invite types
     * go only to the filtered listeners and are never stored. Every other type is saved with its
     * preview before the message listeners hear about it.
     */
    private fun handleMessage(message: BaseMessage, targetId: String) {
        when (message.type) {
            BaseMessage.keys.agreeType,
            BaseMessage.keys.hangUpType,
            BaseMessage.keys.cancelType,
            BaseMessage.keys.refuseType,
            BaseMessage.keys.busyType,
            BaseMessage.keys.voiceType,
            BaseMessage.keys.videoType,
            BaseMessage.keys.robotVideoCallType,
            // No record type rebuilds a WeChat invitation, so it is not stored in the chat.
            BaseMessage.keys.inviteWxType -> {
                filteredListeners.forEach { it(message, targetId) }
            }
            else -> {
                // Must run before the record is saved, because it can delete this anchor's
                // records, and it would otherwise delete the message being received.
                persistMessage(message)
                val preview = message.toPreviewEntity(
                    true,
                    previewName = message.senderName,
                    previewPhoto = message.senderPhoto
                )
                // A reverse message rewrites records that already exist instead of adding a new
                // one. The preview then shows the content of the last updated record; if none was
                // updated, it keeps the content built from the message.
                if (message is RobotReverseMessage) {
                    val convertRecords = MessageRecordDao
                        .updateReverseMessages(message)
                    convertRecords.forEach { record -> preview.content = record.content }
                } else {
                    MessageRecordDao.saveMessage(message.toRecordEntity())
                }
                // The preview is written last, so it reflects any content replaced by the
                // reverse-message update.
                MessagePreviewDao.upsert(preview)
                messageListeners.forEach { it(message, targetId) }
            }
        }
    }

    /**
     * Reports a failed or offline-cached peer send. Targets that pass isValidAnchorId get no toast
     * and no crash report.
     */
    private fun showSendError(targetId: String, errorInfo: ErrorInfo?) {
        if (AnchorProfile.isValidAnchorId(targetId)) return
        when (errorInfo?.errorCode) {
            1 -> ToastUtils.showShort("发送消息失败")
            2 -> ToastUtils.showShort("发送消息超时，请稍后重试")
            3 -> ToastUtils.showShort("对方不在线")
            4 -> ToastUtils.showShort("对方不在线，离线消息发送成功")
            5 -> ToastUtils.showShort("发送消息太频繁，请稍后重试")
            6 -> ToastUtils.showShort("用户ID无效")
            7 -> ToastUtils.showShort("消息长度超出限制")
            101 -> ToastUtils.showShort("SDK未完成初始化")
            102 -> ToastUtils.showShort("未登录，请登录后重试")
        }
        // Connection state and reason are attached so a failed send can be matched to the client's
        // connection status at that moment.
        if (errorInfo?.errorCode != 4) {
            // 对方不在线，离线消息发送成功 时不报异常
            val error =
                IllegalArgumentException("$errorInfo targetId:$targetId connectReason:$connectReason connectState:$connectState")
            CrashReport.postCatchedException(error)
        }
    }

    /**
     * Creation errors are reported and swallowed, so rtcEngine can stay null, and callers of
     * getRtcEngine must handle a null result.
     */
    private fun initRtcEngine() {
        try {
            rtcEngine = RtcEngine.create(
                AppInitializer.context,
                AppConfig.instance.apiKey,
                RtcEventHandler()
            )
        } catch (e: Exception) {
            CrashReport.postCatchedException(Throwable("语音引擎初始化失败：$e"))
        }
    }

    /**
     * On failure rtmClient stays null. The next sendMessage, login or createRtmMessage call tries
     * to create it again.
     */
    private fun initRtmClient() {
        try {
            rtmClient = RtmClient.createInstance(
                AppInitializer.context,
                AppConfig.instance.apiKey,
                RtmListener()
            )
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Each create method builds the message, fills it with initForSend, sends it to the first id,
     * and returns the message before the send result is known. The cancel content marker depends
     * on whether this side started the cancel.
     */
    fun createCancelMessage(
        realAnchorId: String,
        virtualAnchorId: String,
        isActiveCancel: Boolean,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = CancelMessage().apply {
        initForSend(
            realAnchorId,
            virtualAnchorId,
            if (isActiveCancel) "#取消s#" else "#取消y#"
        )
        sendMessage(this, realAnchorId, onSuccess, onFail)
    }

    fun createAgreeMessage(
        realAnchorId: String,
        virtualAnchorId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = AgreeMessage().apply {
        initForSend(realAnchorId, virtualAnchorId, "")
        sendMessage(this, realAnchorId, onSuccess, onFail)
    }

    fun createRefuseMessage(
        realAnchorId: String,
        virtualAnchorId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = RefuseMessage().apply {
        initForSend(realAnchorId, virtualAnchorId, "")
        sendMessage(this, realAnchorId, onSuccess, onFail)
    }

    fun createHangUpMessage(
        realAnchorId: String,
        virtualAnchorId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = HangUpMessage().apply {
        initForSend(realAnchorId, virtualAnchorId, "")
        sendMessage(this, realAnchorId, onSuccess, onFail)
    }

    fun createBusyMessage(
        realAnchorId: String,
        virtualAnchorId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = BusyMessage().apply {
        initForSend(realAnchorId, virtualAnchorId, "")
        sendMessage(this, realAnchorId, onSuccess, onFail)
    }

    // 通话中收到来电时回复忙碌
    fun sendCallStatus(realAnchorId: String, virtualAnchorId: String) = createBusyMessage(realAnchorId, virtualAnchorId)

    /**
     * Unlike the other builders, the peer here is anchorId and the second id is bindId.
     */
    fun createCallVideoMessage(
        anchorId: String,
        bindId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = CallVideoMessage().apply {
        initForSend(anchorId, bindId, "")
        sendMessage(this, anchorId, onSuccess, onFail)
    }

    fun createCallVoiceMessage(
        anchorId: String,
        bindId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = CallVoiceMessage().apply {
        initForSend(anchorId, bindId, "")
        sendMessage(this, anchorId, onSuccess, onFail)
    }

    fun createGiftMessage(
        content: String,
        realAnchorId: String,
        virtualAnchorId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = GiftMessage().apply {
        initForSend(realAnchorId, virtualAnchorId, content)
        sendMessage(this, realAnchorId, onSuccess, onFail)
    }

    fun createInviteWxMessage(
        realAnchorId: String,
        virtualAnchorId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = InviteWxMessage().apply {
        initForSend(realAnchorId, virtualAnchorId, "")
        sendMessage(this, realAnchorId, onSuccess, onFail)
    }

    fun createDeductionMessage(
        realAnchorId: String,
        virtualAnchorId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) = DeductionMessage().apply {
        initForSend(realAnchorId, virtualAnchorId, "")
        sendMessage(this, realAnchorId, onSuccess, onFail)
    }

    /**
     * With an empty user id nothing is initialized and neither callback runs. The RTC engine is
     * created right after the RTM login request, without waiting for the login to succeed.
     */
    fun login(onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        val userId = UserManager.instance.userId
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("userID is empty")
            return
        }
        if (rtmClient == null) initRtmClient()
        rtmClient?.login(null, userId, LoginCallback(onSuccess, onFailure))
        if (rtcEngine == null) initRtcEngine()
    }

    /**
     * The channel is left and released before the client logs out. Both references are cleared, so
     * a later login starts from new instances.
     */
    fun logout() {
        rtmChannel?.let {
            it.leave(null)
            it.release()
            rtmChannel = null
        }
        rtmClient?.logout(null)
        rtmClient = null

        rtcEngine?.leaveChannel()
        // Destroy is called on the class, not the instance, so it runs even when rtcEngine is
        // null.
        RtcEngine.destroy()
        rtcEngine = null
    }

    fun getRtcEngine(): RtcEngine? {
        if (rtcEngine == null) initRtcEngine()
        return rtcEngine
    }

    fun leaveRtcChannel() {
        rtcEngine?.leaveChannel()
    }

    /**
     * Handlers are kept in a plain list, so adding the same handler twice means it receives each
     * event twice.
     */
    fun addRtcEventHandler(iRtcEngineEventHandler: IRtcEngineEventHandler) {
        rtcEventHandlers.add(iRtcEngineEventHandler)
    }

    fun addMessageListener(tempUnit: (BaseMessage, String) -> Unit) {
        messageListeners.add(tempUnit)
    }

    fun addFilteredListener(tempUnit: (BaseMessage, String) -> Unit) {
        filteredListeners.add(tempUnit)
    }

    /**
     * Removal uses object equality, so the same lambda instance that was added must be passed; a
     * new, equal-looking lambda is not removed.
     */
    fun removeMessageListener(tempUnit: (BaseMessage, String) -> Unit) {
        messageListeners.remove(tempUnit)
    }

    fun removeFilteredListener(tempUnit: (BaseMessage, String) -> Unit) {
        filteredListeners.remove(tempUnit)
    }

    fun removeRtcEventHandler(iRtcEngineEventHandler: IRtcEngineEventHandler) {
        rtcEventHandlers.remove(iRtcEngineEventHandler)
    }
}
