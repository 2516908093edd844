/*
 * Each item is a photo location string that is loaded as the model of the row's image view; the
 * adapter holds no other state.
 */
package com.chat.male.moudel.chat.adapter

import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.male.databinding.ItemMessageAnchorAlbumBinding

/** The anchor's photos in the chat screen's intimacy panel. */
class MessageAnchorAlbumAdapter : BaseBindingQuickAdapter<String, ItemMessageAnchorAlbumBinding>(ItemMessageAnchorAlbumBinding::inflate) {
    override fun convert(holder: BindingQuickHolder, item: String) {
        holder.binding.pic.load {
            setModel(item)
        }
    }
}
