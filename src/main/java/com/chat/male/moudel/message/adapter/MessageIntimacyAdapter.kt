/*
 * Binds a preview entity much as the message list does, sharing its time format.
 */
package com.chat.male.moudel.message.adapter

import androidx.core.view.isVisible
import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.male.databinding.ItemMessageIntimacyBinding

/**
 * 亲密度排行：会话预览加上排行的亲密度
 */
class MessageIntimacyAdapter :
    BaseBindingQuickAdapter<MessagePreviewEntity, ItemMessageIntimacyBinding>(ItemMessageIntimacyBinding::inflate) {
    override fun convert(holder: BindingQuickHolder, item: MessagePreviewEntity) {
        holder.binding.avatar.load { setModel(item.previewPhoto) }
        holder.binding.name.text = item.previewName
        holder.binding.message.text = item.content
        holder.binding.time.text = formatPreviewTime(item.timeStamp)
        // intimacy is the transient ranking text, so "36.5" shows as "36.5°C".
        holder.binding.intimacy.text = "${item.intimacy}°C"
        holder.binding.unread.text = item.unReadNumber.toString()
        // The badge is hidden at zero or below: 0 hides it, and 3 shows "3".
        holder.binding.unread.isVisible = item.unReadNumber > 0
    }
}
