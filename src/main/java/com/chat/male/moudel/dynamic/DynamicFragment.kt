package com.chat.male.moudel.dynamic

import android.view.View
import androidx.fragment.app.viewModels
import app.image.load
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.base.BaseFragment
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.dynamic.bean.DynamicLikeData
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicViewModel
import com.chat.baselibrary.moudel.dynamic.viewmodel.MineDynamicViewModel
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.FragmentDynamicBinding
import com.chat.male.moudel.anchor.AnchorDetailActivity
import com.chat.male.moudel.common.VideoActivity
import com.chat.male.moudel.dynamic.notice.DynamicNoticeListActivity
import com.chat.male.moudel.dynamic.publish.DynamicPublishActivity
import com.luck.picture.lib.entity.LocalMedia

/**
 * 动态首页Fragment
 */
class DynamicFragment : BaseFragment<FragmentDynamicBinding>(FragmentDynamicBinding::inflate) {

    private val viewModel: DynamicViewModel by viewModels()
    private val mineViewModel: MineDynamicViewModel by viewModels()

    private val itemTypes = intArrayOf(0, 1, 1, 0, 0, 1, 1, 1, 0, 1)

    private val dynamicAdapter: DynamicHomeAdapter by lazy {
        DynamicHomeAdapter(object : DynamicHomeAdapter.DynamicClickListener {
            override fun onMediaClick(index: Int, mediaContents: List<DynamicListBean.MediaContent>) {

                val type = mediaContents[index].type
                // Type 2 opens the video player and any other type opens the image preview; a
                // video with no play URL does nothing.
                if (type == 2) {
                    // 跳转视频
                    val videoPath = mediaContents[index].videoPlayUrl
                    videoPath?.let {
                        playVideo(it)
                    }
                } else {
                    //预览图片
                    val itemImages = mediaContents.filter { it.type != 2 }.map {
                        LocalMedia().apply {
                            this.path = it.picUrl

                        }
                    }
                    // The index counts every media item, but itemImages leaves out type 2 items,
                    // so the index is converted to its position among the pictures before it
                    // reaches the preview.
                    val imageIndex = mediaContents.take(index).count { it.type != 2 }
                    if (imageIndex < itemImages.size) {
                        PictureSelectorUtils.previewMedia(activity, imageIndex, ArrayList(itemImages))
                    }
                }
            }
        })
    }

    companion object {
        fun newInstance() = DynamicFragment()
    }

    private fun updateLoadMoreState(list: List<DynamicListBean>) {
        if (UserManager.getUserInfo().isRecharged()) {
            // Recharged users use a threshold of 5 and others 10. A page shorter than the
            // threshold passes false, so a 7-item page passes true for recharged users and false
            // for others.
            if (list.size < 5) {
                binding.srLayout.setEnableLoadMore(false)
            } else {
                binding.srLayout.setEnableLoadMore(true)
            }
        } else {
            if (list.size < 10) {
                binding.srLayout.setEnableLoadMore(false)
            } else {
                binding.srLayout.setEnableLoadMore(true)
            }
        }
    }

    private fun setNoticeView(list: List<DynamicLikeData>) {
        // The count text is set even when the list is empty, and the avatar is only changed when
        // there is a first notice.
        binding.clNewMessage.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvNewMessage.text = "${list.size}条未读消息"
        val lastNotice = list.firstOrNull()
        lastNotice?.let {
            binding.ivAvatar.load {
                setModel(it.avatar)
            }
        }
    }


    private fun initObserver() {
        // 观察用户信息变化
        UserManager.getUserInfoLiveData().observe(this) {
            loadData(true)
        }

        // 观察动态列表数据
        viewModel.dynamicListLiveData.observe(this) { (loadNew, dynamicList) ->
            if (loadNew) {
                dynamicAdapter.setList(dynamicList)
                binding.srLayout.finishRefresh()
            } else {
                dynamicAdapter.addData(dynamicList)
                binding.srLayout.finishLoadMore()
            }
            updateLoadMoreState(dynamicList)
        }

        // 观察未读消息
        viewModel.dynamicLikeLiveData.observe(this) { list ->
            setNoticeView(list)
        }

        // 观察点赞成功
        viewModel.requestLike.observe(this) { position ->
            val item = dynamicAdapter.getItem(position)
            // A null likeNum stays null instead of becoming 1.
            item.isLike = "Y"
            item.likeNum = item.likeNum?.plus(1)
            dynamicAdapter.notifyItemChanged(position)

        }
        mineViewModel.deleteDynamicLiveData.observe(this) { dynamicAdapter.removeAt(it) }
    }


    private fun initAdapter() {
        binding.rvDynamic.adapter = dynamicAdapter
        // 点赞点击监听
        dynamicAdapter.addChildClickViewIds(R.id.ll_like, R.id.tv_delete)
        dynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_delete) {
                dynamicAdapter.getItem(position).dynamicid?.let { showDeleteDialog(position, it) }
            }
            if (view.id == R.id.ll_like) {
                val item = dynamicAdapter.getItem(position)
                // Items that are already liked send no request, so a repeat tap cannot count
                // twice.
                if (!item.getLikeStatus()) {
                    val dynamicId = item.dynamicid
                    if (dynamicId != null) {
                        viewModel.requestLike(dynamicId, position)
                    }
                }
            }
        }
        dynamicAdapter.setOnItemClickListener { adapter, view, position ->
            val item = dynamicAdapter.getItem(position)
            item.userid?.let {
                context?.let { c ->
                    AnchorDetailActivity.start(c, it)
                }
            }

        }
    }

    private fun initListeners() {
        binding.srLayout.setOnLoadMoreListener {
            loadData(false)
        }
        binding.srLayout.setOnRefreshListener {
            loadData(true)
        }

        initAdapter()
    }

    /**
     * 滑动到顶部并刷新
     */
    fun scrollToTop() {
        binding.rvDynamic.scrollToPosition(0)
        binding.srLayout.autoRefresh()
    }

    override fun initData() {
        initListeners()
        initObserver()
        // 加载实际数据
        loadData(isRefresh = true)
    }

    override fun onLazyClick() {
        super.onLazyClick()
        binding.apply {
            bindClickListeners(clNewMessage, ivPublish) {
                when (it) {
                    clNewMessage -> {
                        context?.let {
                            DynamicNoticeListActivity.start(it)
                        }
                    }

                    ivPublish -> {
                        context?.let { DynamicPublishActivity.start(it) }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Notices reload on every resume so the unread count is current after returning from
        // another screen.
        viewModel.getDynamicLikeList()
    }

    private fun loadData(isRefresh: Boolean) {
        viewModel.getDynamicList(isRefresh)
    }

    private fun showDeleteDialog(position: Int, dynamicId: String) {
        createDeleteDialog(requireActivity()).apply {
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(result: Int, state: String) {
                    if (result == 1) mineViewModel.deleteDynamic(dynamicId, position)
                }
            }
        }.show(childFragmentManager, "deleteDynamicDialog")
    }

    /**
     * 视频跳转
     */
    private fun playVideo(url: String) {
        context?.let {
            with(VideoActivity) { it.start(url) }
        }
    }
}
