/*
 * Shows a matched anchor's call screen with a looping ringtone, where the user can hang up or
 * answer. Launch extras are read in initData, which finishes at once if any of them is missing.
 * Answering checks the cached recharge status, then reloads user info, then asks AnchorViewModel
 * to check call conditions before opening the video or voice call screen. Every path that leaves
 * the screen calls finish, and a started call also posts CallStartedEvent. The MediaPlayer is
 * shared by the lifecycle callbacks: it is created in initData, started in onResume, paused in
 * onPause and released in onDestroy.
 */
package com.chat.male.moudel.home

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Size
import androidx.activity.viewModels
import app.image.load
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.EventBusManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.viewmodel.AnchorViewModel
import com.chat.baselibrary.moudel.intimacy.viewmodel.IntimacyViewModel
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityMatchSuccessBinding
import com.chat.male.moudel.chat.VideoChatActivity
import com.chat.male.moudel.chat.VoiceChatActivity
import com.chat.male.moudel.chat.bean.VoiceOrVideoCallsBean
import com.chat.male.moudel.mine.RechargeActivity
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog
import chat.event.CallStartedEvent

class MatchSuccessActivity : BaseActivity<ActivityMatchSuccessBinding>(ActivityMatchSuccessBinding::inflate) {
    /**
     * -1 means no chat type was passed; 1 selects video and any other value selects voice.
     */
    private var chatType = -1
    private var anchorId = ""
    private var anchorAvatar = ""
    private var anchorName = ""
    private var intimacyLevel = 0

    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val anchorViewModel by viewModels<AnchorViewModel>()
    private val intimacyViewModel by viewModels<IntimacyViewModel>()

    /**
     * Stays null when the screen finished early or MediaPlayer.create returned null, so every use
     * goes through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun initData(savedInstanceState: Bundle?) {
        chatType = intent.getIntExtra("key_chat_type", -1)
        anchorId = intent.getStringExtra("key_anchor_id") ?: ""
        anchorAvatar = intent.getStringExtra("key_anchor_avatar") ?: ""
        anchorName = intent.getStringExtra("key_anchor_name") ?: ""
        // All four extras are required, and an empty string counts as missing, so a launch without
        // a name finishes the screen before any loading or sound.
        if (chatType == -1 || anchorId.isEmpty() || anchorAvatar.isEmpty() || anchorName.isEmpty()) {
            finish()
            return
        }
        // 触发查询亲密度
        val intimacyLiveData = intimacyViewModel.intimacyLiveData
        // Only the second component of the emitted value is kept. The observer is tied to this
        // activity's lifecycle and is registered before the fetch starts.
        intimacyLiveData.observe(this) { (_, roomLevel) ->
            this.intimacyLevel = roomLevel
        }
        intimacyViewModel.fetchIntimacyCount(anchorId)
        // The anchor avatar is reused as a blurred background, loaded at 500 by 500.
        binding.ivBg.load {
            setModel(anchorAvatar)
            setSize(Size(500, 500))
            setBlurScale(0.4f)
            setBlurRadius(10f)
        }
        binding.ivAvatar.load {
            setModel(UserManager.getUserInfo().photo)
        }
        binding.ivAnchorAvatar.load {
            setModel(anchorAvatar)
        }
        if (chatType == 1) {
            binding.tvTips.text = "已为您匹配到视频在线好友，请接听..."
        } else {
            binding.tvTips.text = "已为您匹配到语音在线好友，请接听..."
        }
        // The player is set to loop but is not started here; playback begins in onResume.
        mediaPlayer = MediaPlayer.create(this, R.raw.misce)?.apply {
            isLooping = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player and setting it to null means any later onPause or onResume finds no
        // player and does nothing.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // A null player gives null rather than false, so nothing is started.
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
        }
    }

    /**
     * Runs the server-side call check. On success, type 1 opens video and any other type opens
     * voice, using the price returned by the check.
     */
    private fun answerCall() {
        anchorViewModel.checkCallConditions(anchorId, chatType, { type, anchorId, avatarPrice ->
            if (!this@MatchSuccessActivity.isActive) return@checkCallConditions
            if (type == 1) {
                startVideoChat(anchorId, avatarPrice)
            } else {
                startVoiceChat(anchorId, avatarPrice)
            }
        }, { code, error ->
            if (!this@MatchSuccessActivity.isActive) return@checkCallConditions
            ToastUtils.showShort(error)
            // Every failure shows the error text and closes this screen; code 101002 also opens
            // RechargeActivity first.
            if (code == 101002) {
                with(RechargeActivity) { this@MatchSuccessActivity.start() }
            }
            finish()
        })
    }

