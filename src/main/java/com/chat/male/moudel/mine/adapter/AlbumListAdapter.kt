/*
 * Binds album tiles, where an item whose photoUrl equals "addItem" shows the add icon and any
 * other item loads its photoUrl into ivPhoto. Each bind sets the visibility of both views, so a
 * recycled holder never keeps the state of its previous item.
 */
package com.chat.male.moudel.mine.adapter

import android.view.View
import app.image.load
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.mine.bean.AlbumBean
import com.chat.male.databinding.ItemAlbumListBinding

/**
 * 相册
 */
class AlbumListAdapter : BaseBindingQuickAdapter<AlbumBean, ItemAlbumListBinding>(ItemAlbumListBinding::inflate) {

    override fun convert(holder: BindingQuickHolder, item: AlbumBean) {

        val addItem = item.photoUrl == "addItem"
        if (addItem) {
            holder.binding.ivAdd.visibility = View.VISIBLE
            holder.binding.ivPhoto.visibility = View.GONE
        } else {
            holder.binding.ivAdd.visibility = View.GONE
            holder.binding.ivPhoto.visibility = View.VISIBLE
            // The image is loaded only for real photos, so the marker string is never passed to
            // the loader.
            holder.binding.ivPhoto.load {
                setModel(item.photoUrl)
            }
        }

        // The selection mark follows item.isSelect on both kinds of tile.
        holder.binding.ivSelectMark.visibility = if (item.isSelect) View.VISIBLE else View.GONE

    }

}
