package com.chat.male

import android.view.View
import com.chat.baselibrary.base.AppInitializer
import com.chat.baselibrary.db.ObjectBoxManager
import com.chat.male.moudel.splash.SplashActivity
import com.chat.male.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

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
    fun agreeStartsPlatformAndLeavesTheAgreement() {
        val activity = launch()
        activity.binding.tvAgree.performClick()
        assertEquals(View.GONE, activity.binding.dialogPermission.visibility)
    }

    @Test
    fun cancelClosesTheApp() {
        val activity = launch()
        activity.binding.tvCancel.performClick()
        assertTrue(activity.isFinishing)
    }
}
