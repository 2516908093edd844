/*
 * Fetches the pay warning state as a PayLimitSwitchBean, passing UserManager.token read on every
 * call to getPayWarning.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.bean.PayLimitSwitchBean

suspend fun ApiService.getPayLimitSwitchResponse(): ApiResult<PayLimitSwitchBean> =
    getPayWarning(UserManager.token)
