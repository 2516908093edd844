package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.toFormBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModel {

  /**
   * Replaces the greetings only when the request returns a list, so a failed request keeps the old
   * list and never calls sucFun.
   */
  suspend fun getHiPhrase(sucFun: (() -> Unit)?) {
    val copywriteList = ApiRequest.request(ApiService::class.java) {
      getCopywriteList()
    }.getOrNull()
    if (copywriteList != null) {
      AnchorProfile.greetingMessages.run {
        clear()
        addAll(copywriteList)
      }
      // Switches to the main thread so sucFun can touch the UI.
      withContext(Dispatchers.Main) {
        sucFun?.invoke()
      }
    }
  }

  suspend fun getAIReplyMessage(anchorId: String, msgContent: String, isEnd: Boolean) {
    val mutableMapOf = mutableMapOf<String, String>()
    // The userId field carries the login token, not a user id.
    mutableMapOf["userId"] = UserManager.getToken()
    mutableMapOf["anchorId"] = anchorId
    mutableMapOf["message"] = msgContent
    // The flag is sent as "1" or "0" in the form body.
    mutableMapOf["isEnd"] = if (isEnd) "1" else "0"
    ApiRequest.request(ApiService::class.java) {
      aiReply(mutableMapOf.toFormBody())
    }
    val findAllByAnchor = MessageRecordDao.instance.findAllByAnchor(anchorId)
    if (findAllByAnchor.size >= 3 && isEnd) {
      getAIReplyMessage(anchorId, msgContent, true)
    }
  }

  /**
   * Deletes only the local record.
   */
  suspend fun deleteMessage(baseMessage: BaseMessage) = MessageRecordDao.instance.deleteMessage(baseMessage)

  suspend fun getIntimacyList() = ApiRequest.request(ApiService::class.java) { getIntimacyList(UserManager.getToken()) }

  suspend fun declineOrAnswer(anchorId: String, status: Int) {
    val mutableMapOf = mutableMapOf<String, String>()
    mutableMapOf["anchorid"] = anchorId
    mutableMapOf["status"] = status.toString()
    // The response is ignored.
    ApiRequest.request(ApiService::class.java) {
      getBlackboxCallStatus(mutableMapOf)
    }
  }

  // Orders previews by descending timestamp.
  private class IntimacyComparator : Comparator<MessagePreviewEntity> {
    override fun compare(o1: MessagePreviewEntity, o2: MessagePreviewEntity): Int {
      return compareValues(o2.timeStamp, o1.timeStamp)
    }
  }
}
