/*
 * Hint text with a clickable substring and its color, each defaulted so JSON may omit it.
 */
package com.chat.baselibrary.moudel.chat.message

import com.blankj.utilcode.util.ColorUtils
import com.chat.baselibrary.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HintBean(
    val content: String = "",
    val clickString: String = "",
    val clickColor: Int = ColorUtils.getColor(R.color.black_30)
)
