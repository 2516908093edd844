package com.chat.baselibrary.http

import android.os.Looper
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.bean.RemoteConfig
import com.chat.baselibrary.moudel.common.viewmodel.loadRemoteConfig
import com.chat.baselibrary.moudel.common.viewmodel.loadSwitchSetting
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.baselibrary.moudel.user.viewmodel.refreshUserInfo
import com.chat.baselibrary.utils.SignUtils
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

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    private val server = StubServer().start()
    private val phone = "13800000001"

    @Before
    fun pointAtServer() {
        AppConfig.baseUrl = server.baseUrl
    }

    @After
    fun stopServer() = server.stop()

    private fun <T> call(block: suspend ApiService.(ApiService) -> ApiResult<T>) =
        runBlocking { ApiRequest.request(ApiService::class.java, block) }

    /** Runs a job the way the view models do (off the main thread, results on it) and waits for it. */
    private fun <T> job(block: suspend (done: (T?) -> Unit) -> Unit): T? {
        var finished = false
        var result: T? = null
        GlobalScope.launch(Dispatchers.IO) { block { result = it; finished = true } }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (finished) return result
            Thread.sleep(10)
        }
        throw AssertionError("the job did not finish")
    }

    private fun sendSms() = call { sendSms(mapOf("phone" to phone, "sign" to SignUtils.computeSignature(mapOf("phone" to phone)))) }

    @Test
    fun signedRequestReachesTheServerAndReturnsOkWithItsData() {
        assertEquals(ApiResult.OK("", 200, "success"), sendSms())
        assertTrue(server.sentCodes.containsKey(phone))
        val registered = call { getUser(mapOf("phone" to phone)) }
        assertEquals(phone, (registered as ApiResult.OK).data.phone)
    }

    @Test
    fun businessErrorCarriesTheServersMessage() {
        assertEquals(ApiResult.BizError<String>(403, "签名错误"), call { sendSms(mapOf("phone" to phone, "sign" to "0")) })
        assertEquals(ApiResult.BizError<UserEntity>(404, "该手机号未注册"), call { getUser(mapOf("phone" to "13900000000")) })
    }

    @Test
    fun serverThatDoesNotAnswerGivesOtherError() {
        AppConfig.baseUrl = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        assertTrue(call { getRemoteConfig() } is ApiResult.OtherError)
        assertEquals(null, job<RemoteConfig> { done -> loadRemoteConfig(done) })
    }

    @Test
    fun afterLoginTheStoredTokenGoesWithLaterRequests() {
        sendSms()
        val login = call { phoneLogin(mapOf("phone" to phone, "verifyCode" to server.sentCodes[phone]!!)) }
        UserManager.updateUserInfo((login as ApiResult.OK).data)
        assertEquals("100001", job<UserEntity> { done -> refreshUserInfo(done) }!!.userid)
        assertEquals(ApiResult.BizError<UserEntity>(401, "请先登录"), call { getUserInfo("") })
    }

    @Test
    fun remoteConfigAndSwitchSettingsAreLoaded() {
        assertEquals(2, job<RemoteConfig> { done -> loadRemoteConfig(done) }!!.busyMsgCount)
        AppConfig.videoEnabled = false
        job<Unit> { done -> loadSwitchSetting { done(Unit) } }
        assertEquals("off", KeyValueStore.getString("wechat.login"))
        assertTrue(AppConfig.videoEnabled)
    }
}
