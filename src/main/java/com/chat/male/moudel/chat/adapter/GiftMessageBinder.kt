/*
 * Binds a gift message row. When senderid equals UserManager.token the mine layout is shown with
 * the user's own avatar, otherwise the other layout is shown with the sender's photo. On both
 * sides the message content is passed to GiftManager.getGiftPhotoUrl to load the gift image, and a
 * long-click handler is attached to that side's hint view.
 */
package com.chat.male.moudel.chat.adapter

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.GiftManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.GiftMessage
import com.chat.male.databinding.ItemGiftMessageBinding

//礼物消息item适配器
class GiftMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<GiftMessage, ItemGiftMessageBinding>(ItemGiftMessageBinding::inflate) {
    override fun convert(
        holder: BaseItemBinderViewHolder,
        data: GiftMessage
    ) {
        // The unused side is hidden on every bind since recycled holders keep the last row's
        // visibility.
        if (data.senderid == UserManager.token) {
            holder.binding.mineLayout.visibility = View.VISIBLE
            holder.binding.otherLayout.visibility = View.GONE
            holder.binding.mineGift.load {
                setModel(GiftManager.getGiftPhotoUrl(data.content))
            }
            holder.binding.mineAvatar.load {
                setModel(UserManager.userInfo.photo)
            }
            // The handler returns true, marking the long click as consumed.
            holder.binding.mineHint.setOnLongClickListener {
                onMineLongClick(it)
            }
        } else {
            holder.binding.mineLayout.visibility = View.GONE
            holder.binding.otherLayout.visibility = View.VISIBLE
            holder.binding.otherGift.load {
                setModel(GiftManager.getGiftPhotoUrl(data.content))
            }
            holder.binding.otherAvatar.load {
                setModel(data.senderPhoto)
            }
            holder.binding.otherHint.setOnLongClickListener {
                onOtherLongClick(it)
            }
        }
    }

    private fun onMineLongClick(view: View): Boolean{
        return true
    }

    private fun onOtherLongClick(view : View): Boolean{
        return true
    }
}
