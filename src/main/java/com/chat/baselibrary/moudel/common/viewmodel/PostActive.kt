/*
 * Extension on ApiService that posts the activation parameters to a caller-supplied URL through
 * postActiveByUrl and returns its ActiveBean result unchanged.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.moudel.common.bean.ActiveBean

// 向指定地址上报激活信息
suspend fun ApiService.postActiveRequest(activeUrl: String, paramsMap: Map<String, String>): ApiResult<ActiveBean> {
    return postActiveByUrl(activeUrl, paramsMap)
}
