package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonClass

/**
 * 关注数据
 */
@JsonClass(generateAdapter = true)
data class FollowBean(
    val uid: Long = 0,
    val photoUrl: String = "",
    val name: String = "",
    var isAttention: Int? = 0,
    var isNew: Boolean = false
)
