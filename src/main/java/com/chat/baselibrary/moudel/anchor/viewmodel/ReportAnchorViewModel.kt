/*
 * Submits a report against an anchor. On the IO dispatcher it uploads each media item's resource
 * through OssUploadUtils and joins the returned URLs into an evidence string. It then sends that
 * string with the reason to saveReport. Success posts true to publishLiveData. A business error
 * shows its message as a toast, and other errors go to CrashReport.
 */
package com.chat.baselibrary.moudel.anchor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.PublishDynamicMediaBean
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.common.viewmodel.FileUploadViewModel
import com.chat.baselibrary.utils.OssUploadUtils
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportAnchorViewModel : FileUploadViewModel() {

    private val mediasContentListLiveData: MutableLiveData<MutableList<PublishDynamicMediaBean>> by lazy {
        MutableLiveData()
    }

    val publishLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun requestReport(inputContent: String, mediaList: MutableList<PublishDynamicMediaBean>, anchorId: String) {
        // Uploads run one after another in this coroutine, so the evidence URLs follow mediaList
        // order.
        viewModelScope.launch(Dispatchers.IO) {
            // An empty anchorId ends the coroutine silently: nothing is uploaded and
            // publishLiveData gets no value.
            if (anchorId.isEmpty()) return@launch
            var evidence = ""

            mediaList.forEach {
                // 上传图片
                val resource = it.resource
                if (!resource.isNullOrEmpty()) {
                    val getUrl : String = OssUploadUtils.uploadImage(resource)
                    if(getUrl.isNotEmpty()){
                        // Each URL keeps a trailing comma, so two uploads give "a,b,". Empty
                        // upload results are dropped and the report still goes out.
                        evidence += getUrl + ","
                    }
                }
            }
            val data = mapOf(
                "userId" to UserManager.userId,
                "anchorId" to anchorId,
                "reason" to inputContent,
                "evidence" to evidence,
            )
            val result = ApiRequest.request(ApiService::class.java) { saveReport(data) }
            when (result) {
                is ApiResult.OK<*> -> publishLiveData.postValue(true)
                is ApiResult.BizError -> {
                    ToastUtils.showShort(result.msg)
                }
                is ApiResult.OtherError -> {
                    CrashReport.postCatchedException(result.throwable)
                }
            }
        }
    }
}
