/*
 * Binds a recalled-message row that tells the user the other party withdrew something. It names
 * the kind of item by matching the message content against known type keys.
 */
package com.chat.male.moudel.chat.adapter

import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.RobotReverseMessage
import com.chat.male.databinding.ItemReverseMessageBinding

/**
 * 撤回
 */
class RobotReverseMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<RobotReverseMessage, ItemReverseMessageBinding>(
        ItemReverseMessageBinding::inflate
    ) {
    override fun convert(holder: BaseItemBinderViewHolder, data: RobotReverseMessage) {
        // item显示不同的内容
        val content = data.content
        // The content is compared with type keys rather than shown as text. Map, picture, video
        // and voice keys get specific wording, such as "withdrew a location", and any other value
        // falls back to "withdrew a message".
        when(content){
            BaseMessage.typeKeys.robotMapType -> {
                holder.binding.content.text = "对方撤回了一个定位"
            }
            BaseMessage.typeKeys.robotPicType -> {
                holder.binding.content.text = "对方撤回了一张图片"
            }
            BaseMessage.typeKeys.robotVideoType -> {
                holder.binding.content.text = "对方撤回了一段视频"
            }
            BaseMessage.typeKeys.robotVoiceType -> {
                holder.binding.content.text = "对方撤回了一条语音"
            }
            else -> {
                holder.binding.content.text = "对方撤回了一条消息"
            }
        }
    }
}
