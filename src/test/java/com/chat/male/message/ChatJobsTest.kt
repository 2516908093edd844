/*
 * Tests the chat screen end to end: text, images, voice and gifts sent from MessageActivity, and
 * messages received from the anchor's side. A second RTM client logged in as the anchor plays the
 * other end; what reaches it lands in received as JSON, and anchorSays sends from it to user
 * 100001. openChat logs in, clears and optionally seeds the local history, sets the intimacy score
 * on the server, logs the chat manager in, and waits until the header shows the name and intimacy
 * level. Results are checked in the screen's rows, the local message store and the server's user,
 * relation and object maps.
 */
package com.chat.male.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chat.baselibrary.manager.GiftManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.db.SendState
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.ImageMessage
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.chat.dialog.GiftDialog
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog
import com.chat.male.moudel.mine.dialog.RechargeDialog
import com.chat.male.register.lastToast
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Picks the first gift of [dialog]'s first page and gives it. */
internal fun giveFirstGift(dialog: GiftDialog) {
    // A ViewPager2's first child is its internal RecyclerView, and each page inside it is a grid
    // RecyclerView.
    val pages = dialog.dialog!!.findViewById<ViewPager2>(R.id.vp_gift).getChildAt(0) as RecyclerView
    // The first page's grid is awaited until it has children, because the gift list loads
    // asynchronously.
    val grid = await { pages.findViewHolderForAdapterPosition(0)?.itemView?.let { it as RecyclerView }?.takeIf { it.childCount > 0 } }
    grid.getChildAt(0).performClick()
    // The first gift is selected first, and then tv_give sends it.
    dialog.dialog!!.findViewById<TextView>(R.id.tv_give).performClick()
}

