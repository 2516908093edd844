/*
 * Submits message content for an IMAGE check, filling in the current user's token from
 * UserManager.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager

suspend fun ApiService.checkResult(msgContent: String): ApiResult<String> {
    return checkShumeiPicResult(msgContent,"IMAGE", UserManager.getToken())
}
