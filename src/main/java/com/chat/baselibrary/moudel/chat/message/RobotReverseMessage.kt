/*
 * A message model whose empty-string and robotReverseType defaults survive JSON decoding when
 * those keys are missing.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

// 机器人反向消息类型
@JsonClass(generateAdapter = true)
class RobotReverseMessage: BaseMessage() {
    override var type: String= robotReverseType
    override var content: String= ""
    var isRobot: String?=""
    var msgGroupId: String= ""
}
