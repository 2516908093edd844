/*
 * Binds each IntimacyBean to an intimacy list row: the photo is loaded into the avatar, the
 * nickname is shown, and the intimacy value is displayed with a "°C" suffix.
 */
package com.chat.male.moudel.mine.adapter

import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.mine.bean.IntimacyBean
import com.chat.male.databinding.ItemIntimacyBinding

class IntimacyAdapter:BaseBindingQuickAdapter<IntimacyBean, ItemIntimacyBinding>(ItemIntimacyBinding::inflate) {
    override fun convert(holder: BindingQuickHolder, item: IntimacyBean) {
        holder.binding.avatar.load {
            setModel(item.photo)
        }
        holder.binding.nickName.text = item.nickName
        holder.binding.intimacy.text  = "${item.intimacy}°C"
    }
}
