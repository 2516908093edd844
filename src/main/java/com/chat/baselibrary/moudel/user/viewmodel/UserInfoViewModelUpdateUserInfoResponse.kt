/*
 * Extension on ApiService that forwards url and params to postUrlResult and returns its result.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService

internal suspend fun ApiService.updateUserInfoResponse(url: String, params: Map<String, String>): ApiResult<Any> {
    return postUrlResult(url, params)
}
