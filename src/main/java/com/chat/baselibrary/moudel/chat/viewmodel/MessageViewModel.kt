/*
 * Handles one chat screen's messaging: moderating content, sending it, charging coins, checking
 * whether a paid conversation may go ahead, and loading stored records and conversation previews.
 * Public entry points start a coroutine on viewModelScope, mostly on the IO dispatcher, and call a
 * private task or the API. Results are posted to the LiveData fields, while caller callbacks are
 * switched to the main thread. A send goes sendMessage, then getAnchorId, then moderation, then
 * sendMsg2AI or the pre-pay check, then chatManagerSendMessage. Send outcomes reach the caller
 * through completeFun, with the message and its record carrying the resulting SendState.
 */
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
import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.RealAnchorInfoData
import com.chat.baselibrary.moudel.anchor.db.AnchorMappingManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.mine.bean.IntimacyBean
import com.chat.baselibrary.utils.ChatMessageSender
import com.chat.baselibrary.utils.HttpUtils
import com.chat.baselibrary.utils.toFormBody
import com.chat.baselibrary.http.getOrThrow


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
        // Runs the pre-pay check off the main thread. sendFun and errorFun are switched to Main,
        // while toasts and crash reports are issued from the IO coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val targetBindId = AnchorProfile.pickBindId(anchorId, bindId)
            val targetAnchorId = AnchorProfile.pickAnchorId(anchorId, bindId)
            // With no anchor id to check against, the server is not asked and the send goes ahead
            // at once.
            if (targetAnchorId.isEmpty()) {
                withContext(Dispatchers.Main) {
                    sendFun()
                }
                return@launch
            }
            //检查是否可以发消息
            when (
                val result = ApiRequest.request(ApiService::class.java) {
                    // Sends the picked anchor and bind ids plus type; sendIfAllowed passes 3 as
                    // the type.
                    checkPrePay(targetAnchorId, targetBindId, type)
                }
            ) {
                is ApiResult.OK -> {
                    withContext(Dispatchers.Main) {
                        sendFun()
                    }
                }

                is ApiResult.BizError -> {
                    // 100109 is the only business code that runs errorFun. Any other code shows
                    // the server's msg and runs neither callback.
                    if (result.code == 100109) {
                        withContext(Dispatchers.Main) {
                            errorFun?.invoke()
                        }
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                is ApiResult.OtherError -> {
                    // A thrown error is shown as a generic toast and reported to Bugly; neither
                    // callback runs.
                    ToastUtils.showShort("发生异常，请重试")
                    CrashReport.postCatchedException(result.throwable)
                }
            }
        }
    }

    /**
     * Failure callback handed to ChatManager.sendMessage. It marks both the in-memory message and
     * its stored record as SEND_FAIL before posting completeFun to Main, so the caller sees the
     * final state on both objects.
     */
    private inner class SendFailAction(
        private val message: BaseMessage,
        private val messageRecordEntity: MessageRecordEntity,
        private val completeFun: (BaseMessage, MessageRecordEntity) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            message.sendState = SendState.SEND_FAIL
            messageRecordEntity.sendState = SendState.SEND_FAIL
            viewModelScope.launch(Dispatchers.Main) {
                completeFun(message, messageRecordEntity)
            }
            ErrorLogger.log("发送消息失败")
        }
    }

    /**
     * Holds completeFun together with one message and its record; invoke passes them to
     * completeFun on the calling coroutine's thread.
     */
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
    private fun clearMessageRecordTask(anchorId: String, model: MessageViewModel) {
        // Deletes the stored records for anchorId and calls MessagePreviewDao.cacheByAnchor for
        // the same id. It then posts an empty list so an open chat view empties immediately.
        viewModelScope.launch(Dispatchers.IO) {
            MessageRecordDao.deleteMessagesByAnchor(anchorId)
            MessagePreviewDao.cacheByAnchor(anchorId)
            this@MessageViewModel.getMessages().postValue(arrayListOf())
        }
    }

    /**
     * Uses primary first, and only on a tie orders by timeStamp descending. Example: two unpinned
     * previews, o1 at 100 and o2 at 200, give compareValues(200, 100) > 0, so the 200 preview
     * comes first.
     */
    private class TieBreakComparator<T> constructor(
        private val primary: Comparator<MessagePreviewEntity>
    ) :
        Comparator<MessagePreviewEntity> {
        override fun compare(o1: MessagePreviewEntity, o2: MessagePreviewEntity): Int {
            val cmp = primary.compare(o1, o2)
            if (cmp != 0) return cmp
            return compareValues(o2.timeStamp, o1.timeStamp)
        }
    }

    /**
     * Compares o2 before o1, so the larger isPinnedTop value sorts first; for a Boolean, pinned
     * previews lead.
     */
    private class MessagePreviewComparator<T> : Comparator<MessagePreviewEntity> {
        override fun compare(o1: MessagePreviewEntity, o2: MessagePreviewEntity): Int {
            return compareValues(o2.isPinnedTop, o1.isPinnedTop)
        }
    }

