package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

/**
 * 取消消息
 */
@JsonClass(generateAdapter = true)
class CancelMessage:BaseMessage(){

    /**
     * This defaults to cancelType, so a decoded message with no type key still reads as a cancel
     * message.
     */
    private var type6= BaseMessage.cancelType

    private var content5=""

    override var type: String
        get() = type6
        set(value) {
            type6 = value
        }

    override var content: String
        get() = content5
        set(value) {
            content5 = value
        }

}
