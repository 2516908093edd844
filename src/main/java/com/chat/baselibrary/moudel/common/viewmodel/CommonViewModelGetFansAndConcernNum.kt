/*
 * Loads follow and fan counts for a user id. When the id equals the current token, it copies them
 * into the stored user info, then posts the result to fansLiveData.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager

suspend fun CommonViewModel.getFansAndConcernNumCoroutine(queryId: String) {
    // When logged out, nothing is requested or posted.
    if (!UserManager.isLogin()) return
    val params = mapOf(
        "userid" to queryId
    )

    val response = ApiRequest.request(ApiService::class.java) {
        getFollowAndFanCount(params)
    }


    response.getOrNull()?.let { bean ->
        if (UserManager.token == queryId) {
            UserManager.updateUserInfoWith {
                concerns = bean.attentionNum
                fans = bean.fansNum
            }
        }
    }

    // Posts null on failure, so observers must handle a missing bean.
    fansLiveData.postValue(response.getOrNull())
}
