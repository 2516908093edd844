/*
 * Shows the users the current user follows in a vertical list whose rows open a profile or a
 * private chat. The uid for either action is read from the tapped row's FollowBean. The list comes
 * from MineViewModel: its followListLiveData is observed first, then getFollowList is called, and
 * each emitted list replaces the adapter's data. There is no follow toggle on this screen.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.moudel.mine.bean.FollowBean
import com.chat.baselibrary.moudel.mine.viewmodel.MineViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityFollowListBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.mine.adapter.FollowAdapter

/**
 * @Description: 关注列表
 */
class FollowListActivity : BaseActivity<ActivityFollowListBinding>(ActivityFollowListBinding::inflate) {

    companion object Launcher {
        fun Context.start() {
            val intent = Intent(this, FollowListActivity::class.java)
            startActivity(intent)
        }
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    private val mineViewModel: MineViewModel by viewModels()
    private val followAdapter by lazy { FollowAdapter() }

    override fun initData(savedInstanceState: Bundle?) {
        binding.includeTitle.tvTitle.text = getString(R.string.follow_list_title)
        binding.rcvConcern.run {
            layoutManager = LinearLayoutManager(this@FollowListActivity)
            // The divider is attached only when the drawable resolves to a non-null value.
            ContextCompat.getDrawable(
                this@FollowListActivity,
                R.drawable.shape_divider
            )?.let {
                val divider = DividerItemDecoration(
                    this@FollowListActivity, DividerItemDecoration.VERTICAL
                )
                divider.setDrawable(it)
                addItemDecoration(divider)
            }
            adapter = followAdapter
        }
        followAdapter.apply {
            // Only the avatar and private chat views are registered, so these two are the only row
            // actions.
            addChildClickViewIds(R.id.iv_avatar, R.id.tv_private_chat)
            setOnItemChildClickListener { adapter, view, position ->
                if (position >= 0 && position < adapter.data.size) {
                    val followBean = adapter.data[position] as FollowBean
                    val uId = followBean.uid.toString()
                    when (view.id) {
                        R.id.iv_avatar -> AnchorDetailActivity.start(this@FollowListActivity, uId)

                        //私聊
                        R.id.tv_private_chat -> MessageActivity.start(this@FollowListActivity, uId)

                    }
                }
            }
        }
        mineViewModel.run {
            followListLiveData.observe(this@FollowListActivity) {
                // Each emission replaces the adapter's whole list rather than appending to it.
                followAdapter.setList(it)
            }
            getFollowList()
        }
    }


    /**
     * Only the back button in the included title bar is bound, and it finishes the activity.
     */
    override fun onLazyClick() {
        bindClickListeners(binding.includeTitle.ivBack) {
            when (it) {
                binding.includeTitle.ivBack -> finish()
            }
        }
    }

}
