package com.chat.baselibrary.db

import android.content.Context
import com.blankj.utilcode.util.d_2
import io.objectbox.BoxStore

object ObjectBoxManager {

    private var boxStore: BoxStore? = null

    fun init(context: Context) {
        boxStore =
            ObjectBoxModelFactory
                .createModel()
                .a(context.applicationContext)
                .k(d_2.c())
                .b()
    }

    /**
     * Throws NullPointerException until init has run, which fails every KeyValueStore and
     * KeyWordDao call.
     */
    fun getBoxStore(): BoxStore = boxStore ?: throw NullPointerException("请先初始化ObjectBox")
}
