/*
 * Starts the app from its launcher intent under Robolectric, which refuses to start any activity
 * the manifest does not declare. launch checks that the launcher is SplashActivity and builds it
 * through setup. The tests check that start-up sets MyApplication.instance, AppInitializer.context
 * and the ObjectBox store and shows the agreement dialog. Agreeing opens SelectRegisterActivity
 * with no user stored and MainActivity with one, and cancelling finishes the activity.
 */
package com.chat.male

import android.view.View
import com.chat.baselibrary.base.AppInitializer
import com.chat.baselibrary.db.ObjectBoxManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.user.db.UserEntity
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.register.SelectRegisterActivity
import com.chat.male.moudel.splash.SplashActivity
import com.chat.male.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * With checkActivities(true), Robolectric throws on starting an activity the manifest lacks,
     * so each activity started below must be declared.
     */
    @Before
    fun refuseUndeclaredActivities() = shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    @Test
    fun startsFromLauncherWithAgreementShown() {
        val activity = launch()
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MyApplication.instance)
        assertSame(app, AppInitializer.context)
        assertNotNull(ObjectBoxManager.getBoxStore())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dialog_permission).visibility)
        assertEquals("温馨提示", activity.binding.tvTitle.text.toString())
    }

    @Test
    fun agreeOpensRegisterChoiceOrMainByLogin() {
        // With no stored user, agreeing leads to the register choice. After updateUserInfo, a
        // second launch leads to MainActivity.
        UserManager.clearUserInfo()
        val activity = launch()
        activity.binding.tvAgree.performClick()
        assertEquals(SelectRegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        UserManager.updateUserInfo(UserEntity().apply { userid = "100001" })
        val loggedIn = launch()
        loggedIn.binding.tvAgree.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(loggedIn).nextStartedActivity.component!!.className)
        // Clears the user again so that it does not stay for later tests.
        UserManager.clearUserInfo()
    }

    @Test
    fun cancelClosesTheApp() {
        val activity = launch()
        activity.binding.tvCancel.performClick()
        assertTrue(activity.isFinishing)
    }
}
