/*
 * Binds each media item into a list cell, loading one image into pic and showing the video tag
 * only for type 2.
 */
package com.chat.male.moudel.dynamic.publish

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.chat.male.databinding.ItemDynamicMediaContentBinding

class DynamicMediaContentAdapter :
    BaseBindingQuickAdapter<DynamicListBean.MediaContent, ItemDynamicMediaContentBinding>(
        ItemDynamicMediaContentBinding::inflate
    ) {

    override fun convert(holder: BindingQuickHolder, item: DynamicListBean.MediaContent) {

        holder.binding.videoTag.visibility = if (item.type == 2) View.VISIBLE else View.GONE
        // Type 2 items load their video play URL into the image view; others load the picture URL.
        val resourceUrl = if (item.type == 2) item.videoPlayUrl else item.picUrl
        holder.binding.pic.load {
            setModel(resourceUrl)
        }

    }

}
