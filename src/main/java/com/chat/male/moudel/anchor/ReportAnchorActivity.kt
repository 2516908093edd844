/*
 * Lets the user report an anchor with text and attached images. The anchor id arrives as an intent
 * extra. The media grid starts with one seed entry, and gallery picks are inserted at its front.
 * The submit click sends the trimmed text, the media that are not type 3, and the id through
 * ReportAnchorViewModel. When publishLiveData reports success, the screen clears its input, hides
 * submit and shows a dialog whose status 1 result opens MainActivity.
 */
package com.chat.male.moudel.anchor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.media.PublishDynamicMediaBean
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.base.BaseActivity
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.moudel.anchor.viewmodel.ReportAnchorViewModel
import com.chat.baselibrary.utils.PictureEngine
import com.chat.baselibrary.utils.PictureSelectorUtils
import com.chat.baselibrary.utils.bindClickListeners
import com.chat.male.R
import com.chat.male.databinding.ActivityReportAnchorBinding
import com.chat.male.moudel.common.VideoActivity
import com.chat.male.moudel.dynamic.publish.PublishMediaAdapter
import com.chat.male.moudel.main.MainActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 举报主播
 */
class ReportAnchorActivity : BaseActivity<ActivityReportAnchorBinding>(ActivityReportAnchorBinding::inflate) {

    companion object {
        /**
         * Starts this screen from any Context and stores the id under the same key that initView
         * reads back.
         */
        fun Context.start(anchorId:String) {
            val intent = Intent(this, ReportAnchorActivity::class.java)
            intent.putExtra("anchorId", anchorId)
            startActivity(intent)
        }
    }

    private var anchorId:String = ""
    private val viewModel: ReportAnchorViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves the id as an empty string, and that value is still passed to
        // requestReport.
        anchorId = intent.getStringExtra("anchorId") ?: ""
        initActionBar()
        initMediaList()
        initObserver()
    }

    override fun onLazyClick() {
        super.onLazyClick()
        bindClickListeners(binding.actionbar.ivBack, binding.actionbar.tvAction) { view ->
            if (view == binding.actionbar.ivBack) {
                finish()
            } else if (view == binding.actionbar.tvAction) {
                // A null editor text ends the click silently, while whitespace-only text falls
                // through to the toast below.
                val content = binding.etContent.text?:return@bindClickListeners
                if(content.toString().trim().isNotEmpty()){
                    // Entries of type 3 open the gallery when tapped and are filtered out of the
                    // list that is submitted.
                    viewModel.requestReport(content.toString().trim(), mediasAdapter.data.filter { it.type != 3 }.toMutableList(), anchorId)
                }else{
                    ToastUtils.showShort("请填入内容,感谢配合")
                }
            }
        }
    }

    private fun initObserver() {
        // On success the submit action is hidden so this screen cannot send the report again, then
        // the text is cleared and the dialog shown. A false value changes nothing.
        viewModel.publishLiveData.observe(this) { success ->
            if (success) {
                binding.actionbar.tvAction.isVisible = false
                binding.etContent.setText("")
                showReportDialog()
            }
        }
    }

    private val mediasAdapter: PublishMediaAdapter by lazy { PublishMediaAdapter() }
    private fun initMediaList() {
        binding.rvAddMedia.adapter = mediasAdapter
        // Only these two child ids are routed to the listener below.
        mediasAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_pic)
        mediasAdapter.setOnItemChildClickListener {
                _, view, position ->
            when(view.id){
                R.id.iv_delete ->{
                    mediasAdapter.removeAt(position)
                }
                R.id.iv_pic ->{
                    val media = mediasAdapter.getItem(position)
                    when(media.type){
                        1->{
                            // The preview takes a list, so the single image is wrapped in a
                            // one-element list opened at index 0.
                            val list = arrayListOf<LocalMedia>()
                            list.add(LocalMedia().apply {
                                setPath(media.resource)
                            })
                            PictureSelectorUtils.previewMedia(this, 0,list)
                        }
                        2->{
                            // A null resource skips the video player.
                            media.resource?.let {
                                with(VideoActivity) { start(it) }
                            }
                        }
                        3->{
                            pickPicture()
                        }
                    }
                }
            }
        }
        // This seed entry is added before any pick. Later picks insert at index 0, so it stays
        // last in the list.
        mediasAdapter.addData(PublishDynamicMediaBean())
    }

    private fun pickPicture(){
        // The count includes the seed entry. With the seed plus four picked images the size is 5,
        // so a fifth pick is refused.
        if(mediasAdapter.data.size>=5){
            ToastUtils.showShort("最多添加4张照片")
            return
        }
        openGallery()
    }

    /**
     * Opens the gallery in single-image mode, and only the first result is used. Cancelling does
     * nothing.
     */
    private fun openGallery(){
        PictureSelector.create(this)
            .openGallery( SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(PictureEngine.imageEngine())
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.firstOrNull()?.let {
                        // When isActive is false, the pick is dropped instead of being added to
                        // the adapter.
                        if(!isActive)return
                        mediasAdapter.addData(0, PublishDynamicMediaBean(1, it.realPath))
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun showReportDialog() {
        createReportDialog(this).apply {
            callback = object : BaseDialogFragment.OnResultListener {
                override fun onResult(status: Int, state: String) {
                    // Only status 1 leads to MainActivity, and any other status does nothing here.
                    if (status == 1) {
                        MainActivity.launcher.start(this@ReportAnchorActivity)
                    }
                }
            }
        }.show(supportFragmentManager, "reportDialog")
    }

    private fun initActionBar(){
        binding.actionbar.tvTitle.text = "举报"
        binding.actionbar.tvAction.text = "提交"
        binding.actionbar.tvAction.isVisible = true
    }
}
