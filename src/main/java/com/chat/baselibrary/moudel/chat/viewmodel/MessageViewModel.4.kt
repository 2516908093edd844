package com.chat.baselibrary.moudel.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.RealAnchorInfoData
import com.chat.baselibrary.moudel.anchor.db.AnchorMappingManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.mine.bean.IntimacyBean
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.ChatMessageSender
import com.chat.baselibrary.utils.HttpUtils
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
聊天页面ViewModel类
 */
class MessageViewModel : ViewModel() {
    /*
    主页消息预览实体列表和未读总数
     */
    private val previewPairs = MutableLiveData<Pair<Int, List<MessagePreviewEntity>>>()

    /*
    主页亲密度排行消息预览实体列表
     */
    private val intimacyPreviews = MutableLiveData<List<MessagePreviewEntity>>()
    /*
    消息列表
     */
    private val messages = MutableLiveData<List<BaseMessage>>()

    /*
    虚拟，真实主播id
     */
    private val anchorIds = MutableLiveData<Pair<String, String>>()

    /*
    真实主播信息
     */
    private val realAnchorInfo = MutableLiveData<RealAnchorInfoData>()


    /**
     * The virtual-to-real mapping is cached only on success. The full result is still returned so
     * callers can tell a failed lookup apart.
     */
    private suspend fun requestRealAnchorInfo(virtualAnchorid: String): ApiResult<RealAnchorInfoData> {
        val params = mapOf("userid" to UserManager.getToken(), "virtualAnchorid" to virtualAnchorid)
        val realAnchorInfoResp =
            ApiRequest.request(ApiService::class.java) { getRealAnchorInfo(params) }
        val realAnchorInfo = realAnchorInfoResp.getOrNull()
        if (realAnchorInfo != null)
            AnchorMappingManager.saveMapping(virtualAnchorid, realAnchorInfo.anchorId.toString())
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
        // The state is set before the entity is built. Every later state change writes both
        // message and entity so the two stay in step.
        message.sendState = SendState.SENDING
        val messageEntity = message.toRecordEntity()
        // beforeFun and completeFun always run on Main, so callers may touch UI in them.
        withContext(Dispatchers.Main) {
            beforeFun.invoke(message, messageEntity)
        }
        // Non-VIP users may have at most 3 records per bindId; more than that fails here. The
        // message was already handed to beforeFun, so it is marked SEND_FAIL_DEDUCT and completed
        // rather than dropped.
        if (getMessageRecords(bindId).size > 3 && !UserManager.getUserInfo().isVip()) {
            ToastUtils.w("与她亲密度较低，限3条消息/人，充值任意金额，解除文字聊天限制")
            message.sendState = SendState.SEND_FAIL_DEDUCT
            messageEntity.sendState = SendState.SEND_FAIL_DEDUCT
            withContext(Dispatchers.Main) {
                completeFun.invoke(message, messageEntity)
            }
            return
        }
        if (isFromCall) {
            // Coins are only checked and deducted when isFromCall is true. An insufficient balance
            // fails the same way as a refused deduction.
            if (UserManager.checkCount(coinDeduction)) {
                wordMessageDeduction(
                    msgContent, "", bindId, coinDeduction,
                    {
                        chatManagerSendMessage(message, messageEntity, bindId, completeFun)
                    }, {
                        message.sendState = SendState.SEND_FAIL_DEDUCT
                        messageEntity.sendState = SendState.SEND_FAIL_DEDUCT
                        // This callback is not a suspend block, so it cannot use withContext and
                        // launches on Main instead.
                        viewModelScope.launch(Dispatchers.Main) {
                            completeFun.invoke(message, messageEntity)
                        }
                    })
            } else {
                message.sendState = SendState.SEND_FAIL_DEDUCT
                messageEntity.sendState = SendState.SEND_FAIL_DEDUCT
                withContext(Dispatchers.Main) {
                    completeFun.invoke(message, messageEntity)
                }
            }
        }
    }

