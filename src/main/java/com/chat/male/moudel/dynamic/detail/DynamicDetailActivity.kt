/*
 * Shows one dynamic post in detail, followed by the users who liked it. The post comes in as a
 * serializable intent extra, but it is only put on screen inside the like-list observer, so
 * nothing shows until the like list loads. A ConcatAdapter stacks three adapters: the post, a
 * single like-count row, and the liked users. Delete and like clicks go through
 * MineDynamicViewModel. Both set RESULT_OK so the caller can refresh; a confirmed delete also
 * closes the screen.
 */
package com.chat.male.moudel.dynamic.detail

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicViewModel
import com.chat.baselibrary.moudel.dynamic.viewmodel.MineDynamicViewModel
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityDynamicDetailBinding
import com.chat.male.moudel.common.VideoActivity
import com.chat.male.moudel.dynamic.DynamicHomeAdapter
import com.chat.male.moudel.dynamic.createDeleteDialog
import com.luck.picture.lib.entity.LocalMedia

class DynamicDetailActivity : BaseActivity<ActivityDynamicDetailBinding>({ ActivityDynamicDetailBinding.inflate(it) }) {

    private val dynamicViewModel: DynamicViewModel by viewModels()
    private val mineDynamicViewModel: MineDynamicViewModel by viewModels()

    private val dynamicAdapter by lazy { DynamicHomeAdapter(object : DynamicHomeAdapter.DynamicClickListener {
        override fun onMediaClick(position: Int, mediaContents: List<DynamicListBean.MediaContent>) {
            // Type 2 marks a video. It opens only when a play URL is present; otherwise the click
            // does nothing.
            if (mediaContents[position].type == 2) {
                mediaContents[position].videoPlayUrl?.let { openVideo(it) }
            } else {
                // 点击图片 调用相册查看
                val selectList = mediaContents
                    .filter { it.type != 2 }
                    .map { LocalMedia().apply { path = it.picUrl } }
                    .toMutableList()

                // Videos are dropped from selectList, so the start index counts only non-video
                // items before the clicked one. For example, with types [1, 2, 1], clicking
                // position 2 gives previewIndex 1, the second image in the preview.
                val previewIndex = mediaContents.take(position).count { it.type != 2 }
                if (previewIndex < selectList.size) {
                    PictureSelectorUtils.previewMedia(this@DynamicDetailActivity, previewIndex, ArrayList(selectList))
                }
            }
        }
    }) }

    private val dynamicContentAdapter by lazy { DetailContentAdapter() }
    private val dynamicFooterAdapter by lazy { DetailFooterAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取传递的动态数据
        val dynamicItemData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and newer use the typed overload. Older versions fall back to a safe cast,
            // which yields null when the extra is missing or of another type.
            intent.getSerializableExtra("itemData", DynamicListBean::class.java)
        } else {
            intent.getSerializableExtra("itemData") as? DynamicListBean
        }

        initTitle()
        initAdapters()
        // The bean is handed to the observer rather than shown here, because the post is rendered
        // only when the like list arrives.
        observeData(dynamicItemData)
        loadDynamicData()
    }

    override fun afterCreate() {
        super.afterCreate()
        bindClickListeners(binding.actionBar.ivBack) {
            if (it == binding.actionBar.ivBack) {
                finish()
            }
        }
    }

    private fun initTitle() {
        binding.actionBar.tvTitle.text = "动态详情"
    }

    private fun observeData(dynamicItemData: DynamicListBean?) {
        // 观察点赞列表数据
        dynamicViewModel.dynamicLikeLiveData.observe(this) { likeList ->
            //显示动态内容
            dynamicItemData?.let { dynamicItemData ->
                dynamicAdapter.setNewInstance(mutableListOf(dynamicItemData))

                // 显示已点赞的用户列表
                if (likeList.isNotEmpty()) {
                    // The content adapter holds a single Int, the number of likes. When the list
                    // is empty, both this adapter and the footer keep their previous data.
                    dynamicContentAdapter.setNewInstance(mutableListOf(likeList.size))
                    dynamicFooterAdapter.setNewInstance(likeList.toMutableList())
                }
            }
        }

        // 删除动态回调
        mineDynamicViewModel.deleteDynamicLiveData.observe(this) {
            // 删除成功就返回上一页
            setResult(Activity.RESULT_OK)
            // Runs on any emission of deleteDynamicLiveData; the emitted value itself is ignored.
            finish()
        }

        // 点赞回调
        mineDynamicViewModel.requestLikeLiveData.observe(this) { position ->
            dynamicAdapter.getItem(position).apply {
                isLike = "Y"
                // The count is updated locally without reloading; a null likeNum stays null
                // because of the safe call.
                likeNum = likeNum?.plus(1)
            }
            dynamicAdapter.notifyItemChanged(position)
            // The screen stays open here, but the caller will still receive RESULT_OK after a
            // like.
            setResult(Activity.RESULT_OK)
        }
    }

    private fun initAdapters() {
        // 设置列表适配器
        binding.contentList.adapter = ConcatAdapter(dynamicAdapter, dynamicContentAdapter, dynamicFooterAdapter)

        // 设置动态列表点击事件
        dynamicAdapter.addChildClickViewIds(R.id.tv_delete, R.id.ll_like)
        // Only the two registered child views, delete and like, reach this listener. Nothing is
        // sent when the post has no dynamicid.
        dynamicAdapter.setOnItemChildClickListener { _, view, position ->
            val data = dynamicAdapter.getItem(position)

            when (view.id){
                R.id.tv_delete -> {
                    // 删除动态
                    data.dynamicid?.let { dynamicId -> showDeleteDialog(position, dynamicId) }
                }
                R.id.ll_like -> {
                    // 点赞
                    data.dynamicid?.let { dynamicId ->
                        mineDynamicViewModel.requestLike(dynamicId, position)
                    }
                }
            }
        }
    }

    private fun loadDynamicData() {
        // 加载已点赞的用户列表
        dynamicViewModel.getDynamicLikeList()
    }

    private fun openVideo(videoUrl: String) {
        with(VideoActivity) { start(videoUrl) }
    }

    private fun showDeleteDialog(position: Int, dynamicId: String) {
        createDeleteDialog(this).apply {
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(what: Int, state: String) {
                    // 1 表示确认
                    if (what == 1) {
                        // 删除动态
                        mineDynamicViewModel.deleteDynamic(dynamicId, position)
                    }
                }
            }
            // The fixed tag "deleteDynamicDialog" identifies this dialog in the fragment manager.
            show(supportFragmentManager, "deleteDynamicDialog")
        }
    }

    companion object
}
