/*
 * Shows the list of conversation previews and keeps it current. initData wires the adapter's click
 * handlers, registers a listener with ChatManager for incoming messages, and observes
 * previewPairs: the second element fills the adapter and the first is passed to MainActivity's
 * badge. Each refresh only asks the view model to reload, and the observer delivers the result.
 * The listener is removed in onDestroyView, and onResume reloads except on the resume right after
 * initData.
 */
package com.chat.male.moudel.message

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chat.baselibrary.base.BaseFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.chat.db.MessagePreviewEntity
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.RobotImageMessage
import com.chat.baselibrary.moudel.chat.message.RobotMapMessage
import com.chat.baselibrary.moudel.chat.message.RobotReverseMessage
import com.chat.baselibrary.moudel.chat.message.RobotVideoCallMessage
import com.chat.baselibrary.moudel.chat.message.RobotVideoMessage
import com.chat.baselibrary.moudel.chat.message.RobotVoiceMessage
import com.chat.baselibrary.moudel.chat.message.RobotWordMessage
import com.chat.baselibrary.moudel.chat.viewmodel.MessageViewModel
import com.chat.male.R
import com.chat.male.databinding.FragmentMessageListBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.chat.SystemMessageActivity
import com.chat.male.moudel.main.MainActivity
import com.chat.male.moudel.message.adapter.MessagePreviewAdapter
import com.chat.male.utils.UiDelayHelper

class MessageListFragment : BaseFragment<FragmentMessageListBinding>(FragmentMessageListBinding::inflate) {

    // initData already loads the list, so the first onResume after it is skipped
    private var skipNextResume = true
    private val messageViewModel by viewModels<MessageViewModel>()
    private val messageAdapter by lazy { MessagePreviewAdapter() }

    companion object {
        fun newInstance() = MessageListFragment()
    }

    /**
     * Lazy, so the same object instance is passed to both addMessageListener and
     * removeMessageListener.
     */
    private val newMessageListener by lazy {
        object : (BaseMessage, String) -> Unit {
            override fun invoke(baseMessage: BaseMessage, peerId: String) {
                // Every incoming message triggers a reload. Only messages of the seven robot types
                // checked below are also sent to saveMessage, along with the user token and the
                // message's anchorId, bindId and content.
                refreshWithDelay()
                if (baseMessage is RobotImageMessage
                    || baseMessage is RobotMapMessage
                    || baseMessage is RobotVideoMessage
                    || baseMessage is RobotWordMessage
                    || baseMessage is RobotReverseMessage
                    || baseMessage is RobotVideoCallMessage
                    || baseMessage is RobotVoiceMessage
                ) {
                    messageViewModel.saveMessage(
                        UserManager.token,
                        baseMessage.anchorId,
                        baseMessage.bindId,
                        baseMessage.content
                    )
                }
            }
        }
    }

    override fun initData() {
        // Set again here so that the onResume following this setup does not issue a second load
        // after the refreshMessages call at the end.
        skipNextResume = true
        messageAdapter.apply {
            // Only taps on these two child views reach onItemChildClick; taps elsewhere on a row
            // go to onItemClick.
            addChildClickViewIds(R.id.iv_avatar, R.id.iv_set_top)
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = messageAdapter

        ChatManager.addMessageListener(newMessageListener)

        // pair.first is the unread value handed to the badge and pair.second is the preview list.
        // The badge is updated only when the host activity is a MainActivity.
        messageViewModel.previewPairs.observe(this) { pair ->
            messageAdapter.setList(pair.second)
            activity?.let {
                if (it is MainActivity) it.updateMessageBadge(pair.first)
            }
        }

        refreshMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ChatManager.removeMessageListener(newMessageListener)
    }

    override fun onResume() {
        super.onResume()
        // For example, the first resume after initData only flips the flag to false and loads
        // nothing, while every later resume, such as returning from a MessageActivity, reloads.
        if (!skipNextResume) {
            refreshMessages()
        } else {
            skipNextResume = false
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Ignores positions outside the current data, such as a click that arrives after setList
        // shrank the list.
        if (position < 0 || position >= adapter.data.size) return
        val model = adapter.data[position] as MessagePreviewEntity
        // "1L" marks the system message conversation
        if (model.anchorId == "1L") {
            context?.let {
                with(SystemMessageActivity) { it.start() }
            }
        } else {
            context?.let {
                MessageActivity.start(it, model.anchorId)
            }
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (position < 0 || position >= adapter.data.size) return
        val model = adapter.data[position] as MessagePreviewEntity
        when (view.id) {
            R.id.iv_set_top -> {
                messageViewModel.setTopOrCancelTop(model)
            }

            R.id.iv_avatar -> {
                openAnchorDetail(model)
            }
        }
    }

    private fun openAnchorDetail(model: MessagePreviewEntity) {
        // The "1L" system conversation has no anchor to show, so taps on its avatar do nothing.
        if (model.anchorId == "1L") return;
        context?.let {
            AnchorDetailActivity.start(it, model.anchorId)
        }
    }

    private fun refreshMessages() {
        // Refreshed data reaches the screen only through the previewPairs observer.
        messageViewModel.getMessagePreviewList()
    }

    private fun refreshWithDelay() {
        refreshMessages()
        // The reload is requested before the delay helper is called with 300.
        activity?.let { UiDelayHelper.delay(it, 300) }
    }

    fun scrollToTop() {
        // Position 0 is the first preview in the adapter's list.
        binding.recyclerView.scrollToPosition(0)
    }

}