/*
聊天页面ViewModel类
 */
    /*
    主页消息预览实体列表和未读总数
     */
    internal val previewPairs = MutableLiveData<Pair<Int, List<MessagePreviewEntity>>>()

    /*
    主页亲密度排行消息预览实体列表
     */
    private val intimacyPreviews = MutableLiveData<List<MessagePreviewEntity>>()
    /*
    消息列表
     */
    internal val messages = MutableLiveData<List<BaseMessage>>()

    /*
    虚拟，真实主播id
     */
    private val anchorIds = MutableLiveData<Pair<String, String>>()

    /*
    真实主播信息
     */
    internal val realAnchorInfo = MutableLiveData<RealAnchorInfoData>()


    /**
     * Asks the server for the real anchor behind virtualAnchorid. On success the virtual-to-real
     * mapping is saved so getAnchorId can find it locally next time, and the raw ApiResult is
     * returned either way.
     */
    private suspend fun requestRealAnchorInfo(virtualAnchorid: String): ApiResult<RealAnchorInfoData> {
        val params = mapOf("userid" to UserManager.getToken(), "virtualAnchorid" to virtualAnchorid)
        val realAnchorInfoResp =
            ApiRequest.request(ApiService::class.java) { getRealAnchorInfo(params) }
        val realAnchorInfo = realAnchorInfoResp.getOrNull()
        if (realAnchorInfo != null)
            AnchorMappingManager.saveMapping(virtualAnchorid, realAnchorInfo.anchorid.toString())
        return realAnchorInfoResp
    }


    private suspend fun sendMsg2AI(
        bindId: String,
        msgContent: String,
        coinDeduction: Int,
        isFromCall: Boolean,
        initMessageFun: (String, String, String) -> BaseMessage,
        beforeFun: (BaseMessage, MessageRecordEntity) -> Unit,
        completeFun: (BaseMessage, MessageRecordEntity) -> Unit
    ) {
        //非VIP 条件情况下，消息超过3条时提示充值解除文字聊天限制
        val message = initMessageFun("", bindId, msgContent)
        // The message is built with an empty anchor id, since only the bind id is known on this
        // path.
        message.sendState = SendState.SENDING
        val messageEntity = message.toRecordEntity()
        // beforeFun runs before the limit check, so the caller receives the message in SENDING
        // state even when it is rejected just below.
        withContext(Dispatchers.Main) {
            beforeFun.invoke(message, messageEntity)
        }
        // Non-VIP limit: with 4 stored records for bindId the send is refused as SEND_FAIL_DEDUCT,
        // while with 3 it continues. VIP users skip this check.
        if (getMessageRecords(bindId).size > 3 && !UserManager.getUserInfo().isVip) {
            ToastUtils.showShort("与她亲密度较低，限3条消息/人，充值任意金额，解除文字聊天限制")
            message.sendState = SendState.SEND_FAIL_DEDUCT
            messageEntity.sendState = SendState.SEND_FAIL_DEDUCT
            withContext(Dispatchers.Main) {
                completeFun.invoke(message, messageEntity)
            }
            return
        }
        // isFromCall receives sendMessage's needDeduction, so only charged messages go through the
        // balance check and deduction.
        if (isFromCall) {
            // If the balance check for coinDeduction fails, no request is made and the message
            // ends as SEND_FAIL_DEDUCT.
            if (UserManager.checkCount(coinDeduction)) {
                // Goes through the four-argument overload, which forwards by position. The charge
                // request therefore gets an empty recipient, coinDeduction coins, msgContent as
                // the content and bindId as the virtual anchor id.
                wordMessageDeduction(
                    msgContent, "", bindId, coinDeduction,
                    {
                        // Runs only after a successful charge; ChatManager receives bindId as the
                        // anchor id.
                        chatManagerSendMessage(message, messageEntity, bindId, completeFun)
                    }, { SendMsg2AIFailure(message, messageEntity, this@MessageViewModel, completeFun)() })
            } else {
                message.sendState = SendState.SEND_FAIL_DEDUCT
                messageEntity.sendState = SendState.SEND_FAIL_DEDUCT
                withContext(Dispatchers.Main) {
                    completeFun.invoke(message, messageEntity)
                }
            }
        } else {
            // Paid for already (a gift) or free: sent as it is.
            chatManagerSendMessage(message, messageEntity, bindId, completeFun)
        }
    }

    private suspend fun getAnchorId(
        realAnchorId: String,
        virtualAnchorid: String
    ): Pair<String, String> {
        // Returns the pair as (real anchor id, bind id), in that order; the real id may come back
        // empty.
        val anchorId = AnchorProfile.pickAnchorId(realAnchorId, virtualAnchorid)
        val bindId = AnchorProfile.pickBindId(realAnchorId, virtualAnchorid)
        var getRealAnchor: String = anchorId
        // Looks further only when a bind id exists but no real anchor id does. It tries the local
        // mapping first, then the server for VIP users only, and posts the server's answer to
        // realAnchorInfo. Non-VIP users without a cached mapping get an empty real id.
        if (bindId.isNotEmpty() && anchorId.isEmpty()) {
            getRealAnchor = AnchorMappingManager.getRealAnchorId(bindId) //本地缓存查找真实主播
            if (UserManager.getUserInfo().isVip && getRealAnchor.isEmpty()) {
                val realAnchorData = requestRealAnchorInfo(bindId).getOrNull()
                // A failed or empty response leaves the real id empty.
                getRealAnchor = realAnchorData?.anchorid?.toString() ?: ""
                realAnchorData?.let {
                    realAnchorInfo.postValue(it)
                }
            }
        }
        return Pair(getRealAnchor, bindId)
    }

    /**
     * 更新主页消息列表&未读总数
     */
    internal fun loadPreviewPairs(): Pair<Int, MutableList<MessagePreviewEntity>> {
        val previewList = MessagePreviewDao.getAllPreviews()
        // Sorts the DAO's list in place: pinned previews first, then newest timeStamp first.
        previewList.sortWith(
            TieBreakComparator<Any>(
                MessagePreviewComparator<Any>()
            )
        )
        var unReadNumberTotal = 0
        for (i in previewList.indices) {
            // A null unread count counts as zero; for example, counts of 2, null and 5 give a
            // total of 7.
            unReadNumberTotal += previewList[i].unReadNumber ?: 0
        }
        return Pair(unReadNumberTotal, previewList)
    }

    /**
     * 文字消息扣费
     */
    fun wordMessageDeduction(anchorId: String,msgId: String,bindId: String,count: Int,successFun: () -> Unit,errorFun: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Forwards by position to the six-argument overload: msgId becomes the recipient,
            // count the coin amount, anchorId the message content and bindId the virtual anchor
            // id.
            wordMessageDeduction(msgId, count, anchorId, bindId, successFun, errorFun)
        }
    }

    private fun canSendMsg(
        anchorId: String,
        bindId: String,
        count: Int,
        sendFun: () -> Unit,
        errorFun: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes count into the type slot of the public canSendMsg, which starts its own IO
            // coroutine.
            canSendMsg(anchorId, bindId, sendFun, count, errorFun)
        }
    }

    fun chatManagerSendMessage(
        message: BaseMessage,
        messageRecordEntity: MessageRecordEntity,
        anchorId: String,
        completeFun: (BaseMessage, MessageRecordEntity) -> Unit
    ) {
        // ChatManager.sendMessage receives a success lambda and a SendFailAction. Each one sets
        // the final SendState on both message and record and posts completeFun to Main.
        ChatManager.sendMessage(
            message,
            anchorId,
            {
                // The message is saved to the server only after ChatManager reports success.
                // Failures go to SendFailAction and are not saved.
                saveMessage(
                    UserManager.getToken(),
                    anchorId,
                    message.bindId,
                    message.content
                )
                message.sendState = SendState.SEND_SUCCESS
                messageRecordEntity.sendState = SendState.SEND_SUCCESS
                viewModelScope.launch(Dispatchers.Main) {
                    // NotifySendComplete is built with completeFun and the message pair, then
                    // invoked on Main.
                    NotifySendComplete(completeFun, message, messageRecordEntity)()
                }
                ErrorLogger.log("发送消息成功")
            },
            SendFailAction(
                    message,
                    messageRecordEntity,
                    completeFun,
                )
        )
    }

    fun readMessage(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            readMessageTask(anchorId)
        }
    }


    /**
     * 更新主页消息列表&未读总数
     */
    fun getMessagePreviewList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Recomputes both the sorted list and the unread total in one pass, so the two values
            // posted together always match.
            previewPairs.postValue(loadPreviewPairs())
        }
    }


    fun getAIReplyMessage(anchorId: String, msgContent: String, isShowCount: Boolean){
        viewModelScope.launch(Dispatchers.IO){
            getAIReplyMessageTask(anchorId, msgContent, isShowCount)
        }
    }

    fun declineOrAnswer(anchorId: String, hangUpType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            declineOrAnswerTask(anchorId, hangUpType)
        }
    }

    fun getHiPhrase(successFun: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            getHiPhraseTask(successFun)
        }
    }

    fun setTopOrCancelTop(previewEntity: MessagePreviewEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // toggleTopPreview is given this model so it can post the updated previews.
            toggleTopPreview(previewEntity, this@MessageViewModel)
        }
    }

    fun deleteMessage(baseMessage: BaseMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteMessageTask(baseMessage)
        }
    }

    fun clearMessageRecord(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
           // clearMessageRecordTask launches its own IO coroutine, so this outer coroutine only
           // starts it.
           clearMessageRecordTask(anchorId, this@MessageViewModel)
        }
    }

    fun uploadRefuseCallMsg(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The package-qualified name calls the top-level uploadRefuseCallMsg, not this member
            // of the same name.
            com.chat.baselibrary.moudel.chat.viewmodel.uploadRefuseCallMsg(anchorId)
        }
    }

    fun saveCallFinishToServer(paramsMap: Map<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result of finishCall is not inspected and no callback runs.
            ApiRequest.request(ApiService::class.java) { finishCall(paramsMap) }
        }
    }

    fun saveMessage(userId: String, anchorId: String, virtualAnchorid: String, msgContent: String) {
        // Called from the ChatManager success callback in chatManagerSendMessage, after the
        // message has been delivered.
        ChatMessageSender.sendChatMessage(userId, anchorId, virtualAnchorid, msgContent)
    }

    fun getMessageRecordList(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getMessageRecordListTask(anchorId, this@MessageViewModel)
        }
    }

    /**
     * 获取亲密度排行消息列表
     */
    fun getIntimacyList() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = getIntimacyListTask()
            val list = response.getOrNull()
            // A failed request and an empty ranking are handled alike: an empty list is posted,
            // which clears any earlier ranking.
            if (list.isNullOrEmpty()) {
                intimacyPreviews.postValue(arrayListOf())
                return@launch
            }
            //只保留亲密度大于10的记录
            val filterList = arrayListOf<IntimacyBean>()
            for (index in list.indices) {
                // The comparison is strictly greater than 10, so an intimacy of 10 is dropped and
                // 11 is kept.
                if (list[index].intimacy.toInt() > 10) {
                    filterList.add(list[index])
                }
            }
           val queryList = filterList.map { it.userid.toString() }
           val previewList = MessagePreviewDao.queryByAnchors(queryList.toTypedArray())
           // Keeps only previews whose anchorId matches a kept ranking entry; ranked users with no
           // stored preview produce nothing.
           val newList = previewList.filter { preview -> filterList.any { it.userid.toString() == preview.anchorId } }
            for (i in newList.indices ) {
                val message = filterList.find { it.userid.toString() == newList[i].anchorId }
                message?.let {
                    // The ranking's intimacy is copied onto the preview so
                    // IntimacyComparator can sort by it.
                    newList[i].intimacy = it.intimacy
                }
            }
            // Posts the previews sorted by descending intimacy.
            intimacyPreviews.postValue(newList.sortedWith(IntimacyComparator()))
        }
    }

    fun getAnchorIds(): MutableLiveData<Pair<String, String>> {
        return anchorIds
    }

    fun getRealAnchorInfo(): MutableLiveData<RealAnchorInfoData> {
        return realAnchorInfo
    }



    fun getMessages(): MutableLiveData<List<BaseMessage>> {
        return messages
    }

    fun getMessageRecords(anchorId: String): List<MessageRecordEntity> {
        // Plain DAO read, used both for loading the chat view and for the non-VIP three-message
        // limit.
        return MessageRecordDao.findAllByAnchor(anchorId)
    }

    fun getPreviewPairs(): MutableLiveData<Pair<Int, List<MessagePreviewEntity>>> {
        return previewPairs
    }

    fun getIntimacyPreviews(): MutableLiveData<List<MessagePreviewEntity>> {
        return intimacyPreviews
    }

    fun getMappingRealAnchorId(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getMappingRealAnchorIdTask(anchorId, this@MessageViewModel)
        }
    }

    private fun readMessageTask(anchorId: String) {
        // Marks the preview read first, so the reloaded unread total already reflects it.
        MessagePreviewDao.markRead(anchorId)
        previewPairs.postValue(loadPreviewPairs())
    }

    private fun getMessageRecordListTask(anchorId: String, model: MessageViewModel) {
        // mapNotNull drops any record that fromRecord turns into null.
        model.messages.postValue(getMessageRecords(anchorId).mapNotNull { BaseMessage().fromRecord(it) })
    }

    private suspend fun getMappingRealAnchorIdTask(anchorId: String, model: MessageViewModel) {
        // Passes an empty real id and anchorId as the virtual id, so the mapping lookup branch of
        // getAnchorId applies.
        model.anchorIds.postValue(getAnchorId("", anchorId))
    }

    fun sendMessage(realAnchorId: String, virtualAnchorId: String, msgContent: String,coinDeduction:Int,needDeduction:Boolean,initMessage: (String, String, String) -> BaseMessage, beforeFun: (BaseMessage, MessageRecordEntity) -> Unit, completeFun: (BaseMessage, MessageRecordEntity) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val (anchorId, bindId) = getAnchorId(realAnchorId, virtualAnchorId)
            // The content is classified by getUrlMediaType: images go to checkResult, audio and
            // video skip moderation, and anything else is treated as text.
            val checkType = HttpUtils.getUrlMediaType(msgContent)
            var newContent = ""
            val type: String
            // Images are checked by checkResult, audio and video skip moderation, and anything else
            // is treated as text.
            when (checkType) {
                "image" -> {
                    type = "IMAGE"
                }
                "audio", "video" -> {
                    type = "OTHER"
                }
                else -> {
                    type = "TEXT"
                }
            }
            when(type){
                "OTHER" -> {
                    newContent = msgContent
                }
                "TEXT" -> {
                    //审核文本
                    val contentText = ApiRequest.request(
                        ApiService::class.java
                    ) { validateMessage(msgContent, bindId, UserManager.getToken()) }
                    // If the validation request fails or returns null, the original text is used
                    // unchanged.
                    newContent = contentText.getOrNull() ?: msgContent
                }
                "IMAGE" -> {
                    val result = ApiRequest.request(
                        ApiService::class.java
                    ) { checkResult(msgContent) }
                    // Any answer other than "0", or a failed request, leaves newContent empty,
                    // which stops the send below.
                    if (result.getOrNull() == "0") //0通过，内容安全
                            newContent = msgContent
                }
            }
            // A rejected send ends here with only a toast; neither beforeFun nor completeFun runs.
            if (newContent.isEmpty()) {
                ToastUtils.showShort("内容校验不合法")
                return@launch
            }
            // Non-VIP users always take the sendMsg2AI path.
            if (!UserManager.getUserInfo().isVip) {
                //非VIP
                sendMsg2AI(
                    bindId, newContent, coinDeduction, needDeduction,
                    initMessage, beforeFun, completeFun)
            } else {
                // VIP users for whom no real anchor could be resolved take the same path.
                if (anchorId.isEmpty() && bindId.isNotEmpty()) {
                    sendMsg2AI(
                        bindId, newContent, coinDeduction, needDeduction,
                        initMessage, beforeFun, completeFun)
                } else {
                    // newContent is boxed in a Ref.ObjectRef and handed to DeductSendAction along
                    // with the callbacks.
                    val content = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = newContent }
                    // The check's success path runs DeductSendAction, while a 100109 business
                    // error runs the lambda below.
                    sendIfAllowed(anchorId, bindId, DeductSendAction(
                        initMessage, anchorId, bindId, content, this@MessageViewModel,
                        needDeduction, coinDeduction, completeFun, beforeFun
                    ), {
                        // Builds the message with the real anchor id and sends it with no
                        // beforeFun call and no deduction.
                        val message = initMessage.invoke(anchorId, bindId, newContent)
                        val messageEntity = message.toRecordEntity()
                        chatManagerSendMessage(
                            message,
                            messageEntity,
                            anchorId,
                            completeFun
                        )
                    })
                }

            }
        }
    }

    fun sendIfAllowed(
        anchorId: String,
        bindId: String,
        sendFun: () -> Unit,
        errorFun: () -> Unit
    ) {
        // Fixes the pre-pay check type at 3 for all callers.
        canSendMsg(anchorId, bindId, 3, sendFun, errorFun)
    }


  private suspend fun getHiPhraseTask(sucFun: (() -> Unit)?) {
    val copywriteList = ApiRequest.request(ApiService::class.java) {
      getCopywriteList()
    }.getOrNull()
    // Greetings are replaced only when the request returns a list; otherwise the old list stays
    // and sucFun does not run.
    if (copywriteList != null) {
      AnchorProfile.greetingMessages.run {
        clear()
        addAll(copywriteList)
      }
      withContext(Dispatchers.Main) {
        sucFun?.invoke()
      }
    }
  }

  private suspend fun getAIReplyMessageTask(anchorId: String, msgContent: String, isEnd: Boolean) {
    val mutableMapOf = mutableMapOf<String, String>()
    mutableMapOf["userId"] = UserManager.getToken()
    mutableMapOf["anchorId"] = anchorId
    mutableMapOf["message"] = msgContent
    // isEnd is sent as "1" or "0".
    mutableMapOf["isEnd"] = if (isEnd) "1" else "0"
    ApiRequest.request(ApiService::class.java) {
      aiReply(mutableMapOf.toFormBody())
    }
    val findAllByAnchor = MessageRecordDao.findAllByAnchor(anchorId)
    // If the chat has 3 or more stored records, one more request is launched with isEnd true. For
    // example, with 3 records and isEnd false, a second request with "1" follows. That request
    // cannot repeat, because isEnd is then true.
    if (findAllByAnchor.size >= 3 && !isEnd) {
      getAIReplyMessage(anchorId, msgContent, true)
    }
  }

  /**
   * Removes only the stored record; messages and previews are not reposted here.
   */
  private suspend fun deleteMessageTask(baseMessage: BaseMessage) = MessageRecordDao.deleteMessage(baseMessage)

  private suspend fun getIntimacyListTask() = ApiRequest.request(ApiService::class.java) { getIntimacyList(UserManager.getToken()) }

  private suspend fun declineOrAnswerTask(anchorId: String, status: Int) {
    val mutableMapOf = mutableMapOf<String, String>()
    // Lower-case anchorid and the status code as a string form the request map.
    mutableMapOf["anchorid"] = anchorId
    mutableMapOf["status"] = status.toString()
    ApiRequest.request(ApiService::class.java) {
      getBlackboxCallStatus(mutableMapOf)
    }
  }

  // Orders previews by descending intimacy.
  private class IntimacyComparator : Comparator<MessagePreviewEntity> {
    override fun compare(o1: MessagePreviewEntity, o2: MessagePreviewEntity): Int {
      // Both values pass through toInt before comparing, and sortedWith is stable, so previews
      // that tie keep their query order.
      return compareValues(o2.intimacy.toInt(), o1.intimacy.toInt())
    }
  }


    /**
     *文字消息的扣费 走这个接口
     */
    fun wordMessageDeduction(
        realAnchorId: String,
        coin: Int,
        msgContent: String,
        virtualAnchorId: String,
        sucFun: () -> Unit,
        failFun: () -> Unit
    ) {
        // viewModelScope without a dispatcher runs on the main thread, so sucFun and failFun are
        // called on Main.
        viewModelScope.launch {
            val map = hashMapOf<String, Any>(
                "recipientId" to realAnchorId,
                "coin" to coin,
                "senderId" to UserManager.getToken(),
                "messageContent" to msgContent,
                "virtualAnchorId" to virtualAnchorId
            )

            val response = ApiRequest.request(ApiService::class.java) { requestWordDeduction(map) }
            try {
                // getOrThrow throws for a non-OK result, which moves control to the catch block.
                response.getOrThrow()
                sucFun.invoke()

                // The new balance is computed locally, for example 100 coins minus a charge of 3
                // gives 97, and stored through UpdateUserCoin.
                val value = UserManager.getUserInfo().coin - coin

                UserManager.updateUserInfoWith { UpdateUserCoin(value)(it) }

                ErrorLogger.log("wordMessageDeduction 成功")
            } catch (e: Exception) {
                failFun.invoke()
                ErrorLogger.log("wordMessageDeduction 失败")

                CrashReport.postCatchedException(e)
            }
        }
    }
}
