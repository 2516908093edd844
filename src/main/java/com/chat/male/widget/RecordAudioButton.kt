/*
 * Turns the touch stream into recording callbacks, keeping isCancelArmed as its only state between
 * events. DOWN clears the flag and starts recording. MOVE flips it only when the finger crosses
 * the top edge. UP or CANCEL reports one ending and clears it. The label follows the same state,
 * and it changes even when no VoiceButtonCallBack is registered.
 */
package com.chat.male.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * Hold-to-talk button: pressing starts a recording, sliding up out of the button arms cancel,
 * sliding back resumes, and releasing either finishes or cancels it.
 */
class RecordAudioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface VoiceButtonCallBack {
        fun onStartRecord()
        fun onResumeRecord()
        fun onCancelRecord()
        fun onFinishRecord()
        fun onMoveToCancel()
    }

    private var callBack: VoiceButtonCallBack? = null
    private var isCancelArmed = false

    init {
        text = "按住 说话"
    }

    fun setOnVoiceButtonCallBack(callBack: VoiceButtonCallBack) {
        this.callBack = callBack
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isCancelArmed = false
                text = "松开 发送"
                callBack?.onStartRecord()
            }

            MotionEvent.ACTION_MOVE -> {
                // y is relative to the view, so only sliding above its top edge arms cancel;
                // leaving by the sides or the bottom does not.
                val outside = event.y < 0
                // State changes only on a crossing, so onMoveToCancel and onResumeRecord fire once
                // per crossing and not on every move.
                if (outside && !isCancelArmed) {
                    isCancelArmed = true
                    text = "松开 取消"
                    callBack?.onMoveToCancel()
                } else if (!outside && isCancelArmed) {
                    isCancelArmed = false
                    text = "松开 发送"
                    callBack?.onResumeRecord()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                text = "按住 说话"
                // A system ACTION_CANCEL always cancels the recording, even when cancel was not
                // armed.
                if (isCancelArmed || event.action == MotionEvent.ACTION_CANCEL) {
                    callBack?.onCancelRecord()
                } else {
                    callBack?.onFinishRecord()
                }
                isCancelArmed = false
            }
        }
        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this view.
        return true
    }
}
