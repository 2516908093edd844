/*
 * Encodes the login map as a form body and sends it to login.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.utils.HttpUtils

internal suspend fun requestUserLogin(
    api: ApiService,
    map: MutableMap<String, Any>
) = api.login(HttpUtils.toFormBody(map))
