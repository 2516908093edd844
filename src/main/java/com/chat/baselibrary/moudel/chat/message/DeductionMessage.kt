/*
 * A deduction message whose type defaults to BaseMessage.deductionType and whose content defaults
 * to an empty string, each held in a private backing field.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

/**
 * 扣费消息
 */
@JsonClass(generateAdapter = true)
class DeductionMessage:BaseMessage() {

    private var typeValue= BaseMessage.deductionType


    private var contentValue=""

    override var type: String
        get() = typeValue
        set(value) {
            typeValue = value
        }

    override var content: String
        get() = contentValue
        set(value) {
            contentValue = value
        }
    
}
