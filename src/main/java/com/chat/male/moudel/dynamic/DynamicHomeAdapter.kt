/*
 * Binds each dynamic post in a RecyclerView list. convert fills the user header, text, footer and
 * delete-or-chat buttons, then passes the item to setMediaContent, which shows nothing, a single
 * image, a 2-column grid for four items, or a 3-column grid otherwise. Taps on shown media go to
 * the DynamicClickListener given at construction, with the tapped index and the item's full media
 * list.
 */
package com.chat.male.moudel.dynamic

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chat.baselibrary.base.BaseBindingQuickAdapter
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.chat.baselibrary.utils.RelativeTimeFormatter
import com.chat.male.databinding.ItemHomeDynamicBinding
import com.chat.male.moudel.chat.MessageActivity
import com.chat.male.moudel.dynamic.publish.DynamicMediaContentAdapter
import kotlin.random.Random

class DynamicHomeAdapter(private val dynamicClickListener: DynamicClickListener) :
    BaseBindingQuickAdapter<DynamicListBean, com.chat.male.databinding.ItemHomeDynamicBinding>(ItemHomeDynamicBinding::inflate) {

    /**
     * Chooses the layout by media count: 1 item shows singlePic, 4 items a 2x2 grid, and 5 items a
     * 3-column grid of two rows. Visibilities are set on each bind because recycled holders may
     * still show the previous item's layout.
     */
    private fun setMediaContent(holder: BindingQuickHolder, item: DynamicListBean) {
        val mediaData = item.getPhotoMedias()
        val mediaCount = mediaData.size
        holder.binding.contentBinding.run {
            val mediaAdapter = when {
                mediaCount == 0 -> {
                    mediaList.isVisible = false
                    singlePic.isVisible = false
                    null
                }

                mediaCount == 1 -> {
                    mediaList.isVisible = false
                    singlePic.isVisible = true
                    val mediaContent = mediaData.first()
                    // type 2 is a video
                    singlePic.load {
                        // For a video, the video play URL is handed to the image loader instead of
                        // the picture URL.
                        setModel(if (mediaContent.type == 2) mediaContent.videoPlayUrl else mediaContent.picUrl)
                    }
                    // A tap on the single preview reports index 0 with the whole media list.
                    singlePic.setOnClickListener { onSingleImageClick(this@DynamicHomeAdapter, item, it) }
                    videoTag.isVisible = mediaContent.type == 2
                    null
                }

                mediaCount == 4 -> { // 4图特殊2x2布局
                    mediaList.isVisible = true
                    singlePic.isVisible = false
                    spacer.isVisible = true
                    // A new adapter and layout manager are created on every bind, replacing
                    // whatever the recycled grid held.
                    DynamicMediaContentAdapter().apply {
                        mediaList.adapter = this
                        mediaList.layoutManager = GridLayoutManager(mediaList.context, 2) // 2列
                        setList(mediaData)
                    }
                }

                else -> { // 其他情况3列网格
                    mediaList.isVisible = true
                    singlePic.isVisible = false
                    spacer.isVisible = false
                    DynamicMediaContentAdapter().apply {
                        mediaList.adapter = this
                        mediaList.layoutManager = GridLayoutManager(mediaList.context, 3) // 3列
                        setList(mediaData)
                    }
                }
            }
            // The adapter is null for zero or one item, so the safe call attaches a listener only
            // to grids; the grid position becomes the reported index.
            mediaAdapter?.setOnItemClickListener { adapter, view, position ->
                onMediaItemClick(this@DynamicHomeAdapter, item, adapter, view, position)
            }
        }
    }


    override fun convert(holder: BindingQuickHolder, item: DynamicListBean) {
        val binding = holder.binding
        binding.run {
            // The top divider is hidden only for the first row: position 0 has no line, position 1
            // does.
            line.isVisible = holder.layoutPosition != 0
            //用户信息
            userInfoBinding.ivAvatar.load {
                setModel(item.photo)
            }
            userInfoBinding.tvName.text = item.nickName
            item.age?.let {
                userInfoBinding.tvAge.text = "${it}岁"
            }
            item.constellation?.let {
                userInfoBinding.tvConstellation.text = it.toString()
            }
            //内容
            contentBinding.content.text = item.content
            // Null or empty content hides the text view, so no blank row takes space.
            contentBinding.content.isVisible = item.content.isNullOrEmpty().not()
            //底部信息
            bottomBinding.publishTime.text = RelativeTimeFormatter.INSTANCE.formatRelativeTime(item.createTime)
            bottomBinding.likeCount.text = "${item.likeNum}"
            // The view count is a random number from 0 to 99, drawn again on every bind rather
            // than read from the item.
            bottomBinding.lookCount.text = "浏览${Random.nextInt(0, 100)}次"
            bottomBinding.likeIcon.isSelected = item.getLikeStatus()
            //删除还是聊天
            val isCurrentUser = UserManager.isSameToken(item.userid)
            userInfoBinding.tvDelete.isVisible = isCurrentUser
            userInfoBinding.tvChat.isVisible = !isCurrentUser
            userInfoBinding.tvChat.setOnClickListener {
                // MessageActivity opens only when the poster's userid is non-null.
                item.userid?.let { MessageActivity.start(context, it) }
            }
            setMediaContent(holder, item)
        }
    }

    private fun onSingleImageClick(adapter: DynamicHomeAdapter, item: DynamicListBean, view: View) {
        adapter.dynamicClickListener.onMediaClick(0, item.getPhotoMedias())
    }

    private fun onMediaItemClick(
        adapter: DynamicHomeAdapter,
        item: DynamicListBean,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        adapter.dynamicClickListener.onMediaClick(position, item.getPhotoMedias())
    }

    /**
     * Receives the tapped index and the item's complete media list; for example, tapping the third
     * cell of the first grid row sends 2.
     */
    interface DynamicClickListener {
        fun onMediaClick(position: Int, mediaList: List<DynamicListBean.MediaContent>)
    }
}
