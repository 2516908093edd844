package com.chat.baselibrary.base

/**
 * Settings beside AppConfig: the words that a new account's default nickname is drawn from.
 */
object AppConfig2 {
    val instance: AppConfig2 get() = this

    fun getWordList(): List<String> = listOf(
        "清风", "晚星", "远山", "南风知意", "少年游", "半夏", "听雨", "追光者", "北岛", "星河"
    )
}
