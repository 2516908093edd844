/*
 * Sets up the app's shared libraries in two stages. initialize stores the context and then, in
 * order, opens the ObjectBox store, sets image-loading defaults, starts plugins, optionally
 * installs error logging, registers the JSON adapter factories and styles toasts. initPlatform
 * then sets the video cache path and crash reporting. It reads the context stored by the first
 * stage, so initialize must run before it. Debug-only behaviour follows AppConfig.debug, so that
 * flag has to be set before either call.
 */
package com.chat.baselibrary.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Environment
import android.view.Gravity
import app.image.GlideLoader
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chat.baselibrary.R
import com.chat.baselibrary.db.ObjectBoxManager
import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.json.MessageAdapterFactory
import com.chat.baselibrary.json.MessageTypeRegistry
import com.mabeijianxi.smallvideorecord2.DeviceUtils
import com.mabeijianxi.smallvideorecord2.JianXiCamera
import com.tencent.bugly.crashreport.CrashReport
import io.objectbox.android.Admin
import logging.ErrorLogger
import plugin.PluginManager

@SuppressLint("StaticFieldLeak")
object AppInitializer {

    lateinit var context: Context

    fun initialize(
        context: Context,
        needLog: Boolean
    ) {
        this.context = context
        // Opened first because KeyValueStore and other database code go through
        // ObjectBoxManager.getBoxStore, which throws until this has run.
        initObjectBox(context)
        initGlide()
        initPlugins(context)
        if (needLog) ErrorLogger.install(ErrorLogger.LogConfig())
        initJson()
        initToast()
    }

    /**
     * Reads the lateinit context, so calling this before initialize throws
     * UninitializedPropertyAccessException.
     */
    fun initPlatform() {
        initVideoCache()
        initCrashReport()
    }

    private fun initCrashReport() {
        CrashReport.initCrashReport(context, AppConfig.buglyAppId, AppConfig.debug)
    }

    private fun initGlide() {
        GlideLoader.setDefaults(-1, -1, DiskCacheStrategy.ALL)
    }

    private fun initJson() {
        val factories = listOf(
            MessageAdapterFactory(),
            MessageTypeRegistry.buildRegistry()
        )
        JsonUtils.addAdapterFactories(factories)
    }

    private fun initPlugins(context: Context) {
        PluginManager.init(context)
    }

    private fun initObjectBox(context: Context) {
        ObjectBoxManager.init(context)
        // The ObjectBox Admin browser is started only when AppConfig.debug is already true at this
        // point.
        if (AppConfig.debug) Admin(ObjectBoxManager.getBoxStore()).start(context)
    }

    private fun initToast() {
        // Changes the shared default maker, so every later default toast is bottom-centred with a
        // y offset of 450 and has white text of size 14 on the given background.
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.sp_black_60_c24)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 450)
            .setTextColor(Color.WHITE)
            .setTextSize(14)
    }

    private fun initVideoCache() {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // When DeviceUtils.isZte() is true and the DCIM folder is missing, the path is rewritten
        // to the /sdcard-ext/ form. For example, /sdcard/DCIM becomes
        // /sdcard-ext/DCIM/mabeijianxi/, while a path without /sdcard/ passes through unchanged.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                JianXiCamera.setVideoCachePath(dcim.toString() + "/" + "mabeijianxi/")
            } else {
                JianXiCamera.setVideoCachePath(
                    dcim.path.replace(
                        "/sdcard/",
                        "/sdcard-ext/"
                    ) + "/" + "mabeijianxi/"
                )
            }
        } else {
            JianXiCamera.setVideoCachePath(dcim.toString() + "/" + "mabeijianxi/")
        }
        // Called only after the cache path has been set on every branch above.
        JianXiCamera.initialize(false, null)
    }
}
