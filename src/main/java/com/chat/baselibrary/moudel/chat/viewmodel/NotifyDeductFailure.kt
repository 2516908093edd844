/*
 * Wraps a completion callback with one message and its record so it can later run as a no-argument
 * function.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.message.BaseMessage

class NotifyDeductFailure(
    private val completeFun: Function2<BaseMessage, MessageRecordEntity, Unit>,
    private val messageBean: BaseMessage,
    private val messageRecord: MessageRecordEntity,
) : kotlin.jvm.functions.Function0<Unit> {

    /**
     * Hands the stored pair over unchanged.
     */
    override fun invoke() {
        completeFun.invoke(messageBean, messageRecord)
    }
}
