/*
 * Tests ChatManager over the RTM relay, with other relay clients sending as anchor 200001 or as
 * the server's sender "1". Before each test, user 100001 is set in UserManager and a listener that
 * queues every message is added. After each test, the listener is removed and the chat logged out.
 * send logs a client in, sends one message to 100001 (optionally kept for an offline peer) and
 * logs out again.
 */
package com.chat.baselibrary.moudel.chat

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.user.db.UserEntity
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat relay rules ChatManager rests on; the anchor and the server ("1") are other relay clients. */
@RunWith(RobolectricTestRunner::class)
class ChatManagerTest {
    private val received = LinkedBlockingQueue<BaseMessage>()
    private val listener: (BaseMessage, String) -> Unit = { message, _ -> received.add(message) }

    @Before
    fun signIn() {
        UserManager.updateUserInfo(UserEntity().apply { userid = "100001" })
        ChatManager.addMessageListener(listener)
    }

    @After
    fun signOut() {
        ChatManager.removeMessageListener(listener)
        ChatManager.logout()
    }

    /**
     * The sending client logs out at once. So while 100001 is not logged in, a message reaches it
     * only if offline messaging was on.
     */
    private fun send(from: String, text: String, keep: Boolean = false) =
        RtmClient.createInstance(null, "", null).apply {
            login(null, from, null)
            sendMessageToPeer("100001", createMessage().also { it.text = text },
                SendMessageOptions().also { it.enableOfflineMessaging = keep }, null)
            logout(null)
        }

    @Test
    fun keptMessageArrivesOnLoginAndASendToAnOfflinePeerCountsAsSent() {
        // This is sent before ChatManager.login, so it arrives only because it was kept.
        send("200001", """{"type":"礼物","content":"玫瑰","senderid":"200001"}""", keep = true)
        ChatManager.login()
        val gift = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals("200001" to "玫瑰", gift.anchorId to gift.content)
        var sent = false
        // 200001 has already logged out. The test still expects onSuccess to have run by the time
        // createGiftMessage returns.
        ChatManager.createGiftMessage("玫瑰", "200001", "", onSuccess = { sent = true })
        assertTrue(sent)
    }

    @Test
    fun systemMessageFromOneIsStoredAndSwitchesWechatOn() {
        ChatManager.login()
        // It is set false first, so the assertion shows that the system message turned it on.
        AppConfig.wechatEnabled = false
        send("1", """{"senderid":"1","content":"您已成功充值100金币","receiver":"100001","senderName":"系统","senderPhoto":""}""")
        // Waits about five seconds at most for the record, which is stored under the anchor key
        // "1L".
        repeat(500) { if (MessageRecordDao.findLatestByAnchor("1L") == null) Thread.sleep(10) }
        assertEquals("您已成功充值100金币", MessageRecordDao.findLatestByAnchor("1L")!!.content)
        assertTrue(AppConfig.wechatEnabled)
    }
}
