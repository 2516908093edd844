/*
 * Binds one image message row as either the user's own bubble or the other side's. Exactly one of
 * the two layouts is made visible and the other is hidden on every bind, so a recycled row never
 * shows both.
 */
package com.chat.male.moudel.chat.adapter

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.ImageMessage
import com.chat.male.databinding.ItemImageMessageBinding

//图片消息item适配器
class ImageMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<ImageMessage, ItemImageMessageBinding>(ItemImageMessageBinding::inflate) {
    override fun convert(holder: BaseItemBinderViewHolder, data: ImageMessage) {
        // A message counts as the user's own when its senderid equals the logged-in token.
        if (data.senderid == UserManager.token) {
            holder.binding.mineLayout.visibility = View.VISIBLE
            holder.binding.otherLayout.visibility = View.GONE
            // content serves as the image model, so it holds the picture's location.
            holder.binding.mineMessage.load { setModel(data.content) }
            holder.binding.mineAvatar.load { setModel(UserManager.userInfo.photo) }
            // Either fail state shows the resend button; any other state, null included, hides it.
            val failed = data.sendState == SendState.SEND_FAIL || data.sendState == SendState.SEND_FAIL_DEDUCT
            holder.binding.resend.visibility = if (failed) View.VISIBLE else View.GONE
        } else {
            holder.binding.mineLayout.visibility = View.GONE
            holder.binding.otherLayout.visibility = View.VISIBLE
            holder.binding.otherMessage.load { setModel(data.content) }
            // The other side's avatar comes from the message's own senderPhoto.
            holder.binding.otherAvatar.load { setModel(data.senderPhoto) }
        }
    }
}
