/*
 * Drives the anchor detail and report screens under Robolectric against a stub server that each
 * test starts and stops. Each test logs in, builds a screen with an anchorId extra and, through
 * loaded, waits until the screen's view models hold data. It then taps views and checks both the
 * shown text and the server's own relation or anchor records. The follow test opens the same
 * profile twice, so the second screen must read back the follow that the first one made.
 */
package com.chat.male.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.media.PublishDynamicMediaBean
import com.chat.baselibrary.moudel.anchor.viewmodel.AnchorViewModel
import com.chat.baselibrary.moudel.blacklist.viewmodel.BlackViewModel
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.intimacy.viewmodel.IntimacyViewModel
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.anchor.ReportAnchorActivity
import com.chat.male.moudel.dynamic.publish.PublishMediaAdapter
import com.chat.male.moudel.home.HomeFragment
import com.chat.male.moudel.main.MainActivity
import com.chat.male.register.lastToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The anchor's profile: detail, follow, block and report, against the stub server in-process. */
@RunWith(RobolectricTestRunner::class)
class AnchorProfileTest {
    /**
     * A fresh stub server for each test: JUnit makes one instance per test method, so state seeded
     * or changed here does not carry over.
     */
    private val server = TestServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Builds the detail screen and runs it through setup, with the same anchorId extra that a home
     * row puts on its intent.
     */
    private fun profile(anchorId: String) = Robolectric.buildActivity(AnchorDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AnchorDetailActivity::class.java).putExtra("anchorId", anchorId)).setup().get()

    /** The profile once its detail, follow state and fans count have arrived. */
    private fun loaded(activity: AnchorDetailActivity): AnchorDetailActivity {
        // The provider is bound to the activity, so it hands back the same view model instances
        // the screen itself uses.
        val models = ViewModelProvider(activity)
        // The block is null until all five LiveData hold a value, so the wait covers detail,
        // follow state, fans, intimacy and mutual block state, not just the first reply.
        await {
            listOf(models[AnchorViewModel::class.java].anchorInfo, models[AnchorViewModel::class.java].followStatusLiveData,
                models[CommonViewModel::class.java].fansLiveData, models[IntimacyViewModel::class.java].intimacyLiveData,
                models[BlackViewModel::class.java].blackMutualLiveData).takeIf { all -> all.all { data -> data.value != null } }
        }
        return activity
    }

    @Test
    fun rowOpensTheProfileAndFollowingCountsAndStays() {
        TestServer.login(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.rvList
        // The first row is awaited because the list fills from an asynchronous request; clicking
        // it should start the detail screen for 200001.
        await { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("200001", opened.getStringExtra("anchorId"))
        // The intent the row started is replayed into a new activity, so the test checks what the
        // row really sends.
        val activity = loaded(Robolectric.buildActivity(AnchorDetailActivity::class.java, opened).setup().get())
        with(activity.binding) {
            assertEquals("小雨", album.tvName.text.toString())
            assertEquals("你好呀", album.tvSign.text.toString())
            assertEquals("162cm", userInfo.height.text.toString())
            assertEquals("1", album.tvIntimacyNumber.text.toString())
            // Before the follow, the button reads 关注 and the fans count is 0. After the tap the
            // count must reach 1, which is awaited because the request is asynchronous.
            assertEquals("关注" to "0", focusAddText.text.toString() to album.tvFansNumber.text.toString())
            focusLayout.performClick()
            assertEquals("1", await { album.tvFansNumber.text.toString().takeIf { it == "1" } })
            assertEquals("取关", focusAddText.text.toString())
        }
        // A fresh profile for the same anchor reads the follow back from the server, which shows
        // the follow was stored and not only drawn; tapping again unfollows.
        with(loaded(profile("200001")).binding) {
            assertEquals("取关" to "1", focusAddText.text.toString() to album.tvFansNumber.text.toString())
            focusLayout.performClick()
            await { album.tvFansNumber.text.toString().takeIf { it == "0" } }
            assertEquals("关注", focusAddText.text.toString())
        }
        // After the follow and then the unfollow, the server's follow list for user 100001 must no
        // longer hold 200001.
        assertTrue(server.relations.of(server.relations.follows, "100001").none { it == "200001" })
    }

    @Test
    fun blockingShowsInTheMenuAndOnReopening() {
        TestServer.login(server)
        val activity = loaded(profile("200002"))
        activity.binding.album.ivMore.performClick()
        // The more button opens a popup window; Robolectric's shadow application keeps the latest
        // one, which is how the menu's views are reached.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        menu.findViewById<View>(R.id.menu_block).performClick()
        // Blocking first asks for confirmation in the dialog fragment tagged blackDialog, and its
        // tv_agree view confirms.
        val dialog = await { activity.supportFragmentManager.findFragmentByTag("blackDialog") as DialogFragment? }
        dialog.requireDialog().findViewById<View>(R.id.tv_agree).performClick()
        // The same menu view is read again, so its label must change in place to 已拉黑 once the
        // block request returns.
        await { menu.findViewById<TextView>(R.id.menu_block).text.toString().takeIf { it == "已拉黑" } }
        assertTrue("200002" in server.relations.of(server.relations.blocks, "100001"))
        val again = loaded(profile("200002"))
        // Reopening a blocked anchor shows a toast, and chat is refused: tapping it starts no
        // activity.
        await { lastToast().takeIf { it == "你已将对方拉黑" } }
        again.binding.chatLayout.performClick()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun reportSendsTheReasonWithTheUploadedPictures() {
        TestServer.login(server)
        // The report screen is built directly with the anchor id, without going through the
        // profile.
        val activity = Robolectric.buildActivity(ReportAnchorActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReportAnchorActivity::class.java).putExtra("anchorId", "200001")).setup().get()
        val medias = activity.binding.rvAddMedia.adapter as PublishMediaAdapter
        repeat(4) {
            // Four 512-byte files with different contents, because each byte is offset by the loop
            // index.
            val picture = File.createTempFile("evidence$it", ".jpg").apply { writeBytes(ByteArray(512) { b -> (b + it).toByte() }) }
            // Each insert goes in at index 0, so after four inserts the adapter's first item sits
            // at position 4. Tapping its picture there hits the four-picture cap toast.
            medias.addData(0, PublishDynamicMediaBean(1, picture.path))
        }
        await { activity.binding.rvAddMedia.findViewHolderForAdapterPosition(4) }.itemView.findViewById<View>(R.id.iv_pic).performClick()
        assertEquals("最多添加4张照片", lastToast())
        activity.binding.etContent.setText("骗取礼物")
        activity.binding.actionbar.tvAction.performClick()
        // The dialog tagged reportDialog is awaited before the server's record is read.
        await { activity.supportFragmentManager.findFragmentByTag("reportDialog") }
        @Suppress("UNCHECKED_CAST")
        val report = (server.anchors.getValue("200001")["reports"] as List<Map<String, String>>).single()
        assertEquals("100001" to "骗取礼物", report["userId"] to report["reason"])
        // Evidence arrives as one comma-joined string; empty pieces are dropped so that a trailing
        // comma does not count as a URL.
        val urls = report.getValue("evidence").split(',').filter { it.isNotEmpty() }
        assertEquals(4, urls.size)
        // Each URL loses the server's base URL to become an object key, and every stored object
        // must hold the 512 bytes written above.
        assertTrue(urls.all { server.objects.objects[it.removePrefix(server.baseUrl)]?.size == 512 })
    }
}
