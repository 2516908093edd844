package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonClass

/**
 * 相册数据结构
 */
@JsonClass(generateAdapter = true)
data class AlbumBean(
    val photoid: Long = 0,
    val photoUrl: String = "",
    var isSelect: Boolean = false
)
