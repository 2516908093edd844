/*
 * Message subclass that keeps content and type in its own private fields, which start as an empty
 * string and keys.textType and back both overridden properties.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
class ContentTypeMessage : BaseMessage() {
    private var contentValue: String = ""
    private var typeValue: String = keys.textType

    override var content: String
        get() = contentValue
        set(value) {
            contentValue = value
        }

    override var type: String
        get() = typeValue
        set(value) {
            typeValue = value
        }
}
