/*
 * Binds a robot voice chat message into a row that shows either the current user's side or the
 * sender's side. Each side shows the voice length and an avatar, and the user's own messages also
 * show a resend icon for failed sends. Tapping either side hands the message URL to
 * AudioRecorder.playAudio, whose start and complete callbacks animate and then reset that side's
 * voice icon. One metadata retriever and one animation field are shared by every row the binder
 * draws.
 */
package com.chat.male.moudel.chat.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import app.image.load
import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.manager.AudioRecorder
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.RobotVoiceMessage
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ItemVoiceMessageBinding

@SuppressLint("SetTextI18n")
class RobotVoiceMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<RobotVoiceMessage, ItemVoiceMessageBinding>(
        ItemVoiceMessageBinding::inflate
    ) {
    /**
     * Created once per binder and passed to showVoiceLength for each bound row.
     */
    private var metadataRetriever: MediaMetadataRetriever =
        MediaMetadataRetriever()

    private var mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Holds the animation last started by playVoice. The completion callback stops whatever this
     * field holds at that moment.
     */
    private var animationDrawable: AnimationDrawable? = null

    override fun convert(holder: BaseItemBinderViewHolder, data: RobotVoiceMessage) {

        if (data.senderid == UserManager.token) {
            holder.binding.layoutMine.visibility = View.VISIBLE
            holder.binding.layoutOther.visibility = View.GONE
            showVoiceLength(metadataRetriever, data.content, holder.binding.tvMineVoiceLength)
            holder.binding.ivMineAvatar.load {
                setModel(UserManager.userInfo.photo)
            }
            // The resend icon appears only for the two failed send states and is hidden otherwise,
            // so a recycled row resets it.
            if (data.sendState == SendState.SEND_FAIL || data.sendState == SendState.SEND_FAIL_DEDUCT) {
                holder.binding.ivResend.visibility = View.VISIBLE
            } else {
                holder.binding.ivResend.visibility = View.GONE
            }
        } else {
            holder.binding.layoutMine.visibility = View.GONE
            holder.binding.layoutOther.visibility = View.VISIBLE
            showVoiceLength(metadataRetriever, data.content, holder.binding.tvOtherVoiceLength)

            holder.binding.ivOtherAvatar.load {
                setModel(data.senderPhoto)
            }
        }
        // Listeners go on both layouts, and the layout that was tapped picks which voice icon
        // animates.
        bindClickListeners(holder.binding.layoutMine, holder.binding.layoutOther) {
            if (it == holder.binding.layoutMine) {
                playVoice(data.content, holder.binding.ivMineVoice)
            } else if (it == holder.binding.layoutOther) {
                playVoice(data.content, holder.binding.ivOtherVoice)
            }
        }
    }


    private fun playVoice(voiceUrl: String, image: ImageView) {
        // Both callbacks receive a URL and return early when it differs from this message's URL,
        // so audio started from another row does not change this icon.
        AudioRecorder.playAudio(voiceUrl, startFun = {
            if (voiceUrl != it) return@playAudio
            image.setBackgroundResource(R.drawable.voice_progress_right)
            animationDrawable = image.background as AnimationDrawable
            animationDrawable?.start()
        }, completeFun = {
            if (voiceUrl != it) return@playAudio
            animationDrawable?.stop()
            image.setBackgroundResource(R.drawable.ic_voice_play3)
        })
    }
}
