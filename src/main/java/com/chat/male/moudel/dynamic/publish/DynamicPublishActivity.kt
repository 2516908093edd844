/*
 * Lets the user write text and attach media for a new dynamic, then publishes it through
 * DynamicPublishViewModel. The view model owns the media list: the activity sends add and remove
 * requests and redraws PublishMediaAdapter when the list emits. A seeded type 3 item opens the
 * gallery, and picks pass through dispatchMedia, which allows one video of at most 500M. A true
 * publish result opens MineDynamicActivity and closes this screen.
 */
package com.chat.male.moudel.dynamic.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.dynamic.viewmodel.DynamicPublishViewModel
import com.chat.baselibrary.utils.PictureEngine
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityDynamicPublishBinding
import com.chat.male.moudel.common.VideoActivity
import com.chat.male.moudel.dynamic.mydynamic.MineDynamicActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import logging.ErrorLogger
import java.io.File

class DynamicPublishActivity :
    BaseActivity<ActivityDynamicPublishBinding>(ActivityDynamicPublishBinding::inflate) {

    companion object {
        fun Context.start() {
            val intent = Intent(this, DynamicPublishActivity::class.java)
            startActivity(intent)
        }

        /**
         * The JvmName keeps this from clashing on the JVM with the extension above, since both
         * would compile to start taking a Context.
         */
        @JvmName("startWith") fun start(context: Context) = context.start()
    }

    private val viewModel by viewModels<DynamicPublishViewModel>()

    private val mediasAdapter by lazy {
        PublishMediaAdapter()
    }

    private fun initActionBar() {
        binding.titleBar.tvTitle.text = "发布动态"
        binding.titleBar.tvAction.text = "发布"
        binding.titleBar.tvAction.visibility = View.VISIBLE

    }

    private fun observeData() {

        // Empty emissions are ignored, so the adapter keeps showing its previous items rather than
        // being cleared.
        viewModel.mediasContentListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                mediasAdapter.setList(it)


            }
        }

        viewModel.publishLiveData.observe(this) { success ->
            if (success) {
                MineDynamicActivity.start(this, UserManager.token)
                this.finish()
            }
        }

    }

    private fun initRecycler() {
        binding.addMediaList.adapter = mediasAdapter
        // Only the delete icon and the picture view report child clicks; the handler below tells
        // them apart by view id.
        mediasAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_pic)
        mediasAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {

                R.id.iv_delete -> {
                    viewModel.removeMedia(mediasAdapter.getItem(position))
                }

                R.id.iv_pic -> {
                    val media = mediasAdapter.getItem(position)
                    // Images open in the previewer, videos open in VideoActivity when a resource
                    // is set, and type 3, the seeded item, starts a new pick.
                    when (media.type) {
                        DynamicPublishViewModel.MEDIA_IMAGE -> {
                            val arr = arrayListOf<LocalMedia>()
                            arr.add(LocalMedia().apply { path = media.resource })
                            PictureSelectorUtils.previewMedia(this, 0, arr)
                        }

                        DynamicPublishViewModel.MEDIA_VIDEO -> {
                            val url = media.resource
                            if (url != null) {
                                openVideo(url)
                            }

                        }

                        3 -> {
                            pickMedia()
                        }

                    }
                }

            }
        }
    }


    /**
     * Returns true only when the file at realPath exists and is at most 500 MiB; a missing file or
     * any exception while reading it gives false.
     */
    private fun checkVideo(media: LocalMedia): Boolean {
        try {

            val file = File(media.realPath)
            if (file.exists()) {
                val size = file.length()
                // 500 * 1024 * 1024 is 524,288,000 bytes, which still fits in an Int before it is
                // compared with the Long size.
                if (size > 500 * 1024 * 1024) {
                    ToastUtils.showShort("视频不能大于500M")
                    return false
                }
            } else {
                return false
            }
            return true


        } catch (e: Exception) {
            ErrorLogger.log("发布动态页面校验视频大小异常$e")
        }

        return false
    }


    private fun dispatchMedia(media: LocalMedia) {

        if (PictureMimeType.isHasVideo(media.mimeType)) {
            // Counts videos already in the adapter, so a second video is refused before its size
            // is even checked.
            val hasVideo = mediasAdapter.data.filter { it.type == DynamicPublishViewModel.MEDIA_VIDEO }
            if (hasVideo.isNotEmpty()) {
                ToastUtils.showShort("最多添加1个视频")
                return
            }

            //校验视频大小
            if (!checkVideo(media)) {
                return
            }

            viewModel.addMedia(DynamicPublishViewModel.MEDIA_VIDEO, media.realPath)

        }

        if (PictureMimeType.isHasImage(media.mimeType)) {
            viewModel.addMedia(DynamicPublishViewModel.MEDIA_IMAGE, media.realPath)

        }

    }


    /**
     * 打开相册选择图片或视频
     */
    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(PictureEngine.imageEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // With single selection only the first result is used; an empty result list adds
                // nothing.
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    val media = result.firstOrNull()
                    if (media != null) {
                        dispatchMedia(media)
                    }
                }

                override fun onCancel() {

                }
            })


    }

    /**
     * 添加图片
     */
    private fun pickMedia() {
        // The count covers all adapter items regardless of type, and at five or more the gallery
        // is not opened.
        if (mediasAdapter.data.size >= 5) {
            ToastUtils.showShort("最多添加4张照片")
        } else {
            openGallery()
        }
    }

    /**
     * The default empty resource suits the type 3 item, which has no file behind it.
     */
    private fun addMedia(type: Int, resource: String = "") {
        viewModel.addMedia(type, resource)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initActionBar()
        initRecycler()
        observeData()
        // Seeds the type 3 entry that, when tapped, opens the gallery through pickMedia.
        addMedia(3)
    }

    override fun afterCreate() {
        super.afterCreate()

        bindClickListeners(binding.titleBar.ivBack, binding.titleBar.tvAction) {
            when (it) {
                binding.titleBar.ivBack -> {
                    this.finish()
                }

                binding.titleBar.tvAction -> {
                    // Whitespace-only input trims to empty and only shows the hint toast instead
                    // of publishing.
                    binding.editContent.text?.trim()?.toString()?.let { text ->
                        if (text.isNotEmpty()) {
                            viewModel.requestPublish(text)
                        } else {
                            ToastUtils.showShort("随便说点什么...")
                        }

                    }
                }
            }
        }
    }

    private fun openVideo(url: String) {
        // with brings VideoActivity's companion into scope, so its Context extension start can be
        // called on this activity.
        with(VideoActivity) { this@DynamicPublishActivity.start(url) }
    }

}
