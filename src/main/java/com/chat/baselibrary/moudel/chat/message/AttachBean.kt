/*
 * Plain holder for an action string and a time value, both serialised through Moshi.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AttachBean {
    var action = ""
    var time:Long = 0
}
