/*
 * Builds preconfigured LogoGeneralTipDialog instances for five prompts: blacklist, low intimacy
 * level, recharge, intimacy limit and report. Each factory reads its labels from string resources
 * and fills title, content, cancel text, agree text and icon inside apply. Each factory also sets
 * canceledOnTouchOutside and keyListenerEnabled to false. No function here shows a dialog; each
 * only returns the configured instance. The JvmName annotation lets Java callers reach these
 * top-level functions as static methods of AnchorTipDialogs.
 */
@file:JvmName("AnchorTipDialogs")

package com.chat.male.moudel.anchor

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.chat.male.R
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog

/**
 * Reads strings through the passed Activity's resources. The local named title is the blacklist
 * message, so it goes into content, while the dialog title gets the warm-tips string.
 */
fun createBlackListDialog(activity: Activity): LogoGeneralTipDialog {
    val warmTips = activity.resources.getString(R.string.str_warm_tips)
    val title = activity.resources.getString(R.string.black_dialog_title)
    val cancelText = activity.resources.getString(R.string.str_cancel)
    val confirmText = activity.resources.getString(R.string.str_confirm)
    return LogoGeneralTipDialog().apply {
        this.title = warmTips
        this.content = title
        this.cancelText = cancelText
        this.agreeText = confirmText
        this.iconRes = R.drawable.ic_read_boy
        this.canceledOnTouchOutside = false
        this.keyListenerEnabled = false
    }
}

/**
 * Reads resources from the application instance returned by Utils.getApp(), so no Activity is
 * needed. The content is a hard-coded Chinese literal rather than a resource, so it does not
 * change with locale, and its \n splits the message over two lines.
 */
fun createLowLevelDialog(): LogoGeneralTipDialog {
    val warmTips = Utils.getApp().resources.getString(R.string.str_warm_tips)
    val cancelText = Utils.getApp().resources.getString(R.string.str_cancel)
    val confirmText = Utils.getApp().resources.getString(R.string.recharge_confirm)
    return LogoGeneralTipDialog().apply {
        this.title = warmTips
        this.content = "需要与TA亲密等级达到LV.1\n才能发送语音图片表情"
        this.cancelText = cancelText
        this.agreeText = confirmText
        this.iconRes = R.drawable.ic_low_level_bg
        this.canceledOnTouchOutside = false
        this.keyListenerEnabled = false
    }
}

/**
 * Same pattern as the low-level dialog, but the content comes from recharge_dialog_title.
 */
fun createRechargeDialog(): LogoGeneralTipDialog {
    val warmTips = Utils.getApp().resources.getString(R.string.str_warm_tips)
    val title = Utils.getApp().resources.getString(R.string.recharge_dialog_title)
    val cancelText = Utils.getApp().resources.getString(R.string.str_cancel)
    val confirmText = Utils.getApp().resources.getString(R.string.recharge_confirm)
    return LogoGeneralTipDialog().apply {
        this.title = warmTips
        this.content = title
        this.cancelText = cancelText
        this.agreeText = confirmText
        this.iconRes = R.drawable.ic_recharge_dialog_tag
        this.canceledOnTouchOutside = false
        this.keyListenerEnabled = false
    }
}

/**
 * The caller supplies the content text verbatim. The icon comes from a mipmap rather than a
 * drawable resource.
 */
fun createIntimacyLimitDialog(content: String): LogoGeneralTipDialog {
    val warmTips = Utils.getApp().resources.getString(R.string.str_warm_tips)
    val cancelText = Utils.getApp().resources.getString(R.string.str_cancel)
    val confirmText = Utils.getApp().resources.getString(R.string.recharge_confirm)
    return LogoGeneralTipDialog().apply {
        this.title = warmTips
        this.content = content
        this.cancelText = cancelText
        this.agreeText = confirmText
        this.iconRes = R.mipmap.ic_intimacy_limit_tip
        this.canceledOnTouchOutside = false
        this.keyListenerEnabled = false
    }
}

/**
 * Unlike the other factories, this one uses report_dialog_title instead of warm tips as the title.
 * It uses the child title string as content.
 */
fun createReportDialog(activity: Activity): LogoGeneralTipDialog {
    val title = activity.resources.getString(R.string.report_dialog_title)
    val childTitle = activity.resources.getString(R.string.report_dialog_child_title)
    val cancelText = activity.resources.getString(R.string.str_cancel)
    val confirmText = activity.resources.getString(R.string.str_confirm)
    return LogoGeneralTipDialog().apply {
        this.title = title
        this.content = childTitle
        this.cancelText = cancelText
        this.agreeText = confirmText
        this.iconRes = R.drawable.ic_report_dialog
        this.canceledOnTouchOutside = false
        this.keyListenerEnabled = false
    }
}
