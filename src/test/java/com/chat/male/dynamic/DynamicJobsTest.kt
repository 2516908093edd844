/*
 * Walks the dynamics feature through its real screens in Robolectric against the in-process stub
 * server. The top-level helpers open MainActivity signed in as 100001 and switch to the dynamics
 * tab. They also lay RecyclerViews out at a fixed size so that rows exist to click, and drag the
 * refresh layout to page. Each test clicks through the app and follows the intent it started with
 * started, then builds the next activity from that intent by hand, because Robolectric records
 * started activities without launching them. Results are checked both on screen and in the
 * server's seed lists, and stop clears the signed-in user so no test inherits it.
 */
package com.chat.male.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chat.baselibrary.manager.UserManager
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.common.VideoActivity
import com.chat.male.moudel.dynamic.DynamicFragment
import com.chat.male.moudel.dynamic.detail.DynamicDetailActivity
import com.chat.male.moudel.dynamic.mydynamic.MineDynamicActivity
import com.chat.male.moudel.dynamic.notice.DynamicNoticeListActivity
import com.chat.male.moudel.dynamic.publish.DynamicPublishActivity
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.mine.MineFragment
import com.chat.male.register.lastToast
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.time.Duration

internal fun layout(list: RecyclerView) {
    // Robolectric gives the list no size by itself, so it is measured and placed at a fixed 1080
    // by 1920 before it holds any view holders.
    val exactly = View.MeasureSpec.EXACTLY
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
    list.layout(0, 0, 1080, 1920)
}

/** The row of [list] at [position], scrolled to and laid out. */
internal fun row(list: RecyclerView, position: Int): View {
    // Laying out once gives scrollToPosition a size to work with, and laying out again binds the
    // row at position. findViewHolderForAdapterPosition returns null for a row that is not laid
    // out, and the !! then fails the test.
    layout(list)
    list.scrollToPosition(position)
    layout(list)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Reads the text of the TextView with id inside view, such as a row's content or like count.
 */
internal fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

/** PictureSelector refuses an open within 600 ms of the last by a static clock, which outlives a test here. */
internal fun allowPicker() =
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)

/**
 * Returns zero while the list has no adapter yet, so an await can poll before one is set.
 */
internal fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

/**
 * Returns the server's own seed list, so appending or removing entries changes the posts the
 * server serves, as the paging tests rely on.
 */
@Suppress("UNCHECKED_CAST")
internal fun StubServer.posts() = seed["dynamics"] as MutableList<MutableMap<String, Any?>>

