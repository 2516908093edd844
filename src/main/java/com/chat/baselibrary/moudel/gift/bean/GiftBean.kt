/*
 * Holds one gift's name, image URLs, coin price and selection flag, and its getters turn a null
 * URL into an empty string.
 */
package com.chat.baselibrary.moudel.gift.bean

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GiftBean(
    var name: String = "",
    var dynamicPic: String? = "",
    var pic: String? = "",
    var coin:Int = 0,
    var isSelect: Boolean = false,
) {
    fun getPhotoUrl(): String = pic ?: ""
    fun getSvgUrl(): String = dynamicPic ?: ""
}
