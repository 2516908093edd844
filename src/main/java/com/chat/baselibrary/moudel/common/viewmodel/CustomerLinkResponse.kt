package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService

/** 解包后类型为 [String] 的客服链接。 */
internal suspend fun customerLinkResponse(api: ApiService, paramsMap: Map<String, String>): ApiResult<String> =
    api.getParamConfigValue(paramsMap)
