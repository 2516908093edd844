/*
 * Tests the rules below the home screens, mostly through view models: recommend paging for a VIP
 * user, the refusal of a second sign-in on the same day, and a video match that waits until an
 * anchor is online. next keeps the LiveData value from before a load and waits for a different
 * object, so each call reads the page that its load posted.
 */
package com.chat.male.home

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.chat.baselibrary.moudel.home.HomeViewModel
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.home.MatchingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules beneath the home jobs: VIP paging, the daily sign, a match with no one online. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private val server = TestServer.start()

    @After
    fun stopServer() = server.stop()

    /** The ids of the next page that [load] posts. */
    private fun HomeViewModel.next(load: HomeViewModel.() -> Unit): List<String> {
        val before = recommendResult.value
        load()
        // An identity comparison catches a new post even if it equals the last one; the second
        // member holds the page's anchors, and null is read as empty.
        return await { recommendResult.value.takeIf { it !== before } }.second.orEmpty().map { it.userid }
    }

    @Test
    fun vipPagesTheVideoAnchorsThenTheVoiceOnes() {
        // The seeded video anchor 200003 comes first, then 25 added video anchors, 26 in all.
        val video = listOf("200003") + server.addAnchors(25, "video")
        server.users.getValue("100001")["vip"] = 1
        TestServer.login(server)
        val model = HomeViewModel()
        assertEquals(video.take(20), model.next { loadRecommendList(true) })
        // The second page holds the last 6 video anchors, then the seeded 200001 and 200002. The
        // third page is empty, and refreshing starts again at the first 20.
        assertEquals(video.drop(20) + listOf("200001", "200002"), model.next { loadRecommendList(false) })
        assertEquals(emptyList<String>(), model.next { loadRecommendList(false) })
        assertEquals(video.take(20), model.next { loadRecommendList(true) })
    }

    @Test
    fun signingTwiceADayIsRefused() {
        TestServer.login(server)
        val model = HomeViewModel()
        model.requestSignIn()
        assertEquals(true, await { model.signInStatus.value })
        val again = HomeViewModel()
        again.requestSignIn()
        assertEquals(false, await { again.signInStatus.value })
        // The total of 110 matches a single sign-in, so the refused second one paid nothing.
        assertEquals(110, (server.users.getValue("100001")["coin"] as Number).toInt())
    }

    @Test
    fun videoMatchWaitsWhileNoOneIsOnline() {
        server.anchors.getValue("200001")["onlineState"] = "离线"
        TestServer.login(server)
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchingActivity::class.java).putExtra("key_chat_type", 1)
        val matching = Robolectric.buildActivity(MatchingActivity::class.java, intent).setup().get()
        var answers = 0
        ViewModelProvider(matching)[HomeViewModel::class.java].matchVideo.observeForever { answers++ }
        // Six seconds lets the match countdown run out; an answer arrives, but no screen opens
        // while no anchor is online.
        pass(6)
        await { answers.takeIf { it > 0 } }
        assertNull(shadowOf(matching).nextStartedActivity)
        // Once 200002 is online, the next round opens the match screen for it.
        server.anchors.getValue("200002")["onlineState"] = "在线"
        pass(6)
        assertEquals("200002", await { shadowOf(matching).nextStartedActivity }.getStringExtra("key_anchor_id"))
    }
}
