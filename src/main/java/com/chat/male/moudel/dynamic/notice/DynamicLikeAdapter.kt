/*
 * Fills one like-notice row per item: it hides the divider on the first row, loads the liker's
 * avatar, shows the liked-photo thumbnail only when its URL is non-empty, and copies the name and
 * time.
 */
package com.chat.male.moudel.dynamic.notice

import android.view.View
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.dynamic.bean.DynamicLikeData
import com.chat.male.databinding.ItemDynamicLikeListBinding
import app.image.load

class DynamicLikeAdapter : BaseBindingQuickAdapter<DynamicLikeData,ItemDynamicLikeListBinding>(ItemDynamicLikeListBinding::inflate){
    override fun convert(holder: BindingQuickHolder, item: DynamicLikeData) {
        // Position 0 has no row above it, so its separator is hidden; every later row shows one.
        holder.binding.line.visibility=if(holder.layoutPosition==0)View.GONE else View.VISIBLE
        holder.binding.avatar.load {
            setModel(item.avatar)
        }
        holder.binding.avatarReceive.let {
            it.visibility=if(item.firstPhotoUrl.isNullOrEmpty())View.GONE else View.VISIBLE
            it.load {
                setModel(item.firstPhotoUrl)
            }
        }
        holder.binding.nickName.text=item.nickName
        holder.binding.time.text=item.createTime

    }


}
