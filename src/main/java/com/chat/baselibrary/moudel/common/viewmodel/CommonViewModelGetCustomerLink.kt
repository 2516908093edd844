/*
 * Requests the customer service link for this app's channel tag and stores it in AppConfig.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull

suspend fun CommonViewModel.getCustomerLinkCoroutine() {
    val map = mapOf(
        "channel" to AppConfig.instance.tag,
        "code" to "customServiceLink"
    )

    ApiRequest.request(ApiService::class.java) {
        customerLinkResponse(this, map)
    }.getOrNull()?.let {
        // A null from getOrNull skips this assignment, so the previously stored link stays as it
        // was.
        AppConfig.instance.chatLinkUrl = it
    }
}
