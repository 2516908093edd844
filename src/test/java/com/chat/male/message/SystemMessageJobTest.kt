/*
 * Checks the system message screen for user u1. With a welcome record and a preview with two
 * unread messages stored for anchor 1L, the list must show exactly that one welcome message.
 * Pausing the activity must then bring the preview's unread count to zero. waitFor polls, because
 * the list fills and the count changes only after queued main-thread work runs.
 */
package com.chat.male.message

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.male.R
import com.chat.male.moudel.chat.SystemMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemMessageJobTest {

    /**
     * Runs queued main-thread tasks every 20 ms until check holds or 5 seconds pass. It never
     * fails on its own, so the assertion after each call is what reports a timeout.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun systemMessagesAreListedAndMarkedReadOnLeaving() {
        UserManager.setUserInfo(UserEntity().apply { userid = "u1" })
        MessageRecordDao.insertWelcomeIfAbsent("1L")
        MessagePreviewDao.upsert(MessagePreviewEntity().apply { userId = "u1"; anchorId = "1L"; unReadNumber = 2 })

        val controller = Robolectric.buildActivity(SystemMessageActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_sys_msg)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // measure(0, 0) passes UNSPECIFIED specs, which is enough for the list to create its first
        // child.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val text = list.getChildAt(0).findViewById<TextView>(R.id.tv_other_msg).text
        assertTrue(text.startsWith("终于等到你"))

        // Pausing alone, without finishing, must be enough to mark the anchor's messages read.
        controller.pause()
        waitFor { MessagePreviewDao.queryByAnchors(arrayOf("1L")).single().unReadNumber == 0 }
        assertEquals(0, MessagePreviewDao.queryByAnchors(arrayOf("1L")).single().unReadNumber)
    }
}
