/*
 * Binds one gift cell: picks a corner tag from the cell's position within its page, loads the
 * icon, shows the name and a price derived from coin, and mirrors isSelect on the root view.
 */
package com.chat.male.moudel.chat.adapter

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.gift.bean.GiftBean
import com.chat.male.databinding.ItemGiftRvBinding

class GiftRvAdapter : BaseBindingQuickAdapter<GiftBean, ItemGiftRvBinding>(ItemGiftRvBinding::inflate) {
    override fun convert(
        holder: BindingQuickHolder,
        item: GiftBean
    ) {
        // Checks run in order: 0 gets 优惠, 1, 4 and 6 get 超值, and other odd positions except 7 get
        // HOT, e.g. 3; even ones such as 2 get no tag.
        if (holder.adapterPosition == 0) {
            holder.binding.giftTag.text = "优惠"
            holder.binding.giftTag.visibility = View.VISIBLE
        } else if (holder.adapterPosition == 1 || holder.adapterPosition == 4 || holder.adapterPosition == 6) {
            holder.binding.giftTag.text = "超值"
            holder.binding.giftTag.visibility = View.VISIBLE
        } else if (holder.adapterPosition % 2 == 1 && holder.adapterPosition != 7) {
            holder.binding.giftTag.text = "HOT"
            holder.binding.giftTag.visibility = View.VISIBLE
        } else {
            holder.binding.giftTag.visibility = View.GONE
        }
        holder.binding.giftIcon.load {
            setModel(item.getPhotoUrl())
        }
        holder.binding.giftName.text = item.name
        // Integer division drops the remainder: coin 95 shows 9.
        holder.binding.giftPrice.text = (item.coin / 10).toString()
        holder.binding.root.isSelected = item.isSelect
    }

}