    private suspend fun getAnchorId(
        realAnchorId: String,
        virtualAnchorid: String
    ): Pair<String, String> {
        val anchorId = AnchorProfile.pickAnchorId(realAnchorId, virtualAnchorid)
        val bindId = AnchorProfile.pickBindId(realAnchorId, virtualAnchorid)
        var getRealAnchor: String = anchorId
        // A lookup only happens when the real id is unknown but a bindId exists. The local cache
        // is tried first, and only VIP users fall back to the network. A failed request leaves the
        // real id as "".
        if (bindId.isNotEmpty() && anchorId.isEmpty()) {
            getRealAnchor = AnchorMappingManager.getRealAnchorId(bindId) //本地缓存查找真实主播
            if (UserManager.getUserInfo().isVip() && getRealAnchor.isEmpty()) {
                val realAnchorData = requestRealAnchorInfo(bindId).getOrNull()
                getRealAnchor = realAnchorData?.anchorId?.toString() ?: ""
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
    private fun buildPreviewPair(): Pair<Int, List<MessagePreviewEntity>> {
        // Runs a DAO query and sorts in place, so it must not be called on Main.
        val previewList = MessagePreviewDao.getAllPreviews()
        previewList.sortWith(
            FeatureTieBreakComparator(
                MessagePreviewComparator()
            )
        )
        var unReadNumberTotal = 0
        for (i in previewList.indices) {
            // A null unread count adds 0 to the total.
            unReadNumberTotal += previewList[i].unReadNumber ?: 0
        }
        return Pair(unReadNumberTotal, previewList)
    }

    /**
     * 文字消息扣费
     */
    private fun wordMessageDeduction(anchorId: String,msgId: String,bindId: String,count: Int,successFun: () -> Unit,errorFun: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            wordMessageDeductionTask(msgId, count, anchorId, bindId, successFun, errorFun)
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
            canSendMsgTask(anchorId, bindId, sendFun, count, errorFun)
        }
    }

    private fun chatManagerSendMessage(
        message: BaseMessage,
        messageRecordEntity: MessageRecordEntity,
        anchorId: String,
        completeFun: (BaseMessage, MessageRecordEntity) -> Unit
    ) {
        ChatManager.sendMessage(
            message,
            anchorId,
            {
                // The message is saved to the server only after ChatManager reports success.
                // Failures go to sendFailedHandler and are not saved.
                saveMessage(
                    UserManager.getToken(),
                    anchorId,
                    message.bindId,
                    message.content
                )
                message.sendState = SendState.SEND_SUCCESS
                messageRecordEntity.sendState = SendState.SEND_SUCCESS
                viewModelScope.launch(Dispatchers.Main) {
                    completeFun.invoke(message, messageRecordEntity)
                }
                ErrorLogger.log("发送消息成功")
            },
            { code, errMsg ->
                sendFailedHandler(
                    message,
                    messageRecordEntity,
                    this@MessageViewModel,
                    completeFun,
                    errMsg,
                )
            }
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
            previewPairs.postValue(buildPreviewPair())
        }
    }


    fun getAIReplyMessage(anchorId: String, msgContent: String, isFromSocketMsg: Boolean){
        viewModelScope.launch(Dispatchers.IO){
            getAIReplyMessageTask(isFromSocketMsg,anchorId,msgContent, this@MessageViewModel)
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
            setTopOrCancelTopTask(previewEntity, this@MessageViewModel)
        }
    }

    fun deleteMessage(baseMessage: BaseMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteMessageTask(baseMessage)
        }
    }

    fun clearMessageRecord(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
           clearMessageRecordTask(anchorId, this@MessageViewModel)
        }
    }

