/*
 * Handles a failed deduction by marking the message and its record as failed, handing both to the
 * completion callback on the main thread, and logging the failure.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendMsg2AIFailure(
    private val messageBean: BaseMessage,
    private val messageRecord: MessageRecordEntity,
    private val model: MessageViewModel,
    private val completeFun: Function2<BaseMessage, MessageRecordEntity, Unit>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        messageBean.sendState = SendState.SEND_FAIL_DEDUCT
        messageRecord.sendState = SendState.SEND_FAIL_DEDUCT
        // Dispatchers.Main queues this coroutine, so the callback runs after invoke returns and
        // after the log line. It never runs if the view model scope is already cancelled.
        model.viewModelScope.launch(Dispatchers.Main) {
            NotifyDeductFailure(
                completeFun,
                messageBean,
                messageRecord
            )()
        }
        ErrorLogger.log("执行 扣费失败")
    }
}
