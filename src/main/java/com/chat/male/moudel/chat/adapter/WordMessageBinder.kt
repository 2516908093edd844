/*
 * Binds a text chat message, including call records, into an own or other-side bubble. The shown
 * text is derived from the content first, then the call-type prefix sets the icons on both text
 * views, and last the sender picks the visible layout, the avatar source and whether the resend
 * marker appears.
 */
package com.chat.male.moudel.chat.adapter

import android.view.View

import app.image.load

import com.blankj.utilcode.util.ResourceUtils
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage
import com.chat.male.R
import com.chat.male.databinding.ItemWordMessageBinding

class WordMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<ContentTypeMessage, ItemWordMessageBinding>(ItemWordMessageBinding::inflate) {
    /**
     * Each drawable is loaded once on first use and reused for every row this binder binds.
     */
    private val otherDrawable by lazy { ResourceUtils.getDrawable(R.drawable.ic_video_call_left) }
    private val mineDrawable by lazy { ResourceUtils.getDrawable(R.drawable.ic_video_call_right) }
    private val voiceDrawable by lazy { ResourceUtils.getDrawable(R.drawable.ic_voice_call) }
    override fun convert(
        holder: BaseItemBinderViewHolder, data: ContentTypeMessage
    ) {
        // Missed calls are checked first; for a call duration only the text after the last '#' is
        // kept, so "s#通话时长#00:35" becomes "通话时长：00:35". Any other content is shown unchanged.
        val msg = when {
            data.content.contains("#未接听") -> "未接听"
            data.content.contains("#通话时长") -> "通话时长：${data.content.split("#").last()}"
            else -> data.content
        }
        // Call records: "y#" marks a voice call, "s#" a video call
        if (data.content.startsWith("y#", ignoreCase = true)) {
            // Own bubbles get the icon at the end and the other side's at the start; both text
            // views are set because either layout may be the one shown.
            holder.binding.tvMineMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, voiceDrawable, null
            )
            holder.binding.tvOtherMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                voiceDrawable, null, null, null
            )
        } else if (data.content.startsWith("s#", ignoreCase = true)) {
            holder.binding.tvMineMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, mineDrawable, null
            )
            holder.binding.tvOtherMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                otherDrawable, null, null, null
            )
        } else {
            // Clears icons so a reused view bound earlier to a call record does not keep them.
            holder.binding.tvMineMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
            holder.binding.tvOtherMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }

        // A message counts as own when its senderid equals the current user's token.
        if (data.senderid == UserManager.token) {
            holder.binding.layoutMine.visibility = View.VISIBLE
            holder.binding.layoutOther.visibility = View.GONE
            holder.binding.tvMineMsg.text = msg

            holder.binding.ivMineAvatar.load { setModel(UserManager.userInfo.photo) }

            // Either failure state shows the resend marker; otherwise it is hidden again for
            // reused views.
            if (data.sendState == SendState.SEND_FAIL || data.sendState == SendState.SEND_FAIL_DEDUCT) {
                holder.binding.ivResend.visibility = View.VISIBLE
            } else {
                holder.binding.ivResend.visibility = View.GONE
            }
        } else {
            holder.binding.layoutMine.visibility = View.GONE
            holder.binding.layoutOther.visibility = View.VISIBLE
            holder.binding.tvOtherMsg.text = msg
            // System messages use the built-in avatar
            if (data.anchorId == "1L"){
                holder.binding.ivOtherAvatar.setImageResource(R.drawable.ic_system)
            }else{
                holder.binding.ivOtherAvatar.load { setModel(data.senderPhoto) }
            }
        }
    }
}
