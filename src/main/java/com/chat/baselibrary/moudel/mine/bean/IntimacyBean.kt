/*
 * Moshi generates a JSON adapter for this data class, and every field has a default.
 */
package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntimacyBean(
    val userid:Long=0L,
    val intimacy: String = "",
    val nickName: String = "",
    val photo: String = ""
)
