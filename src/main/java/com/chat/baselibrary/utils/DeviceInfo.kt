package com.chat.baselibrary.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.db.KeyValueStore
import com.tencent.bugly.crashreport.BuglyLog
import kotlin.random.Random

object DeviceInfo {


    val deviceId: String
        @SuppressLint("MissingPermission")
        get() {
            try {
                // On Android Q and later the Android ID is used instead of the telephony device
                // id.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    DeviceUtils.getAndroidID()
                } else {
                    val tm =
                        Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // A null telephony id falls back to the Android ID.
                    tm.deviceId ?: DeviceUtils.getAndroidID()
                }
            } catch (e: Exception) {
                BuglyLog.e("getDeviceId", e.toString())
            }
            // Any failure yields an empty string.
            return ""
        }

    fun getUserAgent(): String {
        var ua = ""
        try {
            ua = System.getProperty("http.agent") ?: ""
        } catch (e: Exception) {
            BuglyLog.e("getLocalPort", "getLocalPort erro")
        }
        return ua
    }

    fun hasLocationPermission(): Boolean {
        // True only when both coarse and fine location are granted.
        return (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
            && PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    fun isVendorDevice(): Boolean {
        return (AppConfig.tag.startsWith("hw_") || AppConfig.tag.startsWith("vivo_")
            || AppConfig.tag.startsWith("oppo_") || AppConfig.tag.startsWith(
            "xiaomi_"
        ))
    }

    fun getOaId(): String = KeyValueStore.getString("oaId")

    fun randomInt(start: Int, end: Int): Int {
        // The end is inclusive because nextInt excludes its upper bound; randomInt(1, 3) returns
        // 1, 2 or 3.
        return Random.nextInt(start, end + 1)
    }

    fun setOaId(oaId: String?) {
        // A null value leaves any stored id unchanged.
        oaId?.let {
            KeyValueStore.putString(
                "oaId",
                it
            )
        }
    }

}
