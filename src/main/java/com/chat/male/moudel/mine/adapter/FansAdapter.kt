package com.chat.male.moudel.mine.adapter

import android.view.View
import image.loadImg
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.mine.bean.FollowBean
import com.chat.male.databinding.ItemFansBinding

/**
 * 粉丝
 */
class FansAdapter : BaseBindingQuickAdapter<FollowBean, ItemFansBinding>(ItemFansBinding::inflate) {

    override fun convert(holder: BindingQuickHolder, item: FollowBean) {

        // The row's selected state shows whether the entry is new.
        holder.binding.root.isSelected = item.isNew

        // A null attention counts as followed; only 0 shows the follow button, without the follow
        // icon.
        if (item.attention == null || item.attention != 0) {
            holder.binding.concern.isSelected = true
            holder.binding.concern.text = "取关"
            holder.binding.ivFollow.visibility = View.VISIBLE
        } else {
            holder.binding.concern.isSelected = false
            holder.binding.concern.text = "关注"
            holder.binding.ivFollow.visibility = View.GONE
        }

        holder.binding.ivAvatar.loadImg {
            model = item.photoUrl
        }

        holder.binding.name.text = item.name

    }

}
