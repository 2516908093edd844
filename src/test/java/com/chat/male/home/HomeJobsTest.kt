/*
 * Holds the stub-server helpers that other tests share, plus end-to-end checks of the home tab.
 * record wraps chosen routes so that each answer's status code is logged, and addAnchors seeds
 * extra anchors after the built-in ones. pass advances the main looper's clock so that delayed
 * posts run. The tests log in, build MainActivity, and check list paging and refresh, the start-up
 * calls, the daily sign-in, the daily recommend dialog and the location upload, reading results
 * from both the views and the server's maps.
 */
package com.chat.male.home

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.viewmodel.CommonViewModel
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.dynamic.drag
import com.chat.male.moudel.home.HomeAdapter
import com.chat.male.moudel.home.HomeFragment
import com.chat.male.moudel.main.DailyRecommendAdapter
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.main.dialog.DailyRecommendDialog
import com.chat.male.moudel.main.dialog.LocationDialog
import com.chat.male.moudel.mine.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.StubServer.Route
import java.time.Duration
import java.util.Collections

/** Records the code that each of [paths] answers with, as the app calls them. */
fun StubServer.record(vararg paths: String): Map<String, MutableList<Int>> = paths.associateWith { path ->
    Collections.synchronizedList(mutableListOf<Int>()).also { seen ->
        val route = routes.getValue(path)
        // The original route is read first, so the replacement keeps its caller keys, open flag
        // and handler and only adds each answer's code to the list.
        routes[path] = Route(route.callerKeys, route.open) { p -> route.handle(this, p).also { seen += it.code } }
    }
}

/** Adds [count] anchors after the seeded ones, of [type] ("video" or none). */
fun StubServer.addAnchors(count: Int, type: String? = null, from: Int = 200101) = (from until from + count).map { id ->
    anchors[id.toString()] = mutableMapOf("userid" to id.toString(), "name" to "主播$id", "photoUrl" to "oss/anchor/$id.png",
        "onlineState" to "离线", "anchorType" to type, "voiceCoin" to 20, "videoCoin" to 40)
    // Returns the ids as strings in order: addAnchors(25) gives 200101 to 200125, each offline and
    // costing 20 voice and 40 video coins.
    id.toString()
}

