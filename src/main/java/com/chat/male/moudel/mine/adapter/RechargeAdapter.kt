/*
 * Shows recharge options as selectable rows; selectPosition marks one CoinBean as selected and
 * redraws the whole list, and convert styles each row from that flag.
 */
package com.chat.male.moudel.mine.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.common.bean.CoinBean
import com.chat.male.databinding.ItemRechargeBinding

class RechargeAdapter : BaseBindingQuickAdapter<CoinBean, ItemRechargeBinding>(ItemRechargeBinding::inflate) {

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position:Int) {
        // Every other item's flag is cleared, so at most one option stays selected, and a position
        // outside the list selects none.
        data.forEachIndexed { index, item ->
            item.isSelect = index == position
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingQuickHolder, item: CoinBean) {
        val position = holder.bindingAdapterPosition
        holder.binding.root.isSelected = item.isSelect
        // Only the first row shows the description.
        holder.binding.desc.visibility = if (position == 0) View.VISIBLE else View.GONE
        // Integer division drops the remainder, e.g. coin 105 displays 10.
        holder.binding.diamondCount.text = (item.coin / 10).toString()
        holder.binding.price.text = "￥${item.money}.00"
    }

}
