/*
 * Checks the fans and follows list screens against a per-test stub server. Rows are found by
 * anchor uid through tap, and each action is verified against the server's follow set for user
 * 100001.
 */
package com.chat.male.home

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.mine.bean.FollowBean
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.mine.FansListActivity
import com.chat.male.moudel.mine.FollowListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mine tab's fans and follows lists, against the stub server in-process. */
@RunWith(RobolectricTestRunner::class)
class FansFollowTest {
    private val server = TestServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * A getter, so each read fetches the server's current follow list instead of a snapshot.
     */
    private val follows get() = server.relations.of(server.relations.follows, "100001")

    /** Taps [viewId] in the row of [uid], once the list shows it. */
    private fun tap(list: RecyclerView, uid: Long, viewId: Int) {
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as BaseBindingQuickAdapter<FollowBean, *>
        // The list loads asynchronously, so the row index is awaited; indexOfFirst gives -1 for a
        // missing uid, which takeIf turns into null.
        val row = await { rows.data.indexOfFirst { it.uid == uid }.takeIf { it >= 0 } }
        // The view holder can be absent until the row is laid out, so it is awaited as well.
        await { list.findViewHolderForAdapterPosition(row) }.itemView.findViewById<View>(viewId).performClick()
    }

    @Test
    fun fansAreFollowedBackAndUnfollowed() {
        TestServer.login(server)
        val activity = Robolectric.buildActivity(FansListActivity::class.java).setup().get()
        // 200003 is not followed, so its button follows at once. 200002 is followed, so the same
        // button first asks for confirmation in the dialog tagged logoutDialog.
        tap(activity.binding.fansList, 200003, R.id.tv_concern)
        await { follows.takeIf { "200003" in it } }
        tap(activity.binding.fansList, 200002, R.id.tv_concern)
        val dialog = await { activity.supportFragmentManager.findFragmentByTag("logoutDialog") as DialogFragment? }
        dialog.requireDialog().findViewById<View>(R.id.tv_agree).performClick()
        await { follows.takeIf { "200002" !in it } }
        @Suppress("UNCHECKED_CAST")
        val rows = (activity.binding.fansList.adapter as BaseBindingQuickAdapter<FollowBean, *>).data
        // Both rows must end with isAttention matching the server: 0 for the unfollowed 200002 and
        // 1 for the newly followed 200003.
        val expected = mapOf(200002L to 0, 200003L to 1)
        assertEquals(expected, await { rows.associate { it.uid to it.isAttention }.takeIf { it == expected } })
    }

    @Test
    fun followsOpenTheAnchorsProfile() {
        TestServer.login(server)
        val activity = Robolectric.buildActivity(FollowListActivity::class.java).setup().get()
        tap(activity.binding.rcvConcern, 200002, R.id.iv_avatar)
        val opened = shadowOf(activity).nextStartedActivity
        // Tapping the avatar opens the detail screen, with the row's uid passed as the anchorId
        // string extra.
        assertEquals(AnchorDetailActivity::class.java.name to "200002", opened.component!!.className to opened.getStringExtra("anchorId"))
    }
}