    override fun onLazyClick() {
        bindClickListeners(binding.ivBack, binding.tvHangUp, binding.tvAnswer) {
            when (it) {
                binding.ivBack, binding.tvHangUp -> {
                    finish()
                }

                binding.tvAnswer -> {
                    // Users without a recharge only see the recharge dialog. For other users, user
                    // info is reloaded before the call check, and a null result shows a retry
                    // toast and closes the screen.
                    if (UserManager.getUserInfo().isRecharged()) {
                        userInfoViewModel.loadUserInfo {
                            if (!this@MatchSuccessActivity.isActive) return@loadUserInfo
                            if (it == null) {
                                ToastUtils.showShort("接听失败，请重试")
                                finish()
                                return@loadUserInfo
                            }
                            answerCall()
                        }
                    } else {
                        showRechargeDialog()
                    }
                }
            }
        }
    }

    /**
     * Passes the token, anchor details and price in a VoiceOrVideoCallsBean with the last flag set
     * to true. It then posts CallStartedEvent and finishes, so the match screen is not left in the
     * back stack.
     */
    private fun startVideoChat(anchorId: String, price: Int) {
        with(VideoChatActivity) { startVideoChat(VoiceOrVideoCallsBean(
                UserManager.getToken(),
                anchorId,
                anchorName,
                anchorAvatar,
                price,
                true
            ) ) }
        EventBusManager.post(CallStartedEvent())
        finish()
    }

    /**
     * Follows the same steps as startVideoChat but opens VoiceChatActivity.
     */
    private fun startVoiceChat(anchorId: String, price: Int) {
        with(VoiceChatActivity) { start(VoiceOrVideoCallsBean(
                UserManager.getToken(),
                anchorId,
                anchorName,
                anchorAvatar,
                price,
                true
            ) ) }
        EventBusManager.post(CallStartedEvent())
        finish()
    }

    /**
     * The dialog cannot be dismissed by an outside touch or by keys. Any result closes this
     * screen, and result type 1 opens RechargeActivity first.
     */
    private fun showRechargeDialog() {
        val title = getString(R.string.str_warm_tips)
        val dialog = LogoGeneralTipDialog().apply {
            this.title = title
            content = "赠送钻石，仅能发送文字消息，不能接听语音或视频"
            cancelText = "取消"
            agreeText = "去充值"
            iconRes = R.drawable.ic_recharge_logo
            canceledOnTouchOutside = false
            keyListenerEnabled = false
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(type: Int, state: String) {
                    if (type == 1) {
                        with(RechargeActivity) { this@MatchSuccessActivity.start() }
                    }
                    finish()
                }
            }
        }
        dialog.show(supportFragmentManager, "mLogoGeneralTipDialog")
    }

    companion object {
        /**
         * @param chatType 聊天类型，1为视频，否则为语音
         */
        fun Context.launch(chatType: Int, anchorId: String, anchorAvatar: String, anchorName: String) {
            // chatType 1 means video and any other value means voice. All three strings must be
            // non-empty, or the screen closes itself in initData.
            val intent = Intent(this, MatchSuccessActivity::class.java)
            intent.putExtra("key_chat_type", chatType)
            intent.putExtra("key_anchor_id", anchorId)
            intent.putExtra("key_anchor_avatar", anchorAvatar)
            intent.putExtra("key_anchor_name", anchorName)
            startActivity(intent)
        }
    }
}
