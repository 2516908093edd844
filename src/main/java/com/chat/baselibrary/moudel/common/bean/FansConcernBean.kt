/*
 * Holds attentionNum and fansNum counts, both zero when not given.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FansConcernBean(
    val attentionNum: Int = 0,
    val fansNum: Int = 0
)
