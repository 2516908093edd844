/*
 * A message model with type preset to robotVideoCallType and empty-string defaults for content,
 * isRobot and msgGroupId.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

// 机器人视频通话消息类型
@JsonClass(generateAdapter = true)
class RobotVideoCallMessage: BaseMessage() {
    override var type: String= robotVideoCallType
    override var content: String= ""
    var isRobot: String?=""
    var msgGroupId: String= ""
}
