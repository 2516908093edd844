/*
 * Shows a transparent, full-screen popup with the state of a voice recording. The same four views
 * are switched between states: `showRecording` shows the microphone and volume, `showCancelHint`
 * shows the cancel prompt, and `showDuration` shows only the count and the slide-up hint.
 * `setVolumeLevel` picks a volume image by tens. `showTooShort` shows a warning and posts message
 * 1 to a main-looper handler, which dismisses the popup after 800 ms if it is still showing.
 */
package com.chat.male.moudel.chat.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.chat.male.R

class RecordVoicePopup(context: Context) : PopupWindow(context) {

    private val mContentView: View = LayoutInflater.from(context).inflate(R.layout.pop_record_voice, null)
    // Message 1 closes the popup once it is showing
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1) {
            if (isShowing) {
                dismiss()
            }
        }
        // Returning true marks every message as handled, including ones other than 1.
        true
    }

    /**
     * Each of these is assigned in `init` from the inflated layout.
     */
    private var statusText: TextView
    private var statusIcon: ImageView
    private var volumeIcon: ImageView
    private var timeText: TextView

    init {
        setContentView(mContentView)
        statusText = mContentView.findViewById<TextView>(R.id.tv_rc_status)
        statusIcon = mContentView.findViewById<ImageView>(R.id.iv_rc_status)
        volumeIcon = mContentView.findViewById<ImageView>(R.id.iv_rc_volume)
        timeText = mContentView.findViewById<TextView>(R.id.tv_rc_time)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isFocusable = true
        this.isOutsideTouchable = false
        // With touch disabled, touch events pass to the window beneath instead of being taken by
        // this full-screen popup.
        this.isTouchable = false
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showCancelHint() {
        statusIcon.visibility = View.VISIBLE
        volumeIcon.visibility = View.GONE
        statusIcon.setImageResource(R.drawable.record_volume_cancel)
        statusText.visibility = View.VISIBLE
        statusText.setText("松开手指，取消发送")
        timeText.visibility = View.GONE
    }

    /**
     * Leaves the visibility of the status text and the time view as the previous state set them.
     */
    fun showTooShort() {
        statusIcon.visibility = View.VISIBLE
        volumeIcon.visibility = View.GONE
        statusIcon.setImageResource(R.drawable.record_volume_warning)
        statusText.setText("录音时间太短")
        // The delayed message closes the popup. The `isShowing` check in the handler makes it
        // harmless if the popup was already dismissed.
        handler.sendEmptyMessageDelayed(1, 800)
    }

    fun showRecording() {
        statusIcon.visibility = View.VISIBLE
        volumeIcon.visibility = View.VISIBLE
        statusIcon.setImageResource(R.drawable.record_volume_microphone)
        statusText.visibility = View.VISIBLE
        statusText.setText("手指上滑，取消发送")
        timeText.visibility = View.GONE
    }

    fun showDuration(duration: Int) {
        statusIcon.visibility = View.GONE
        volumeIcon.visibility = View.GONE
        statusText.visibility = View.VISIBLE
        statusText.setText("手指上滑，取消发送")
        // Formats the integer as plain decimal digits, for example 7 becomes "7".
        timeText.text = String.format("%s", duration)
        timeText.visibility = View.VISIBLE
    }

    fun setVolumeLevel(volumeLevel: Int) {
        // Integer division picks the bucket. For example, 15 gives 1 and image 01, 42 gives 4 and
        // image 04, and 75 gives 7, which falls to else and image 06. A value of -15 gives -1,
        // which also falls to else.
        when (volumeLevel / 10) {
            0, 1 -> {
                volumeIcon.setImageResource(R.drawable.record_volume_01)
            }

            2 -> {
                volumeIcon.setImageResource(R.drawable.record_volume_02)
            }

            3 -> {
                volumeIcon.setImageResource(R.drawable.record_volume_03)
            }

            4 -> {
                volumeIcon.setImageResource(R.drawable.record_volume_04)
            }

            5 -> {
                volumeIcon.setImageResource(R.drawable.record_volume_05)
            }

            6 -> {
                volumeIcon.setImageResource(R.drawable.record_volume_06)
            }

            else -> {
                volumeIcon.setImageResource(R.drawable.record_volume_06)
            }
        }
    }
}
