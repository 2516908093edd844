/*
 * Binds each DynamicLikeData to a footer row: it loads item.avatar into the avatar view, sets
 * nickName and createTime as text unchanged, and sets the divider line's visibility from the row's
 * position.
 */
package com.chat.male.moudel.dynamic.detail

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.dynamic.bean.DynamicLikeData
import com.chat.male.databinding.ItemDynamicDetailFooterBinding

class DetailFooterAdapter :
    BaseBindingQuickAdapter<DynamicLikeData, ItemDynamicDetailFooterBinding>(
        ItemDynamicDetailFooterBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingQuickAdapter<DynamicLikeData, ItemDynamicDetailFooterBinding>.BindingQuickHolder,
        item: DynamicLikeData
    ) {
        // This is set both ways on every bind, so a recycled holder never keeps a stale GONE. Only
        // the row at absolute position 2 hides the line, and that position is counted across the
        // RecyclerView's whole adapter, not just this one.
        holder.binding.line.visibility = if (holder.absoluteAdapterPosition == 2) View.GONE else View.VISIBLE
        holder.binding.avatar.load {
            setModel(item.avatar)
        }
        holder.binding.nickName.text = item.nickName
        holder.binding.time.text = item.createTime
    }
}
