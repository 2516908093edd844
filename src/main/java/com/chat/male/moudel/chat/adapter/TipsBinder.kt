/*
 * Binds a DrawableMessage as a single tip line. Its content becomes the text, and a drawable
 * carried by the message is placed left of that text at its intrinsic size.
 */
package com.chat.male.moudel.chat.adapter

import com.chat.baselibrary.base.BaseBindingItemBinder
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.male.databinding.ItemTipsBinding
import chat.event.DrawableMessage

class TipsBinder(private var anchorInfo : AnchorInfo?) : BaseBindingItemBinder<DrawableMessage,ItemTipsBinding>(ItemTipsBinding::inflate) {

    override fun convert(
        holder: BaseItemBinderViewHolder,
        data: DrawableMessage
    ) {
        holder.binding.tvTips.text = data.content
        if (data.drawable != null) {
            holder.binding.tvTips.setCompoundDrawablesWithIntrinsicBounds(data.drawable, null, null, null)
        }
    }
}
