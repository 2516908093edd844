/*
 * Renders one RobotWordMessage row as either the current user's bubble or the other party's. The
 * sender id is compared with the user token: a match shows the mine layout with the message text
 * and the user's own photo, and any other sender shows the other layout with the text and the
 * sender's photo.
 */
package com.chat.male.moudel.chat.adapter

import androidx.core.view.isVisible
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.RobotWordMessage
import com.chat.male.databinding.ItemWordMessageBinding

class RobotWordMessageBinder(private var anchorInfo : AnchorInfo?) :  BaseBindingItemBinder<RobotWordMessage,ItemWordMessageBinding>(ItemWordMessageBinding::inflate) {

    override fun convert(
        holder: BaseItemBinderViewHolder,
        data: RobotWordMessage
    ) {

        // Each branch sets the visibility of both layouts, so a holder last bound to the opposite
        // side is reset.
        if (data.senderid == UserManager.getToken()){
            holder.binding.layoutMine.isVisible = true
            holder.binding.layoutOther.isVisible = false
            holder.binding.tvMineMsg.text = data.content
            holder.binding.ivMineAvatar.load{
                setModel(UserManager.getUserInfo().photo)
            }

        }else{
            holder.binding.layoutMine.isVisible = false
            holder.binding.layoutOther.isVisible = true
            holder.binding.tvOtherMsg.text = data.content
            holder.binding.ivOtherAvatar.load{
                setModel(data.senderPhoto)
            }
        }


    }


}
