/*
 * Fills each row with its level text and required intimacy, so 50 shows as "50℃". The current
 * level is marked through the layout's selected state, which lets its drawable differ.
 */
package com.chat.male.moudel.chat.adapter

import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.chat.IntimacyLevelBean
import com.chat.male.databinding.ItemIntimacyLevelBinding

/**
 * 亲密等级列表：当前等级的一行显示为选中
 */
class IntimacyLevelAdapter :
    BaseBindingQuickAdapter<IntimacyLevelBean, ItemIntimacyLevelBinding>(ItemIntimacyLevelBinding::inflate) {
    override fun convert(holder: BindingQuickHolder, item: IntimacyLevelBean) {
        holder.binding.levelInfo.text = item.getLevelText()
        holder.binding.levelIntimacy.text = "${item.intimacy}℃"
        holder.binding.levelLayout.isSelected = item.isCurrent
    }
}
