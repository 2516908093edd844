/*
 * Checks, with native graphics, that the first two home rows show the anchors' full names without
 * ellipsis, even when tags cap the name width. It runs its own stub server rather than TestServer,
 * so it sets the base URL and the user by hand and clears the user afterwards.
 */
package com.chat.male.home

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.male.R
import com.chat.male.moudel.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** The home tab's list against the stub server, measured with real fonts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeListNameTest {
    private val server = StubServer()

    @After
    fun stopServer() {
        server.stop()
        // The user was set on UserManager directly, so it is cleared here so that later tests do
        // not start with it.
        UserManager.clearUserInfo()
    }

    @Test
    fun rowsShowTheAnchorsFullNames() {
        AppConfig.baseUrl = server.start().baseUrl
        UserManager.updateUserInfo(UserEntity().apply { userid = "100001" })
        // A known city gives every row its last-city tag, capping 200001's name at dp_128; with the
        // phone tag too, 200002's is capped at dp_56.
        KeyValueStore.putString("key_city", "杭州")
        KeyValueStore.putInt("phoneAuth_200001", 1)
        KeyValueStore.putInt("phoneAuth_200002", 2)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // Polls up to 500 times, 10 ms apart, for two laid-out rows, idling the main looper each
        // round so that posted results reach the list.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.childCount >= 2) break
            Thread.sleep(10)
        }
        for ((row, name) in listOf("小雨", "晴晴").withIndex()) {
            val view = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_name)
            assertEquals(name, view.text.toString())
            // getEllipsisCount(0) is 0 only when the name's first line is not cut short.
            assertEquals(0, view.layout.getEllipsisCount(0))
        }
    }
}
