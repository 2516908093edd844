/*
 * Requests the weekly sign-in list through listWeeklySign, sending the current user's token under
 * the userid key.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.bean.SignInBean

// 按当前用户请求签到信息
suspend fun ApiService.fetchSignInInfo(): ApiResult<List<SignInBean>> {
    val params = mapOf("userid" to UserManager.token)
    return listWeeklySign(params)
}
