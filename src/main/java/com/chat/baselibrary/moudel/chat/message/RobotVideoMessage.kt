/*
 * Declares a BaseMessage subclass for Moshi's generated adapter. It overrides type and content
 * with private backing fields, with type starting as robotVideoType and content as empty.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RobotVideoMessage : BaseMessage() {

    private var type17 = robotVideoType

    override var type
        get() = type17
        set(value) {
            type17 = value
        }

    private var content15 = ""

    override var content
        get() = content15
        set(value) {
            content15 = value
        }

    var isRobot: String? = ""

    var msgGroupId = ""

}
