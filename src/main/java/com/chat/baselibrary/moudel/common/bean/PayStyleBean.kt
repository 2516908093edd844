/*
 * Holds two payment state strings, each defaulted when missing from JSON.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayStyleBean(
    val aliPayState: String = "",
    val weChatState: String = ""
)
