package com.chat.male.call

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.home.MatchSuccessActivity
import com.chat.male.moudel.main.MainActivity
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import org.json.JSONObject
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A logged-in user (100001, VIP) on the main screen, with the call permissions granted, and the
 * test anchor 200001 as its real anchor 1200001 takes calls: an RTM client that records the types of
 * the signals it receives and sends its own; the remote user's joining and leaving reach the app
 * through its RTC event handler.
 */
@RunWith(RobolectricTestRunner::class)
abstract class CallTest {
    val server = TestServer.start()
    val app = RuntimeEnvironment.getApplication()
    /**
     * A thread-safe list, so the test thread can read it while RTM callbacks append to it.
     */
    val received = CopyOnWriteArrayList<String>()
    /**
     * A dynamic proxy stands in for the listener: only onMessageReceived acts, recording each
     * signal's JSON "type" ("" when it is missing).
     */
    private val anchor = RtmClient.createInstance(app, "", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RtmClientListener::class.java)) { _, method, args ->
        if (method.name == "onMessageReceived") received += JSONObject((args[0] as RtmMessage).text).optString("type")
        null
    } as RtmClientListener)
    val rtc = ChatManager.RtcEventHandler()
    private val opened = mutableListOf<ActivityController<*>>()
    lateinit var main: MainActivity

    fun start(recharged: Boolean = true, coin: Int = 100) {
        // These go onto the server's user before login, so the login carries the VIP, recharge and
        // coin state.
        server.users.getValue("100001").putAll(mapOf("vip" to 1, "isRecharge" to if (recharged) 1 else 0, "coin" to coin))
        TestServer.login(server)
        // Signed in today already, so the main screen's daily sign-in adds no coins.
        KeyValueStore.putLong("key_sign_in100001", System.currentTimeMillis())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The anchor signs in under 1200001, while its signals name 200001 as bindId.
        anchor.login(null, "1200001", null)
        main = open(MainActivity::class.java, Intent())
    }

    /**
     * Every opened screen is kept so stop() can end it.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** The random match's answer for a video (1) or voice (2) call with the anchor: the app's call check. */
    fun answerMatch(type: Int = 1) = open(MatchSuccessActivity::class.java, Intent().putExtra("key_chat_type", type)
        .putExtra("key_anchor_id", "200001").putExtra("key_anchor_avatar", "a.png").putExtra("key_anchor_name", "小雨"))
        .also { it.binding.tvAnswer.performClick() }

    /** Ends [activity]'s life, as leaving a finished screen does. */
    fun close(activity: Activity) = opened.first { it.get() === activity }.pause().stop().destroy()

    /** The call screen the app started last, opened. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> call(): T {
        // The name suffix matches both the video and the voice call screens.
        val intent = await { shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className.endsWith("ChatActivity") } }
        return open(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    /** The anchor's signal of [type] (接收, 拒绝, 忙碌, 挂断, 视频 ...) to the user. */
    fun signal(type: String, extra: Map<String, Any> = emptyMap()) = anchor.sendMessageToPeer("100001", anchor.createMessage().apply {
        text = JSONObject(mapOf("type" to type, "senderid" to "1200001", "bindId" to "200001", "senderName" to "小雨", "senderPhoto" to "") + extra).toString()
    }, null, null)

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun coin() = (server.users.getValue("100001")["coin"] as Number).toInt()

    @Suppress("UNCHECKED_CAST")
    fun records(key: String) = server.seed[key] as List<Map<String, String>>

    @After
    fun stop() {
        // Latest screens are ended first; runCatching covers screens that close() already
        // destroyed.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        anchor.logout(null)
        // Chat state lives in a process-wide object, so it is logged out and its flag reset for
        // the next test.
        ChatManager.logout()
        ChatManager.isLoggedIn = false
        server.stop()
    }
}
