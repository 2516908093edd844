/*
 * Hands the given RemoteConfig directly to the callback, synchronously on the caller's thread.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import com.chat.baselibrary.moudel.common.bean.RemoteConfig

fun notifyRemoteConfig(
    onCallBackListener: (RemoteConfig) -> Unit,
    busyConfig: RemoteConfig
) {
    onCallBackListener(busyConfig)
}
