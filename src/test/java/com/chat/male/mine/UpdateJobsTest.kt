/*
 * Seeds a newer version on the server, accepts it in the settings screen's update dialog, and
 * checks that the downloaded file reaches an installer intact. The install intent is awaited on
 * the application's shadow, and its content URI is read back through the ContentResolver and
 * compared byte for byte with the served APK.
 */
package com.chat.male.mine

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.DialogFragment
import com.chat.male.R
import com.chat.male.TestServer
import com.chat.male.TestServer.await
import com.chat.male.moudel.mine.SettingActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The update download from the settings screen, on a device with external storage (TestServer.start
 * mounts it), where the update goes. AppUpdateUtils keeps the path it read first for the process,
 * so this test has a class, and so a process, of its own.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {
    private val server = TestServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun newerVersionIsOfferedAndDownloaded() {
        // The system's package installer.
        val installer = ComponentName("com.android.packageinstaller", "InstallStart")
        // Robolectric's package manager knows no installer, so this registers one that accepts
        // ACTION_VIEW of the APK type on content URIs, for the install intent to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(installer)
            addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("content")
                addDataType("application/vnd.android.package-archive")
            })
        }
        TestServer.login(server)
        // Bytes run 0, 1, 2 and on, wrapping to 0 after 255 since toByte keeps the low 8 bits, so
        // a cut or shifted copy fails the comparison.
        val apk = ByteArray(30000) { it.toByte() }
        server.objects.objects["oss/app/official.apk"] = apk
        // Version 2 against a minimum of 1 is expected to count as newer than the running build,
        // so the update dialog appears.
        @Suppress("UNCHECKED_CAST")
        (server.seed["versions"] as MutableMap<String, Any?>)["official"] =
            mapOf("appUrl" to "oss/app/official.apk", "content" to "新功能", "latestVersion" to "2", "miniVersion" to "1")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.llVersionName.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("updateAppDialog") as DialogFragment? }
            .requireDialog().findViewById<View>(R.id.tv_agree).performClick()
        val install = await { shadowOf(activity.application).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertArrayEquals(apk, activity.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }
}
