/*
 * Shows the posts of the user whose id arrives in the "userId" extra, and lets the viewer open
 * media, like a post, delete a post or open its detail screen. initView runs its steps in order:
 * it registers the result launcher, sets the header depending on whether the id matches the
 * signed-in user, attaches the adapter, subscribes to LiveData and then requests the list.
 * MineDynamicViewModel sends the list and the adapter positions of liked or deleted posts, which
 * the observers apply to the adapter in place. DynamicViewModel sends like notices, which only
 * mark the tips view. Returning from the detail screen with RESULT_OK reloads the whole list.
 */
package com.chat.male.moudel.dynamic.mydynamic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicViewModel
import com.chat.baselibrary.moudel.dynamic.viewmodel.MineDynamicViewModel
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityMineDynamicBinding
import com.chat.male.moudel.common.VideoActivity
import com.chat.male.moudel.dynamic.DynamicHomeAdapter
import com.chat.male.moudel.dynamic.createDeleteDialog
import com.chat.male.moudel.dynamic.detail.DynamicDetailActivity
import com.chat.male.moudel.dynamic.notice.DynamicNoticeListActivity
import com.luck.picture.lib.entity.LocalMedia

class MineDynamicActivity: BaseActivity<ActivityMineDynamicBinding>(ActivityMineDynamicBinding::inflate) {


    private val mineViewModel: MineDynamicViewModel by viewModels()
    private val dynamicViewModel: DynamicViewModel by viewModels()
    /**
     * Assigned in registerResultLauncher during initView; onItemClick launches it, so it must be
     * set before any item can be tapped.
     */
    private lateinit var register: ActivityResultLauncher<Intent>

    private val dynamicAdapter by lazy { DynamicHomeAdapter(object : DynamicHomeAdapter.DynamicClickListener {
        override fun onMediaClick(index: Int, mediaList: List<DynamicListBean.MediaContent>) {
            // type 2 is a video; everything else is previewed as an image
            if (mediaList[index].type == 2) {
                // A video item with a null videoPlayUrl opens nothing.
                mediaList[index].videoPlayUrl?.let { openVideo(it) }
            } else {
                // The preview list keeps only non-video items, so index is mapped from its position
                // in mediaList to the count of non-video items before it.
                val imageList = mediaList.filter { content -> content.type != 2 }
                // Example: for types [1, 2, 1] and index 2, take(2) is [1, 2] and holds one
                // non-video item, so previewIndex is 1, which is the second entry of imageList.
                val previewIndex = mediaList.take(index).count { content -> content.type != 2 }
                val previewList = imageList.map { LocalMedia().apply { path = it.picUrl } }.toMutableList()
                // Keeps the mapped index inside previewList.
                if (previewIndex < previewList.size) {
                    PictureSelectorUtils.previewMedia(this@MineDynamicActivity, previewIndex, ArrayList(previewList))
                }
            }
        }

    }) }

    override fun initView(savedInstanceState: Bundle?) {
        val userId = getUserIdExtra()

        registerResultLauncher(userId)
        updateHeader(userId)
        setupRecycler()
        observeData(userId)

        loadDynamics(userId)
    }

