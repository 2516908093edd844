/*
 * Binds a fan row from a FollowBean, setting the root's selected state from isNew, the concern
 * button from isAttention, the avatar and the name.
 */
package com.chat.male.moudel.mine.adapter

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.mine.bean.FollowBean
import com.chat.male.databinding.ItemFansBinding

/**
 * 粉丝
 */
class FansAdapter : BaseBindingQuickAdapter<FollowBean, ItemFansBinding>(ItemFansBinding::inflate) {

    override fun convert(holder: BindingQuickHolder, item: FollowBean) {

        holder.binding.root.isSelected = item.isNew

        // A null or nonzero isAttention counts as followed: for example, 1 gives "取关" with follow
        // visible. Only 0 gives "关注" with follow hidden.
        if (item.isAttention == null || item.isAttention != 0) {
            holder.binding.concern.isSelected = true
            holder.binding.concern.text = "取关"
            holder.binding.follow.visibility = View.VISIBLE
        } else {
            holder.binding.concern.isSelected = false
            holder.binding.concern.text = "关注"
            holder.binding.follow.visibility = View.GONE
        }

        holder.binding.avatar.load {
            setModel(item.photoUrl)
        }

        holder.binding.name.text = item.name

    }

}
