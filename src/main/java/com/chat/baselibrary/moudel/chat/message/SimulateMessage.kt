/*
 * A chat message whose type defaults to keys.simulateType and whose content starts empty, each
 * kept in a private backing field behind the BaseMessage overrides.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimulateMessage:BaseMessage() {
    private var typeValue: String = keys.simulateType
    override var type: String
        get() = typeValue
        set(value) { typeValue = value}
    private var contentValue: String = ""
    override var content: String
        get() = contentValue
        set(value) { contentValue = value }
}
