package com.chat.male

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.AppInitializer
import com.chat.male.moudel.crash.CrashActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The manifest's application: sets AppConfig, then starts the library layer.
 */
class MyApplication : Application() {

    /** Set by MainActivity each time it comes to the front. */
    var initPending = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        // AppInitializer reads debug, so it is set first.
        AppConfig.debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // The channel tag, and the package name that requests send as packName and RTM takes as its app id.
        AppConfig.tag = "official"
        AppConfig.secret = packageName
        AppConfig.apiKey = packageName
        // The pages behind the privacy policy and agreement links: (privacy policy, agreement).
        AppConfig.account = "file:///android_asset/privacy.html" to "file:///android_asset/agreement.html"
        // An uncaught exception opens the crash screen with its trace.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            startActivity(Intent(this, CrashActivity::class.java).putExtra("message", e.stackTraceToString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            android.os.Process.killProcess(android.os.Process.myPid())
        }
        // The lists' pull-to-refresh and load-more need a header and a footer to be dragged.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        AppInitializer.initialize(this, true)
    }

    companion object {
        lateinit var instance: MyApplication
            private set
    }
}
