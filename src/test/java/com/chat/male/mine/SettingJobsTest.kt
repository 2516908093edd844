/*
 * Checks SettingActivity's version check, logout, account deletion, cache clearing and agreement
 * link, and the teenager-mode prompt and switch, each after TestServer.login. The logout and
 * deletion tests also join the chat with ChatManager.login, and inChat tests membership from
 * outside by sending a message from a second RTM client logged in as user 1. Confirmation dialogs
 * are found by tag and accepted through agree. After each test the server, the stored user and the
 * chat session are all reset.
 */
package com.chat.male.mine

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.mine.MineFragment
import com.chat.male.moudel.mine.SettingActivity
import com.chat.male.moudel.register.SelectRegisterActivity
import com.chat.male.moudel.register.WebViewActivity
import com.chat.male.register.lastToast
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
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

/** The settings screen and the teenager mode, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private val server = TestServer.start()

    @After
    fun stop() {
        server.stop()
        UserManager.clearUserInfo()
        ChatManager.logout()
    }

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Polls until a fragment is attached under the tag, then clicks its agree button;
     * requireDialog throws if that fragment has no dialog yet.
     */
    private fun FragmentActivity.agree(tag: String) =
        await { supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }.requireDialog().findViewById<View>(R.id.tv_agree).performClick()

    /** Whether [userid] is in the chat session: a message from the system user reaches it. */
    private fun inChat(userid: String): Boolean {
        // reached is read right after sendMessageToPeer, so a true result needs onSuccess to run
        // within that call; a failure, or no callback at all, reports the user as absent.
        val peer = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null).apply { login(null, "1", null) }
        var reached = false
        peer.sendMessageToPeer(userid, peer.createMessage().apply { text = "{}" }, null, object : ResultCallback<Void> {
            override fun onSuccess(v: Void?) { reached = true }
            override fun onFailure(e: ErrorInfo?) {}
        })
        peer.logout(null)
        return reached
    }

    @Test
    fun versionCheckSaysTheAppIsLatest() {
        TestServer.login(server)
        settings().binding.llVersionName.performClick()
        assertEquals("当前已是最新版本", await { lastToast() })
    }

    @Test
    fun logoutClearsTheUserAndLeavesTheChat() {
        TestServer.login(server)
        ChatManager.login()
        // Asserting membership first makes the later false show that logout left the chat.
        assertTrue(inChat("100001"))
        val activity = settings()
        activity.binding.tvLogout.performClick()
        activity.agree("logoutDialog")
        assertEquals(SelectRegisterActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component!!.className)
        assertEquals("", UserManager.getToken())
        assertFalse(inChat("100001"))
        // Logout drops 100001 from the server's issued list but keeps the account, unlike deletion
        // below, which removes it.
        assertFalse("100001" in server.issued)
        assertTrue(server.users.containsKey("100001"))
    }

    @Test
    fun deletedAccountIsGone() {
        TestServer.login(server)
        ChatManager.login()
        val activity = settings()
        activity.binding.llDeleteAccount.performClick()
        // Deletion is confirmed through the same logoutDialog tag as logout.
        activity.agree("logoutDialog")
        assertEquals(SelectRegisterActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component!!.className)
        assertEquals("", UserManager.getToken())
        assertFalse(inChat("100001"))
        assertNull(server.users["100001"])
    }

    @Test
    fun clearCacheEmptiesTheCacheFolders() {
        TestServer.login(server)
        val app = RuntimeEnvironment.getApplication()
        // 50 KiB in each of the two cache folders makes 102400 bytes, 100 in units of 1024, so the
        // shown size begins with 100.
        val files = listOf(app.cacheDir, app.externalCacheDir!!).map { File(it, "cached.bin").apply { writeBytes(ByteArray(50 * 1024)) } }
        val activity = settings()
        assertTrue(activity.binding.tvCache.text.toString().startsWith("100."))
        activity.binding.llClearCache.performClick()
        assertTrue(files.none { it.exists() })
        assertEquals("0.00B", activity.binding.tvCache.text.toString())
    }

    @Test
    fun userAgreementOpensItsPage() {
        TestServer.login(server)
        val activity = settings()
        activity.binding.tvUserAgreement.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The shadow WebView records the requested URL instead of loading it.
        val url = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals("file:///android_asset/agreement.html", url)
        // The part after android_asset/ is opened from the app's assets to check the page exists
        // and is the user agreement.
        assertTrue(page.assets.open(url.substringAfter("android_asset/")).reader().readText().contains("用户协议"))
    }

    @Test
    fun teenagerModeIsOfferedUntilOpenedAndSwitchedOnTheMineTab() {
        TestServer.login(server)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentByTag("TeenagerDialog") as DialogFragment).requireDialog()
            .findViewById<View>(R.id.tv_open).performClick()
        // Read with default false, so this passes only if tapping tv_open stored true.
        assertTrue(KeyValueStore.getBoolean("openTeenager", false))
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With openTeenager stored, a second MainActivity no longer shows the prompt.
        assertNull(again.supportFragmentManager.findFragmentByTag("TeenagerDialog"))
        again.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.item_tab_mine
        // Waits until MineFragment is resumed after the tab switch, so its binding exists and
        // shows the stored mode.
        val switch = await { again.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.takeIf { it.isResumed } }.binding.switchTeenager
        assertTrue(switch.isSelected)
        switch.performClick()
        assertFalse(switch.isSelected)
        // Default true here, so this passes only if false was actually written.
        assertFalse(KeyValueStore.getBoolean("openTeenager", true))
    }
}
