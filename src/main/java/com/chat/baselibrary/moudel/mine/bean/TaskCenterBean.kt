/*
 * Groups the novice and daily task lists, each defaulting to empty.
 */
package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskCenterBean(
        var noviceTask: List<TaskItem> = ArrayList(),
        var dailyTask: List<TaskItem> = ArrayList()
)
