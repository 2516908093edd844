/*
 * Renders one cell per sign-in day, marks today's cell, and switches claimed days to the claimed
 * label and selected styling.
 */
package com.chat.male.moudel.mine.adapter

import android.view.View
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.male.databinding.ItemSignDailyBinding
import signin.SignDayItem

class SignDailyAdapter :
    BaseBindingQuickAdapter<SignDayItem, ItemSignDailyBinding>(ItemSignDailyBinding::inflate) {
    override fun convert(holder: BindingQuickHolder, item: SignDayItem) {
        // INVISIBLE rather than GONE keeps the marker's space reserved, so every cell keeps the
        // same layout whether or not it is today.
        holder.binding.ivTomorrow.visibility = if (item.isToday) View.VISIBLE else View.INVISIBLE
        // The selected state on both texts follows isSigned, so claimed days are styled
        // differently.
        holder.binding.tvSignState.isSelected = item.isSigned
        holder.binding.tvDiamondCount.isSelected = item.isSigned
        holder.binding.tvSignState.text = if (item.isSigned) "已领" else item.day
        holder.binding.tvDiamondCount.text = item.reward
    }
}
