package com.chat.baselibrary.moudel.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.utils.AnchorProfile
import com.tencent.bugly.crashreport.CrashReport
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 消息viewmodel，负责消息的读取和发送
 */
class MessageViewModel : ViewModel() {

    /**
     * 检查是否能发送消息
     * @param anchorId String 对方主播id
     * @param bindId String 对方绑定用户id(unine)
     * @param sendFun Function0<Unit> 点确定发送消息的操作
     * @param type Int 对方消息类型
     * @param errorFun Function0<Unit> 查询失败后要执行的操作
     */
    fun canSendMsg(
        anchorId: String,
        bindId: String,
        sendFun: () -> Unit,
        type: Int,
        errorFun: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val targetBindId = AnchorProfile.pickBindId(anchorId, bindId)
            val targetAnchorId = AnchorProfile.pickAnchorId(anchorId, bindId)
            // With no anchor id to check against, the prepay check is skipped and the message is
            // sent straight away.
            if (targetAnchorId.isEmpty()) {
                withContext(Dispatchers.Main) {
                    sendFun()
                }
                return@launch
            }
            //检查是否可以发消息
            when (
                val result = ApiRequest.request(ApiService::class.java) {
                    checkPrePay(targetAnchorId, targetBindId, type)
                }
            ) {
                is ApiResult.OK -> {
                    // The coroutine runs on IO, so the caller's callback is switched to the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        sendFun()
                    }
                }

                is ApiResult.BizError -> {
                    // Only business code 100109 runs errorFun, on the main thread. Any other
                    // business error shows the server's message instead.
                    if (result.code == 100109) {
                        withContext(Dispatchers.Main) {
                            errorFun?.invoke()
                        }
                    } else {
                        ToastUtils.x(result.message)
                    }
                }

                is ApiResult.OtherError -> {
                    ToastUtils.x("发生异常，请重试")
                    CrashReport.postCatchedException(result.t)
                }
            }
        }
    }

    private inner class SendFailAction(
        private val message: BaseMessage,
        private val messageRecordEntity: MessageRecordEntity,
        private val completeFun: (BaseMessage, MessageRecordEntity) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            // Both the in-memory message and its stored record are marked failed before
            // completeFun sees them.
            message.sendState = SendState.SEND_FAIL
            messageRecordEntity.sendState = SendState.SEND_FAIL
            // completeFun is always called on the main thread, whichever thread calls this action.
            viewModelScope.launch(Dispatchers.Main) {
                completeFun(message, messageRecordEntity)
            }
            ErrorLogger.log("发送消息失败")
        }
    }

    private class ChatManagerSendMessage1(
        private val completeFun: (BaseMessage, MessageRecordEntity) -> Unit,
        private val message: BaseMessage,
        private val messageRecordEntity: MessageRecordEntity
    ) {
        suspend fun invoke() {
            completeFun(message, messageRecordEntity)
        }
    }

    /**
     * 清空聊天记录
     * @param anchorId String
     */
    fun clearMessageRecord(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            MessageRecordDao.deleteMessagesByAnchor(anchorId)
            MessagePreviewDao.cacheByAnchor(anchorId)
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            this@MessageViewModel.getMessages().postValue(arrayListOf())
        }
    }

    private class TieBreakComparator<T> constructor(
        private val primary: Comparator<MessagePreviewEntity>
    ) :
        Comparator<MessagePreviewEntity> {
        override fun compare(o1: MessagePreviewEntity, o2: MessagePreviewEntity): Int {
            val cmp = primary.compare(o1, o2)
            if (cmp != 0) return cmp
            // Entries with equal pin state fall back to newest timestamp first.
            return compareValues(o2.timeStamp, o1.timeStamp)
        }
    }

    private class MessagePreviewComparator<T> : Comparator<MessagePreviewEntity> {
        override fun compare(o1: MessagePreviewEntity, o2: MessagePreviewEntity): Int {
            // The arguments are swapped so pinned entries (true) sort before unpinned ones, since
            // compareValues orders false before true.
            return compareValues(o2.isPinnedTop, o1.isPinnedTop)
        }
    }
}
