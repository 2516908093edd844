/*
 * Payment order fields decoded by Moshi; each is nullable and falls back to an empty string, or 0
 * for orderid, when its key is absent.
 */
package com.chat.baselibrary.moudel.pay.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WXOrderBean(
        val appid: String? = "",
        val timeStamp: String? = "",
        val packageValue: String? = "",
        val paySign: String? = "",
        val orderid: Long? = 0,
        val prepayId: String? = "",
        val mch_id: String? = "",
        val nonceStr: String? = ""
)
