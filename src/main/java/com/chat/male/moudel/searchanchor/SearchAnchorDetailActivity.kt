/*
 * Shows the result of looking up one anchor by the ID passed in the launch intent. The screen
 * switches among a searching indicator, an empty layout and a one-row list. initView reads the ID,
 * sets up the list listeners and the LiveData observer, and only then starts the search. On a row,
 * the chat button either sends a random greeting and stores it locally or opens the message
 * screen, depending on whether the tapped view is selected. Tapping the row itself opens the
 * anchor's detail page.
 */
package com.chat.male.moudel.searchanchor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.moudel.anchor.viewmodel.AnchorViewModel
import com.chat.baselibrary.moudel.chat.db.MessagePreviewDao
import com.chat.baselibrary.moudel.chat.db.MessageRecordDao
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage
import com.chat.baselibrary.moudel.chat.viewmodel.MessageViewModel
import com.chat.baselibrary.utils.AnchorProfile
import com.chat.baselibrary.utils.DeviceInfo
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivitySearchAnchorDetailBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.home.HomeAdapter
import com.chat.male.moudel.main.dialog.LocationDialog

/**
 * 搜索结果主播详情页：按主播 ID 搜索，有结果时用 [HomeAdapter] 展示；空数据时展示空布局。
 */
class SearchAnchorDetailActivity : BaseActivity<ActivitySearchAnchorDetailBinding>(
    ActivitySearchAnchorDetailBinding::inflate
) {
    companion object {
        private const val EXTRA_ANCHOR_ID = "anchorId"

        /**
         * The three states exclude each other: switchState shows only the view for the given state
         * and hides the other two.
         */
        private const val STATE_SEARCHING = 0
        private const val STATE_EMPTY = 1
        private const val STATE_DONE = 2

        /**
         * Pass a non-empty ID, because initView closes the screen at once when the ID is empty.
         */
        fun launch(context: Context, anchorId: String) {
            val intent = Intent(context, SearchAnchorDetailActivity::class.java)
            intent.putExtra(EXTRA_ANCHOR_ID, anchorId)
            context.startActivity(intent)
        }
    }

    private val anchorViewModel: AnchorViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()

    private var anchorId: String = ""

    private val homeAdapter: HomeAdapter by lazy { HomeAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra becomes an empty string through orEmpty, so the check below
        // handles both cases the same way.
        anchorId = intent?.getStringExtra(EXTRA_ANCHOR_ID).orEmpty()
        if (anchorId.isEmpty()) {
            finish()
            return
        }

        binding.includeTitle.tvTitle.text = "搜索结果"
        // The searching indicator stays visible until the observer receives a result.
        switchState(STATE_SEARCHING)

        initRecyclerView()
        observeAnchor()
        // The search starts last, so the adapter and observer are already in place when the result
        // arrives.
        anchorViewModel.searchAnchorById(anchorId)
    }

    override fun afterCreate() {
        bindClickListeners(binding.includeTitle.ivBack) {
            if (it == binding.includeTitle.ivBack) {
                finish()
            }
        }
    }

    private fun initRecyclerView() {
        binding.rcvAnchor.layoutManager = LinearLayoutManager(this)
        binding.rcvAnchor.adapter = homeAdapter
        homeAdapter.addChildClickViewIds(R.id.layout_chat)
        homeAdapter.setOnItemChildClickListener { _, view, position ->
            val item = homeAdapter.getItem(position)
            val anchorMemberId = item.userid
            val avatarUrl = item.photoUrl.orEmpty()
            val anchorName = item.name.orEmpty()
            // A selected chat view sends a greeting from this screen, and an unselected one opens
            // the conversation instead.
            if (view.isSelected) {
                // The dialog only appears; the greeting below is sent whether or not permission is
                // granted.
                showLocationDialogIfNeeded()
                val greeting = AnchorProfile.greetingMessages.random()
                // The member ID is passed as both anchor IDs. The first callback builds the
                // outgoing message, the second refreshes the row and saves the preview and the
                // record, and the third saves only the record.
                messageViewModel.sendMessage(
                    anchorMemberId,
                    anchorMemberId,
                    greeting,
                    20,
                    true,
                    { realAnchorId, virtualAnchorId, msgContent ->
                        ContentTypeMessage().apply {
                            initForSend(realAnchorId, virtualAnchorId, msgContent)
                        }
                    },
                    { baseMessage, messageRecordEntity ->
                        homeAdapter.notifyItemChanged(position)
                        // The avatar and name were read from the item before sending, so the
                        // preview uses the values shown at click time.
                        val preview = baseMessage.toPreviewEntity(false, avatarUrl, anchorName)
                        MessagePreviewDao.upsert(preview)
                        MessageRecordDao.saveMessage(messageRecordEntity)
                    },
                    { _, messageRecordEntity ->
                        MessageRecordDao.saveMessage(messageRecordEntity)
                    }
                )
            } else {
                with(MessageActivity) { start2(anchorMemberId) }
            }
        }
        homeAdapter.setOnItemClickListener { _, _, position ->
            val item = homeAdapter.getItem(position)
            AnchorDetailActivity.start(this, item.userid)
        }
    }

    private fun observeAnchor() {
        anchorViewModel.searchAnchorLiveData.observe(this) { result ->
            if (result == null) {
                switchState(STATE_EMPTY)
            } else {
                switchState(STATE_DONE)
                // setList replaces the list with exactly one item, so a repeated delivery never
                // adds extra rows.
                homeAdapter.setList(listOf(result))
            }
        }
    }

    private fun switchState(state: Int) {
        binding.llSearching.visibility = if (state == STATE_SEARCHING) View.VISIBLE else View.GONE
        binding.llEmpty.visibility = if (state == STATE_EMPTY) View.VISIBLE else View.GONE
        binding.rcvAnchor.visibility = if (state == STATE_DONE) View.VISIBLE else View.GONE
    }

    private fun showLocationDialogIfNeeded() {
        // The dialog is shown only when location permission is missing.
        if (!DeviceInfo.hasLocationPermission()) {
            LocationDialog().show(supportFragmentManager, "locationDialog")
        }
    }
}
