/*
 * Posts one user-behaviour record and ignores the response. The record is typed by the caller's
 * class name, falling back to "no context" when that name is null or empty. It is tagged with the
 * current UserManager token as userId.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager

internal suspend fun uploadUserBehaviorBody(localClassName: String?, content: String) {
    val map = mapOf(
        "type" to (if (localClassName.isNullOrEmpty()) "no context" else localClassName),
        "content" to content,
        "userId" to UserManager.token
    )
    ApiRequest.request(ApiService::class.java){ insertUserInfo(map) }
}
