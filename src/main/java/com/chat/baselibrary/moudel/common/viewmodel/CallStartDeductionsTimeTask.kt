/*
 * Reads the callStartDeductionTime config value for this channel through the cached endpoint, then
 * delivers it to a callback on the main thread.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 拉取「开始计费时间」参数值后，在主线程把结果交给 [onCallBackListener]。 */
internal suspend fun runCallStartDeductionsTime(onCallBackListener: (String?) -> Unit) {
    val map = mapOf(
        "channel" to AppConfig.tag,
        "code" to "callStartDeductionTime",
    )
    val time = ApiRequest.request(ApiService::class.java) { it.getParamConfigValueCached(map) }
    val s = time.getOrNull()
    // withContext suspends this function until the callback has finished running on the main
    // thread.
    withContext(Dispatchers.Main) {
        onCallBackListener(s)
    }
}
