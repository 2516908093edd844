package com.chat.male.utils

import android.content.Context
import android.os.Vibrator

/**
 * 震动提醒：新消息短震一次，来电按节奏重复震动，直到取消
 */
@Suppress("DEPRECATION") // minSdk 21 has no VibrationEffect
object UiDelayHelper {

    /**
     * null when the device has no vibrator service; every call then does nothing.
     */
    private fun vibrator(context: Context) = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    /** Vibrates once for millis. */
    fun delay(context: Context, millis: Long) {
        vibrator(context)?.vibrate(millis)
    }

    /** Vibrates by pattern (off/on times); repeat is the index to loop from, or -1 for once. */
    fun vibrate(context: Context, pattern: LongArray, repeat: Int) {
        // Any repeat other than -1 keeps vibrating until cancelVibrate is called.
        vibrator(context)?.vibrate(pattern, repeat)
    }

    fun cancelVibrate(context: Context) {
        vibrator(context)?.cancel()
    }
}
