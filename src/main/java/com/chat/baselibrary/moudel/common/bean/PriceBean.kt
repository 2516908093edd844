/*
 * Combines a coin list with an OtherSetting, each defaulting when absent.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceBean(
    val coins: List<CoinBean> = arrayListOf(),
    val otherSetting: OtherSetting = OtherSetting()
)
