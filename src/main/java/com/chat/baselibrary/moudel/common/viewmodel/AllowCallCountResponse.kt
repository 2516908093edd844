package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService

/** 「允许通话次数」参数值；对 [CommonViewModel.getAllowCallCount] 取数。 */
internal suspend fun allowCallCountResponse(api: ApiService, params: Map<String, String>): ApiResult<String> =
    api.getParamConfigValueBackup(params)
