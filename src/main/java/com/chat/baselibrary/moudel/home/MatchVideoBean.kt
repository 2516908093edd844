/*
 * Holds a match video user record read by Moshi, which can be converted into a HomeGirlBean.
 */
package com.chat.baselibrary.moudel.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchVideoBean(
    val userid: Long = 0,
    val photo: String = "",
    val nickName: String = "",
    val onlineState: String? = "",
) {
    /**
     * The numeric userid becomes a string, so 1024 becomes "1024"; photo maps to photoUrl and
     * nickName maps to name.
     */
    fun toHomeGirlBean(): HomeGirlBean {
        return HomeGirlBean().apply {
            userid = this@MatchVideoBean.userid.toString()
            photoUrl = photo
            name = nickName
            onlineState = this@MatchVideoBean.onlineState
        }
    }
}
