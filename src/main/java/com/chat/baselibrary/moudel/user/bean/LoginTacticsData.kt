/*
 * Holds a numeric code and message, both defaulted, for Moshi.
 */
package com.chat.baselibrary.moudel.user.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginTacticsData(
    val code: Int = 0,
    val msg: String = ""
)
