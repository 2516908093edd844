/*
 * Requests the remote config via ApiRequest, extracts it with getOrNull and passes it, possibly
 * null, to the listener on the main thread.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.moudel.common.bean.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 请求远程配置，并在主线程回调结果
suspend fun loadRemoteConfig(onCallBackListener: (RemoteConfig?) -> Unit) {
    val result = ApiRequest.apiService<ApiService, ApiResult<RemoteConfig>>(ApiService::class.java) {
        getRemoteConfig()
    }
    val basicEntry = result.getOrNull()
    // Dispatchers.Main lets the listener touch views, and this suspend function returns only after
    // the listener finishes.
    withContext(Dispatchers.Main) {
        onCallBackListener.invoke(basicEntry)
    }
}
