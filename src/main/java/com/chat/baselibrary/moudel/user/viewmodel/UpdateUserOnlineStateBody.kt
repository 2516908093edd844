/*
 * Reports whether the user is online by sending a single "state" entry as a JSON request body; its
 * value is one of two fixed strings chosen by isOnline.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.utils.toJsonRequestBody
import com.squareup.moshi.Types

suspend fun UserInfoViewModel.updateUserOnlineStateBody(isOnline: Boolean) {
    val body = if (isOnline) {
        mapOf(
            "state" to "在线"
        )
    } else {
        mapOf(
            "state" to "离线"
        )
    }
    // A parameterized Map<String, String> type lets Moshi write the map as a flat JSON object; the
    // result is ignored.
    ApiRequest.request(ApiService::class.java) { apiService ->
        val type = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        )
        val adapter = JsonUtils.moshi.adapter<Map<String, String>>(type)
        val json = adapter.toJson(body)
        apiService.updateState(json.toJsonRequestBody())
    }
}
