/*
 * Adds an ApiService extension that form-encodes a parameter map and sends it through the text
 * chat deduction call.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.utils.HttpUtils

internal suspend fun ApiService.requestWordDeduction(map: Map<String, Any?>): ApiResult<String> {
    return this.newTextChatDeduction(HttpUtils.toFormBody(map))
}
