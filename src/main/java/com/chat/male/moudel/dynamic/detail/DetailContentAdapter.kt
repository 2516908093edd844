/*
 * Shows like counts in a list: convert passes each Int item to bindLikeCount, which writes it into
 * the like text view followed by 赞.
 */
package com.chat.male.moudel.dynamic.detail

import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.male.databinding.ItemDynamicDetailContentBinding

class DetailContentAdapter : BaseBindingQuickAdapter<Int, ItemDynamicDetailContentBinding>(
    ItemDynamicDetailContentBinding::inflate
) {
    override fun convert(
        holder: BaseBindingQuickAdapter<Int, ItemDynamicDetailContentBinding>.BindingQuickHolder,
        item: Int
    ) {
        bindLikeCount(holder, item)
    }

    protected fun bindLikeCount(
        holder: BaseBindingQuickAdapter<Int, ItemDynamicDetailContentBinding>.BindingQuickHolder,
        likeCount: Int
    ) {
        // An item of 12 shows as 12赞, with no number formatting applied.
        holder.binding.like.text = "${likeCount}赞"
    }
}
