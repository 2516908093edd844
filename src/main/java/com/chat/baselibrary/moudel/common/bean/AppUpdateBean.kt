/*
 * Holds appUrl, content, latestVersion and miniVersion strings for an update, each defaulting to
 * empty.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateBean(
    val appUrl: String = "",
    val content: String = "",
    val latestVersion: String = "",
    val miniVersion: String = ""
)
