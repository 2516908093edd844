/*
 * Drives the home list and the messages tab of MainActivity against TestServer, with a second RTM
 * client logged in as anchor 200001 whose incoming messages are collected in received. The first
 * two tests sign user 100001 in through main(), which also clears that anchor's stored chat, then
 * build the activity, tap views and wait with await for the app, the server or the database to
 * catch up. layout() must run before rows are looked up or tapped, because a RecyclerView only has
 * view holders for rows it has laid out. stop() logs the anchor out and stops the server after
 * each test.
 */
package com.chat.male.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.message.MessageFragment
import com.chat.male.moudel.message.MessageIntimacyFragment
import com.chat.male.moudel.message.MessageListFragment
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The home list's greeting and the messages tab, from MainActivity, with a test RTM client as the anchor. */
@RunWith(RobolectricTestRunner::class)
class MessageListJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and its own
     * anchor client.
     */
    private val server = TestServer.start()
    /**
     * A thread-safe list of the JSON messages the anchor client receives. The test thread reads it
     * through await.
     */
    private val received = CopyOnWriteArrayList<JSONObject>()
    private val anchor: RtmClient = TestServer.anchorClient(received)

    @After
    fun stop() {
        anchor.logout(null)
        server.stop()
    }

    private fun main(): MainActivity {
        TestServer.login(server)
        // Signed in today already, so the main screen's daily sign-in adds no coins.
        KeyValueStore.putLong("key_sign_in100001", System.currentTimeMillis())
        // Drops stored messages with anchor 200001 before the activity is built, so the home row
        // starts in the state the greeting test expects.
        MessageRecordDao.deleteMessagesByAnchor("200001")
        MessagePreviewDao.cacheByAnchor("200001")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun layout(view: View) {
        // EXACTLY specs give the view a fixed 1080 by 1920 size whatever its layout params ask.
        // Without a measure and layout pass, findViewHolderForAdapterPosition has no holders to
        // return.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun greetingFromAHomeRowThenTheRowOpensTheChat() {
        val activity = main()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // await hands back the first row's holder once the home list has bound it.
        val row = await { list.findViewHolderForAdapterPosition(0) }
        assertEquals("搭讪", row.itemView.findViewById<TextView>(R.id.tv_chat).text.toString())
        row.itemView.findViewById<View>(R.id.layout_chat).performClick()
        // The greeting reaches the anchor as a JSON message whose content must be one of
        // AnchorProfile's stock greetings.
        val got = await { received.firstOrNull() }
        assertTrue(got.getString("content") in AnchorProfile.greetingMessages)
        // Waits until the server has recorded the message too, so the coin balances below are read
        // after the charge.
        await { server.relations.messages.firstOrNull() }
        // A greeting costs 20 coins, on the server as in the app.
        assertEquals(80, (server.users["100001"]!!["coin"] as Number).toInt())
        assertEquals(80, UserManager.getUserInfo().coin)
        // Lays the list out again so the first row is rebound and shows its changed label.
        layout(list)
        val again = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("私聊", again.findViewById<TextView>(R.id.tv_chat).text.toString())
        again.findViewById<View>(R.id.layout_chat).performClick()
        // nextStartedActivity takes the next intent from Robolectric's queue. It shows that a
        // second tap on the row opens the chat instead of sending another greeting.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, next.component!!.className)
        assertEquals("200001", next.getStringExtra("anchorId"))
    }

    @Test
    fun receivedMessageIsListedCountedPinnedAndOpened() {
        val activity = main()
        // Selects the messages tab, then lays out the whole window so the tab's fragments get a
        // size.
        activity.binding.bottomNavigation.selectedItemId = R.id.item_tab_msg
        layout(activity.window.decorView)
        val tab = await { activity.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().firstOrNull() }
        // The list fragment lives in the tab fragment's child manager, so it can only be awaited
        // after the tab itself.
        val fragment = await { tab.childFragmentManager.fragments.filterIsInstance<MessageListFragment>().firstOrNull() }
        // The anchor sends user 100001 a text over RTM in the JSON shape the app reads: type,
        // content, sender id and name, and friend id.
        anchor.sendMessageToPeer("100001", anchor.createMessage().apply {
            text = """{"type":"文字","content":"想你了","senderid":"200001","senderName":"小雨","friendId":"100001"}"""
        }, SendMessageOptions(), null)
        val list = fragment.binding.recyclerView
        // Each call lays the list out and finds the adapter index of this message by anchor and
        // content. It yields null until that row is both present and laid out. It is called again
        // after every change, because pinning and rebinding can move the row.
        val row = {
            layout(list)
            (list.adapter as com.chat.male.moudel.message.adapter.MessagePreviewAdapter).data
                .indexOfFirst { it.anchorId == "200001" && it.content == "想你了" }.takeIf { it >= 0 }
                ?.let { list.findViewHolderForAdapterPosition(it)?.itemView }
        }
        await(row)
        assertTrue(activity.binding.bottomNavigation.getBadge(R.id.item_tab_msg)!!.number >= 1)
        // Pin, then unpin.
        row()!!.findViewById<View>(R.id.iv_set_top).performClick()
        // takeIf turns the flag into null while it still has the old value, which is what await
        // waits on until the database write lands.
        await { MessagePreviewDao.queryByAnchors(arrayOf("200001")).single().isPinnedTop.takeIf { it } }
        // The row is fetched again because pinning can move it to another position.
        await(row).findViewById<View>(R.id.iv_set_top).performClick()
        await { MessagePreviewDao.queryByAnchors(arrayOf("200001")).single().isPinnedTop.takeIf { !it } }
        // The avatar opens the profile, the row the chat.
        await(row).findViewById<View>(R.id.iv_avatar).performClick()
        assertEquals(AnchorDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        row()!!.performClick()
        assertEquals("200001", shadowOf(activity).nextStartedActivity.getStringExtra("anchorId"))
        // The intimacy tab lists anchors above 10, the highest first, before a newer chat.
        server.relations.intimacy["100001:200001"] = 600
        server.relations.intimacy["100001:200002"] = 80
        // The preview for 200002 is written after the 200001 chat, so it is the newer one. The
        // expected order still puts 200001, at 600, first.
        MessagePreviewDao.upsert(MessagePreviewEntity().apply { userId = "100001"; anchorId = "200002"; content = "在吗" })
        tab.binding.tvIntimacy.performClick()
        layout(activity.window.decorView)
        val intimacy = await { tab.childFragmentManager.fragments.filterIsInstance<MessageIntimacyFragment>().firstOrNull() }
        await { (intimacy.binding.recyclerView.adapter as com.chat.male.moudel.message.adapter.MessageIntimacyAdapter).data
            .map { it.anchorId }.takeIf { it == listOf("200001", "200002") } }
    }

    @Test
    fun intimacyScreenListsAnchorsAndOpensTheChat() {
        TestServer.login(server)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(com.chat.male.moudel.mine.IntimacyActivity::class.java).setup().get()
        val list = activity.binding.rcvIntimacy
        // Layout runs inside the awaited block because the rows arrive after setup, and each retry
        // has to lay them out again.
        val row = await { layout(list); list.findViewHolderForAdapterPosition(0)?.itemView }
        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, next.component!!.className)
        // The first row is anchor 200002, and tapping it passes that id to the chat screen as its
        // anchorId extra.
        assertEquals("200002", next.getStringExtra("anchorId"))
    }
}
