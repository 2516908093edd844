/*
 * Binds a cancel-style chat row: when the message's senderid equals UserManager.token the own-side
 * layout shows [text] with the logged-in user's photo, otherwise the other-side layout shows it
 * with the photo carried on the message.
 */
package com.chat.male.moudel.chat.adapter

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.male.databinding.ItemCancelMessageBinding

//取消消息item适配器; [text] is what the row says (RefuseMessageBinder passes "已拒绝")
open class CancelMessageBinder<T : BaseMessage> @JvmOverloads constructor(private var anchorInfo: AnchorInfo?, private val text: String = "已取消") :
    BaseBindingItemBinder<T, ItemCancelMessageBinding>(ItemCancelMessageBinding::inflate) {
    override fun convert(
        holder: BaseItemBinderViewHolder,
        data: T
    ) {
        // Both layouts' visibility is set on every bind because a recycled holder keeps whichever
        // side the previous row showed.
        if (data.senderid == UserManager.token) {
            holder.binding.layoutMine.visibility = View.VISIBLE
            holder.binding.layoutOther.visibility = View.GONE
            holder.binding.tvMineMsg.text = text
            holder.binding.ivMineAvatar.load {
                setModel(UserManager.userInfo.photo)
            }
        } else {
            holder.binding.layoutMine.visibility = View.GONE
            holder.binding.layoutOther.visibility = View.VISIBLE
            holder.binding.tvOtherMsg.text = text
            holder.binding.ivOtherAvatar.load {
                setModel(data.senderPhoto)
            }
        }
    }
}
