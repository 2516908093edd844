/*
 * Builds an outgoing gift message addressed to both anchor ids, with content taken from the gift
 * bean captured at construction.
 */
package com.chat.male.moudel.chat

import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.GiftMessage
import com.chat.baselibrary.moudel.gift.bean.GiftBean

internal class GiftMessageFactory(private val bean: GiftBean) : Function3<String, String, String, BaseMessage> {
    override fun invoke(realAnchorId: String, virtualAnchorId: String, msgContent: String): BaseMessage {
        val message = GiftMessage()
        // The gift's name becomes the content, and the msgContent argument is not read.
        message.initForSend(realAnchorId, virtualAnchorId, bean.name)
        message.sendState = SendState.SENDING
        return message
    }

}
