package com.chat.baselibrary.base

import com.chat.baselibrary.db.KeyValueStore

/**
 * Settings beside AppConfig: the first-recharge flag, and the words that a new account's default
 * nickname is drawn from.
 */
object AppConfig2 {
    val instance: AppConfig2 get() = this

    // 首次充值：充值成功后去绑定手机号时清除
    val isFirstRecharge get() = KeyValueStore.getBoolean("isFirstRecharge", true)

    /**
     * Once cleared, isFirstRecharge stays false; nothing here sets it back.
     */
    fun clearFirstRecharge() = KeyValueStore.putBoolean("isFirstRecharge", false)

    /**
     * A new list is built on every call.
     */
    fun getWordList(): List<String> = listOf(
        "清风", "晚星", "远山", "南风知意", "少年游", "半夏", "听雨", "追光者", "北岛", "星河"
    )
}
