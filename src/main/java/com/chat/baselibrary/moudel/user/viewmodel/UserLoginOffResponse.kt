/*
 * Calls the service's logOff endpoint with the current UserManager token.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager

internal suspend fun requestUserLogOff(api: ApiService) =
    api.logOff(UserManager.token)
