/*
 * Calls checkRefuseCall on ApiService with the anchor id through ApiRequest and ignores the
 * returned value.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService

internal suspend fun uploadRefuseCallMsg(anchorId: String) {
    ApiRequest.request(ApiService::class.java) {
        checkRefuseCall(anchorId)
    }
}
