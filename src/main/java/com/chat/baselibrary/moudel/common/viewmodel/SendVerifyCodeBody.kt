/*
 * Asks the server to send an SMS verification code to a phone number. The outcome goes to
 * model.captchaLiveData as a Pair of success flag and message. postValue is used, so this can run
 * on a background coroutine.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.utils.SignUtils

internal suspend fun sendVerifyCodeBody(
    model: CommonViewModel,
    phone: String,
) {
    val map = mutableMapOf("phone" to phone)
    // Outside test mode, packName and sign are added, and the signature covers only the phone
    // number.
    if(!AppConfig.testMode) {
        map["packName"] = AppConfig.secret
        map["sign"] = SignUtils.computeSignature(
            mapOf("phone" to phone), "SIGN_KEY_PLACEHOLDER"
        )
    }

    val result = ApiRequest.request(ApiService::class.java) { sendSms(map) }
    // OK posts (true, ""), BizError posts (false, server msg), and OtherError posts (false, fixed
    // failure text).
    when (result) {
        is ApiResult.OK -> with(result) {
            model.captchaLiveData.postValue(Pair(true, ""))
        }

        is ApiResult.BizError -> with(result) {
            model.captchaLiveData.postValue(Pair(false, msg))
        }

        is ApiResult.OtherError -> model.captchaLiveData.postValue(Pair(false, "发送失败"))
    }
 }
