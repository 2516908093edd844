/*
 * Defines a message preset to the robot picture type, with empty content, robot flag and group id.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RobotImageMessage : BaseMessage() {
    override var type: String = BaseMessage.robotPicType
    override var content: String = ""

    var isRobot: String? = ""
    var msgGroupId = ""

}
