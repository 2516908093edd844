package com.chat.male.moudel.chat.adapter

import android.view.View
import image.loadImg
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
        // A message counts as mine only when its senderId equals the current token. Everything
        // else is drawn on the other side.
        if (data.senderId == UserManager.getToken()) {
            // Both layouts are set on every bind because recycled holders keep the visibility left
            // by their previous item.
            holder.binding.mineLayout.visibility = View.VISIBLE
            holder.binding.otherLayout.visibility = View.GONE
            holder.binding.ivMineMsg.loadImg {
                model = data.content
            }
            holder.binding.ivMineAvatar.loadImg {
                model = UserManager.userInfo.avatar
            }
        } else {
            holder.binding.mineLayout.visibility = View.GONE
            holder.binding.otherLayout.visibility = View.VISIBLE
            holder.binding.ivOtherMsg.loadImg {
                model = data.content
            }
            holder.binding.ivOtherAvatar.loadImg {
                model = data.senderPhoto
            }
        }
    }
}
