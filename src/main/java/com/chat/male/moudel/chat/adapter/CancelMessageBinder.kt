package com.chat.male.moudel.chat.adapter

import android.view.View
import image.loadImg
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.CancelMessage
import com.chat.male.databinding.ItemCancelMessageBinding

//取消消息item适配器
class CancelMessageBinder(private var anchorInfo: AnchorInfo) :
    BaseBindingItemBinder<CancelMessage, ItemCancelMessageBinding>(ItemCancelMessageBinding::inflate) {
    override fun convert(
        holder: BaseItemBinderViewHolder,
        data: CancelMessage
    ) {
        // A message is the user's own when its senderid equals UserManager.token. Own messages use
        // the mine layout and the local user's avatar.
        if (data.senderid == UserManager.token) {
            // Both layouts are set on every bind, because a recycled holder may still show the
            // other side.
            holder.binding.mineLayout.visibility = View.VISIBLE
            holder.binding.otherLayout.visibility = View.GONE
            holder.binding.mineMessage.text = "已取消"
            holder.binding.ivMineAvatar.loadImg {
                model(UserManager.userInfo.avatar)
            }
        } else {
            holder.binding.mineLayout.visibility = View.GONE
            holder.binding.otherLayout.visibility = View.VISIBLE
            holder.binding.otherMessage.text = "已取消"
            holder.binding.ivOtherAvatar.loadImg {
                model(data.senderPhoto)
            }
        }
    }
}
