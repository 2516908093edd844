/*
 * Recording-permission callback: granting does nothing here, while denial shows a toast saying
 * voice messages need the microphone.
 */
package com.chat.male.moudel.chat

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

class RecordPermissionCallback : PermissionUtils.SimpleCallback {

    override fun onGranted() {
    }

    override fun onDenied() {
        ToastUtils.showShort("发送语音条需要麦克风权限")
    }

}
