/*
 * Binds each MessagePreviewEntity to item_msg through view lookups on BaseViewHolder.
 */
package com.chat.male.moudel.message.adapter

import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.male.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 消息列表：头像、昵称、最新内容、时间、未读数和置顶按钮（iv_avatar、iv_set_top 由 MessageListFragment 监听）
 */
class MessagePreviewAdapter : BaseQuickAdapter<MessagePreviewEntity, BaseViewHolder>(R.layout.item_msg) {
    override fun convert(holder: BaseViewHolder, item: MessagePreviewEntity) {
        holder.getView<ImageView>(R.id.iv_avatar).load { setModel(item.previewPhoto) }
        holder.setText(R.id.tv_name, item.previewName)
            .setText(R.id.tv_message, item.content)
            .setText(R.id.tv_time, formatPreviewTime(item.timeStamp))
            .setText(R.id.tv_unread, item.unReadNumber.toString())
            .setGone(R.id.tv_unread, item.unReadNumber <= 0)
            .setImageResource(R.id.iv_set_top, if (item.isPinnedTop) R.drawable.ic_cancel_top else R.drawable.ic_top)
    }
}

/**
 * A new formatter is built on every call. The output is month-day and 24-hour time in the device's
 * default time zone, with no year, so stamps from different years read alike.
 */
internal fun formatPreviewTime(timeStamp: Long): String =
    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(timeStamp))
