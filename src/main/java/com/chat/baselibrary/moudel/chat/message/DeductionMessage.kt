package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

/**
 * 扣费消息
 */
@JsonClass(generateAdapter = true)
class DeductionMessage:BaseMessage() {

    /**
     * This defaults to deductionType, so a decoded message with no type key still reads as a
     * deduction message.
     */
    private var type7= BaseMessage.deductionType


    private var content6=""

    override var type: String
        get() = type7
        set(value) {
            type7 = value
        }

    override var content: String
        get() = content6
        set(value) {
            content6 = value
        }
    
}
