/*
 * Holds one scheduled robot message as read from JSON and turns it into a chat message.
 * buildMessage picks a BaseMessage subclass, first from type and otherwise from the suffix of an
 * http content link. It then rewrites content, using a place search for map messages and keyword
 * replacement for the rest, copies the sender fields onto the message and links this record to it
 * as expandData. getCurrentAttach walks the attach list forward from pushTime to find which action
 * covers the current moment.
 */
package com.chat.baselibrary.moudel.chat.message

import com.amap.api.services.core.AMapException
import com.blankj.utilcode.util.TimeUtils
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.utils.KeyWordReplaceUtils
import com.chat.baselibrary.utils.PoiSearchHelper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MsgExpandData {

    var id: String = ""

    //主播ID
    var anchorid:String=""

    //用户头像
    var avatar:String=""

    //用户昵称
    var nickName:String=""

    //消息内容
    var content:String?=""

    //消息类型
    var type: String = ""

    //发送延迟
    var delay:Int=0

    //推送时间，格式 yyyy-MM-dd HH:mm:ss
    var pushTime:String=""

    //是否已使用
    var used:Boolean=false

    //是否启用
    var enabled:Boolean = true

    //附加内容
    var attachStr:String?=""

    //附加内容列表
    var attach:List<AttachBean>?= emptyList()

    //答案
    var answerStr:String?=""

    //答案
    var answer:String?=""

    //关联规则ID
    var refRuleId:String?=""

    var reverseId:String?=""

    // 用户ID
    var userId=""

    // 判断是否是最后一个
    var last:String?=""

    // 是否是回复的消息
    var isReply:String?=""

    // 是否是机器人发送的消息
    var isRobot:String?=""

    // 根据类型和内容链接的后缀构建对应的机器人消息
    @Throws(AMapException::class)
    fun buildMessage(groupId: String): BaseMessage? {
        val baseMessage: BaseMessage
        // Type is matched ignoring case, and the four named types win over whatever content holds;
        // for example type "VIDEO" with an image link still yields a video message.
        if (type.equals("video", true)) {
            baseMessage = RobotVideoMessage().apply {
                isRobot = this@MsgExpandData.isRobot
                msgGroupId = groupId
            }
        } else if (type.equals("call", true)) {
            baseMessage = RobotVideoCallMessage().apply {
                isRobot = this@MsgExpandData.isRobot
                msgGroupId = groupId
            }
        } else if (type.equals("reverse", true)){
            baseMessage = RobotReverseMessage().apply {
                isRobot = this@MsgExpandData.isRobot
                msgGroupId = groupId
            }
        } else if (type.equals("map", true)) {
            // 没有保存纬度时不生成地图消息
            if (KeyValueStore.getDouble("key_latitude")!=0.0) {
                baseMessage = RobotMapMessage().apply {
                    isRobot = this@MsgExpandData.isRobot
                    msgGroupId = groupId
                }
            } else {
                return null
            }
        } else {
            // Any other type is classified by content: only text starting with http is checked for
            // a media suffix, ignoring case, so a link ending in .PNG becomes an image message and
            // one ending in .m4a a voice message. Plain text, null content and links with other
            // endings all fall through to a word message.
            baseMessage = when {
                content?.startsWith("http", true) == true -> {
                    when {
                        content?.endsWith("jpg", true) == true||content?.endsWith("png", true) == true||content?.endsWith("webp", true) == true ||content?.endsWith("jpeg", true) == true-> {
                            RobotImageMessage().apply {
                                isRobot = this@MsgExpandData.isRobot
                                msgGroupId = groupId
                            }
                        }
                        content?.endsWith("mp3", true) == true||content?.endsWith(".m4a", true) == true||content?.endsWith(".wav", true) == true||content?.endsWith(".aac", true) == true -> {
                            RobotVoiceMessage().apply {
                                isRobot = this@MsgExpandData.isRobot
                                msgGroupId = groupId
                            }
                        }
                        type.equals("video", true) -> {
                            RobotVideoMessage().apply {
                                isRobot = this@MsgExpandData.isRobot
                                msgGroupId = groupId
                            }
                        }
                        content?.endsWith("mp4", true) == true||content?.endsWith(".mov", true) == true||content?.endsWith(".wmv", true) == true||content?.endsWith(".avi", true) == true||content?.endsWith(".mkv", true) == true -> {
                            RobotVideoMessage().apply {
                                isRobot = this@MsgExpandData.isRobot
                                msgGroupId = groupId
                            }
                        }
                        else -> {
                            RobotWordMessage().apply {
                                isRobot = this@MsgExpandData.isRobot
                                msgGroupId = groupId
                            }
                        }
                    }
                }
                else -> {
                    RobotWordMessage().apply {
                        isRobot = this@MsgExpandData.isRobot
                        msgGroupId = groupId
                    }
                }
            }
        }
        // This rewrites the record's own content field, so building the same record twice runs
        // keyword replacement over already replaced text. For map messages content is passed as
        // the first and third search argument, and the callback stores the search result back into
        // content.
        if (baseMessage is RobotMapMessage) {
            PoiSearchHelper.search(content ?: "", "", content ?: "", true) {
                content = it
            }
        } else {
            content = KeyWordReplaceUtils.replaceKeyWord(content ?: "")
        }
        // The anchor id fills both anchorId and senderid, the user id becomes friendId, and a null
        // content is sent as an empty string.
        baseMessage.content = content ?: ""
        baseMessage.anchorId = anchorid
        baseMessage.friendId = userId
        baseMessage.senderName = nickName
        baseMessage.senderPhoto = avatar
        baseMessage.senderid = anchorid
        baseMessage.expandData=this
        return baseMessage
    }

    // 从推送时间起依次累加各附件的时长，返回当前时间所在区间的动作
    fun getCurrentAttach():String?{
        // Each attach covers an inclusive window of its time in seconds, starting where the
        // previous one ended: with times 5 and 10, the windows run from push to push+5s and from
        // push+5s to push+15s, so at push+7s the second action is returned. At exactly push+5s
        // both windows match and the later one wins, since each match overwrites action. A null or
        // empty list, or a moment outside every window, gives null.
        var time = TimeUtils.string2Millis(pushTime, "yyyy-MM-dd HH:mm:ss")
        var action:String?=null
        attach?.forEach {
            if (System.currentTimeMillis() in time..time+(1000*it.time)){
                action=it.action
            }
            time+=it.time*1000
        }
        return action
    }

    companion object
}
