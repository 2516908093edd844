/*
 * Carries a boolean flag and message, each defaulted when absent.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayLimitSwitchBean(
    val flag: Boolean = false,
    val msg: String = ""
)
