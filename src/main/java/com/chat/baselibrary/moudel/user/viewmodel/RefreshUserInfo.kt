/*
 * Fetches the current user's profile when a token is present, stores it through UserManager, and
 * reports the result on the main thread.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.user.db.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshUserInfo(callBack: ((UserEntity?) -> Unit)?) {
    val token = UserManager.token
    // With an empty token nothing is requested and the callback is never invoked.
    if (token.isEmpty()) return
    val result: ApiResult<UserEntity> = ApiRequest.request(ApiService::class.java) { apiService ->
        apiService.getUserInfo(UserManager.token)
    }
    val data = result.getOrNull()
    data?.let {
        UserManager.updateUserInfo(it)
    }
    // The callback gets null when the request yields no data.
    withContext(Dispatchers.Main) {
        callBack?.invoke(data)
    }
}
