/*
 * Handles a successful deduction by saving the outgoing text, marking the message and record as
 * sent, and requesting the AI reply. It then persists the record and runs the completion callback
 * on the main thread.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendMsg2AISuccess(
    private val model: MessageViewModel,
    private val anchorId: String,
    private val msgContent: String,
    private val messageBean: BaseMessage,
    private val messageRecord: MessageRecordEntity,
    private val completeFun: Function2<BaseMessage, MessageRecordEntity, Unit>
) : () -> Unit {
    override fun invoke() {
        ErrorLogger.log("执行 扣费成功")
        // The token from UserManager is passed to saveMessage as the user id, and anchorId fills
        // both of the next two arguments.
        val userId = UserManager.getToken()
        model.saveMessage(userId, anchorId, anchorId, msgContent)
        messageBean.sendState = SendState.SEND_SUCCESS
        messageRecord.sendState = SendState.SEND_SUCCESS

        model.getAIReplyMessage(anchorId, msgContent, isShowCount = false)
        // The send state is set above, before this save, so the stored record carries
        // SEND_SUCCESS.
        MessageRecordDao.saveMessage(messageRecord)
        model.viewModelScope.launch(Dispatchers.Main) {
            NotifyDeductSuccess(
                completeFun,
                messageBean,
                messageRecord
            )()
        }
    }
}
