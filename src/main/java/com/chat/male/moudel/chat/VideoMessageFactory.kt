package com.chat.male.moudel.chat

import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.VideoMessage

/** Video message factory */
internal object VideoMessageFactory : Function3<String, String, String, BaseMessage> {
    /**
     * Builds an outgoing VideoMessage for both anchor ids, with msgContent as its content.
     */
    override fun invoke(realAnchorId: String, virtualAnchorId: String, msgContent: String): BaseMessage {
        val message = VideoMessage()
        message.initForSend(realAnchorId, virtualAnchorId, msgContent)
        // Callers receive it already in the SENDING state.
        message.sendState = SendState.SENDING
        return message
    }
}
