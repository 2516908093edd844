/*
 * Holds a completion callback plus the message and record it needs, so the callback can run later
 * without arguments.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.message.BaseMessage

class NotifySendComplete(
    private val completeFun: Function2<BaseMessage, MessageRecordEntity, Unit>,
    private val messageBean: BaseMessage,
    private val messageRecord: MessageRecordEntity,
) : kotlin.jvm.functions.Function0<Unit> {

    /**
     * Forwards the stored pair unchanged.
     */
    override fun invoke() {
        completeFun.invoke(messageBean, messageRecord)
    }
}
