/*
 * Sends one chat message to the server as a signed, asynchronous request. Failures are only
 * logged, and responses are ignored.
 */
package com.chat.baselibrary.utils

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ChatMessageSender {
    fun sendChatMessage(userId: String, anchorId: String,virtualAnchorid:String,
                        msgContent:String) {
        // A sorted map keeps the parameters in alphabetical key order. The signature is computed
        // over these four entries before "sign" itself is inserted, so it does not cover itself.
        var paramsMap = sortedMapOf(
            "userid" to userId,
            "friendid" to anchorId,
            "content" to msgContent,
            "virtualAnchorid" to virtualAnchorid)

        ///生成签名数据
        paramsMap["sign"] = RequestSigner.computeSignature(paramsMap)

        // Each safe call ends the chain quietly if a step yields null, so no request is made and
        // nothing is logged.
        ApiRequest.getRetrofit()?.create(ApiService::class.java)?.addMessage( paramsMap)?.enqueue(SendCallback())
    }

    private class SendCallback : Callback<ApiResult<Any>> {

        override fun onFailure(call: Call<ApiResult<Any>>, t: Throwable) {
            ErrorLogger.log(t)
        }

        override fun onResponse(call: Call<ApiResult<Any>>, response: Response<ApiResult<Any>>) {

        }
    }
}