    override fun onLazyClick() {
        super.onLazyClick()

        bindClickListeners(binding.titleBar.ivBack, binding.tips) { view ->
            if (view == binding.titleBar.ivBack) {
                finish()
            } else if (view == binding.tips) {
                DynamicNoticeListActivity.start(this@MineDynamicActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Like notices are fetched again each time the screen returns to the foreground, but only
        // when the list belongs to the signed-in user.
        val isMe = UserManager.isSameToken(getUserIdExtra())
        if (isMe) {
            dynamicViewModel.getDynamicLikeList()
        }
    }

    private fun updateHeader(userId: String) {
        // The same check picks the title and shows the notice entry only on the user's own list.
        val isMe = UserManager.isSameToken(userId)
        binding.titleBar.tvTitle.text = if (isMe) "我的动态" else "动态列表"
        binding.tips.visibility = if (isMe) View.VISIBLE else View.GONE
    }

    private fun observeData(userId: String) {
        mineViewModel.dynamicListLiveData.observe(this) { dynamicAdapter.setList(it) }
        dynamicViewModel.dynamicLikeLiveData.observe(this) { list ->
            if (UserManager.isSameToken(userId)) {
                // The user id check is repeated here, so notices never mark the tips view when
                // another user's list is shown.
                binding.tips.isSelected = list.isNotEmpty()
            }
        }
        // The value is the adapter position sent with requestLike; the item is patched in place
        // rather than reloaded, and a null likeNum stays null.
        mineViewModel.requestLikeLiveData.observe(this) {
            dynamicAdapter.getItem(it).apply {
                this.isLike = "Y"
                this.likeNum = likeNum?.plus(1)
            }
            dynamicAdapter.notifyItemChanged(it)
        }
        // Removes by the position passed to deleteDynamic, after the dialog was confirmed.
        mineViewModel.deleteDynamicLiveData.observe(this) { dynamicAdapter.removeAt(it) }
    }

    private fun setupRecycler() {
        binding.dynamicList.apply {
            setAdapter(dynamicAdapter)
        }
        dynamicAdapter.apply {
            // Only taps on these two child views reach onChildClick; a tap anywhere else on the
            // row goes to onItemClick.
            addChildClickViewIds(R.id.tv_delete, R.id.ll_like)
            setOnItemChildClickListener { adapter, view, position ->
                onChildClick(adapter, view, position)
            }
            setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        }
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = dynamicAdapter.getItem(position)
        when (view.id) {
            R.id.tv_delete -> {
                // A post with a null dynamicid opens no dialog and sends no like request.
                bean.dynamicid?.let { showDeleteDialog(position, it) }
            }

            R.id.ll_like -> {
                bean.dynamicid?.let {
                    mineViewModel.requestLike(
                        dynamicId = it,
                        position = position
                    )
                }
            }
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = dynamicAdapter.getItem(position)
        val intent = Intent(this@MineDynamicActivity, DynamicDetailActivity::class.java).apply {
            putExtra("itemData", data)
        }
        register.launch(intent)
    }

    private fun onActivityResult(userId: String, result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the current list as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            loadDynamics(userId)
        }
    }

    private fun registerResultLauncher(userId: String) {
        // The callback keeps the userId from initView, so a reload fetches the same user's list.
        register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(userId, result)
        }
    }

    private fun loadDynamics(userId: String) {
        mineViewModel.getDynamicList(userId)
    }

    private fun openVideo(url: String) {
        // with brings VideoActivity's companion into scope so that its start is called with the
        // url.
        with(VideoActivity) { start(url) }
    }

    private fun showDeleteDialog(position: Int, dynamicId: String) {
        createDeleteDialog(this).apply {
            this.callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(result: Int, state: String) {
                    // Only result 1 sends the delete request; any other result leaves the post in
                    // place.
                    if (result == 1) {
                        mineViewModel.deleteDynamic(
                            dynamicId = dynamicId,
                            position = position
                        )
                    }
                }
            }
        }.show(supportFragmentManager, "deleteDynamicDialog")
    }

    private fun getUserIdExtra(): String {
        // A missing extra becomes an empty string, which is then used both for the token check and
        // for the list request.
        return intent.getStringExtra("userId") ?: ""
    }

    companion object {
        /**
         * Kotlin callers inside the companion's scope can call start(userId) on any Context.
         */
        fun Context.start(userId: String) {
            val intent = Intent(this, MineDynamicActivity::class.java).apply {
                putExtra("userId", userId)
            }
            startActivity(intent)
        }

        /**
         * The extension above also compiles to start(Context, String) on the companion, so this
         * overload needs another JVM name to avoid a signature clash; it simply delegates to the
         * extension.
         */
        @JvmName("startWith") fun start(context: Context, userId: String) = context.start(userId)
    }
}
