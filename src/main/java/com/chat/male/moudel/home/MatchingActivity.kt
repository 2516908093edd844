/*
 * Shows a waiting screen that keeps asking for a voice or video match until one arrives. The chat
 * type from the launching intent picks which request the timer fires. Each resume starts a 5s
 * countdown, and its finish triggers the match request. An empty result restarts the countdown, so
 * requests repeat every 5s. A match opens the success screen, and a started call closes this one.
 */
package com.chat.male.moudel.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Size
import androidx.activity.viewModels
import app.image.load
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.home.HomeGirlBean
import com.chat.baselibrary.moudel.home.HomeViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.databinding.ActivityMatchingBinding
import chat.event.CallStartedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchingActivity : BaseActivity<ActivityMatchingBinding>(ActivityMatchingBinding::inflate) {

    private var timer: CountDownTimer? = null
    private var chatType = -1
    private val matchTimeout = 5000L //倒计时时长 5s，结束后请求匹配
    private val tickInterval = 1000L //倒计时回调间隔 1s
    private val viewModel by viewModels<HomeViewModel>()

    private fun showMatchSuccess(bean: HomeGirlBean) {
        // The companion's launch extension is only in scope inside this with block; a null photo
        // or name is passed on as an empty string.
        with(MatchSuccessActivity) { this@MatchingActivity.launch(
            chatType,
            bean.userid,
            bean.photoUrl ?: "",
            bean.name ?: ""
        ) }
    }

    private fun startTimer() {
        // Both onResume and the observers call this, so the old timer is cancelled first to keep
        // only one countdown running.
        timer?.cancel()
        timer = object : CountDownTimer(matchTimeout, tickInterval) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Only 1 means video; any other accepted value falls back to voice.
                if (chatType == 1) {
                    viewModel.requestMatchVideo()
                } else {
                    viewModel.requestMatchVoice()
                }
            }
        }
        timer?.start()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The default -1 means the extra was missing, so the screen closes before any observer is
        // registered.
        chatType = intent.getIntExtra("key_chat_type", -1)
        if (chatType == -1) {
            finish()
            return
        }
        binding.background.load {
            setModel(UserManager.getUserInfo().photo)
            setSize(Size(500, 500))
            setBlurScale(0.4f)
            setBlurRadius(10f)
        }
        binding.avatar.load {
            setModel(UserManager.getUserInfo().photo)
        }
        if (chatType == 1) {
            binding.matchTips.text = "即将匹配到视频在线好友..."
        } else {
            binding.matchTips.text = "即将匹配到语音在线好友..."
        }
        //观察匹配到的语音用户
        viewModel.matchVoice.observe(this) {
            // A null or empty list counts as no match and schedules another request 5s later.
            if (it == null || it.isEmpty()) {
                startTimer()
            } else {
                // One user is picked at random from the returned list.
                showMatchSuccess(it.random())
            }
        }
        //观察匹配到的视频用户
        viewModel.matchVideo.observe(this) {
            if (it == null) {
                startTimer()
            } else {
                showMatchSuccess(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts the full 5s wait, including a return from the background.
        startTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFinish(event: CallStartedEvent) {
        finish()
    }

    override fun onLazyClick() {
        bindClickListeners(binding.back) {
            if (it == binding.back) {
                finish()
            }
        }
    }

    companion object {
        /**
         * Writes the chat type under the same key that initData reads.
         */
        fun Context.start(chatType: Int) {
            startActivity(Intent(this, MatchingActivity::class.java).apply {
                putExtra("key_chat_type", chatType)
            })
        }
    }

    /**
     * Needed so handleFinish receives CallStartedEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
