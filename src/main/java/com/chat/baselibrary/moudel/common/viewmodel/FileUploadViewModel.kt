/*
 * Uploads images and videos to OSS in coroutines on Dispatchers.IO, launched in viewModelScope so
 * that clearing the ViewModel cancels them. Each method returns a Deferred that the caller awaits
 * to get the uploaded object key, or null when no key comes back.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.utils.OssUploadUtils
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

open class FileUploadViewModel : ViewModel() {
    fun imageUpload(imagePath: String): Deferred<String?> = viewModelScope.async(Dispatchers.IO) {
        val ossKey = OssUploadUtils.uploadImage(imagePath)
        // A null or empty key resolves the Deferred to null rather than to an empty string.
        ossKey.takeIf { !it.isNullOrEmpty() }
    }

    fun videoUpload(videoPath: String, isNeedCompress: Boolean = true): Deferred<String?> {
        return viewModelScope.async(Dispatchers.IO) {
            var outPath = videoPath
            // When compression is on, the video is re-encoded as H.264 with AutoVBRMode at 15 fps,
            // and the compressor's output path replaces the original path for the upload.
            if(isNeedCompress){
                val config =
                    LocalMediaConfig.Buidler().setVideoPath(videoPath).doH264Compress(AutoVBRMode()).setFramerate(15).build()
                outPath = LocalMediaCompress(config).startCompress().videoPath
            }
            val ossKey = OssUploadUtils.uploadImage(outPath)
            ossKey.takeIf { it.isNotEmpty() }
        }
    }
}
