/*
 * Holds one row's values; only the level text can change after construction, through its getter
 * and setter.
 */
package com.chat.baselibrary.moudel.chat

/**
 * 亲密等级列表的一行：等级说明、所需亲密度、是否为当前等级
 */
class IntimacyLevelBean(private var levelText: String, val intimacy: Int, val isCurrent: Boolean) {
    fun getLevelText(): String = levelText

    fun setLevelText(levelText: String) {
        this.levelText = levelText
    }
}
