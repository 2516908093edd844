package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefuseMessage:BaseMessage() {
    /**
     * The type starts as keys.refuseType and the content as empty; the two overrides only read and
     * write these private fields.
     */
    private var replyTitle = keys.refuseType
    private var replyText = ""
    override var content: String
        get() = replyText
        set(value) {
            replyText = value
        }
    override var type: String
        get() = replyTitle
        set(value) {
            replyTitle = value
        }
}