/** A finger dragging [view]'s content up (or with [up] false, down), in steps, by four times its height. */
internal fun drag(view: View, up: Boolean = true) {
    val x = view.width / 2f
    val from = view.height / 2f
    // Each of the 40 moves goes a tenth of the height, so the finger ends four heights from where
    // it started. For a 500-pixel view the step is -50 going up, and the finger ends 2000 pixels
    // above its start.
    val step = (if (up) -1 else 1) * view.height / 10f
    // All the events share one down time, which marks them as one gesture.
    val time = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0))
    send(MotionEvent.ACTION_DOWN, from)
    for (i in 1..40) {
        send(MotionEvent.ACTION_MOVE, from + i * step)
        // 16 ms of looper time between moves, about one frame, lets the view react to each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    send(MotionEvent.ACTION_UP, from + 40 * step)
    // The second of looper time after release lets the refresh or load-more that the gesture
    // started run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** MainActivity with [server]'s user 100001 logged in. */
internal fun openMain(server: StubServer): ActivityController<MainActivity> {
    TestServer.login(server)
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** The dynamics tab of [main], once its list has rows. */
internal fun feed(main: MainActivity): DynamicFragment {
    // Selecting the tab item shows DynamicFragment, and single() fails if the tab has made none or
    // more than one.
    main.binding.bottomNavigation.selectedItemId = R.id.item_tab_dynamic
    val fragment = main.supportFragmentManager.fragments.filterIsInstance<DynamicFragment>().single()
    await { count(fragment.binding.rvDynamic).takeIf { it > 0 } }
    return fragment
}

/** Taps the confirm button of the dialog shown under [tag]. */
internal fun confirm(manager: FragmentManager, tag: String) {
    // Idling first lets the dialog opened by the preceding click be committed before it is looked
    // up by tag.
    shadowOf(Looper.getMainLooper()).idle()
    (manager.findFragmentByTag(tag) as DialogFragment).requireDialog().findViewById<View>(R.id.tv_agree).performClick()
}

/** The dynamics jobs through their screens as the app joins them, against the stub server in-process. */
@RunWith(RobolectricTestRunner::class)
class DynamicJobsTest {
    /**
     * Each test instance starts its own stub server, and stop shuts it down.
     */
    private val server = TestServer.start()

    @After
    fun stop() {
        server.stop()
        // The signed-in user lives outside any activity, so it is cleared here.
        UserManager.clearUserInfo()
    }

    private fun main() = openMain(server)

    /**
     * Waits for the next intent the activity started and asserts that it targets type. The caller
     * builds that screen from the intent.
     */
    private fun started(activity: Activity, type: Class<*>): Intent =
        await { shadowOf(activity).nextStartedActivity }.also { assertEquals(type.name, it.component!!.className) }

    @Test
    fun feedLoadsMoreAndReselectScrollsToTopAndRefreshes() {
        // Two copies of the first post with new ids make seven posts, which is two more than the
        // first page of five.
        repeat(2) { server.posts() += server.posts().first().toMutableMap().apply { this["dynamicid"] = "29999$it" } }
        val main = main().get()
        val fragment = feed(main)
        // The unread notices' bar shows above the list, which keeps the rest of the page.
        await { fragment.binding.clNewMessage.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("2条未读消息", fragment.binding.tvNewMessage.text.toString())
        val list = fragment.binding.rvDynamic
        assertEquals(5, count(list))
        list.scrollToPosition(4)
        shadowOf(Looper.getMainLooper()).idle()
        // With the list scrolled to its last row, dragging up loads the next page and brings the
        // count to seven.
        drag(fragment.binding.srLayout)
        await { count(list).takeIf { it == 7 } }
        list.scrollToPosition(6)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        // Selecting the already selected tab again scrolls the list to the top and refreshes it
        // back to the first page of five.
        main.binding.bottomNavigation.selectedItemId = R.id.item_tab_dynamic
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // Each poll advances 300 ms of looper time so that the refresh can finish.
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); count(list).takeIf { it == 5 } }
        val own = row(list, 0)
        assertEquals("第一次发动态", text(own, R.id.tv_content))
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.tv_delete).visibility)
        // The user's own post offers delete but not chat.
        assertEquals(View.GONE, own.findViewById<View>(R.id.tv_chat).visibility)
    }

    @Test
    fun likeFromTheFeedCountsAndStays() {
        val fragment = feed(main().get())
        val list = fragment.binding.rvDynamic
        row(list, 1).findViewById<View>(R.id.ll_like).performClick()
        await { text(row(list, 1), R.id.tv_like_number).takeIf { it == "1" } }
        assertTrue(row(list, 1).findViewById<View>(R.id.tv_like).isSelected)
        // A fresh MainActivity loads from the server again, so the liked state and the count it
        // shows come from what the server kept.
        val again = feed(main().get()).binding.rvDynamic
        assertTrue(row(again, 1).findViewById<View>(R.id.tv_like).isSelected)
        assertEquals("1", text(row(again, 1), R.id.tv_like_number))
    }

    @Test
    fun likeNoticesShowAreMarkedReadAndTheBadgeClears() {
        val controller = main()
        val main = controller.get()
        main.binding.bottomNavigation.selectedItemId = R.id.item_tab_mine
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The mine tab's dynamics count shows 2, the same two unread notices that the feed's bar
        // reports.
        await { mine.binding.tvDynamicCount.text.toString().takeIf { it == "2" } }
        val fragment = feed(main)
        await { fragment.binding.clNewMessage.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("2条未读消息", fragment.binding.tvNewMessage.text.toString())
        fragment.binding.clNewMessage.performClick()
        val notices = Robolectric.buildActivity(DynamicNoticeListActivity::class.java, started(main, DynamicNoticeListActivity::class.java)).setup().get()
        val list = notices.binding.likeList
        await { count(list).takeIf { it == 2 } }
        assertEquals("晴晴", text(row(list, 0), R.id.tvNickName))
        // Opening the notice list marks every like notice as shown on the server, with isShow set
        // to 1.
        await { (server.seed["dynamicLikes"] as List<Map<*, *>>).takeIf { likes -> likes.all { (it["isShow"] as Number).toInt() == 1 } } }
        row(list, 0).findViewById<View>(R.id.iv_avatar).performClick()
        assertEquals("200002", started(notices, AnchorDetailActivity::class.java).getStringExtra("anchorId"))
        // Pausing and resuming MainActivity makes the feed hide the bar now that no notices are
        // unread.
        controller.pause().resume()
        await { fragment.binding.clNewMessage.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun publishUploadsPictureAndVideoThenTheOwnListShowsIt() {
        val main = main().get()
        feed(main).binding.ivPublish.performClick()
        val publish = Robolectric.buildActivity(DynamicPublishActivity::class.java, started(main, DynamicPublishActivity::class.java)).setup().get()
        val list = publish.binding.addMediaList
        // The temp files hold known bytes, so the uploaded objects can be compared with them byte
        // for byte.
        val picture = File.createTempFile("pic", ".jpg").apply { writeBytes(ByteArray(512) { 1 }) }
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(1024) { 2 }) }
        for ((file, mime) in listOf(picture to "image/jpeg", video to "video/mp4")) {
            await { count(list).takeIf { it > 0 } }
            allowPicker()
            // The last row opens PictureSelector. The picker's own screen never runs, so its
            // result callback is called directly with the file.
            row(list, count(list) - 1).findViewById<View>(R.id.iv_pic).performClick()
            assertTrue(shadowOf(publish).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = file.path; mimeType = mime }))
        }
        // The picture and the video add two rows to the row that was already there, making three.
        await { count(list).takeIf { it == 3 } }
        publish.binding.titleBar.tvAction.performClick()
        // Publishing with no text is refused with a toast.
        assertEquals("随便说点什么...", lastToast())
        publish.binding.editContent.setText("新动态")
        Thread.sleep(450)
        publish.binding.titleBar.tvAction.performClick()
        val own = started(publish, MineDynamicActivity::class.java)
        val post = server.posts().single { it["content"] == "新动态" }
        // A post carrying both a picture and a video gets fileType M.
        assertEquals("M", post["fileType"])
        // The stored URLs serve back exactly the bytes that were uploaded.
        assertArrayEquals(picture.readBytes(), URL(post["photoUrl"] as String).readBytes())
        assertArrayEquals(video.readBytes(), URL(post["videoUrl"] as String).readBytes())
        val mineList = Robolectric.buildActivity(MineDynamicActivity::class.java, own).setup().get().binding.dynamicList
        // The user's own list now holds two posts, with the new one first.
        await { count(mineList).takeIf { it == 2 } }
        assertEquals("新动态", text(row(mineList, 0), R.id.tv_content))
    }

    @Test
    fun ownDynamicsFromMineAndAnAnchorsFromTheProfile() {
        val main = main().get()
        main.binding.bottomNavigation.selectedItemId = R.id.item_tab_mine
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.llDynamic.performClick()
        val own = Robolectric.buildActivity(MineDynamicActivity::class.java, started(main, MineDynamicActivity::class.java)).setup().get()
        // The same activity is titled 我的动态 for the user's own posts and 动态列表 for an anchor's
        // posts, as checked below.
        assertEquals("我的动态", own.binding.titleBar.tvTitle.text.toString())
        assertEquals("第一次发动态", text(row(await { own.binding.dynamicList.takeIf { count(it) == 1 } }, 0), R.id.tv_content))
        val intent = Intent(main, AnchorDetailActivity::class.java).putExtra("anchorId", "200001")
        val profile = Robolectric.buildActivity(AnchorDetailActivity::class.java, intent).setup().get()
        // The profile content becomes visible once the anchor's details have loaded.
        await { profile.binding.content.root.takeIf { it.visibility == View.VISIBLE } }
        profile.binding.content.ivEnter.performClick()
        val anchor = Robolectric.buildActivity(MineDynamicActivity::class.java, started(profile, MineDynamicActivity::class.java)).setup().get()
        assertEquals("动态列表", anchor.binding.titleBar.tvTitle.text.toString())
        val list = await { anchor.binding.dynamicList.takeIf { count(it) == 2 } }
        assertEquals(listOf("跳支舞给你们看", "今天的晚霞好美"), (0..1).map { text(row(list, it), R.id.tv_content) })
    }

    @Test
    fun detailLikesAndDeletesAndTheRowStaysGone() {
        TestServer.login(server)
        val intent = Intent().putExtra("userId", "100001")
        // The class name is set on the intent by hand, because it is built without a context.
        val own = Robolectric.buildActivity(MineDynamicActivity::class.java, intent.setClassName("com.chat.male", MineDynamicActivity::class.java.name)).setup().get()
        val list = await { own.binding.dynamicList.takeIf { count(it) == 1 } }
        row(list, 0).performClick()
        // The detail screen is started for result, which is how the own list learns that the post
        // was deleted.
        val forResult = shadowOf(own).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java, forResult.intent).setup().get()
        val content = await { detail.binding.contentList.takeIf { count(it) > 0 } }
        row(content, 0).findViewById<View>(R.id.ll_like).performClick()
        // The post had two likes, so the tap makes three.
        await { text(row(content, 0), R.id.tv_like_number).takeIf { it == "3" } }
        row(content, 0).findViewById<View>(R.id.tv_delete).performClick()
        confirm(detail.supportFragmentManager, "deleteDynamicDialog")
        await { detail.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The RESULT_OK is handed back to the own list by hand, and the list then drops the row.
        shadowOf(own).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        await { list.takeIf { count(it) == 0 } }
        assertNull(server.posts().find { it["dynamicid"] == "300005" })
    }

    @Test
    fun mediaOpensThePlayerOrPreviewAndARowTheProfileOrChat() {
        val main = main().get()
        val list = feed(main).binding.rvDynamic
        // Row 2 is a video post, and its single picture opens VideoActivity with the video's
        // address on the stub server.
        row(list, 2).findViewById<View>(R.id.iv_single_pic).performClick()
        val play = started(main, VideoActivity::class.java)
        assertEquals(server.baseUrl + "oss/dynamic/300003.mp4", play.getStringExtra("videoUrl"))
        Robolectric.buildActivity(VideoActivity::class.java, play).setup()
        val grid = row(list, 3).findViewById<RecyclerView>(R.id.rv_media)
        // The media grid is a nested list, so it needs its own layout before its holders exist.
        // Its second picture then opens PictureSelector.
        layout(grid)
        allowPicker()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(await { shadowOf(main).nextStartedActivity }.component!!.className.startsWith("com.luck.picture.lib"))
        // Tapping the rest of an anchor's row opens that anchor's profile, and its chat button
        // opens the message screen for the same anchor.
        row(list, 3).performClick()
        assertEquals("200002", started(main, AnchorDetailActivity::class.java).getStringExtra("anchorId"))
        row(list, 3).findViewById<View>(R.id.tv_chat).performClick()
        assertEquals("200002", started(main, MessageActivity::class.java).getStringExtra("anchorId"))
    }
}
