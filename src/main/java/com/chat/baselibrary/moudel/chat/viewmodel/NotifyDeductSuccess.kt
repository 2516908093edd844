/*
 * Bundles a completion callback with a message and its record and replays them later through a
 * no-argument call.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.message.BaseMessage

class NotifyDeductSuccess(
    private val completeFun: Function2<BaseMessage, MessageRecordEntity, Unit>,
    private val messageBean: BaseMessage,
    private val messageRecord: MessageRecordEntity,
) : kotlin.jvm.functions.Function0<Unit> {

    /**
     * Passes both stored objects unchanged.
     */
    override fun invoke() {
        completeFun.invoke(messageBean, messageRecord)
    }
}
