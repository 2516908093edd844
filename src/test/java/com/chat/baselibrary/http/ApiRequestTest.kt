/*
 * Drives the app's HTTP layer and its view models against a StubServer. Each test instance starts
 * its own server, points AppConfig.baseUrl at it before the test, and afterwards logs the chat out
 * and stops the server. call runs one ApiService request and returns its ApiResult. job and posted
 * run view-model code the way screens do and pump Robolectric's main looper until a result
 * appears. The tests cover a signed request, registration with chat login, business errors, an
 * unreachable server, the token after login, and the remote and switch settings.
 */
package com.chat.baselibrary.http

import android.os.Looper
import androidx.lifecycle.LiveData
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.common.bean.RemoteConfig
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.baselibrary.moudel.common.viewmodel.loadRemoteConfig
import com.chat.baselibrary.moudel.common.viewmodel.loadSwitchSetting
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.baselibrary.moudel.user.viewmodel.UserInfoViewModel
import com.chat.baselibrary.moudel.user.viewmodel.refreshUserInfo
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server.
     */
    private val server = StubServer().start()
    private val phone = "13800000001"

    @Before
    fun pointAtServer() {
        AppConfig.baseUrl = server.baseUrl
    }

    @After
    fun stopServer() {
        // The registration test logs the chat in, so the chat is logged out here before the server
        // goes away.
        ChatManager.logout()
        server.stop()
    }

    /**
     * The block gets the service both as its receiver and as its argument. runBlocking waits for
     * the request, so the test gets the ApiResult directly.
     */
    private fun <T> call(block: suspend ApiService.(ApiService) -> ApiResult<T>) =
        runBlocking { ApiRequest.request(ApiService::class.java, block) }

    /** Runs a job the way the view models do (off the main thread, results on it) and waits for it. */
    private fun <T> job(block: suspend (done: (T?) -> Unit) -> Unit): T? {
        var finished = false
        var result: T? = null
        // The job runs on IO and may call done from any thread. done sets both the result and the
        // finished flag that the loop below polls.
        GlobalScope.launch(Dispatchers.IO) { block { result = it; finished = true } }
        // Up to 500 rounds of idling the main looper and sleeping 10 ms give a job about five
        // seconds.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The result is returned even when it is null, because finished ends the wait, not the
            // value.
            if (finished) return result
            Thread.sleep(10)
        }
        throw AssertionError("the job did not finish")
    }

    /** Waits, as a screen's observer would, for the value a view model posts. */
    private fun <T> posted(data: LiveData<T>): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only a non-null value ends the wait, so a LiveData that posts only null times out
            // here.
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing was posted")
    }

    /**
     * Sends a verification code through CommonViewModel and waits for its captcha LiveData.
     */
    private fun sendSms(phone: String = this.phone) =
        posted(CommonViewModel().apply { sendVerifyCode(phone) }.captchaLiveData)

    @Test
    fun signedRequestReachesTheServerAndReturnsOkWithItsData() {
        // Success is posted as Pair(true, ""), and the server must have recorded a code for the
        // phone.
        assertEquals(Pair(true, ""), sendSms())
        assertTrue(server.sentCodes.containsKey(phone))
        // The third element of the posted value holds the user the server knows for the phone.
        val registered = posted(CommonViewModel().apply { checkPhoneNumber(phone) }.checkPhoneRegisterLiveData)
        assertEquals(phone, registered.third!!.phone)
    }

    @Test
    fun registerCreatesTheUserStoresItAndLogsTheChatIn() {
        val newPhone = "13800000002"
        sendSms(newPhone)
        val model = UserInfoViewModel()
        // Registers with the code the stub server recorded for the new phone.
        model.register("小李", "30", "", newPhone, 1, server.sentCodes[newPhone]!!, "")
        val (code, _, user) = posted(model.userRegisterLiveData)
        assertEquals(0, code)
        assertEquals(newPhone, server.users[user!!.userid]!!["phone"])
        // After registering, UserManager.token equals the user id the server returned.
        assertEquals(user.userid, UserManager.token)
        // The chat relay now delivers an anchor's message to the app's listeners.
        val received = LinkedBlockingQueue<BaseMessage>()
        ChatManager.addMessageListener { message, _ -> received.add(message) }
        // A second relay client logged in as 200001 acts as the anchor. Its text is the message
        // JSON the app parses.
        val anchor = RtmClient.createInstance(null, "", null).apply { login(null, "200001", null) }
        anchor.sendMessageToPeer(user.userid, anchor.createMessage().apply { text = """{"type":"礼物","content":"玫瑰","senderid":"200001"}""" }, SendMessageOptions(), null)
        // Waits up to five seconds for the listener to get the parsed message.
        assertEquals("玫瑰", received.poll(5, TimeUnit.SECONDS)!!.content)
        anchor.logout(null)
    }

    @Test
    fun businessErrorCarriesTheServersMessage() {
        // A wrong sign gives BizError 403 with the server's text, and an unknown phone gives 404.
        assertEquals(ApiResult.BizError<String>(403, "签名错误"), call { sendSms(mapOf("phone" to phone, "sign" to "0")) })
        assertEquals(ApiResult.BizError<UserEntity>(404, "该手机号未注册"), call { getUser(mapOf("phone" to "13900000000")) })
    }

    @Test
    fun serverThatDoesNotAnswerGivesOtherError() {
        // The socket takes a free port and is closed at once, so the URL points at a port where
        // nothing listens.
        AppConfig.baseUrl = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        assertTrue(call { getRemoteConfig() } is ApiResult.OtherError)
        // The same failure reaches loadRemoteConfig, which hands null to its callback.
        assertEquals(null, job<RemoteConfig> { done -> loadRemoteConfig(done) })
    }

    @Test
    fun afterLoginTheStoredTokenGoesWithLaterRequests() {
        sendSms()
        val model = UserInfoViewModel()
        // Logs in with the code the server recorded for the phone.
        model.userPhoneLogin(mapOf("phone" to phone, "verifyCode" to server.sentCodes[phone]!!))
        assertTrue(posted(model.userPhoneLoginLiveData))
        // refreshUserInfo comes back with user 100001. A direct getUserInfo call with an empty
        // argument gets BizError 401.
        assertEquals("100001", job<UserEntity> { done -> refreshUserInfo(done) }!!.userid)
        assertEquals(ApiResult.BizError<UserEntity>(401, "请先登录"), call { getUserInfo("") })
    }

    @Test
    fun remoteConfigAndSwitchSettingsAreLoaded() {
        // The stub's remote config gives busyMsgCount 2.
        assertEquals(2, job<RemoteConfig> { done -> loadRemoteConfig(done) }!!.busyMsgCount)
        // It is set false first, so the assertion below shows that loadSwitchSetting turned it on.
        // The same load stores the wechat.login switch as "off".
        AppConfig.videoEnabled = false
        // loadSwitchSetting's callback carries no value, so done is given Unit to end the wait.
        job<Unit> { done -> loadSwitchSetting { done(Unit) } }
        assertEquals("off", KeyValueStore.getString("wechat.login"))
        assertTrue(AppConfig.videoEnabled)
    }
}
