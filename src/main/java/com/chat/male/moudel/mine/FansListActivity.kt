/*
 * Shows the current user's fans in a vertical list where each row can open a profile, toggle
 * following, or open a private chat. Each row action reads the row's FollowBean and passes its uid
 * as a string to the next screen or to MineViewModel.attentionFriends. The follow result comes
 * back through attentionLiveData, and the matching row's isAttention is flipped locally. The list
 * is loaded once by getFansList, after both observers are registered, and its result arrives
 * through followListLiveData.
 */
package com.chat.male.moudel.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.moudel.mine.bean.FollowBean
import com.chat.baselibrary.moudel.mine.viewmodel.MineViewModel
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityFansListBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.mine.adapter.FansAdapter
import com.chat.male.moudel.mine.dialog.LogoGeneralTipDialog

/**
 * @Description: 粉丝列表
 */
class FansListActivity : BaseActivity<ActivityFansListBinding>(ActivityFansListBinding::inflate) {

    companion object Launcher {
        fun Context.start() {
            val intent = Intent(this, FansListActivity::class.java)
            startActivity(intent)
        }
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    private val mineViewModel: MineViewModel by viewModels()
    /**
     * One adapter instance is shared by the RecyclerView setup, the click listener and both
     * LiveData observers, so row updates land on the list that is on screen.
     */
    private val fansAdapter by lazy { FansAdapter() }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.tvTitle.text = getString(R.string.fans_list_title)
        binding.fansList.run {
            layoutManager = LinearLayoutManager(this@FansListActivity)
            // The divider decoration is added only when the drawable resolves; otherwise rows show
            // no separator.
            ContextCompat.getDrawable(
                this@FansListActivity,
                R.drawable.shape_divider
            )?.let {
                val divider = DividerItemDecoration(
                    this@FansListActivity, DividerItemDecoration.VERTICAL
                )
                divider.setDrawable(it)
                addItemDecoration(divider)
            }
            adapter = fansAdapter
        }
        fansAdapter.apply {
            // Only taps on these three child views reach the listener below; taps elsewhere in a
            // row are ignored here.
            addChildClickViewIds(R.id.iv_avatar, R.id.tv_concern, R.id.tv_private_chat)
            setOnItemChildClickListener { adapter, view, position ->
                if (position >= 0 && position < adapter.data.size) {
                    val followBean = adapter.data[position] as FollowBean
                    val uId = followBean.uid.toString()
                    when (view.id) {
                        R.id.iv_avatar -> AnchorDetailActivity.start(this@FansListActivity, uId)
                        R.id.tv_concern -> {
                            // isAttention 0 means the fan is not followed yet, so the tap follows
                            // at once. For example, 0 becomes attention true, which calls
                            // updateConcern(true, "42"). Any other value, such as 1, goes through
                            // the confirmation dialog before unfollowing.
                            val attention = when (followBean.isAttention) {
                                0 -> true
                                else -> false
                            }
                            if (attention) {
                                updateConcern(true, uId)
                            } else {
                                showUnfollowDialog(uId)
                            }
                        }

                        //私聊
                        R.id.tv_private_chat -> MessageActivity.start(this@FansListActivity, uId)

                    }
                }
            }
        }
        mineViewModel.run {
            followListLiveData.observe(this@FansListActivity) {
                // setList replaces the adapter's whole data set with each emitted list.
                fansAdapter.setList(it)
            }
            attentionLiveData.observe(this@FansListActivity) {
                // A true first value means second holds the uid that changed. For example, (true,
                // "42") flips the row with uid 42 from 0 to 1 or from any other value to 0, then
                // redraws it. A false first value shows second as a toast.
                if (it.first) {
                    val uId = it.second.toLong()
                    var index = -1
                    // The loop does not stop at the first match, so every row with that uid is
                    // flipped. index ends at the last match, and that is the row that gets
                    // redrawn.
                    fansAdapter.data.forEachIndexed { idx, followBean ->
                        if (followBean.uid == uId) {
                            index = idx
                            followBean.isAttention = when (followBean.isAttention) {
                                0 -> 1
                                else -> 0
                            }
                        }
                    }
                    fansAdapter.notifyItemChanged(index)
                } else {
                    ToastUtils.showShort(it.second)
                }
            }
            getFansList()
        }
    }

    /**
     * Only result 1 from the dialog triggers the unfollow; any other result leaves the row
     * unchanged.
     */
    private fun showUnfollowDialog(uId: String) {
        LogoGeneralTipDialog().apply {
            title = "是否要取消关注？"
            cancelText = "我再想想"
            agreeText = "确定"
            iconRes = R.drawable.ic_read_boy
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(result: Int, state: String) {
                    when (result) {
                        1 -> updateConcern(false, uId)
                    }
                }

            }
        }.show(supportFragmentManager, "logoutDialog")
    }

    /**
     * Forwards the follow (true) or unfollow (false) request for the given uid to the view model,
     * whose answer comes back through attentionLiveData.
     */
    private fun updateConcern(isAttention: Boolean, uId: String) {
        if (isAttention) {
            mineViewModel.attentionFriends(true, uId)
        } else {
            mineViewModel.attentionFriends(false, uId)
        }
    }


    /**
     * The click callback receives the tapped view; only the title bar's back button is bound, and
     * it closes this screen.
     */
    override fun onLazyClick() {
        bindClickListeners(binding.titleBar.ivBack) {
            when (it) {
                binding.titleBar.ivBack -> finish()
            }
        }
    }

}
