/*
 * Builds a delete-post confirmation LogoGeneralTipDialog whose title, message and button texts are
 * read from the given activity's string resources; the caller still has to show it.
 */
package com.chat.male.moudel.dynamic

import android.app.Activity
import com.chat.male.R
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog

/**
 * 创建删除动态确认对话框
 */
fun createDeleteDialog(activity: Activity): LogoGeneralTipDialog {
    val str_warm_tips = activity.resources.getString(R.string.str_warm_tips)
    val dialog_delete_dynamic = activity.resources.getString(R.string.dialog_delete_dynamic)
    val str_cancel = activity.resources.getString(R.string.str_cancel)
    val str_confirm = activity.resources.getString(R.string.str_confirm)
    return LogoGeneralTipDialog().apply {
        title = str_warm_tips
        content = dialog_delete_dynamic
        cancelText = str_cancel
        agreeText = str_confirm
        iconRes = R.drawable.ic_read_boy
        // Dismissal by outside taps and by key handling are both switched off.
        canceledOnTouchOutside = false
        keyListenerEnabled = false
    }
}
