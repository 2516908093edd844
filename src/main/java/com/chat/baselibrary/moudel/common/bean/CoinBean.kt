/*
 * Holds coin and money amounts plus a mutable isSelect flag.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinBean(
        val coin: Int = 0,
        val money: Int = 0,
        var isSelect: Boolean = false
)
