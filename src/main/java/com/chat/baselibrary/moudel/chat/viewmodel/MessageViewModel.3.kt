package com.chat.baselibrary.moudel.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrThrow
import com.chat.baselibrary.manager.UserManager
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.launch
import logger.log

class MessageViewModel : ViewModel() {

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
        // Runs on viewModelScope, so the request and both callbacks are dropped if the ViewModel
        // is cleared first.
        viewModelScope.launch {
            val map = hashMapOf<String, Any>(
                "recipientId" to realAnchorId,
                "coin" to coin,
                "senderId" to UserManager.getToken(),
                "messageContent" to msgContent,
                "virtualAnchorId" to virtualAnchorId
            )

            // The call sits outside the try; only getOrThrow and the steps after it route failures
            // to failFun.
            val response = ApiRequest.request(ApiService::class.java) { it.wordMessageDeduction(map) }
            try {
                getOrThrow(response)
                // Runs before the local balance changes, so the callback still sees the old coin
                // count. If it throws, failFun runs and no deduction is stored.
                sucFun.invoke()

                // Local deduction from the cached balance. For example, 100 held and a coin of 30
                // gives 70.
                val value = UserManager.getUserInfo().coin - coin

                UserManager.updateUserInfoWith({ it.coin = value })

                "wordMessageDeduction 成功".log()
            } catch (e: Exception) {
                failFun.invoke()
                "wordMessageDeduction 失败".log()

                CrashReport.postCatchedException(e)
            }
        }
    }
}
