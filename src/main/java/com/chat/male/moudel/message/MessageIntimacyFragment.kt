/*
 * Shows intimacy message previews in a list. The observer set in initData replaces the whole list
 * on each emission from getIntimacyPreviews, and onResume asks the view model to reload. Tapping
 * the avatar opens the anchor's detail page, and tapping elsewhere on a row opens the chat with
 * that anchor.
 */
package com.chat.male.moudel.message

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chat.baselibrary.base.BaseFragment
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.viewmodel.MessageViewModel
import com.chat.male.R
import com.chat.male.databinding.FragmentMessageIntimacyBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.message.adapter.MessageIntimacyAdapter

/**
 * 亲密值消息
 */
class MessageIntimacyFragment : BaseFragment<FragmentMessageIntimacyBinding>(FragmentMessageIntimacyBinding::inflate) {

    private val viewModel by viewModels<MessageViewModel>()

    private val adapter by lazy { MessageIntimacyAdapter() }

    override fun initData() {
        // Without this registration, the child click listener below never fires for the avatar.
        adapter.addChildClickViewIds(R.id.iv_avatar)
        adapter.setOnItemChildClickListener { adp, view, position ->
            if (position < 0 || position >= adp.data.size) return@setOnItemChildClickListener
            // The cast assumes every adapter item is a MessagePreviewEntity; the position was
            // bounds-checked just above.
            val entity = adp.data[position] as MessagePreviewEntity
            // Previews whose anchorId is the literal "1L" get no detail page, though a row tap
            // still opens their chat.
            if (entity.anchorId == "1L") return@setOnItemChildClickListener
            if (view.id == R.id.iv_avatar) {
                context?.let { AnchorDetailActivity.start(it,entity.anchorId) }
            }
        }

        adapter.setOnItemClickListener { adp, _, position ->
            if (position < 0 || position >= adp.data.size) return@setOnItemClickListener
            val entity = adp.data[position] as MessagePreviewEntity
            context?.let { MessageActivity.start(it, entity.anchorId) }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.getIntimacyPreviews().observe(this) {
            adapter.setList(it)
        }
    }

    override fun onResume() {
        // Runs on every return to the foreground, such as coming back from a chat or detail
        // screen.
        super.onResume()
        // 刷新
        viewModel.getIntimacyList()
    }

    /**
     * MessageFragment.scrollToTop calls this when the intimacy label is selected.
     */
    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    companion object {
        fun newInstance(): MessageIntimacyFragment {
            return MessageIntimacyFragment()
        }
    }
}
