/*
 * Fetches the price configuration as a PriceBean, keyed by AppConfig.instance.secret read at each
 * call.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.moudel.common.bean.PriceBean

suspend fun ApiService.getPriceConfigResponse(): ApiResult<PriceBean> =
    getCoinControl(AppConfig.instance.secret)
