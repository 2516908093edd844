/*
 * Binds each video entry in an anchor's detail list to an item layout by loading that entry's
 * thumbnailUrl into the media image. Nothing else on the item is set.
 */
package com.chat.male.moudel.anchor

import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.male.databinding.ItemAnchorDetailVideoBinding

/**
 * 主播详情-视频列表
 */
class AnchorDetailVideoAdapter : BaseBindingQuickAdapter<AnchorInfo.VideoUrl, ItemAnchorDetailVideoBinding>(
    ItemAnchorDetailVideoBinding::inflate) {
    override fun convert(
        holder: BindingQuickHolder,
        item: AnchorInfo.VideoUrl,
    ) {
        holder.binding.ivContentMedia.load {
            setModel(item.thumbnailUrl)
        }

    }
}
