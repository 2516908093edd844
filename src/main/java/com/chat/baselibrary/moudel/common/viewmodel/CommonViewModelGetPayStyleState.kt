/*
 * Looks up package info for a name built from AppConfig.instance.secret and sets the voice and
 * chat flags from two payment states.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull

suspend fun CommonViewModel.getPayStyleStateCoroutine() {
    // For example, secret "abc" gives the package "com.abc.date".
    val endString =
        if (AppConfig.instance.secret == "jytvik") {
            "chat"
        } else {
            "date"
        }

    val response = ApiRequest.request(ApiService::class.java) {
        getPackageInfo("com.${AppConfig.instance.secret}.${endString}")
    }
    // A missing response turns both states off
    val bean = response.getOrNull()
    // Only the exact string "1" enables a flag.
    AppConfig.instance.voiceEnabled = bean?.aliPayState == "1"
    AppConfig.instance.chatEnabled = bean?.weChatState == "1"
}
