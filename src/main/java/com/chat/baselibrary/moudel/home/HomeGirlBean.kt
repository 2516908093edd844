/*
 * Holds one user profile record whose properties start at fixed defaults that the JSON adapter may
 * overwrite. It also has two helpers that use kotlin.random: one sets onLineState, and the other
 * returns a last-login string or an empty one.
 */
package com.chat.baselibrary.moudel.home

import com.squareup.moshi.JsonClass
import kotlin.random.Random

@JsonClass(generateAdapter = true)
class HomeGirlBean {
    var distance: Float = 0f
    var isShow: Boolean = false
    var isPre:Boolean = false

    var userid: String = ""
    var name: String? = ""
    var photoUrl: String? = ""
    var sign: String? = ""
    var dataType: Int = 1
    var onlineState : String? = ""
    var labels: String? = ""
    var state: String? = ""
    var anchorType: String? = ""
    var albums: List<String>? = emptyList()
    var age: Int? = 0
    var appointments: Int? = 0
    var height: Int? = 0
    var constellation: String? = ""
    var address: String? = ""
    var onLineState: Int? = 0

    var emotionState: String? = ""
    /**
     * nextInt(1, 100) yields 1 to 99, so 0 comes from 9 of those values, 1 from 20 and 2 from 70.
     */
    fun rollOnLineState() {
        val r = Random.nextInt(1, 100)
        onLineState = when (r) {
            in 0..9  -> 0
            in 10..29 -> 1
            in 30..99 -> 2
            else        -> -1
        }
    }
    /**
     * Half the calls return empty at the gate; for the rest, a roll of 1 to 3 picks the distance
     * text with that number.
     */
    fun randomLastLoginText(): String {
        val gate = Random.Default.nextInt(1, 3)  // 1/2 概率
        if (gate != 1) return ""

        return when (Random.Default.nextInt(1, 4)) {
            1 -> "上次登录: <50km"
            2 -> "上次登录: <30km"
            3 -> "上次登录: <20km"
            4 -> "上次登录: <10km"
            else -> ""
        }
    }
}
