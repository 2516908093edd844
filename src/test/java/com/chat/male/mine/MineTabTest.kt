/*
 * Opens the mine tab of MainActivity for user 100001 and checks the profile figures shown from the
 * stub server. It then taps copy-id, recharge, customer service and the rules entry, checking the
 * clipboard, the toast and each started intent. The switch settings are fetched and awaited before
 * MainActivity is built, so the tab starts with them already loaded. stop() stops the server and
 * clears the signed-in user after each test.
 */
package com.chat.male.mine

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.mine.MineFragment
import com.chat.male.moudel.mine.RechargeActivity
import com.chat.male.moudel.register.WebViewActivity
import com.chat.male.register.lastToast
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mine tab of the main screen, with the settings list loaded as the splash screen loads it. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private val server = TestServer.start()

    @After
    fun stop() {
        server.stop()
        UserManager.clearUserInfo()
    }

    @Test
    fun mineTabShowsTheProfileAndOpensItsPages() {
        TestServer.login(server)
        // Signed in today already, so the main screen's daily sign-in adds no coins.
        KeyValueStore.putLong("key_sign_in100001", System.currentTimeMillis())
        var loaded = false
        // The callback only flips a local flag. await polls that flag through takeIf, which gives
        // null while it is false.
        CommonViewModel().getSwitchSetting { loaded = true }
        await { loaded.takeIf { it } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.item_tab_mine
        // The fragment must be resumed, not just added, before its views are read.
        val mine = await { activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.takeIf { it.isResumed } }
        with(mine.binding) {
            // The fan count is awaited. The other fields are then asserted without waiting.
            await { tvFans.text.toString().takeIf { it == "2" } }
            assertEquals("1", tvFollow.text.toString())
            assertEquals("老张", tvNickName.text.toString())
            assertEquals("100001", tvUserId.text.toString())
            assertEquals("10", tvDiamond.text.toString())
            assertEquals(View.VISIBLE, llRecharge.visibility)
            tvCopyId.performClick()
            assertEquals("100001", ClipboardUtils.getText().toString())
            assertEquals("已复制到粘贴板", lastToast())
            llRecharge.performClick()
            assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            tvCustomer.performClick()
            val service = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, service.component!!.className)
            // The customer service page is a web page whose URL carries the user id as visitorid.
            assertTrue(service.getStringExtra("url")!!.contains("visitorid=100001"))
            llProhibition.performClick()
            val rules = shadowOf(activity).nextStartedActivity
            // The rules entry opens a bundled asset page, and the next line checks that the asset
            // really exists in the app's assets.
            assertEquals("file:///android_asset/p.html", rules.getStringExtra("url"))
            assertTrue(activity.assets.list("")!!.contains("p.html"))
        }
    }
}
