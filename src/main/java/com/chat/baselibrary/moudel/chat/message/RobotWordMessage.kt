/*
 * A robot text chat message whose type starts as keys.robotWordType and whose content starts
 * empty, each kept in a private backing field behind the BaseMessage overrides.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RobotWordMessage :BaseMessage(){
    private var type19:String = keys.robotWordType
    override var type: String
        get() = type19
        set(value) {
            type19 = value
        }
    private var content17: String = ""
    override var content: String
        get() = content17
        set(value) {
            content17 = value
        }
    var isRobot: String? = ""
    var msgGroupId: String = ""
}
