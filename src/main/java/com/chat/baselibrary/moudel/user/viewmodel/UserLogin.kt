/*
 * Logs the user in; on success it stores the returned user info and logs into chat, and in every
 * case it posts a LoginTacticsData code.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.user.bean.LoginTacticsData

/**
 * 用户登录，结果发送到 userInfoLiveData
 */
internal suspend fun UserInfoViewModel.userLoginTask(userid: String) {
    val map: MutableMap<String, Any> = mutableMapOf()
    map["userid"] = userid
    // The app's version code is sent alongside the user id.
    map["aversion"] = AppUtils.getAppVersionCode()
    val result = ApiRequest.request(ApiService::class.java) { api ->
        requestUserLogin(api, map)
    }
    val data =
        when (result) {
            is ApiResult.OK -> {
                // Code 0 marks success, and is set only after the user update and chat login.
                UserManager.updateUserInfo(result.data)
                ChatManager.login()
                LoginTacticsData(code = 0)
            }
            is ApiResult.BizError -> {
                // Business errors keep the server's code and message.
                LoginTacticsData(code = result.code, msg = result.msg)
            }
            is ApiResult.OtherError -> {
                // Any other failure gets the fixed code -10004.
                LoginTacticsData(code = -10004)
            }
    }
    // Exactly one result is posted for each call.
    userInfoLiveData.postValue(data)
}
