/*
 * Builds an outgoing text message as a ContentTypeMessage for both anchor ids, with msgContent as
 * its content.
 */
package com.chat.male.moudel.chat

import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage

/** Word message factory */
internal object WordMessageFactory : Function3<String, String, String, BaseMessage> {
    override fun invoke(realAnchorId: String, virtualAnchorId: String, msgContent: String): BaseMessage {
        val message = ContentTypeMessage()
        message.initForSend(realAnchorId, virtualAnchorId, msgContent)
        // Assigned after initForSend, so the returned message is always in the sending state.
        message.sendState = SendState.SENDING
        return message
    }
}
