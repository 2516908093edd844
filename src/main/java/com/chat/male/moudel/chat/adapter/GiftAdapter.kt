/*
 * Shows gift pages, where each outer item is a list of GiftBean drawn by a nested four-column
 * GiftRvAdapter, and keeps one selection across all pages. A tap clears isSelect on every gift of
 * the other pages and sets it only on the tapped gift of this page. It then moves the isSelected
 * highlight from the previously tapped view to the new one and hands the gift to the callback set
 * through setSelectItemCallback.
 */
package com.chat.male.moudel.chat.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.moudel.gift.bean.GiftBean
import com.chat.male.databinding.ItemGiftBinding

class GiftAdapter : BaseBindingQuickAdapter<List<GiftBean>, ItemGiftBinding>(ItemGiftBinding::inflate) {

    private var selectItemCallback: ((GiftBean) -> Unit)? = null

    private var selectedView: View? = null

    override fun convert(
        holder: BindingQuickHolder,
        item: List<GiftBean>
    ) {
        // A new grid manager and inner adapter are built on each bind, and the click listener
        // below captures this holder to find which page was tapped.
        holder.binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        val giftRvAdapter = GiftRvAdapter()
        holder.binding.recyclerView.adapter = giftRvAdapter
        giftRvAdapter.setList(item)
        giftRvAdapter.setOnItemClickListener { _, view, position ->
            //将点击的位置上项设为选中，同时设置callback回调
            if (selectedView == view) return@setOnItemClickListener
            data.forEachIndexed { index, mutableList ->
                if (index != holder.adapterPosition) {
                    mutableList.forEach {
                        it.isSelect = false
                    }
                } else {
                    mutableList.forEachIndexed { i, item ->
                        if (i == position) {
                            //设置选上
                            item.isSelect = true
                            if (selectedView == null) {
                                selectedView = view
                                view.isSelected = true
                            } else {
                                //设置上一个的选中效果为false
                                selectedView?.isSelected = false
                                view.isSelected = true
                                selectedView = view
                            }
                            // isSelect stays in the data so GiftRvAdapter restores the highlight
                            // on rebind, while view.isSelected updates the visible cell
                            // immediately.
                            selectItemCallback?.invoke(item)
                        } else {
                            item.isSelect = false
                        }
                    }
                }
            }

        }
    }

    fun setSelectItemCallback(selectItemCallBack: ((GiftBean) -> Unit)) {
        this.selectItemCallback = selectItemCallBack
    }
}
