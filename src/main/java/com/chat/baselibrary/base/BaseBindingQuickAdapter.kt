/*
 * Quick adapter whose default view holder is made from a ViewBinding built by the constructor's
 * inflater function instead of a layout resource. The holder keeps the binding and returns it cast
 * to VB.
 */
package com.chat.baselibrary.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter<T, VB>.BindingQuickHolder>(0) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingQuickHolder {
        val inflater = LayoutInflater.from(context)
        // attachToParent is false so the RecyclerView can attach the item view itself.
        val binding = bindingInflater.invoke(inflater, parent, false)
        return BindingQuickHolder(binding)
    }
    inner class BindingQuickHolder(private val _binding: ViewBinding): BaseViewHolder(_binding.root) {
        /**
         * The cast holds for holders built in onCreateDefViewHolder, which always pass a VB.
         */
        val binding: VB
            get() = _binding as VB
    }
}
