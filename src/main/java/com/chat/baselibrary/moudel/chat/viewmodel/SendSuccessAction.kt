/*
 * Builds one outgoing message when invoked and reports it as sent, with no network or deduction
 * step. beforeFun and then completeFun are each posted to the main thread with the same message
 * and record objects.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendSuccessAction(
    private val initMessage: (String, String, String) -> BaseMessage,
    private val realAnchorId: String,
    private val virtualAnchorId: String,
    private val messageContent: Ref.ObjectRef<String>,
    private val viewModel: MessageViewModel,
    private val beforeFun: (BaseMessage, MessageRecordEntity) -> Unit,
    private val completeFun: (BaseMessage, MessageRecordEntity) -> Unit
) : () -> Unit {
    override fun invoke() {
        val message = initMessage.invoke(realAnchorId, virtualAnchorId, messageContent.element)
        val messageRecord = message.toRecordEntity()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            beforeFun.invoke(message, messageRecord)
        }
        // The state is set on both objects before completeFun is posted, so completeFun sees
        // SEND_SUCCESS. beforeFun is only scheduled, so by the time it runs it may already see
        // that state too.
        message.sendState = SendState.SEND_SUCCESS
        messageRecord.sendState = SendState.SEND_SUCCESS
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            completeFun.invoke(message, messageRecord)
        }
    }
}
