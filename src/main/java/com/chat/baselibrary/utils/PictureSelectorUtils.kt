/*
 * Lets the user pick one gallery image, compresses it and uploads it, reporting the outcome
 * through a single callback, and also opens a preview of images or videos. Each stage hands the
 * next a nullable path through its own callback: gallery pick, then Luban compression into
 * compressDir, then an IO-thread upload through OssUploadUtils. A null or empty result at any
 * stage ends the chain with callBack(false, ""). previewMedia rewrites each item's mime type by
 * file extension before opening the preview.
 */
package com.chat.baselibrary.utils

import android.app.Activity
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

/**
 * 功能：统一选择图片 + 压缩 + 上传 的管理类
 *
 * 功能说明：
 * 1. openGallery()：调用相册选择单张图片，返回图片本地路径
 * 2. compressImage()：使用 LuBan 压缩图片（排除 gif），压缩结果存储在 image/compress 目录
 * 3. uploadInBackground()：在后台线程进行阿里云上传，回调上传地址
 * 4. selectAndCompressAndUpload()：组合调用上面3个方法，自动流程化处理
 * 5. previewMedia()：预览图片或视频
 *
 * 使用方法：
 * PictureSelectorUtils.selectAndCompressAndUpload(activity, minSize) { success, url ->
 *     if (success) {
 *        // 流程成功，url 为上传完成后的地址
 *     } else {
 *        // 流程失败
 *     }
 * }
 */
object PictureSelectorUtils {

    /**
     * Resolved once, when the object is first used. compressImage creates the folder if it is
     * missing.
     */
    private val compressDir = "${PathUtils.getExternalAppFilesPath()}/image/compress"

    /**
     * 打开相册（限制单选图片）
     */
    private fun openGallery(activity: Activity, onDone: (String?) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureEngine.imageEngine())
            .setSelectionMode(com.luck.picture.lib.config.SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    // Cancelling is reported as a null path, which the flow treats as failure.
                    onDone(null)
                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Selection mode is single, so only the first item matters. An empty list also
                    // yields null.
                    val localMedia = result.firstOrNull()
                    onDone(localMedia?.realPath)
                }

            })
    }

    /**
     * 判断文件是否需要压缩（路径非空且不是GIF）
     */
    private fun isNotGif(path: String?): Boolean {
        // Null or empty paths return false, so the Luban filter skips them as well as .gif files.
        // The check ignores case, so "A.GIF" is excluded.
        if (path.isNullOrEmpty()) return false
        val filePath = path.lowercase(Locale.getDefault())
        return !filePath.endsWith(".gif")
    }

    /**
     * 压缩图片（排除 gif）
     */
    private fun compressImage(path: String?, compressionThreshold: Int, onDone: (String?) -> Unit) {
        // The target folder must exist before Luban writes into it. If it can't be created, this
        // stage reports null and the flow stops.
        val dirReady = FileUtils.createOrExistsDir(compressDir)
        if (path.isNullOrEmpty() || !dirReady) {
            onDone(null)
            return
        }
        Luban.with(Utils.getApp())
            .load(path)
            .ignoreBy(compressionThreshold)
            .setTargetDir(compressDir)
            .filter { p -> isNotGif(p) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) {
                    onDone(file.path)
                }

                override fun onError(e: Throwable) {
                    // On a compression error the original path is passed on, so the upload still
                    // goes ahead with the uncompressed file.
                    onDone(path)
                }
            }).launch()
    }

    /**
     * 上传图片到阿里云（后台线程执行，避免ANR）
     */
    private fun uploadInBackground(imagePath: String, onDone: (String?) -> Unit) {
        // Runs the blocking upload on the IO thread pool, keeping it off the main thread.
        ThreadUtils.executeByIo<String>(object :ThreadUtils.SimpleTask<String>(){
            override fun onFail(throwable: Throwable) {
                onDone(null)
            }

            override fun doInBackground(): String {
               // uploadImage returns "" rather than throwing on a failed upload. Such a failure
               // therefore reaches onSuccess as an empty string, not onFail.
               return OssUploadUtils.uploadImage(imagePath)
            }

            override fun onSuccess(ossUrl: String?) {
                onDone(ossUrl)
            }

        })
    }

    /**
     * 完整流程：打开相册 → 压缩 → 上传 → 回调
     */
    fun selectAndCompressAndUpload(
        activity: Activity,
        minSize: Int,
        callBack: (Boolean, String) -> Unit,
    ) {
        openGallery(activity) { imagePath ->
            if (imagePath.isNullOrEmpty()) {
                callBack(false, "")
                return@openGallery
            }
            compressImage(imagePath, minSize) { compressedImagePath ->
                if (compressedImagePath.isNullOrEmpty()) {
                    callBack(false, "")
                    return@compressImage
                }
                uploadInBackground(compressedImagePath) { ossUrl ->
                    if (ossUrl.isNullOrEmpty()) {
                        callBack(false, "")
                        return@uploadInBackground
                    }
                    callBack(true, ossUrl)
                }
            }
        }
    }

    /**
     * 图片/视频预览（按文件后缀区分视频与图片）
     */
    fun previewMedia(activity: Activity?, position: Int, videoList: ArrayList<LocalMedia>) {
        videoList.forEach { m ->
            val p = m.path ?: ""
            val mime = when {
                // Extension checks ignore case, so "clip.MOV" becomes "video". Any other
                // extension, or none at all, falls through to "image".
                p.endsWith(".mp4", true) -> "video"
                p.endsWith(".mov", true) -> "video"
                p.endsWith(".mkv", true) -> "video"
                p.endsWith(".wmv", true) -> "video"
                p.endsWith(".avi", true) -> "video"
                else                     -> "image"
            }
            // This changes the items in the caller's list.
            m.mimeType = mime
        }

        PictureSelector.create(activity).openPreview()
            .setImageEngine(PictureEngine.imageEngine())
            .isHidePreviewDownload(false)
            .isPreviewFullScreenMode(true)

            .isAutoVideoPlay(false)         // 关闭自动播放
            .startActivityPreview(position, false, videoList)
    }

}
