/*
 * Shows a task list that mixes title rows with task rows from two groups, and picks each row's
 * layout from its item type. Task rows get an icon chosen by type and task id, along with their
 * text and reward count. They show either the reward or a completed label, depending on result.
 */
package com.chat.male.moudel.mine.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.baselibrary.moudel.mine.bean.TaskItem
import com.chat.male.R

/**
 * Each TaskItem's item type must be one of the three values registered in init, or it gets no
 * layout.
 */
class TaskCenterAdapter : BaseMultiItemQuickAdapter<TaskItem,BaseViewHolder>() {
    init {
        // -9527: title row; -9528 and -9529: task rows of two groups
        addItemType(-9527, R.layout.item_task_title)
        addItemType(-9528, R.layout.item_task_center)
        addItemType(-9529, R.layout.item_task_center)
    }
    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        when(holder.itemViewType){
            -9527 -> {
                holder.setText(R.id.tv_task_title, item.title)
            }

            else -> {
                holder.setImageResource(R.id.iv_logo,getTaskIcon(holder.itemViewType,item.id))
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_desc, item.paratext)
                holder.setText(R.id.tv_diamond_count, "+${item.number}")
                // A finished task (result true) hides the reward group and shows the completed
                // label, and an unfinished task does the reverse.
                holder.setVisible(R.id.group_diamond, !item.result)
                holder.setVisible(R.id.tv_task_complete, item.result)
            }
        }
        // the last task of each group hides its split line
        when(holder.itemViewType){
            -9528 -> {
                // For example, an id 6 row in this group has no split line, and id 3 plays the
                // same role in the -9529 group below.
                holder.setVisible(R.id.split_line,item.id != 6)
            }
            -9529 -> {
                holder.setVisible(R.id.split_line,item.id != 3)
            }
        }
    }

    /**
     * Maps type and task id to a drawable, and unknown ids fall back to the last icon of their
     * table. Every type other than -9528 uses the second table, where id 1 shares ic_task6 with id
     * 6 of the first group.
     */
    private fun getTaskIcon(type: Int, id: Int): Int {
        return when(type){
            -9528 -> {
                when(id){
                    1 -> R.drawable.ic_task1
                    2 -> R.drawable.ic_task2
                    3 -> R.drawable.ic_task3
                    4 -> R.drawable.ic_task4
                    5 -> R.drawable.ic_task5
                    6 -> R.drawable.ic_task6
                    else -> R.drawable.ic_task6
                }
            }
            else -> {
                when(id){
                    1 -> R.drawable.ic_task6
                    2 -> R.drawable.ic_task7
                    3 -> R.drawable.ic_task8
                    else -> R.drawable.ic_task8
                }
            }
        }
    }
}
