package com.chat.male

import android.os.Environment
import android.os.Looper
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.user.db.UserEntity
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import stubserver.ObjectStore
import stubserver.StubServer
import java.lang.reflect.Proxy

/**
 * The stub server as the tests and the start command run it: on one port for the whole run (the
 * app keeps its upload client once made), with the app's base-URL and upload settings pointed at
 * it, Robolectric refusing to start an activity that the manifest does not declare, and external storage mounted.
 */
object TestServer {
    /**
     * Zero on the first start; every later start reuses the port the first server got.
     */
    private var port = 0

    fun start(): StubServer {
        // The last test's server may still be letting go of the port for a moment.
        val server = (1..50).firstNotNullOfOrNull {
            // Up to 50 tries 100 ms apart, about five seconds; the last try runs outside
            // runCatching, so its error is thrown.
            runCatching { StubServer(port = port) }.onFailure { Thread.sleep(100) }.getOrNull()
        }?.start() ?: StubServer(port = port).start()
        port = server.port
        val root = server.baseUrl.removeSuffix("/")
        AppConfig.baseUrl = server.baseUrl
        // These four fields hold the upload settings, each pointed at the stub server's object
        // store.
        AppConfig.userId = root + "/" + ObjectStore.CREDENTIALS
        AppConfig.phone = root
        AppConfig.nickname = ObjectStore.BUCKET
        AppConfig.avatar = root + "/" + ObjectStore.BUCKET
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // External storage mounted, as on a device: the app's external folders lie in its sandbox.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        return server
    }

    /** Logs [userid] in on the server and in the app, stored as a login answer is, in place of any earlier user. */
    fun login(server: StubServer, userid: String = "100001"): UserEntity {
        val user = server.users.getValue(userid)
        server.issue(user)
        // Cleared first so the stored user is this one alone, in place of any earlier one.
        UserManager.clearUserInfo()
        // The user goes through the server's JSON and the app's adapter, so it is read as a real
        // login answer would be.
        UserManager.updateUserInfo(JsonUtils.moshi.adapter(UserEntity::class.java).fromJson(server.json.toJson(user))!!)
        return UserManager.getUserInfo()
    }

    /** The anchor's side of the chat: an RTM client logged in as [id] that adds each message it receives, as JSON, to [received]. */
    fun anchorClient(received: MutableList<JSONObject>, id: String = "200001"): RtmClient =
        RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", Proxy.newProxyInstance(
            RtmClientListener::class.java.classLoader, arrayOf(RtmClientListener::class.java)
        ) { _, method, args ->
            if (method.name == "onMessageReceived") received += JSONObject((args[0] as RtmMessage).text)
            null
        } as RtmClientListener).apply { login(null, id, null) }

    /** Runs the main looper until [value] gives non-null, as the view models answer from IO threads. */
    fun <T> await(value: () -> T?): T {
        // About five seconds: 500 rounds of running the main looper, then a 10 ms sleep.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
