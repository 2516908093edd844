/*
 * One integer day count, zero by default, read by Moshi.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInBean(
        /**
         * 连续签到几天
         */
        val signDay:Int=0
)
