/*
 * Forwards the caller's parameters to getParamConfigValueAlt and returns its string result
 * unchanged.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService

// 请求用户头像地址
suspend fun ApiService.fetchUserPhoto(paramsMap: Map<String, String>): ApiResult<String> {
    return getParamConfigValueAlt(paramsMap)
}
