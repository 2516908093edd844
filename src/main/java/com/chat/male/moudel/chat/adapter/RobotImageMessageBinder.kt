/*
 * Binds an image chat message into a two-sided row. It shows either the outgoing or the incoming
 * layout, then loads the message image and an avatar into the side that is visible.
 */
package com.chat.male.moudel.chat.adapter

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.RobotImageMessage
import com.chat.male.databinding.ItemImageMessageBinding

/**
 * 图片
 */
class RobotImageMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<RobotImageMessage, ItemImageMessageBinding>(ItemImageMessageBinding::inflate) {
    override fun convert(holder: BaseItemBinderViewHolder, data: RobotImageMessage) {
        // A message counts as outgoing when its senderid equals UserManager.getToken(). Each
        // branch sets the visibility of both layouts, because a reused holder may still show the
        // other side from an earlier row.
        if (data.senderid == UserManager.getToken()) {
            holder.binding.mineLayout.visibility = View.VISIBLE
            holder.binding.otherLayout.visibility = View.GONE
            holder.binding.mineMessage.load {
                setModel(data.content)
            }
            holder.binding.mineAvatar.load {
                setModel(UserManager.userInfo.photo)
            }
        } else {
            holder.binding.mineLayout.visibility = View.GONE
            holder.binding.otherLayout.visibility = View.VISIBLE
            holder.binding.otherMessage.load {
                setModel(data.content)
            }
            holder.binding.otherAvatar.load {
                setModel(data.senderPhoto)
            }
        }
    }
}
