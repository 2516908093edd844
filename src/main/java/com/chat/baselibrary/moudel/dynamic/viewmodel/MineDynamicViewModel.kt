/*
 * Loads a user's dynamic list, likes a dynamic and deletes one, each in a viewModelScope coroutine
 * on Dispatchers.IO, and reports results through LiveData with postValue. Listing picks one of two
 * endpoints by comparing userId with the stored token. Like and delete send back the caller's list
 * position on success, so the UI can update that row, and show a toast otherwise.
 */
package com.chat.baselibrary.moudel.dynamic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 个人动态
 */
class MineDynamicViewModel : ViewModel() {

    /**
     * Receives a list from getDynamicList on every call, posted from the IO thread.
     */
    val dynamicListLiveData by lazy { MutableLiveData<List<DynamicListBean>>() }



    //    获取用户动态信息列表
    private suspend fun getUserDynamicList(userId: String): List<DynamicListBean> {
        val apiResult = ApiRequest.request(com.chat.baselibrary.http.ApiService::class.java) {
            listAnchorDynamics(UserManager.getToken(), userId)
        }
        // A null from getOrNull becomes an empty list, so observers never receive null.
        return apiResult.getOrNull() ?: ArrayList()
    }

    //    获取自己的动态列表
    private suspend fun getUserSelfDynamicList(userId: String): List<DynamicListBean> {
        val apiResult = ApiRequest.request(com.chat.baselibrary.http.ApiService::class.java) {
            listUserDynamics(userId)
        }

        return apiResult.getOrNull() ?: ArrayList()
    }

    /**
     * Holds the position of the row that was liked, not the dynamic id.
     */
    val requestLikeLiveData by lazy { MutableLiveData<Int>() }

    val deleteDynamicLiveData by lazy {
        MutableLiveData<Int>()
    }

    fun deleteDynamic(dynamicId: String, position: Int) {
        val params = mapOf("dynamicId" to dynamicId)
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRequest.request(com.chat.baselibrary.http.ApiService::class.java) {
                deleteDynamic(params)
            }
            if (result is ApiResult.OK) {
                // Only the position passed in is echoed back, so it must still match the row when
                // the reply arrives.
                deleteDynamicLiveData.postValue(position)
            }else{
                ToastUtils.showShort("删除动态失败")
            }
        }
    }

    fun requestLike(dynamicId: String, position: Int) {
        val params = mapOf("userid" to UserManager.getToken(), "dynamicid" to dynamicId)
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRequest.request(com.chat.baselibrary.http.ApiService::class.java) {
                likeDynamic(params)
            }
            if (result is ApiResult.OK) {
                requestLikeLiveData.postValue(position)
            }else{
                ToastUtils.showShort("点赞失败")
            }
        }
    }
    fun getDynamicList(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // When UserManager.isSameToken(userId) is true, the self endpoint listUserDynamics is
            // used; otherwise it is listAnchorDynamics with the token.
            val list = if (!UserManager.isSameToken(userId)) {
                getUserDynamicList(userId)
            } else {
                getUserSelfDynamicList(userId)
            }
            dynamicListLiveData.postValue(list)
        }
    }



}