    fun uploadRefuseCallMsg(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadRefuseCallMsgTask(anchorId)
        }
    }

    fun saveCallFinishToServer(paramsMap: Map<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            saveCallFinishToServerTask(paramsMap)
        }
    }

    fun saveMessage(userId: String, anchorId: String, virtualAnchorid: String, msgContent: String) {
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
            // A failed request or an empty list posts an empty list, so observers clear their old
            // rankings.
            val response = ApiRequest.request(ApiService::class.java) { getIntimacyList() }
            val list = response.getOrNull()
            if (list.isNullOrEmpty()) {
                intimacyPreviews.postValue(arrayListOf())
                return@launch
            }
            //只保留亲密度大于10的记录
            val filterList = arrayListOf<IntimacyBean>()
            for (index in list.indices) {
                // The check is strictly greater than 10, so a value of exactly 10 is excluded.
                if (list[index].intimacy.toInt() > 10) {
                    filterList.add(list[index])
                }
            }
           val queryList = filterList.map { it.userId.toString() }
           val previewList = MessagePreviewDao.queryByAnchors(queryList.toTypedArray())
           // Previews whose anchorId is not in the filtered ranking are dropped, even if the DAO
           // returned them.
           val newList = previewList.filter { preview -> filterList.any { it.userId.toString() == preview.anchorId } }
            for (i in newList.indices ) {
                val message = filterList.find { it.userId.toString() == newList[i].anchorId }
                message?.let {
                    // The ranking's intimacy is copied onto the preview so
                    // IntimacyPreviewComparator can sort by it.
                    newList[i].intimacy = it.intimacy
                }
            }
            intimacyPreviews.postValue(newList.sortedWith(IntimacyPreviewComparator()))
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

    /**
     * This reads the DAO synchronously on the calling thread.
     */
    fun getMessageRecords(anchorId: String): List<MessageRecordEntity> {
        val records = MessageRecordDao.findAllByAnchor(anchorId)
        return records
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

    fun sendMessage(realAnchorId: String, virtualAnchorId: String, msgContent: String,coinDeduction:Int,needDeduction:Boolean,initMessage: (String, String, String) -> BaseMessage, beforeFun: (BaseMessage, MessageRecordEntity) -> Unit, completeFun: (BaseMessage, MessageRecordEntity) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // anchorId is the real anchor id and may be "". bindId is the virtual id.
            val (anchorId, bindId) = getAnchorId(realAnchorId, virtualAnchorId)
            val checkType = HttpUtils.getUrlMediaType(msgContent)
            var newContent = ""
            val type: String
            // Images are checked by checkImage, audio and video skip moderation, and anything else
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
                    ) { checkText(msgContent, bindId, anchorId) }
                    // If text moderation fails, the original text is sent unchanged.
                    newContent = contentText.getOrNull() ?: msgContent
                }
                "IMAGE" -> {
                    val result = ApiRequest.request(
                        ApiService::class.java
                    ) { checkImage(msgContent) }
                    // Only a result of "0" passes. Any other result, or a failed request, leaves
                    // newContent empty.
                    if (result.getOrNull() == "0") //0通过，内容安全
                            newContent = msgContent
                }
            }
            // An empty result, including empty input of type OTHER, stops the send before any
            // message is created or shown.
            if (newContent.isEmpty()) {
                ToastUtils.w("内容校验不合法")
                return@launch
            }
            if (!UserManager.getUserInfo().isVip()) {
                //非VIP
                sendMsg2AI(
                    bindId, newContent, coinDeduction, needDeduction,
                    initMessage, beforeFun, completeFun)
            } else {
                // A VIP with no resolved real anchor still goes through the AI path under bindId.
                if (anchorId.isEmpty() && bindId.isNotEmpty()) {
                    sendMsg2AI(
                        bindId, newContent, coinDeduction, needDeduction,
                        initMessage, beforeFun, completeFun)
                } else {
                    // The first callback sends through sendMsg2AI. The second sends to the real
                    // anchor via ChatManager, built with anchorId and skipping beforeFun.
                    sendIfAllowed(anchorId, bindId, {
                        viewModelScope.launch(Dispatchers.IO) {
                            sendMsg2AI(
                                bindId, newContent, coinDeduction, needDeduction,
                                initMessage, beforeFun, completeFun)
                        }
                    }, {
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
        // The count passed to canSendMsg is always 3.
        canSendMsg(anchorId, bindId, 3, sendFun, errorFun)
    }
}
