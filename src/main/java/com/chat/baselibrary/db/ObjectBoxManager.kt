/*
 * Holds one BoxStore built from ObjectBoxModelFactory and named after the app package. getBoxStore
 * throws until init has run, and calling init again replaces the stored reference.
 */
package com.chat.baselibrary.db

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import io.objectbox.BoxStore

object ObjectBoxManager {

    private var boxStore: BoxStore? = null

    fun init(context: Context) {
        boxStore =
            ObjectBoxModelFactory
                .createModel()
                .androidContext(context.applicationContext)
                .name(AppUtils.getAppPackageName())
                .build()
    }

    fun getBoxStore(): BoxStore = boxStore ?: throw NullPointerException("请先初始化ObjectBox")
}
