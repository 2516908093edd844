/*
 * Fetches the pay limit setting, passing UserManager.token read afresh on every call to
 * getPayLimit.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.bean.PayLimitSwitchBean

suspend fun ApiService.getPayLimitResponse(): ApiResult<PayLimitSwitchBean> = getPayLimit(UserManager.token)
