/*
 * Builds one outgoing message when invoked, then sends it through either a paid or a free path.
 * beforeFun is posted to the main thread first. If needDeduction is set, the balance is checked
 * through UserManager.checkCount and the view model is asked to deduct coins. Success is handed to
 * SendMsg2AISuccess, and failure marks the message SEND_FAIL_DEDUCT. Without deduction, the
 * message goes straight to chatManagerSendMessage. The same message and record objects are shared
 * by every callback, so state changes made on one path are visible to the others.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import logging.ErrorLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeductSendAction(
    private val initMessage: (String, String, String) -> BaseMessage,
    private val realAnchorId: String,
    private val virtualAnchorId: String,
    private val messageContent: Ref.ObjectRef<String>,
    private val viewModel: MessageViewModel,
    private val needDeduction: Boolean,
    private val coinDeduction: Int,
    private val completeFun: (BaseMessage, MessageRecordEntity) -> Unit,
    private val beforeFun: (BaseMessage, MessageRecordEntity) -> Unit
) : () -> Unit {
    override fun invoke() {
        // messageContent is read through its element field at invoke time, so whatever content was
        // last stored in the holder is what gets sent.
        val message = initMessage.invoke(realAnchorId, virtualAnchorId, messageContent.element)
        val messageRecord = message.toRecordEntity()
        // beforeFun is only scheduled here and is not awaited, so the code below can run before it
        // does.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            beforeFun.invoke(message, messageRecord)
        }
        ErrorLogger.log("执行完 beforeFun")
        // 判断是否需要扣费
        if (needDeduction) {
            // If the balance check fails, no deduction request is made and the message is marked
            // failed locally.
            if (UserManager.checkCount(coinDeduction)) {
                viewModel.wordMessageDeduction(
                    messageContent.element, realAnchorId, virtualAnchorId, coinDeduction,
                    SendMsg2AISuccess(viewModel, realAnchorId, messageContent.element, message, messageRecord, completeFun),
                    {
                        // Both the message and its record are marked SEND_FAIL_DEDUCT before
                        // completeFun is posted, so the callback sees the failed state.
                        message.sendState = SendState.SEND_FAIL_DEDUCT
                        messageRecord.sendState = SendState.SEND_FAIL_DEDUCT
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            completeFun.invoke(message, messageRecord)
                        }
                        ErrorLogger.log("执行 扣费失败")
                    },
                )
            } else {
                //amount不足
                message.sendState = SendState.SEND_FAIL_DEDUCT
                messageRecord.sendState = SendState.SEND_FAIL_DEDUCT
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    completeFun.invoke(message, messageRecord)
                }
            }
        } else {
            // 直接调用发送函数
            ErrorLogger.log("直接发送消息")
            // On the free path, completeFun goes to the view model, which decides when to call it.
            viewModel.chatManagerSendMessage(message, messageRecord, realAnchorId, completeFun)
        }
    }
}
