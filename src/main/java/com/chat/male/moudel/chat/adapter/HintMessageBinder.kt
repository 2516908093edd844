/*
 * Binds a hint message row by passing the hintBean's content, clickString and clickColor to
 * HighlightTextHelper.highlightText and showing the returned text in hintText.
 */
package com.chat.male.moudel.chat.adapter

import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.message.HintMessage
import com.chat.male.databinding.ItemHintMessageBinding
import com.chat.male.utils.HighlightTextHelper

//提示消息item适配器
class HintMessageBinder(private var anchorInfo: AnchorInfo?) :
    BaseBindingItemBinder<HintMessage, ItemHintMessageBinding>(ItemHintMessageBinding::inflate) {
    override fun convert(
        holder: BaseItemBinderViewHolder,
        data: HintMessage
    ) {
        val hintBean = data.hintBean
        holder.binding.hintText.text = HighlightTextHelper.highlightText(hintBean.content, hintBean.clickString, hintBean.clickColor)

    }
}
