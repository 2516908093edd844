package com.chat.male.dynamic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chat.baselibrary.manager.UserManager
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.dynamic.DynamicFragment
import com.chat.male.moudel.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dynamics jobs through their screens, against the stub server in-process. */
@RunWith(RobolectricTestRunner::class)
class DynamicJobsTest {
    private val server = TestServer.start()

    @After
    fun stop() {
        server.stop()
        UserManager.clearUserInfo()
    }

    private fun feed(): Pair<MainActivity, DynamicFragment> {
        TestServer.login(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.item_tab_dynamic
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<DynamicFragment>().single()
        await { fragment.binding.rvDynamic.adapter?.itemCount?.takeIf { it > 0 } }
        return main to fragment
    }

    private fun layout(list: RecyclerView) {
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
    }

    /** The row of [list] at [position], scrolled to and laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        layout(list)
        list.scrollToPosition(position)
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun feedListsEveryPostForARechargedUserAndReselectScrollsToTop() {
        val (main, fragment) = feed()
        val list = fragment.binding.rvDynamic
        assertEquals(5, list.adapter!!.itemCount)
        val own = row(list, 0)
        assertEquals("第一次发动态", text(own, R.id.tv_content))
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.tv_delete).visibility)
        assertEquals(View.GONE, own.findViewById<View>(R.id.tv_chat).visibility)
        row(list, 4)
        main.binding.bottomNavigation.selectedItemId = R.id.item_tab_dynamic
        layout(list)
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
