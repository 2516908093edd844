/*
 * Binds each publish-media item into a cell and picks the overlay views from the item's type.
 * Video items load their resource and show delete and play. Type 3 clears the image and shows only
 * the add view. Any other type loads the resource as a still image with delete shown.
 */
package com.chat.male.moudel.dynamic.publish

import androidx.core.view.isVisible
import app.image.load
import app.media.PublishDynamicMediaBean
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicPublishViewModel
import com.chat.male.databinding.ItemPublishMediaBinding

class PublishMediaAdapter : BaseBindingQuickAdapter<PublishDynamicMediaBean, ItemPublishMediaBinding>({ inflater, parent, attachToParent ->
    ItemPublishMediaBinding.inflate(inflater, parent, attachToParent)
}) {
    override fun convert(holder: BindingQuickHolder, item: PublishDynamicMediaBean) {
        when (item.type) {
            DynamicPublishViewModel.MEDIA_VIDEO -> {
                holder.binding.pic.load { setModel(item.resource) }
                holder.binding.delete.isVisible = true
                holder.binding.play.isVisible = true
                holder.binding.add.isVisible = false
            }

            // Every branch sets all three overlay flags, because a recycled holder keeps whatever
            // visibility the previous item left.
            3 -> {
                holder.binding.pic.setImageDrawable(null)
                holder.binding.delete.isVisible = false
                holder.binding.play.isVisible = false
                holder.binding.add.isVisible = true
            }

            else -> {
                holder.binding.pic.load { setModel(item.resource) }
                holder.binding.delete.isVisible = true
                holder.binding.play.isVisible = false
                holder.binding.add.isVisible = false
            }
        }
    }
}
