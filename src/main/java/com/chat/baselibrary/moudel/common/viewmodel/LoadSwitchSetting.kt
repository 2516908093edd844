/*
 * Sends the channel tag and app version to listSysSettings, saves each returned key-value pair to
 * KeyValueStore and sets AppConfig.videoEnabled from the stored screenshot.show value. The
 * listener runs on the main thread even when no settings arrive.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.moudel.common.bean.RemoteSettingBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 拉取开关配置并写入本地存储，完成后在主线程回调
suspend fun loadSwitchSetting(onCallBackListener: () -> Unit) {
    val params = mapOf<String, String>(
        "channel" to AppConfig.tag,
        "version" to AppUtils.getAppVersionName()
    )
    val result =
        ApiRequest.apiService<ApiService, ApiResult<List<RemoteSettingBean>>>(ApiService::class.java) {
            listSysSettings(params)
        }
    val basicEntry = result.getOrNull()
    // A null result skips storing and leaves videoEnabled unchanged.
    if (basicEntry != null) {
        for (bean in basicEntry) {
            KeyValueStore.putString(bean.keys, bean.values)
        }
        // The flag is read back from the store, so a value saved earlier still applies when this
        // response lacks the key.
        AppConfig.videoEnabled = (KeyValueStore.getString("screenshot.show") == "on")
    }
    withContext(Dispatchers.Main) {
        onCallBackListener.invoke()
    }
}
