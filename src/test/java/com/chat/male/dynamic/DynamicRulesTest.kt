/*
 * Checks the dynamics rules below the screens, mostly by calling the view models directly, with
 * one test going through the feed fragment. Feed wraps DynamicViewModel and turns each load into
 * the next page its LiveData emits, so a call waits for exactly the emission it caused. Results
 * are read back from the stub server's seed data and from toasts, and stop clears the signed-in
 * user between tests.
 */
package com.chat.male.dynamic

import android.os.Looper
import android.view.View
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicPublishViewModel
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicViewModel
import com.chat.baselibrary.moudel.dynamic.viewmodel.MineDynamicViewModel
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.register.lastToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The rules beneath the dynamics jobs: paging, like state, delete and upload refusals. */
@RunWith(RobolectricTestRunner::class)
class DynamicRulesTest {
    private val server = TestServer.start()

    @After
    fun stop() {
        server.stop()
        UserManager.clearUserInfo()
    }

    /** The feed's pages as [DynamicViewModel] loads them, by post id. */
    private class Feed {
        val model = DynamicViewModel()
        val seen = mutableListOf<List<DynamicListBean>>()

        init {
            // observeForever needs no lifecycle, so every emission is kept in order.
            model.dynamicListLiveData.observeForever { seen += it.second }
        }

        fun load(refresh: Boolean): List<DynamicListBean> {
            // Remembering how many pages came before lets the wait pick the page at that index,
            // which is the one this call caused.
            val before = seen.size
            model.getDynamicList(refresh)
            return await { seen.getOrNull(before) }
        }
    }

    private fun ids(list: List<DynamicListBean>) = list.map { it.dynamicid }

    @Test
    fun pageAdvancesOnlyOnAFullPage() {
        // Seven posts give a full first page of five and then a short page of two.
        repeat(2) { server.posts() += server.posts().first().toMutableMap().apply { this["dynamicid"] = "29999$it" } }
        TestServer.login(server)
        val recharged = Feed()
        assertEquals(listOf("300005", "300004", "300003", "300002", "300001"), ids(recharged.load(true)))
        assertEquals(listOf("299991", "299990"), ids(recharged.load(false)))
        // A short page does not advance the page, so loading more again returns the same two
        // posts.
        assertEquals(listOf("299991", "299990"), ids(recharged.load(false)))
        server.users.getValue("100001")["isRecharge"] = 0
        TestServer.login(server)
        val other = Feed()
        // Not recharged: the anchors' posts only, ten a page; a short page is asked for again.
        assertEquals(6, other.load(true).size)
        // Six posts are fewer than ten, so loading more repeats the first page.
        assertEquals(ids(other.load(true)), ids(other.load(false)))
    }

    @Test
    fun likeStateStaysAndASecondLikeIsRefused() {
        TestServer.login(server)
        val mine = MineDynamicViewModel()
        mine.requestLike("300001", 4)
        // The like answers with the 4 that was passed in.
        assertEquals(4, await { mine.requestLikeLiveData.value })
        mine.requestLike("300001", 4)
        // A second like of the same post is refused with a toast.
        assertEquals("点赞失败", await { lastToast() })
        val post = Feed().load(true).single { it.dynamicid == "300001" }
        assertEquals("Y" to 1, post.isLike to post.likeNum)
        // User 100002 is a copy of 100001 under a new id, so it differs only in who is asking.
        server.users["100002"] = server.users.getValue("100001").toMutableMap().apply { this["userid"] = "100002" }
        TestServer.login(server, "100002")
        val seenByOther = Feed().load(true).single { it.dynamicid == "300001" }
        // The other user sees the count of 1 but not the post as liked.
        assertEquals("N" to 1, seenByOther.isLike to seenByOther.likeNum)
    }

    @Test
    fun ownPostDeletesFromTheFeedButAnAnchorsIsRefused() {
        val fragment = feed(openMain(server).get())
        val list = fragment.binding.rvDynamic
        // Row 0 is the user's own post 300005, and confirming the delete drops the feed to four
        // rows.
        row(list, 0).findViewById<View>(R.id.tv_delete).performClick()
        confirm(fragment.childFragmentManager, "deleteDynamicDialog")
        await { list.takeIf { count(it) == 4 } }
        assertNull(server.posts().find { it["dynamicid"] == "300005" })
        // Resetting the toasts means lastToast can only find the refusal.
        ShadowToast.reset()
        MineDynamicViewModel().deleteDynamic("300001", 0)
        assertEquals("删除动态失败", await { lastToast() })
        // The anchor's post is still on the server, so the count stays at four.
        assertEquals(4, server.posts().size)
    }

    @Test
    fun refusedUploadPublishesTheTextAlone() {
        TestServer.login(server)
        // The object store refuses writes from here on.
        server.objects.writable = false
        val publish = DynamicPublishViewModel()
        publish.addMedia(DynamicPublishViewModel.MEDIA_IMAGE, File.createTempFile("pic", ".jpg").apply { writeBytes(ByteArray(64)) }.path)
        // Idling lets the media added above settle before publishing.
        shadowOf(Looper.getMainLooper()).idle()
        publish.requestPublish("只有文字")
        assertTrue(await { publish.publishLiveData.value })
        val post = server.posts().single { it["content"] == "只有文字" }
        // The post is text only, with an empty photoUrl and fileType T.
        assertEquals("" to "T", post["photoUrl"] to post["fileType"])
        // Every stored object is still under oss/gift/, so the picture was not stored.
        assertTrue(server.objects.objects.keys.all { it.startsWith("oss/gift/") })
    }
}
