/*
 * An integer id and six strings for one remote setting, each defaulted so JSON keys may be absent.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSettingBean(val id: Int = 0, val channel: String = "", val channelType: String = "", val keys: String = "",
                             val values: String = "", val description: String = "", val version: String = "")
