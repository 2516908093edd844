/*
 * Sends a one-off device activation report: it picks an endpoint by device type, gathers the
 * device identifiers and channel into a map, and posts it. The channel fields are stored locally
 * only when the response yields an ActiveBean.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.blankj.utilcode.util.DeviceUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.moudel.common.bean.ActiveBean
import com.chat.baselibrary.utils.DeviceInfo

internal suspend fun postActiveBody() {
    // Devices that are not vendor devices report to the activation-flow endpoint, and vendor
    // devices report to the device-active endpoint.
    val url = if (!DeviceInfo.isVendorDevice()) {
        AppConfig.baseUrl+"api/activation/info/flow"
    } else {
        AppConfig.baseUrl+"api/device/active"
    }
    val androidId = DeviceInfo.deviceId
    val oaid = DeviceInfo.getOaId()
    val userAgent = DeviceInfo.getUserAgent()
    val mac = DeviceUtils.getMacAddress()
    // The imei and ipv6 fields are always sent as empty strings, and packName carries
    // AppConfig.secret.
    val activeParams = mapOf(
        "imei" to "",
        "ipv6" to "",
        "channel" to AppConfig.channel,
        "oaid" to oaid,
        "androidid" to androidId,
        "ua" to userAgent,
        "mac" to mac,
        "packName" to AppConfig.secret
    )

    val result = ApiRequest.request(ApiService::class.java) { postActiveRequest(url, activeParams) }

    // When getOrNull yields no bean, nothing is written, so isFirstActivate keeps whatever value
    // it held before.
    result.getOrNull()?.let { bean: ActiveBean ->
        KeyValueStore.putBoolean("isFirstActivate",false)
        KeyValueStore.putString("promotionChannel",bean.promotionChannel)
        KeyValueStore.putString("channelNo",bean.channelNo)

    }
}
