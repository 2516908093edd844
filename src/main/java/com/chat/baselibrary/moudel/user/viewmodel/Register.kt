/*
 * Builds a signed registration request from the profile input, stored flags and device
 * identifiers, and posts it to one of two endpoints. The outcome goes to userRegisterLiveData as a
 * (code, message, user) triple. On success, the returned user is cached and chat login starts
 * before observers are notified.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.baselibrary.utils.DeviceInfo
import com.chat.baselibrary.utils.RequestSigner

/** 用户注册/登录协调流程 */
suspend fun UserInfoViewModel.registerTask(
    nickName: String,
    userAge: String,
    userPhoto: String,
    userPhone: String,
    gender: Int,
    verifyCode: String,
    invitationCode: String
) {
    // One timestamp string is used in both signMap and params, so the signed value matches the
    // value sent.
    val now = System.currentTimeMillis().toString()
    val oaId = DeviceInfo.getOaId()
    // This flag is inverted into isRegister: true sends "0", and false or a missing key sends "1".
    val boyRegisterInit = KeyValueStore.getBoolean("initBoyRegister", false)
    val aVersion = AppUtils.getAppVersionName()
    val schema = AppConfig.secret
    val oaInit = DeviceInfo.hasLocationPermission()
    val getBackTag =  KeyValueStore.getString("channelNo",AppConfig.tag)
    val androidId = DeviceInfo.deviceId
    val mac = DeviceUtils.getMacAddress()

    // sortedMapOf orders entries by key, so the signature input has a fixed order whatever the
    // insertion order. These sixteen fields are signed. sign, verifyCode, invitationCode,
    // promotionChannel and ua are sent in params but are not part of signMap.
    val signMap = sortedMapOf(
        "nickName" to nickName,
        "age" to userAge,
        "photo" to userPhoto,
        "phone" to userPhone,
        "channel" to AppConfig.tag,
        "timestamp" to now,
        "aversion" to aVersion,
        "packName" to schema,
        "init" to oaInit.toString(),
        "oaid" to oaId,
        "androidid" to androidId,
        "isRegister" to if (boyRegisterInit) "0" else "1",
        "isTextChat" to AppConfig.version,
        "sex" to gender.toString(),
        "channelNo" to getBackTag,
        "mac" to mac
    )

    val sign = RequestSigner.computeSignature(signMap)
    val promotionChannel = KeyValueStore.getString("promotionChannel")

    // Every field shared with signMap reads the same local variable or expression, so the posted
    // values equal the signed ones.
    val params = mapOf(
        "nickName" to nickName,
        "age" to userAge,
        "photo" to userPhoto,
        "phone" to userPhone,
        "channel" to AppConfig.tag,
        "timestamp" to now,
        "aversion" to aVersion,
        "packName" to schema,
        "init" to oaInit.toString(),
        "sign" to sign,
        "oaid" to oaId,
        "androidid" to androidId,
        "isRegister" to if (boyRegisterInit) "0" else "1",
        "isTextChat" to AppConfig.version,
        "sex" to gender.toString(),
        "verifyCode" to verifyCode,
        "invitationCode" to invitationCode,
        "promotionChannel" to promotionChannel,
        "channelNo" to getBackTag,
        "mac" to mac,
        "ua" to DeviceInfo.getUserAgent()
    )

    // The endpoint depends only on DeviceInfo.isVendorDevice(). Both paths share the
    // AppConfig.channel base and the same params.
    val signUrl = if (DeviceInfo.isVendorDevice()) {
        AppConfig.channel + "api/user/p6/register"
    } else {
        AppConfig.channel + "api/p6/flow/register"
    }
    val result = ApiRequest.request(ApiService::class.java) { postUrlUserInfo(signUrl, params) }

    when (result) {
        is ApiResult.OK -> {
            // The user is stored before ChatManager.login() runs. Observers are told last, with
            // code 0, an empty message and the returned user.
            UserManager.updateUserInfo(result.data)
            ChatManager.login()
            userRegisterLiveData.postValue(Triple(0, "", result.data))
        }
        is ApiResult.BizError -> {
            // Both failure branches post -10000 with a blank UserEntity. A business error passes
            // on the server message, and any other error uses a fixed retry message.
            userRegisterLiveData.postValue(Triple(-10000, result.msg, UserEntity()))
        }
        is ApiResult.OtherError -> {
            userRegisterLiveData.postValue(Triple(-10000, "登录失败,请稍后重试", UserEntity()))
        }
    }
}
