/*
 * Binds a location chat message. The content string is split on '#' into a text, an image model
 * and a distance, and then either the outgoing or the incoming layout is shown. Outgoing rows show
 * only the image and the current user's avatar, while incoming rows also fill in the text and the
 * distance label.
 */
package com.chat.male.moudel.chat.adapter

import android.graphics.drawable.ColorDrawable
import app.image.load
import com.blankj.utilcode.util.ColorUtils
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.RobotMapMessage
import com.chat.male.R
import com.chat.male.databinding.ItemMapMessageBinding
import android.view.View

/**
 * 定位
 */
class RobotMapMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<RobotMapMessage, ItemMapMessageBinding>(ItemMapMessageBinding::inflate) {
    override fun convert(holder: BaseItemBinderViewHolder, data: RobotMapMessage) {
        // content is "text#image#distance"
        val split = data.content.split("#")
        val text = if (split.isNotEmpty()) split[0] else ""
        // Missing fields fall back to defaults: a content of "Cafe" gives the text "Cafe", a white
        // ColorDrawable as the image and an empty distance. The image is typed Any so that either
        // a string or a drawable can go to setModel.
        val image: Any = if (split.size > 1) split[1] else ColorDrawable(ColorUtils.getColor(R.color.white))
        val distance = if (split.size > 2) split[2] else ""
        if (data.senderid == UserManager.getToken()) {
            holder.binding.mineLayout.visibility = View.VISIBLE
            holder.binding.otherLayout.visibility = View.GONE
            holder.binding.mineMsg.load {
                setModel(image)
            }
            holder.binding.mineAvatar.load {
                setModel(UserManager.userInfo.photo)
            }
        } else {
            holder.binding.mineLayout.visibility = View.GONE
            holder.binding.otherLayout.visibility = View.VISIBLE
            holder.binding.otherMsg.load {
                setModel(image)
                setError(ColorUtils.getColor(R.color.white))
            }
            holder.binding.otherAvatar.load {
                setModel(data.senderPhoto)
            }
            holder.binding.otherContent.text = text
            // The label reads roughly "about <distance> from you", with the distance text inserted
            // unchanged.
            holder.binding.otherDistance.text = "距您约$distance"
        }
    }
}