/** Runs the main looper's clock on by [seconds], as time passes on screen. */
fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The home tab's jobs from MainActivity, against the stub server in-process. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val server = TestServer.start()

    @After
    fun stopServer() = server.stop()

    // Returns the controller rather than the activity, so a test can drive pause and resume later.
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    // single fails if the fragment is missing or attached twice.
    private inline fun <reified F> MainActivity.fragment() = supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun homeListPagesRefreshesAndSwitchesTabs() {
        // The first page of 20 is the two seeded anchors the list shows plus the first 18 added.
        // The next page holds the remaining 7.
        val added = server.addAnchors(25)
        TestServer.login(server)
        val main = main().get()
        val home = main.fragment<HomeFragment>()
        val list = home.binding.rvList
        val adapter = list.adapter as HomeAdapter
        // Scrolls to the last item, lets a second pass, then drags the refresh layout up to ask
        // for the next page.
        fun loadMore() {
            list.scrollToPosition(adapter.itemCount - 1)
            pass(1)
            drag(home.binding.refreshLayout)
        }
        val firstPage = listOf("200001", "200002") + added.take(18)
        assertEquals(firstPage, await { adapter.data.map { it.userid }.takeIf { it.isNotEmpty() } })
        loadMore()
        // Each polling round advances the clock a second, so posts delayed on the main looper get
        // to run.
        assertEquals(firstPage + added.drop(18), await { pass(1); adapter.data.map { it.userid }.takeIf { it.size > 20 } })
        list.scrollToPosition(0)
        pass(1)
        // A downward drag from the top refreshes, which must cut the list back to exactly the
        // first 20.
        drag(home.binding.refreshLayout, up = false)
        assertEquals(firstPage, await { pass(1); adapter.data.map { it.userid }.takeIf { it.size == 20 } })
        loadMore()
        await { pass(1); adapter.data.takeIf { it.size > 20 } }
        // Tapping the shown tab again scrolls up and refreshes.
        main.binding.bottomNavigation.selectedItemId = R.id.item_tab_home
        assertEquals(firstPage, await { pass(1); adapter.data.map { it.userid }.takeIf { it.size == 20 } })
        home.binding.tvNearby.performClick()
        // The nearby list is compared as a set, so only which anchors it holds is checked, not
        // their order.
        assertEquals(firstPage.toSet(), await { pass(1); adapter.data.map { it.userid }.takeIf { it.size == 20 } }.toSet())
        loadMore()
        assertEquals((firstPage + added.drop(18)).toSet(), await { pass(1); adapter.data.map { it.userid }.takeIf { it.size > 20 } }.toSet())
    }

    @Test
    fun startUpCallsAnswerAndSetThePayButtons() {
        TestServer.login(server)
        // Recording starts after login but before main is built, so every start-up call to these
        // three routes is caught.
        val seen = server.record("api/user/push/select", "app/api/user/getPackageInfo", "app/api/user/update-state")
        main()
        await { seen.values.takeIf { all -> all.all { it.isNotEmpty() } } }
        // The path serves as the assertion message, naming any route whose answers were not
        // exactly one 200.
        seen.forEach { (path, codes) -> assertEquals(path, listOf(200), codes) }
        // The seed offers both Alipay and WeChat pay.
        assertTrue(AppConfig.voiceEnabled)
        assertTrue(AppConfig.chatEnabled)
    }

    @Test
    fun signsInOnceADayAndTheMineTabShowsIt() {
        TestServer.login(server)
        val seen = server.record("api/fee/continuous/sign")
        val controller = main()
        // The sign-in call must answer 200, after which the app stores a sign-in time under a key
        // that ends with the user id.
        assertEquals(200, await { seen.getValue("api/fee/continuous/sign").firstOrNull() })
        await { KeyValueStore.getLong("key_sign_in100001").takeIf { it > 0 } }
        // The seeded 100 coins plus the sign-in reward make 110.
        assertEquals(110, (server.users.getValue("100001")["coin"] as Number).toInt())
        // Pausing, resuming and idling give the app another chance to sign in; the count staying
        // at 1 shows it signs in only once here.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, seen.getValue("api/fee/continuous/sign").size)
        val mine = controller.get().fragment<MineFragment>()
        // Sign-in info is fetched through the fragment's own view model, and the tab must then
        // show 今日已签到.
        ViewModelProvider(mine)[CommonViewModel::class.java].getSignInInfo()
        await { mine.binding.tvSignTips.text.toString().takeIf { it == "今日已签到" } }
    }

    @Test
    fun dailyRecommendGreetsEachTickedAnchor() {
        // The dialog shows the second page of 12, six of them, all ticked.
        val added = server.addAnchors(25)
        TestServer.login(server)
        // A sign-in time from today is stored in advance, so the app takes today's sign-in as
        // done.
        KeyValueStore.putLong("key_sign_in100001", System.currentTimeMillis())
        val activity = main().get()
        val dialog = await { activity.supportFragmentManager.findFragmentByTag("DailyRecommendDialog") as DailyRecommendDialog? }
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.rv_list)
        val shown = await { (list.adapter as DailyRecommendAdapter).data.map { it.bean.userid }.takeIf { it.isNotEmpty() } }
        // With 25 added anchors, indexes 10 to 15 are the six ids 200111 to 200116.
        assertEquals(added.subList(10, 16), shown)
        // Tapping the first row unticks it, which leaves five anchors to greet.
        await { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        dialog.requireDialog().findViewById<View>(R.id.tv_ok).performClick()
        // Greetings are counted by distinct anchor id in the server's message log, so the wait
        // ends only once all five have arrived.
        val greeted = await { server.relations.messages.mapNotNull { it["virtualAnchorid"] }.toSet().takeIf { it.size == 5 } }
        assertEquals(shown.drop(1).toSet(), greeted)
        // 20 coins a greeting, on the server as in the app.
        await { UserManager.getUserInfo().coin.takeIf { it == 0 } }
        // Five greetings at 20 coins each take 100, which is the whole seeded balance.
        assertEquals(0, (server.users.getValue("100001")["coin"] as Number).toInt())
    }

    /** Robolectric's geocoder finds no address for the fix, so the app sends an empty country and city. */
    @Test
    fun locationFixGoesToTheServer() {
        TestServer.login(server)
        // PermissionUtils and LocationHelper ask the application that Utils kept (the first one of the run).
        val app = Utils.getApp()
        val activity = main().get()
        val dialog = await { activity.supportFragmentManager.findFragmentByTag("locationDialog") as LocationDialog? }
        // The permissions and the GPS fix are set only after the location dialog appears, and
        // before its agree button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.25; longitude = 120.15 })
        dialog.requireDialog().findViewById<TextView>(R.id.tv_agree).performClick()
        val user = server.users.getValue("100001")
        // The empty country and city reach the server, which stores - as the address.
        assertEquals("-", await { user["address"] })
        // The pair is built as lat to lng, so it must equal the fix's 30.25 and 120.15.
        assertEquals(30.25 to 120.15, await { user["lng"] }.let { user["lat"] to it })
        // The permissions are denied again, because they live on the application Utils keeps,
        // which outlives this test.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
