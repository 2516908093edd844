/*
 * Holds one record's id, user and anchor numbers, creation time and three coin amounts, defaulting
 * to empty strings or zero.
 */
package com.chat.baselibrary.moudel.anchor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealAnchorInfoData(
    val id: String?="",
    val userid: Int = 0,
    val anchorid: Int = 0,
    val virtualAnchorid: Int = 0,
    val createTime: String="",
    val textChatCoin: Int = 0,
    val videoCoin: Int = 0,
    val voiceCoin: Int = 0
)
