/*
 * Binds a voice chat message into one of two mirrored layouts, chosen by whether the sender id
 * matches the current user's token, with clip length, avatar and, for own messages, a resend
 * marker. Tapping a bubble plays the clip through AudioRecorder, whose start and complete
 * callbacks drive the speaker animation.
 */
package com.chat.male.moudel.chat.adapter

import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ImageView

import app.image.load

import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.AudioRecorder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.VoiceMessage
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ItemVoiceMessageBinding

class VoiceMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<VoiceMessage, ItemVoiceMessageBinding>(ItemVoiceMessageBinding::inflate) {

    /**
     * One retriever per binder is handed to showVoiceLength for every row, so all bound voice
     * items share it.
     */
    private val metadataRetriever = MediaMetadataRetriever()

    /**
     * Holds the animation from the most recent playback; it is shared by all rows, so completeFun
     * stops whichever animation was assigned last.
     */
    private var animationDrawable: AnimationDrawable? = null

    override fun convert(
        holder: BaseItemBinderViewHolder,
        data: VoiceMessage
    ) {


        // Duration is read from the audio source on every bind. A missing duration key gives 0.
        // Whole seconds are shown by integer division, so 4500 ms displays as "4‘".
        // Both layouts are set on every bind because item views are reused across rows.
        if (data.senderid == UserManager.token) {
            holder.binding.layoutMine.visibility = View.VISIBLE
            holder.binding.layoutOther.visibility = View.GONE
            showVoiceLength(metadataRetriever, data.content, holder.binding.tvMineVoiceLength)

            holder.binding.ivMineAvatar.load { setModel(UserManager.userInfo.photo) }


            // Both failure states show the resend marker; the else branch hides it because a
            // reused view may still show it.
            if (data.sendState == SendState.SEND_FAIL || data.sendState == SendState.SEND_FAIL_DEDUCT) {
                holder.binding.ivResend.visibility = View.VISIBLE
            }else{
                holder.binding.ivResend.visibility=View.GONE
            }

        } else {
            holder.binding.layoutMine.visibility = View.GONE
            holder.binding.layoutOther.visibility = View.VISIBLE
            showVoiceLength(metadataRetriever, data.content, holder.binding.tvOtherVoiceLength)

            holder.binding.ivOtherAvatar.load { setModel(data.senderPhoto) }

        }


        // One listener covers both bubbles and picks the icon to animate by comparing the clicked
        // view.
        bindClickListeners(holder.binding.bgMineMsg, holder.binding.bgOtherMsg) {
            when (it) {
                holder.binding.bgMineMsg ->
                    playVoice(data.content, holder.binding.ivMineVoice)
                holder.binding.bgOtherMsg ->
                    playVoice(data.content, holder.binding.ivOtherVoice)

            }
        }
    }


    /**
     * Both callbacks get a URL and return early when it is not this row's content, so another
     * clip's playback leaves this icon alone; start swaps in the animated background, and
     * completion stops it and restores the static icon.
     */
    private fun playVoice(url: String, view: ImageView) = AudioRecorder.playAudio(url, startFun = {
        if (url != it) return@playAudio
        view.setBackgroundResource(R.drawable.voice_progress_right)
        animationDrawable = view.background as AnimationDrawable?
        animationDrawable?.start()
    }, completeFun = {
        if (url != it) return@playAudio
        animationDrawable?.stop()
        view.setBackgroundResource(R.drawable.ic_voice_play3)
    })

}
