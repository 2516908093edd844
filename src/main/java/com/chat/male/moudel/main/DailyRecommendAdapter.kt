/*
 * Pairs each recommended girl with a mutable checked flag that the adapter only reads. convert
 * shows her photo and mirrors the flag in the select view's selected state, so the row must be
 * rebound after checked changes.
 */
package com.chat.male.moudel.main

import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.home.HomeGirlBean
import com.chat.male.databinding.ItemDailyRecommendBinding

// 每日推荐的一项：勾选状态与女生信息
class DailyRecommendItem(var checked: Boolean, val bean: HomeGirlBean)

class DailyRecommendAdapter : BaseBindingQuickAdapter<DailyRecommendItem, ItemDailyRecommendBinding>(
    { inflater, parent, attachToParent ->
        ItemDailyRecommendBinding.inflate(inflater, parent, attachToParent)
    }
) {
    override fun convert(holder: BindingQuickHolder, item: DailyRecommendItem) {
        holder.binding.avatar.load { setModel(item.bean.photoUrl) }
        holder.binding.select.isSelected = item.checked
    }
}
