/*
 * Fills each media row of an anchor's dynamic feed. It shows the video icon only for type 2, loads
 * an image from one of two URLs, and sets the text content.
 */
package com.chat.male.moudel.anchor

import androidx.core.view.isVisible
import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.chat.male.databinding.ItemAnchorDetailDynamicBinding

class AnchorDynamicContentAdapter : BaseBindingQuickAdapter<DynamicListBean.MediaContent, ItemAnchorDetailDynamicBinding>(ItemAnchorDetailDynamicBinding::inflate) {
    override fun convert(
        holder: BindingQuickHolder,
        item: DynamicListBean.MediaContent,
    ) {
        // type 为 2 时是视频
        holder.binding.ivVideo.isVisible = item.type == 2
        // Type 2 loads videoPlayUrl into the image view, and any other type, such as 1, loads
        // picUrl.
        val resourceUrl = if (item.type == 2) item.videoPlayUrl else item.picUrl
        holder.binding.ivContentMedia.load {
            setModel(resourceUrl)
        }
        holder.binding.tvContentText.text = item.textContent
    }
}
