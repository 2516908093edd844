/*
 * Binds a followed-user row by loading photoUrl into avatar and setting name, and no other view in
 * the row is set here.
 */
package com.chat.male.moudel.mine.adapter

import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.mine.bean.FollowBean
import com.chat.male.databinding.ItemFollowBinding

/**
 * 关注
 */
class FollowAdapter : BaseBindingQuickAdapter<FollowBean, ItemFollowBinding>(ItemFollowBinding::inflate) {

    override fun convert(holder: BindingQuickHolder, item: FollowBean) {

        holder.binding.avatar.load {
            setModel(item.photoUrl)
        }

        holder.binding.name.text = item.name

    }

}
