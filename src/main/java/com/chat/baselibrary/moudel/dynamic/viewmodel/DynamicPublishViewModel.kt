/*
 * Collects the media picked for a post and publishes it. addMedia and removeMedia edit the list
 * held in mediasContentListLiveData. requestPublish reads that list and, on the IO dispatcher,
 * uploads the first video and each image through the inherited upload calls. It then sends the
 * text and the joined URLs to saveDynamic. Success posts true to publishLiveData, a business error
 * shows a toast, and any other error is reported to CrashReport.
 */
package com.chat.baselibrary.moudel.dynamic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.PublishDynamicMediaBean
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.viewmodel.FileUploadViewModel
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DynamicPublishViewModel : FileUploadViewModel() {

    companion object{
        const val MEDIA_TEXT = 3
        const val MEDIA_IMAGE = 1
        const val MEDIA_VIDEO = 2
    }

    val mediasContentListLiveData: MutableLiveData<MutableList<PublishDynamicMediaBean>> by lazy {
        MutableLiveData<MutableList<PublishDynamicMediaBean>>()
    }

    val publishLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    // Holds the list built by addMedia until the posted value is delivered.
    private var pendingMediaList: MutableList<PublishDynamicMediaBean>? = null

    fun addMedia(type: Int, resource: String) {
        // postValue delivers later, so value can still be null after an earlier add; falling back
        // to pendingMediaList makes two quick adds share one list instead of each starting a new
        // one.
        val dataList = mediasContentListLiveData.value ?: pendingMediaList ?: mutableListOf()
        pendingMediaList = dataList
        // Inserting at index 0 keeps the newest item first, so adding A then B gives [B, A].
        dataList.add(0, PublishDynamicMediaBean(type = type, resource = resource))
        mediasContentListLiveData.postValue(dataList)
    }

    fun removeMedia(bean: PublishDynamicMediaBean?) {
        // A null bean does nothing, and the entry is removed by equality.
        bean?.let {
            val dataList = mediasContentListLiveData.value ?: mutableListOf()
            dataList.remove(bean)
            mediasContentListLiveData.postValue(dataList)
        }
    }

    fun requestPublish(inputContent: String) {
        // Text entries are dropped here, and filter copies the list before the coroutine starts.
        val dataList = (mediasContentListLiveData.value ?: mutableListOf()).filter { it.type != MEDIA_TEXT }
        val map = mutableMapOf(
            "userid" to UserManager.getToken(),
            "content" to inputContent
        )
        viewModelScope.launch(Dispatchers.IO) {
            if (dataList.isNotEmpty()) {
                val videoList = dataList.filter { it.type == MEDIA_VIDEO }

                val imageList = dataList.filter { it.type == MEDIA_IMAGE }

                var videoUrls = ""
                var imageUrls = ""

                // Only the first video is uploaded
                videoList.firstOrNull()?.let {
                    // A null resource or a null upload result leaves videoUrls empty, so no
                    // videoUrl key is sent.
                    videoUrls = it.resource?.let { resource -> videoUpload(resource).await() } ?: ""
                }

                // Images are uploaded one after another
                val imageResults = mutableListOf<String?>()
                imageList.forEach { bean ->
                    bean.resource?.let { imageResults.add(imageUpload(it).await()) }
                }
                imageResults.forEach { url ->
                    if (url != null) {
                        // Null results are skipped, and every URL gets a trailing comma, so two
                        // images give "a,b,".
                        imageUrls += "$url,"
                    }
                }

                if (videoUrls.isNotEmpty()) {
                    map["videoUrl"] = videoUrls
                }

                if (imageUrls.isNotEmpty()) {
                    map["photoUrl"] = imageUrls
                }
            }

            // This also runs with no media, sending only userid and content.
            val r = ApiRequest.request(ApiService::class.java) { saveDynamic(map) }
            when (r) {
                is ApiResult.OK -> {
                    publishLiveData.postValue(true)
                }
                is ApiResult.BizError -> {
                    ToastUtils.showShort(r.msg)
                }
                is ApiResult.OtherError -> {
                    CrashReport.postCatchedException(r.throwable)
                }
            }
        }
    }

}