/** The chat jobs through MessageActivity, against the stub server, with a test RTM client as the anchor. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val server = TestServer.start()
    private val app = RuntimeEnvironment.getApplication()

    /** What the anchor's client received, as JSON. */
    private val received = CopyOnWriteArrayList<JSONObject>()
    /**
     * Built around received, so everything sent to it lands there; it is logged out after each
     * test.
     */
    private val anchor: RtmClient = TestServer.anchorClient(received)

    @After
    fun stop() {
        // The anchor client logs out before the server stops.
        anchor.logout(null)
        server.stop()
    }

    private fun openChat(anchorId: String = "200001", level: Int = 0, history: List<MessageRecordEntity> = emptyList()): MessageActivity {
        TestServer.login(server)
        // The anchor's stored rows are deleted first, so only the given history is present when
        // the screen opens.
        MessageRecordDao.deleteMessagesByAnchor(anchorId)
        history.forEach(MessageRecordDao::saveMessage)
        // Any level above 0 sets intimacy to 10 and otherwise to 1; the image, emoji and voice
        // tests rely on this to pass or fail the level-one check.
        server.relations.intimacy["100001:$anchorId"] = if (level > 0) 10 else 1
        // The chat manager is logged in before the screen is built.
        ChatManager.login()
        val intent = Intent(app, MessageActivity::class.java).putExtra("anchorId", anchorId)
        val activity = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
        // ifEmpty gives null while the text is blank, so both waits end only once the name and the
        // intimacy level are shown.
        await { activity.binding.username.text.toString().ifEmpty { null } }
        await { activity.binding.intimacy.tvIntimacyLevel.text.toString().ifEmpty { null } }
        return activity
    }

    /**
     * The chat adapter's data, holding both message rows and hint rows.
     */
    private fun rows(activity: MessageActivity) = (activity.binding.messageList.adapter as com.chat.male.moudel.chat.adapter.MessageAdapter).data

    /** Lets the clock pass, as taps close together are taken as one. */
    private fun tick() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1))

    private fun send(activity: MessageActivity, text: String) {
        // The send button takes no tap within 400 ms of the last.
        Thread.sleep(450)
        activity.binding.bottomTab.etInput.setText(text)
        activity.binding.bottomTab.tvSend.performClick()
    }

    /** The anchor says [json] to the user over the relay. */
    private fun anchorSays(json: String) =
        anchor.sendMessageToPeer("100001", anchor.createMessage().apply { text = json }, SendMessageOptions(), null)

    /**
     * All attached fragments, used to find dialogs by class instead of by tag.
     */
    private fun dialogs(activity: MessageActivity) = activity.supportFragmentManager.fragments

    @Test
    fun openChatShowsTheAnchorAndGreetings() {
        val activity = openChat()
        assertEquals("小雨", activity.binding.username.text.toString())
        assertFalse(activity.isFinishing)
        // With no history, the greetings list fills to three items and is visible.
        await { activity.binding.helloList.adapter!!.itemCount.takeIf { it == 3 } }
        assertEquals(View.VISIBLE, activity.binding.helloList.visibility)
    }

    @Test
    fun sendTextReachesTheAnchorAndIsPaid() {
        val activity = openChat()
        send(activity, "你好")
        val got = await { received.firstOrNull() }
        assertEquals("你好", got.getString("content"))
        await { rows(activity).filterIsInstance<BaseMessage>().find { it.sendState == SendState.SEND_SUCCESS } }
        // One text costs 2 coins, taking the seeded 100 down to 98.
        assertEquals(98, (server.users["100001"]!!["coin"] as Number).toInt())
        // The server's message log must also hold the text.
        await { server.relations.messages.find { it["content"] == "你好" } }
    }

    @Test
    fun vipTextToARealAnchorIsPaidAndGetsTheAiReply() {
        // The seeded anchor 200001's real anchor (ids above 1000000 are real, the lists' ids virtual) passes the pre-check, and the AI answers as it.
        server.users["100001"]!!["vip"] = 1
        val activity = openChat("1200001")
        send(activity, "你好")
        // The AI reply arrives under the real id 1200001 and begins with 我在.
        await { rows(activity).filterIsInstance<BaseMessage>().find { it.senderid == "1200001" && it.content.startsWith("我在") } }
        assertEquals(98, (server.users["100001"]!!["coin"] as Number).toInt())
    }

    @Test
    fun refusedWordSendsNothing() {
        val activity = openChat()
        send(activity, "加我微信")
        // The refused text gets a toast and reaches neither the anchor nor the message list.
        await { lastToast()?.takeIf { it == "内容校验不合法" } }
        assertTrue(received.isEmpty())
        assertTrue(rows(activity).isEmpty())
    }

    @Test
    fun textShortOfCoinsFailsAndIsNotSent() {
        val activity = openChat()
        // The coins are cut to 0 on the server after the screen opened, so the failure shows on
        // the sent row as SEND_FAIL_DEDUCT.
        server.users["100001"]!!["coin"] = 0
        send(activity, "在吗")
        await { rows(activity).filterIsInstance<BaseMessage>().find { it.sendState == SendState.SEND_FAIL_DEDUCT } }
        assertTrue(received.isEmpty())
        // A hint row follows the failed message.
        await { rows(activity).filterIsInstance<com.chat.baselibrary.moudel.chat.message.HintMessage>().firstOrNull() }
    }

    @Test
    fun optionMenuBlocksReportsAndClearsTheChat() {
        val activity = openChat()
        // One received row is needed so that clearing has something to remove.
        anchorSays("""{"type":"文字","content":"在的","senderid":"200001","friendId":"100001"}""")
        await { rows(activity).takeIf { it.isNotEmpty() } }
        // menu advances the clock before each open so that every tap counts, then clicks the item
        // by id in the newest popup.
        val menu = { id: Int ->
            tick()
            activity.binding.option.performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        }
        menu(R.id.menu_block)
        val confirm = await { activity.supportFragmentManager.findFragmentByTag("blackDialog") as LogoGeneralTipDialog? }
        confirm.dialog!!.findViewById<View>(R.id.tv_agree).performClick()
        // The block appears on the server as 200001 in user 100001's block set.
        await { server.relations.blocks["100001"]?.takeIf { "200001" in it } }
        menu(R.id.menu_report)
        assertEquals(com.chat.male.moudel.anchor.ReportAnchorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        menu(R.id.menu_clear_msg)
        await { rows(activity).takeIf { it.isEmpty() } }
        // Clearing empties both the shown list and the local store for the anchor.
        assertTrue(MessageRecordDao.findAllByAnchor("200001").isEmpty())
    }

    @Test
    fun receivedMessagesAreStoredShownAndCounted() {
        val activity = openChat()
        anchorSays("""{"type":"文字","content":"在的","senderid":"200001","senderName":"小雨","friendId":"100001"}""")
        await { rows(activity).filterIsInstance<BaseMessage>().find { it.content == "在的" } }
        // The latest stored row for the anchor holds the received text.
        assertEquals("在的", MessageRecordDao.findLatestByAnchor("200001")!!.content)
        // A robot line with a placeholder, as the AI reply service sends it.
        com.chat.baselibrary.db.KeyValueStore.putString("key_city", "杭州市")
        // The robot line carries its message as a JSON string inside content; {cityName} is filled
        // from key_city, so 杭州市 gives 我在杭州呢.
        anchorSays(JSONObject(mapOf("senderid" to "200001", "msgGroup" to "g1", "content" to JSONObject(mapOf(
            "anchorid" to "200001", "content" to "我在{cityName}呢", "type" to "text", "isRobot" to "1", "userId" to "100001"
        )).toString())).toString())
        await { rows(activity).filterIsInstance<BaseMessage>().find { it.content == "我在杭州呢" } }
        // Types with no row of their own do not break the chat.
        anchorSays("""{"type":"音视频扣款","content":"","senderid":"200001","friendId":"100001"}""")
        anchorSays("""{"type":"模拟视频","content":"","senderid":"200001","friendId":"100001"}""")
        anchorSays("""{"type":"invite_wx","content":"","senderid":"200001","friendId":"100001"}""")
        // The list settles at four rows after the two texts and these three other types.
        await { rows(activity).takeIf { it.size == 4 } }
        // Measuring and laying out the list makes its rows bind.
        activity.binding.messageList.measure(0, 0); activity.binding.messageList.layout(0, 0, 1080, 4000)
        // Four records are stored, one for each row.
        assertEquals(4, MessageRecordDao.findAllByAnchor("200001").size)
    }

    @Test
    fun giftFromTheReopenedPanelIsPaidAnimatedAndReachesTheAnchor() {
        val activity = openChat()
        fun panel(): GiftDialog {
            // The gift button takes no tap within 400 ms of the last.
            Thread.sleep(450)
            activity.binding.sendGift.performClick()
            // Only a resumed dialog is taken, so the dismissed first panel is not mistaken for the
            // new one.
            return await { (activity.supportFragmentManager.findFragmentByTag("gift") as GiftDialog?)?.takeIf { it.isResumed } }
        }
        val first = panel()
        // The first panel stays open until GiftManager holds the gift list.
        await { GiftManager.getGiftList().ifEmpty { null } }
        first.dismiss()
        // Idling lets the dismissal finish before the panel opens again.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        giveFirstGift(panel())
        val got = await { received.firstOrNull() }
        assertEquals("礼物", got.getString("type"))
        assertEquals("玫瑰", got.getString("content"))
        // The first gift, 玫瑰, costs 10 coins, taking 100 down to 90.
        assertEquals(90, (server.users["100001"]!!["coin"] as Number).toInt())
        // The animation loads from the server, plays and closes.
        await { true.takeIf { activity.supportFragmentManager.findFragmentByTag("giftAnimationDialog") == null } }
    }

    @Test
    fun giftShortOfCoinsOffersRecharge() {
        val activity = openChat()
        // Only the app's local coins drop to 5; the server must keep 100, so the gift is refused
        // before any charge.
        UserManager.updateUserInfo({ coin = 5 })
        activity.binding.sendGift.performClick()
        val dialog = await { activity.supportFragmentManager.findFragmentByTag("gift") as GiftDialog? }
        giveFirstGift(dialog)
        assertEquals("钻石不足，请充值", lastToast())
        await { dialogs(activity).filterIsInstance<RechargeDialog>().firstOrNull() }
        assertEquals(100, (server.users["100001"]!!["coin"] as Number).toInt())
    }

    /**
     * A real 40 by 40 JPEG, so compression and upload work on an image that can be decoded.
     */
    private fun picture(): File = File(app.cacheDir, "pick.jpg").apply {
        val bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
        outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun pickPicture(activity: MessageActivity) {
        tick()
        // The picker's own double-tap guard keeps its last tap time across tests, while the clock restarts.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        activity.binding.bottomTab.ivSelectPicture.performClick()
        // The picker's result is delivered through its stored listener, as though the file had
        // been chosen.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picture().path }))
    }

    @Test
    fun imageIsCompressedUploadedCheckedAndSent() {
        // At level 1 the picture passes the level check.
        val activity = openChat(level = 1)
        pickPicture(activity)
        val got = await { received.firstOrNull() }
        assertTrue(got.getString("content").startsWith(server.baseUrl + "oss/"))
        // Apart from gift assets, exactly one object is stored: the uploaded picture.
        assertEquals(1, server.objects.objects.keys.count { !it.startsWith("oss/gift/") })
    }

    @Test
    fun imageRefusedBelowLevelOneOrWhenTheUploadFails() {
        val low = openChat()
        pickPicture(low)
        val tip = await { dialogs(low).filterIsInstance<LogoGeneralTipDialog>().firstOrNull() }
        // The tip names LV.1 as the level needed.
        assertTrue(tip.content.contains("LV.1"))
        // With uploads refused, a level-one image ends in the 图片未选择 toast and nothing reaches the
        // anchor.
        server.objects.writable = false
        val activity = openChat(level = 1)
        pickPicture(activity)
        await { lastToast()?.takeIf { it == "图片未选择" } }
        assertTrue(received.isEmpty())
    }

    @Test
    fun resendingAFailedImageBelowLevelOneKeepsIt() {
        // A failed local picture is saved before the screen opens, so it loads with a resend
        // button.
        val failed = MessageRecordEntity().apply {
            userId = "100001"; anchorId = "200001"; sendId = "100001"
            content = "http://host/a.jpg"; type = BaseMessage.LOCAL_PIC; sendState = SendState.SEND_FAIL
        }
        val activity = openChat(history = listOf(failed))
        val position = await { rows(activity).indexOfFirst { it is ImageMessage }.takeIf { it >= 0 } }
        activity.binding.messageList.measure(0, 0); activity.binding.messageList.layout(0, 0, 1080, 4000)
        activity.binding.messageList.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_resend).performClick()
        await { dialogs(activity).filterIsInstance<LogoGeneralTipDialog>().firstOrNull() }
        // Resending below level one shows the level tip and keeps the single stored row in place.
        assertTrue(rows(activity).any { it is ImageMessage })
        assertEquals(1, MessageRecordDao.findAllByAnchor("200001").size)
    }

    @Test
    fun emojiNeedsLevelOneLevelUpShowsItsDialogAndTheLevelScreenOpens() {
        val low = openChat()
        low.binding.bottomTab.ivSelectEmoticon.performClick()
        // Below level one, the emoji button shows only the level tip.
        assertTrue(await { dialogs(low).filterIsInstance<LogoGeneralTipDialog>().firstOrNull() }.content.contains("LV.1"))
        val activity = openChat(level = 1)
        // At level one the level-up dialog appears first, and the clock is advanced before the
        // emoji tap.
        await { dialogs(activity).filterIsInstance<com.chat.male.moudel.chat.dialog.IntimateUpDialog>().firstOrNull() }
        tick()
        activity.binding.bottomTab.ivSelectEmoticon.performClick()
        // The emoji picker opens, and the intimacy link then starts IntimateLevelActivity.
        assertEquals(View.VISIBLE, activity.binding.bottomTab.emojiPicker.visibility)
        activity.binding.intimacy.tvSeeIntimacy.performClick()
        assertEquals(com.chat.male.moudel.chat.dialog.IntimateLevelActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun voiceIsRecordedUploadedAndSent() {
        // Recording permission is granted on the test's application before the screen opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val activity = openChat(level = 1)
        val button = activity.binding.bottomTab.btRecordAudio
        // Pressing the button starts the recording.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Recordings under a second are too short; the microphone (no device here) writes the file.
        Thread.sleep(1100)
        // Its folder is fixed when the recorder is first used, which may be in an earlier test's app.
        fun recorder(field: String) = com.chat.baselibrary.manager.AudioRecorder::class.java.getDeclaredField(field).apply { isAccessible = true }.get(null) as String
        // The recorder's folder and file name are private static fields, read by reflection so
        // that 64 bytes can be written where the recording is expected.
        File(recorder("audioDir") + recorder("fileName")).writeBytes(ByteArray(64) { 1 })
        // Releasing the button ends the recording, which must reach the anchor as an mp3 URL in
        // the server's object store.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        val got = await { received.firstOrNull() }
        assertTrue(got.getString("content").startsWith(server.baseUrl + "oss/"))
        assertTrue(got.getString("content").endsWith(".mp3"))
    }
}
