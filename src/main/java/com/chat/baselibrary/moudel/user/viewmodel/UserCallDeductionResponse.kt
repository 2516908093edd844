/*
 * Forwards the parameter map unchanged to the service's newCallDeduction call.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiService

internal suspend fun requestCallDeduction(
    api: ApiService,
    paramsMap: Map<String, String>
) = api.newCallDeduction(paramsMap)
