/*
 * A cancel message whose type defaults to BaseMessage.cancelType and whose content defaults to an
 * empty string, each kept in a private backing field.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

/**
 * 取消消息
 */
@JsonClass(generateAdapter = true)
class CancelMessage:BaseMessage(){

    private var typeValue= BaseMessage.cancelType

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
