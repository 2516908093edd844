package com.chat.male.moudel.mine.adapter

import image.loadImg
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.mine.bean.FollowBean
import com.chat.male.databinding.ItemFollowBinding

/**
 * 关注
 */
class FollowAdapter : BaseBindingQuickAdapter<FollowBean, ItemFollowBinding>(ItemFollowBinding::inflate) {

    /**
     * Only avatar and name are bound here; this row has no follow-state button.
     */
    override fun convert(holder: BindingQuickHolder, item: FollowBean) {

        holder.binding.ivAvatar.loadImg {
            model = item.photoUrl
        }

        holder.binding.name.text = item.name

    }

}
