package com.chat.male.moudel.chat.adapter

import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.male.databinding.ItemMessageHelloBinding

/** The greeting phrases above the chat input; a tap hands the phrase to [setOnHelloClick]'s callback. */
class MessageHelloAdapter : BaseBindingQuickAdapter<String, ItemMessageHelloBinding>(ItemMessageHelloBinding::inflate) {
    private var onHelloClick: ((String) -> Unit)? = null

    init {
        // The callback is read at click time, so setOnHelloClick may come later; a click before it
        // does nothing.
        setOnItemClickListener { _, _, position -> onHelloClick?.invoke(data[position]) }
    }

    fun setOnHelloClick(callback: (String) -> Unit) {
        onHelloClick = callback
    }

    override fun convert(holder: BindingQuickHolder, item: String) {
        holder.binding.helloText.text = item
    }
}
