/*
 * Asks the server whether a phone number is registered, sending it with device identifiers. The
 * outcome goes to checkPhoneRegisterLiveData as a (code, message, user) triple, with 0 for success
 * and -10000 for either failure type.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.baselibrary.utils.DeviceInfo

/**
 * 检查手机号是否注册（网络调用）。
 *
 * - 构造公共参数 Map；
 * - `ApiRequest.request { getUser(map) }` 得到 [UserEntity]；
 * - 根据请求结果，向
 *   [CommonViewModel.checkPhoneRegisterLiveData]
 *   发往 [Triple]：(code=0 + 错误文案="" + 用户) 或 (code=-10000 + 错误文案 + null)。
 */
internal suspend fun CommonViewModel.runCheckPhoneNumber(phone: String) {
    // One device ID is read once and sent as both androidid and imei.
    val deviceId = DeviceInfo.deviceId
    val map = mapOf(
        "phone" to phone,
        "packName" to AppConfig.secret,
        "oaid" to DeviceInfo.getOaId(),
        "androidid" to deviceId,
        "imei" to deviceId,
    )

    val result = ApiRequest.request(ApiService::class.java) { it.getUser(map) }
    // postValue lets this run off the main thread; for OtherError the message is the throwable's
    // toString.
    when (result) {
        is ApiResult.OK ->
            // 成功：错误文案给空串
            checkPhoneRegisterLiveData.postValue(Triple(0, "", result.data))
        is ApiResult.BizError ->
            checkPhoneRegisterLiveData.postValue(Triple(-10000, result.msg, null))
        is ApiResult.OtherError ->
            checkPhoneRegisterLiveData.postValue(Triple(-10000, result.throwable.toString(), null))
    }
}
