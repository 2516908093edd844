/*
 * Wraps text in a SpannableString and colors only the first occurrence of a substring, returning
 * the text uncolored when the substring is absent.
 */
package com.chat.male.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * 文本高亮渲染工具类
 */
object HighlightTextHelper {

    /**
     * @description：将文本中首次出现的目标字符串渲染为指定颜色
     *
     * @param fullText 完整文本
     * @param highlightText 需要渲染的文本
     * @param color 渲染颜色
     *
     */
    fun highlightText(fullText: String, highlightText: String, @ColorInt color: Int): SpannableString {
        val spannableString = SpannableString(fullText)
        val startIndex = fullText.indexOf(highlightText)
        // 未找到目标字符串时不做渲染
        if (startIndex < 0) {
            return spannableString
        }
        // Example: "Hello world" with "world" gives start 6 and end 11.
        val endIndex = startIndex + highlightText.length
        // With the exclusive-exclusive flag, text inserted at either edge of the range is not
        // colored.
        spannableString.setSpan(
            ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
