/*
 * Throws from a new thread so the app's uncaught-exception handling runs. It checks that this
 * starts CrashActivity and kills the process, and that the crash screen shows the exception's
 * text. It also checks that the screen's button opens SelectRegisterActivity and finishes the
 * crash screen.
 */
package com.chat.male.mine

import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chat.male.R
import com.chat.male.moudel.crash.CrashActivity
import com.chat.male.moudel.register.SelectRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** An uncaught exception opens the crash screen, whose button restarts at the register screen. */
@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    @Test
    fun uncaughtExceptionOpensTheCrashScreenThatRestarts() {
        val thread = Thread { throw IllegalStateException("boom") }
        thread.start()
        // join returns only after the throwing thread has ended, so the crash intent is already
        // queued when it is read.
        thread.join()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, intent.component!!.className)
        // ShadowProcess only records the kill, so the test keeps running after it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // The crash screen is built from the same intent that was started, so it receives the same
        // extras.
        val crash = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()
        val message = crash.findViewById<TextView>(R.id.tvMsg).text.toString()
        assertTrue(message, message.startsWith("java.lang.IllegalStateException: boom"))
        ((crash.findViewById<View>(R.id.tvMsg).parent as ViewGroup).getChildAt(0)).performClick()
        assertEquals(SelectRegisterActivity::class.java.name, shadowOf(crash).nextStartedActivity.component!!.className)
        assertTrue(crash.isFinishing)
    }
}
