/*
 * Defines a message preset to the robot map type, with empty content, robot flag and group id.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RobotMapMessage : BaseMessage() {
    override var type: String = BaseMessage.robotMapType
    override var content: String = ""

    var isRobot: String? = ""
    var msgGroupId = ""

}
