/*
 * Item binder that creates each view holder by running the binding inflater from the constructor
 * against the parent view, so subclasses bind data through a typed binding. The holder keeps that
 * binding and hands it back cast to VB.
 */
package com.chat.baselibrary.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingItemBinder<T,VB : ViewBinding>(private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB):
    BaseItemBinder<T, BaseBindingItemBinder<T, VB>.BaseItemBinderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemBinderViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = bindingInflater.invoke(inflater, parent, false)
        return BaseItemBinderViewHolder(binding)
    }

    inner class BaseItemBinderViewHolder(private val _binding: ViewBinding): BaseViewHolder(_binding.root) {
        /**
         * The cast holds for holders built in onCreateViewHolder, since those always receive a VB.
         */
        val binding: VB
            get() = _binding as VB
    }
}
