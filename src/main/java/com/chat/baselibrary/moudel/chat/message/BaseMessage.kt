/*
 * Defines the common fields of every chat message and moves them between three forms: JSON through
 * Moshi, the stored MessageRecordEntity row, and the MessagePreviewEntity summary. fromRecord
 * turns a row back into the subclass named by its type label and copies the shared columns in.
 * initForSend fills sender and anchor fields from UserManager before sending, and toRecordEntity
 * and toPreviewEntity write the fields out. The companion holds the type labels that both
 * directions match against.
 */
package com.chat.baselibrary.moudel.chat.message

import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.utils.AnchorProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
open class BaseMessage() {
    open var type = ""

    open var content = ""

    // 动作状态
    open var state = ""

    open var senderid = ""

    open var senderPhoto = ""

    open var senderName = ""

    // 存储用
    open var friendId = ""

    open var bindId = ""

    // 发送状态
    @Json(ignore = true)
    open var sendState: SendState? = null

    open var anchorId = ""

    /**
     * Set at construction, so a message built without an explicit timestamp is stamped with the
     * moment the object was created.
     */
    var timeStamp = System.currentTimeMillis()

    /**
     * The only nullable string field; it defaults to empty, not null.
     */
    open var address: String? = ""

    open var recharge = ""

    open var expandData: MsgExpandData? = null

    companion object {
        val LOCAL_HINT = "local_hint"
        val LOCAL_VIDEO = "local_video"
        val LOCAL_VOICE = "local_voice"
        val LOCAL_PIC = "local_pic"
        val ROBOT_WORD = "robot_word"
        val ROBOT_VIDEO = "robot_video"
        val ROBOT_VOICE = "robot_voice"
        val ROBOT_PIC = "robot_pic"
        val ROBOT_VIDEO_CALL = "robot_video_call"
        val ROBOT_MAP = "robot_map"
        val ROBOT_REVERSE = "robot_reverse"
        val TEXT = "文字"
        val AGREE = "接收"
        val BUSY = "忙碌"
        val VIDEO = "视频"
        val VOICE = "语音"
        val CANCEL = "取消"
        val DEDUCTION = "音视频扣款"
        val GIFT = "礼物"
        val HANG_UP = "挂断"
        val INVITE_WX = "invite_wx"
        val REFUSE = "拒绝"
        val SIMULATE_VIDEO = "模拟视频"

        // The names the message classes and their callers read these labels by.
        @JvmField val keys = this
        @JvmField val typeKeys = this
        val textType = TEXT
        val agreeType = AGREE
        val busyType = BUSY
        val videoType = VIDEO
        val voiceType = VOICE
        val cancelType = CANCEL
        val deductionType = DEDUCTION
        val giftType = GIFT
        val hangUpType = HANG_UP
        val inviteWxType = INVITE_WX
        val refuseType = REFUSE
        val simulateType = SIMULATE_VIDEO
        val hintType = LOCAL_HINT
        val localPicType = LOCAL_PIC
        val localVideoType = LOCAL_VIDEO
        val localVoiceType = LOCAL_VOICE
        val robotWordType = ROBOT_WORD
        val robotPicType = ROBOT_PIC
        val robotVideoType = ROBOT_VIDEO
        val robotVoiceType = ROBOT_VOICE
        val robotMapType = ROBOT_MAP
        val robotReverseType = ROBOT_REVERSE
        val robotVideoCallType = ROBOT_VIDEO_CALL
    }

