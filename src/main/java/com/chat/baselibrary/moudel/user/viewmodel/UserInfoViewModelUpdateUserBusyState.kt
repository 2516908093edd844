/*
 * Sends the user's busy flag to the server and returns the raw ApiResult, leaving any handling of
 * success or failure to the caller.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager

internal suspend fun UserInfoViewModel.runUpdateUserBusyState(
    isBusy: Boolean,
    submitReason: String,
    anchorId: String,
): ApiResult<Any> {
    // isBusy picks the endpoint: true enables the busy state, false closes it.
    val requestUrl = if (isBusy) "api/user/enable/busy" else "api/user/close/busy"
    val map = mapOf(
        "userId" to UserManager.getToken(),
        "submitReason" to submitReason,
        "anchorUserId" to anchorId,
    )
    return ApiRequest.request(ApiService::class.java) {
        postUrlStatus(requestUrl, map)
    }
}
