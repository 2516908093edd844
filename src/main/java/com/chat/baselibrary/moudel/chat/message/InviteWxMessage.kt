/*
 * A BaseMessage subtype that Moshi serializes; its type defaults to inviteWxType and its content
 * starts as an empty string.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

/**
 * 发送微信
 */
@JsonClass(generateAdapter = true)
class InviteWxMessage : BaseMessage() {
    override var type: String = inviteWxType
    override var content: String = ""
}
