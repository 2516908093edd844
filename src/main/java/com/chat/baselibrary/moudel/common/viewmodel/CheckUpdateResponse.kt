package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.moudel.common.bean.AppUpdateBean

/** App 版本更新拉取。 */
internal suspend fun checkUpdateResponse(
    api: ApiService,
    params: Map<String, String>,
): ApiResult<AppUpdateBean> = api.getAppVersion(params)
