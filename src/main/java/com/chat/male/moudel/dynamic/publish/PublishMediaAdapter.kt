package com.chat.male.moudel.dynamic.publish

import androidx.core.view.isVisible
import image.loadImg
import app.media.PublishDynamicMediaBean
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.male.databinding.ItemPublishMediaBinding

class PublishMediaAdapter : BaseBindingQuickAdapter<PublishDynamicMediaBean, ItemPublishMediaBinding>({ inflater, parent, attachToParent ->
    ItemPublishMediaBinding.inflate(inflater, parent, attachToParent)
}) {
    // Every branch sets all four overlays, because recycled holders would otherwise keep the icons
    // of the item they showed before.
    override fun convert(holder: BindingQuickHolder, item: PublishDynamicMediaBean) {
        when (item.type) {
            // Type 2 shows the resource with a play overlay as well as the delete button.
            2 -> {
                holder.binding.ivPic.loadImg { model = item.resource }
                holder.binding.ivDelete.isVisible = true
                holder.binding.ivPlay.isVisible = true
                holder.binding.ivAdd.isVisible = false
            }

            3 -> {
                // Clears any image left by a recycled holder, so the add cell shows only the add
                // icon.
                holder.binding.ivPic.setImageDrawable(null)
                holder.binding.ivDelete.isVisible = false
                holder.binding.ivPlay.isVisible = false
                holder.binding.ivAdd.isVisible = true
            }

            else -> {
                holder.binding.ivPic.loadImg { model = item.resource }
                holder.binding.ivDelete.isVisible = true
                holder.binding.ivPlay.isVisible = false
                holder.binding.ivAdd.isVisible = false
            }
        }
    }
}
