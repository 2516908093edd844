/*
 * Declares a BaseMessage subclass handled by Moshi's generated adapter, with type starting as
 * robotVoiceType and content as empty, each kept in a private backing field.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RobotVoiceMessage : BaseMessage() {

    private var type18 = robotVoiceType

    override var type
        get() = type18
        set(value) {
            type18 = value
        }

    private var content16 = ""

    override var content
        get() = content16
        set(value) {
            content16 = value
        }

    var isRobot: String? = ""
    var msgGroupId = ""

}
