package com.chat.male

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chat.baselibrary.base.AppConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's host for the README's start command (not a test: surefire's default run skips it).
 * Starts the stub server on 127.0.0.1 and points AppConfig.baseUrl and the upload settings at it (-Dtag sets the channel tag), creates MyApplication, opens the launcher activity or -Dactivity=NAME as `am start` would,
 * writes a PNG of the screen to -Dpng (default target/screen.png) and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun run() {
        val server = TestServer.start()
        System.getProperty("tag")?.let { AppConfig.tag = it }
        val app = RuntimeEnvironment.getApplication()
        // A name starting with "." is taken relative to the package, as am start does; a blank or
        // absent name opens the launcher.
        val intent = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(app, if (it.startsWith(".")) app.packageName + it else it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // Width and height are kept at least 1 because createBitmap refuses a zero size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("png") ?: "target/screen.png")
        // absoluteFile gives a bare file name a parent folder, which is then created.
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("activity: ${cls.name}")
        println("screen: ${png.absolutePath}")
        printTexts(root)
        server.stop()
    }

    private fun printTexts(view: View) {
        // A hidden view and all its children are skipped, so only the texts on screen are printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
