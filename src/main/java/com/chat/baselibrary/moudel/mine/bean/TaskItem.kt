/*
 * Holds one task-center entry and implements MultiItemEntity so a multi-type list adapter can
 * choose a layout from itemType, which defaults to -1.
 */
package com.chat.baselibrary.moudel.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskItem(
        var id: Int = 0, // 任务ID
        var title: String = "", // 任务来源
        var paratext: String = "", // 任务内容描述
        var number: Int = 0, // 任务奖励活动值
        var result: Boolean = false, // 任务完成状态

        override val itemType: Int = -1 // 新手任务、每日任务，若为-1 请忽略

) : MultiItemEntity
