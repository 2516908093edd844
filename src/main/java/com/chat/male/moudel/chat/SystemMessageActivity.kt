/*
 * Shows one message list from MessageViewModel in a RecyclerView, using the fixed id "1L" for
 * every view-model call. The list is requested on creation, and each list the LiveData emits
 * replaces the adapter's contents. Leaving the foreground marks that id as read. The top-right
 * button opens a popup whose only visible item clears it. All three view-model calls share this
 * literal id, so a change must reach each of them.
 */
package com.chat.male.moudel.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.moudel.chat.viewmodel.MessageViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivitySystemMessageBinding
import com.chat.male.moudel.chat.adapter.SystemMsgAdapter

class SystemMessageActivity : BaseActivity<ActivitySystemMessageBinding>(ActivitySystemMessageBinding::inflate) {

    private val viewModel: MessageViewModel by viewModels()
    private val msgAdapter: SystemMsgAdapter by lazy {
        SystemMsgAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The request is sent before the observer is attached. LiveData still hands the latest
        // value to the observer once it becomes active.
        viewModel.getMessageRecordList("1L")
        binding.rvSysMsg.adapter = msgAdapter
        binding.rvSysMsg.layoutManager = LinearLayoutManager(this)
        // The observer is tied to this activity's lifecycle, so list updates are applied only
        // while the activity is started.
        viewModel.messages.observe(this) {
            msgAdapter.setList(it)
        }
    }

    override fun afterCreate() {
        super.afterCreate()
        // One listener serves both views and branches on which view was clicked.
        bindClickListeners(binding.imvBack, binding.imvTopRight) {
            when (it) {
                binding.imvBack -> {
                    finish()
                }

                binding.imvTopRight -> {
                    blackPopupWindow.showAsDropDown(binding.imvTopRight)
                }
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when finish() closes the screen.
        viewModel.readMessage("1L")
    }

    /**
     * Built on the first tap and reused afterwards. Report and divider are hidden, leaving the
     * block item relabelled as the clear action.
     */
    private val blackPopupWindow: PopupWindow by lazy {
        PopupWindow(this).apply {
            contentView = LayoutInflater.from(this@SystemMessageActivity)
                .inflate(R.layout.item_anchor_detail_menu_show, null, false)
            isOutsideTouchable = true
            setBackgroundDrawable(null)
            contentView.findViewById<TextView>(R.id.menu_report).visibility = View.GONE
            contentView.findViewById<View>(R.id.menu_line).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.menu_block).text = "清空消息"
            contentView.findViewById<TextView>(R.id.menu_block).setOnClickListener {
                // Dismisses the popup before asking the view model to clear the records.
                dismiss()
                viewModel.clearMessageRecord("1L")
            }
        }
    }

    companion object {
        fun Context.start() {
            startActivity(Intent(this, SystemMessageActivity::class.java))
        }
    }
}
