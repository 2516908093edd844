/*
 * Holds a list of GiftBean entries, empty by default when JSON omits presentCoins.
 */
package com.chat.baselibrary.moudel.common.bean

import com.chat.baselibrary.moudel.gift.bean.GiftBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherSetting(
    val presentCoins: List<GiftBean> = arrayListOf()
)
