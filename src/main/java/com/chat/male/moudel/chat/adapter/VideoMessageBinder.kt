/*
 * Binds a VideoMessage row as an image preview inside either the current user's bubble or the
 * other party's, chosen by comparing the sender id with the user token. The content is passed
 * through parseImageUrl before loading. Only the user's own messages can show the resend icon, and
 * it appears just for the two failure states.
 */
package com.chat.male.moudel.chat.adapter

import androidx.core.view.isVisible
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.VideoMessage
import com.chat.male.databinding.ItemVideoMessageBinding

class VideoMessageBinder(private var anchorInfo : AnchorInfo?) :  BaseBindingItemBinder<VideoMessage,ItemVideoMessageBinding>(ItemVideoMessageBinding::inflate) {
    // Content holding a ".jpg;" entry keeps only the part before the first ';'
    private fun parseImageUrl(url: String): String {
        // For example "a.jpg;b.jpg" yields "a.jpg", while "a.png;b" lacks ".jpg;" and is returned
        // unchanged.
        return if (url.contains(".jpg;")) {
            val splits = url.split(";")
            return splits[0]
        } else {
            url
        }
    }

    override fun convert(
        holder: BaseItemBinderViewHolder,
        data: VideoMessage
    ) {
        if (data.senderid == UserManager.getToken()){
            holder.binding.layoutMine.isVisible = true
            holder.binding.layoutOther.isVisible = false
            holder.binding.ivMineMsg.load{
                setModel(parseImageUrl(data.content))
            }
            holder.binding.ivMineAvatar.load{
                setModel(UserManager.getUserInfo().photo)
            }
            // SEND_FAIL and SEND_FAIL_DEDUCT both show the resend icon, and every other state
            // hides it, so a reused row is reset.
            if(data.sendState == SendState.SEND_FAIL || data.sendState == SendState.SEND_FAIL_DEDUCT){
                holder.binding.ivResend.isVisible = true
            }else{
                holder.binding.ivResend.isVisible = false
            }

        }else{
            holder.binding.layoutMine.isVisible = false
            holder.binding.layoutOther.isVisible = true
            holder.binding.ivOtherMsg.load{
                setModel(parseImageUrl(data.content))
            }
            holder.binding.ivOtherAvatar.load{
                setModel(data.senderPhoto)
            }
        }

    }


}