    /**
     * Picks the subclass from record.type. A label with no branch here, such as VIDEO or
     * INVITE_WX, yields null, so every following safe call is skipped and null is returned.
     */
    fun fromRecord(record: MessageRecordEntity): BaseMessage? {
        val message = when (record.type) {
            // Text rows whose content contains either marker string become a RefuseMessage instead
            // of a ContentTypeMessage.
            TEXT ->
                if (record.content.contains("#拒绝s#") || record.content.contains("#拒绝y#")) RefuseMessage()
                else ContentTypeMessage()
            BUSY -> BusyMessage()
            VOICE -> CallVoiceMessage()
            CANCEL -> CancelMessage()
            DEDUCTION -> DeductionMessage()
            HANG_UP -> HangUpMessage()
            REFUSE -> RefuseMessage()
            SIMULATE_VIDEO -> SimulateMessage()
            LOCAL_PIC -> ImageMessage()
            LOCAL_VIDEO -> VideoMessage()
            LOCAL_VOICE -> VoiceMessage()
            ROBOT_PIC -> RobotImageMessage()
            ROBOT_VIDEO -> RobotVideoMessage()
            ROBOT_REVERSE -> RobotReverseMessage()
            ROBOT_VOICE -> RobotVoiceMessage()
            ROBOT_WORD -> RobotWordMessage()
            ROBOT_MAP -> RobotMapMessage()
            ROBOT_VIDEO_CALL -> RobotVideoCallMessage()
            AGREE -> {
                AgreeMessage()
            }
            GIFT -> GiftMessage()
            LOCAL_HINT -> {
                val hintMessage = HintMessage()
                // Hint rows keep their payload as JSON in content; if parsing yields null, an
                // empty HintBean is used so hintBean is never null.
                val hintBean = JsonUtils.moshi.adapter(HintBean::class.java)
                    .fromJson(record.content)
                hintMessage.hintBean = hintBean ?: HintBean()
                hintMessage
            }
            else -> null
        }
        // Copies the shared columns; friendId, state, address and recharge are not read from the
        // row and keep the new instance's defaults.
        message?.senderid =  record.sendId
        message?.senderName = record.sendName
        message?.senderPhoto = record.sendPhoto
        message?.bindId =  AnchorProfile.getValidAnchorId(record.anchorId)
        message?.anchorId =  record.anchorId
        message?.content =  record.content
        message?.sendState =  record.sendState
        message?.timeStamp =  record.timeStamp
        // A failure while parsing the stored expandData JSON leaves expandData null instead of
        // failing the whole conversion.
        try {
            message?.expandData = JsonUtils.moshi.adapter(MsgExpandData::class.java)
                .fromJson(record.expandData)
        } catch (e: Exception) {
            message?.expandData = null
        }
        return message
    }

    // 发送前用当前用户信息填充消息
    fun initForSend(realAnchorId: String, virtualAnchorId: String, content: String) {
        // Sender identity comes from UserManager, with the token serving as both senderid and
        // friendId. anchorId keeps the real id, while bindId takes whatever pickBindId chooses
        // from the two ids.
        val bindId = AnchorProfile.pickBindId(realAnchorId, virtualAnchorId)
        this.anchorId = realAnchorId
        this.senderid = UserManager.getToken()
        this.friendId = UserManager.getToken()
        this.senderName = UserManager.getUserInfo().nickName
        this.senderPhoto = UserManager.getUserInfo().photo
        this.bindId = bindId
        this.content = content
    }
    fun toRecordEntity(): MessageRecordEntity {
        val entity = MessageRecordEntity()
        entity.userId = this.friendId
        // Stores bindId when it is set and falls back to anchorId: bindId "" with anchorId "a1"
        // stores "a1".
        entity.anchorId = if (bindId.isNotEmpty()) this.bindId else this.anchorId
        entity.content = this.content
        entity.type = this.type
        entity.sendId = this.senderid
        entity.sendName = this.senderName
        entity.sendPhoto = this.senderPhoto
        entity.sendState = this.sendState
        entity.timeStamp = this.timeStamp
        // Serialisation errors store an empty string instead of throwing.
        val data = try {
            val payloadAdapter = JsonUtils.moshi.adapter(MsgExpandData::class.java)
            payloadAdapter.toJson(this.expandData)
        } catch (ex: Exception) {
            ""
        }
        entity.expandData = data
        return entity
    }

    /**
     * Builds the conversation-list row for this message, using the same bindId-or-anchorId rule as
     * toRecordEntity; the caller supplies the displayed photo and name.
     */
    fun toPreviewEntity(
        addUnread: Boolean,
        previewPhoto: String,
        previewName: String
    ): MessagePreviewEntity {
        val entity = MessagePreviewEntity()
        entity.userId = this.friendId
        entity.anchorId = if (bindId.isNotEmpty()) this.bindId else this.anchorId
        entity.content = this.content
        // Counts this message as one unread when addUnread is true, otherwise zero.
        entity.unReadNumber = if (addUnread) 1 else 0
        entity.type = this.type
        entity.previewPhoto = previewPhoto
        entity.previewName = previewName
        entity.timeStamp = this.timeStamp
        return entity
    }

    /**
     * Omits timeStamp and expandData from the printed form.
     */
    override fun toString(): String {
        return "BaseMessage(type='$type', content='$content', senderid='$senderid', senderPhoto='$senderPhoto', senderName='$senderName', address=$address, state='$state', friendId='$friendId', bindId='$bindId', isRecharge='$recharge', anchorId='$anchorId', sendState=$sendState)"
    }
}
