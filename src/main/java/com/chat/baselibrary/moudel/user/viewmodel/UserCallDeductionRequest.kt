/*
 * Requests a call deduction, then reports scene, consume and success to the view model's LiveData
 * and to the optional callback.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Triple

internal suspend fun requestCallDeductions(
    scene: Int,
    consume: Int,
    model: UserInfoViewModel,
    paramsMap: Map<String, String>,
    callBack: ((Triple<Int, Int, Boolean>) -> Unit)?
) {
    val response = ApiRequest.request(ApiService::class.java) { api ->
        requestCallDeduction(api, paramsMap)
    }
    // Success means an ApiResult.OK response; any other result is false.
    val triple = Triple(scene, consume, response is ApiResult.OK)
    model.userCallDeductionsLiveData.postValue(triple)
    // The callback is run on the main thread.
    withContext(Dispatchers.Main) {
        invokeCallDeductionCallback(callBack, triple)
    }
}
