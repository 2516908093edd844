/*
 * Runs blacklist network requests on the IO dispatcher within the ViewModel's scope and reports
 * results through LiveData. Adding a peer posts true on success, shows the server message on a
 * business error and sends other failures to Bugly, leaving observers unnotified in both failure
 * cases. The mutual-blacklist check posts whatever getOrNull yields, including null, so observers
 * must handle a missing result.
 */
package com.chat.baselibrary.moudel.blacklist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.BlackMutual
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlackViewModel : ViewModel() {
    /**
     * Only ever receives true, so observers learn of successes and never of failures.
     */
    val addBlackLiveData by lazy { MutableLiveData<Boolean>() }
    private val blackListLiveData by lazy { MutableLiveData<Boolean>() }
    fun addBlack(peerID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = ApiRequest.request(ApiService::class.java) {
                addToBlacklist(peerID, "1", UserManager.token)
            }) {
                is ApiResult.OK -> addBlackLiveData.postValue(true)
                is ApiResult.BizError -> ToastUtils.showShort(response.msg)
                is ApiResult.OtherError -> CrashReport.postCatchedException(response.throwable)
            }
        }
    }

    val blackMutualLiveData by lazy { MutableLiveData<BlackMutual>() }
    fun getBlackMutual(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The sender is the current UserManager token and the recipient is the given anchor
            // id.
            val map = mapOf(
                "senderId" to UserManager.token,
                "recipientId" to anchorId
            )
            val response = ApiRequest.request(ApiService::class.java) {
                checkMutualBlacklist(map)
            }.getOrNull()
            blackMutualLiveData.postValue(response)
        }
    }

}
