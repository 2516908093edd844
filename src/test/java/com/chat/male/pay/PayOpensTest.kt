/*
 * Checks that PayActivity comes up to RESUMED with a minimal user, userid u1, set in UserManager
 * and with the diamondCount and price extras, and with no TestServer running.
 */
package com.chat.male.pay

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.male.moudel.mine.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The pay screen opens for a logged-in user, creating its API through the real WeChat SDK. */
@RunWith(RobolectricTestRunner::class)
class PayOpensTest {
    @Test
    fun payScreenOpens() {
        UserManager.setUserInfo(UserEntity().apply { userid = "u1" })
        val intent = Intent(ApplicationProvider.getApplicationContext(), PayActivity::class.java)
            .putExtra("diamondCount", 600).putExtra("price", 6)
        val activity = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        // setup() runs create, start and resume, so an exception in any of them fails the test
        // before this check.
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }
}
