/*
 * Binds a robot video chat message into a two-sided row. The current user's side is shown when the
 * sender id equals the user token, and the other side is shown in every other case. Each side
 * loads a thumbnail from the first video link in the message text, plus the matching avatar.
 */
package com.chat.male.moudel.chat.adapter

import android.annotation.SuppressLint
import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.RobotVideoMessage
import com.chat.male.databinding.ItemVideoMessageBinding

@SuppressLint("SetTextI18n")
class RobotVideoMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<RobotVideoMessage, ItemVideoMessageBinding>(
        ItemVideoMessageBinding::inflate
    ) {
    
    override fun convert(holder: BaseItemBinderViewHolder, data: RobotVideoMessage) {
        // Both layouts get an explicit visibility on every bind, so a reused holder does not keep
        // the previous row's side visible.
        if (data.senderid == UserManager.token) {
            holder.binding.layoutMine.visibility = View.VISIBLE
            holder.binding.layoutOther.visibility = View.GONE
            holder.binding.ivMineMsg.load {
                setModel(findVideoUrl(data.content))
            }
            holder.binding.ivMineAvatar.load {
                setModel(UserManager.userInfo.photo)
            }
        } else {
            holder.binding.layoutMine.visibility = View.GONE
            holder.binding.layoutOther.visibility = View.VISIBLE
            holder.binding.ivOtherMsg.load {
                setModel(findVideoUrl(data.content))
            }
            holder.binding.ivOtherAvatar.load {
                setModel(data.senderPhoto)
            }
        }
    }

    // Returns the first video link found in the text, or an empty string.
    private fun findVideoUrl(input: String): String {
        val pattern = "http.[^;]*\\.(mp4|mov|mkv|avi|wmv)".toRegex()
        return pattern.find(input)?.value ?: ""
    }

}
