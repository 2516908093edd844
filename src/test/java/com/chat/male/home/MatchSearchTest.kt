/*
 * Tests random video and voice matching from the home tab, answering a match, and search by anchor
 * id, each against a per-test stub server. match builds MainActivity, taps an entry, replays the
 * started intent into MatchingActivity and advances the clock six seconds so that the match can
 * finish. The search test sets AppConfig.tag, and the teardown puts it back to official so that
 * later tests start from that value.
 */
package com.chat.male.home

import android.content.Intent
import android.view.View
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.moudel.home.HomeGirlBean
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.home.HomeAdapter
import com.chat.male.moudel.home.HomeFragment
import com.chat.male.moudel.home.MatchSuccessActivity
import com.chat.male.moudel.home.MatchingActivity
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.searchanchor.SearchAnchorActivity
import com.chat.male.moudel.searchanchor.SearchAnchorDetailActivity
import com.chat.male.register.lastToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Random matching and the search by id, against the stub server in-process. */
@RunWith(RobolectricTestRunner::class)
class MatchSearchTest {
    private val server = TestServer.start()

    @After
    fun stop() {
        server.stop()
        AppConfig.tag = "official"
    }

    /** Taps the home tab's video (1) or voice (2) entry and lets the match countdown run out. */
    private fun match(chatType: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding
        (if (chatType == 1) home.videoBg else home.voiceBg).performClick()
        // chatType 1 taps the video entry and any other value taps the voice one; the intent that
        // tap started is then replayed into MatchingActivity.
        val matching = Robolectric.buildActivity(MatchingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        pass(6)
        // Returns the intent that MatchingActivity starts, awaited because the match answers
        // asynchronously.
        return await { shadowOf(matching).nextStartedActivity }
    }

    @Test
    fun videoAndVoiceMatchesOpenTheMatchScreen() {
        TestServer.login(server)
        val video = match(1)
        assertEquals(MatchSuccessActivity::class.java.name, video.component!!.className)
        // The video match picks the seeded 200001, and its avatar is the stored oss path with the
        // server's base URL in front.
        assertEquals(1 to "200001", video.getIntExtra("key_chat_type", -1) to video.getStringExtra("key_anchor_id"))
        assertEquals(server.baseUrl + "oss/anchor/200001.png", video.getStringExtra("key_anchor_avatar"))
        val voice = match(2)
        assertEquals(2, voice.getIntExtra("key_chat_type", -1))
        // A voice match may pick either seeded anchor, so only membership is checked.
        assertTrue(voice.getStringExtra("key_anchor_id") in listOf("200001", "200002"))
        val screen = Robolectric.buildActivity(MatchSuccessActivity::class.java, voice).setup().get()
        assertEquals("已为您匹配到语音在线好友，请接听...", screen.binding.tvTips.text.toString())
    }

    @Test
    fun answeringNeedsARechargeAndAFreshUser() {
        // With isRecharge at 0, answering opens the tip dialog tagged mLogoGeneralTipDialog.
        server.users.getValue("100001")["isRecharge"] = 0
        TestServer.login(server)
        val intent = match(1)
        val unpaid = Robolectric.buildActivity(MatchSuccessActivity::class.java, intent).setup().get()
        unpaid.binding.tvAnswer.performClick()
        assertNotNull(await { unpaid.supportFragmentManager.findFragmentByTag("mLogoGeneralTipDialog") })
        server.users.getValue("100001")["isRecharge"] = 1
        // Logging in again after the flag changes lets the app's user record pick up isRecharge 1.
        TestServer.login(server)
        // server.issued is cleared before the paid screen opens; answering then fails with
        // 接听失败，请重试 and the screen finishes.
        server.issued.clear()
        val paid = Robolectric.buildActivity(MatchSuccessActivity::class.java, intent).setup().get()
        paid.binding.tvAnswer.performClick()
        await { lastToast().takeIf { it == "接听失败，请重试" } }
        assertTrue(paid.isFinishing)
    }

    @Test
    fun searchFindsAnAnchorByIdAndShowsAMiss() {
        // With the official_recharge tag, the search entry is visible on the home tab.
        AppConfig.tag = "official_recharge"
        TestServer.login(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val entry = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.llSearchAnchor
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        val search = Robolectric.buildActivity(SearchAnchorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The id is padded with spaces, and the search must still find 200002.
        search.binding.etAnchorId.setText(" 200002 ")
        search.binding.tvSearch.performClick()
        val found = Robolectric.buildActivity(SearchAnchorDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val adapter = found.binding.rcvAnchor.adapter as HomeAdapter
        assertEquals("晴晴", await { adapter.data.firstOrNull()?.name })
        assertEquals(View.GONE, found.binding.llEmpty.visibility)
        // 999999 matches no anchor, so the results screen shows its empty view and an empty list.
        val missed = results("999999")
        await { missed.binding.llEmpty.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(emptyList<HomeGirlBean>(), (missed.binding.rcvAnchor.adapter as HomeAdapter).data)
    }

    /**
     * Opens the results screen straight from an intent; a null anchorId covers the empty-search
     * case.
     */
    private fun results(anchorId: String?) = Robolectric.buildActivity(SearchAnchorDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchAnchorDetailActivity::class.java).putExtra("anchorId", anchorId)).setup().get()

    @Test
    fun emptySearchesAreNotSent() {
        TestServer.login(server)
        val seen = server.record("app/api/user/search")
        val search = Robolectric.buildActivity(SearchAnchorActivity::class.java).setup().get()
        // Whitespace alone counts as empty: a toast appears and no search is sent.
        search.binding.etAnchorId.setText("  ")
        search.binding.tvSearch.performClick()
        assertEquals("搜索id为空，请重新输入", lastToast())
        val empty = results(null)
        // A results screen given no id finishes itself once a second of clock time has passed.
        pass(1)
        assertTrue(empty.isFinishing)
        // The recorded list stays empty, so neither path reached the search route.
        assertEquals(emptyList<Int>(), seen.getValue("app/api/user/search"))
    }
}
