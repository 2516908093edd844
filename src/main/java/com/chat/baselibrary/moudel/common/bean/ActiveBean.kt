/*
 * Holds promotion channel and channel number strings, both empty unless set.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveBean(
        val promotionChannel: String = "",//推广渠道
        val channelNo: String = ""//渠道编号
)
