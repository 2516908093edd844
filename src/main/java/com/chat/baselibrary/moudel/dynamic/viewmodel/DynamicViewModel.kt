/*
 * Loads a paged feed of posts, sends likes, marks like notices as read and fetches those notices,
 * each in a viewModelScope coroutine on the IO dispatcher that publishes through LiveData with
 * postValue. getDynamicList picks one of two feed endpoints by the user's recharge status and
 * shares the page counter with updatePageNumber, which moves it forward only after a full page.
 * Failed requests become empty lists through getOrNull.
 */
package com.chat.baselibrary.moudel.dynamic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.dynamic.bean.DynamicLikeData
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DynamicViewModel : ViewModel() {

    companion object

    /**
     * The Boolean is the isRefresh flag of the call, so observers can tell a reload from an
     * appended page.
     */
    val dynamicListLiveData: MutableLiveData<Pair<Boolean, List<DynamicListBean>>> by lazy { MutableLiveData() }
    val dynamicLikeLiveData: MutableLiveData<List<DynamicLikeData>> by lazy { MutableLiveData() }
    /**
     * The next page to request, starting at 1.
     */
    private var page = 1

    /**
     * Gets the list position passed to requestLike, posted only when the like call returns
     * ApiResult.OK.
     */
    val requestLike: MutableLiveData<Int> by lazy { MutableLiveData() }

    private suspend fun getUserDynamicList(page: Int): List<DynamicListBean> {
        val params = mapOf(
            "userid" to UserManager.getToken(),
            "page" to page.toString(),
            "pageSize" to "5"
        )

        // A failed call gives an empty list, which leaves page unchanged, so the next load asks
        // for the same page again.
        return ApiRequest.request(ApiService::class.java) {
            listMixDynamics(params)
        }.getOrNull() ?: arrayListOf()
    }

    /**
     * Users who have not recharged get 10 posts per page, filtered by the app's channel tag.
     */
    private suspend fun getVirtualUserDynamicList(page: Int): List<DynamicListBean> {
        val params = mapOf(
            "userid" to UserManager.getToken(),
            "page" to page.toString(),
            "pageSize" to "10",
            "channel" to AppConfig.instance.tag
        )

        return ApiRequest.request(ApiService::class.java) {
            listDynamics(params)
        }.getOrNull() ?: arrayListOf()
    }

    // A full page means there may be more; advance to the next one
    private fun updatePageNumber(data: List<DynamicListBean>, requested: Int) {
        // The sizes checked here must equal the pageSize values sent above. For example, a
        // non-recharged user asking for page 3 who gets 10 items moves to page 4, while 7 items
        // keep page at 3.
        if (UserManager.getUserInfo().isRecharged()) {
            data.let {
                if (it.size == 5) page = requested + 1
            }
        } else {
            data.let {
                if (it.size == 10) page = requested + 1
            }
        }
    }

    fun getDynamicList(isRefresh: Boolean) {
        // Reset before the launch so the request reads page 1; the page is read once, so two
        // loads at a time ask for the same page and advance it once.
        if (isRefresh) page = 1
        val requested = page
        viewModelScope.launch(Dispatchers.IO) {
            // Recharge status is read here and again in updatePageNumber, so a change between the
            // two reads compares against the other page size.
            val responseData = if (!UserManager.getUserInfo().isRecharged()) {
                getVirtualUserDynamicList(requested)
            } else {
                getUserDynamicList(requested)
            }

            updatePageNumber(responseData, requested)
            dynamicListLiveData.postValue(Pair(isRefresh, responseData))
        }
    }

    fun requestLike(dynamicId: String, position: Int) {
        val params = mapOf(
            "userid" to UserManager.getToken(),
            "dynamicid" to dynamicId
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRequest.request(ApiService::class.java) {
                likeDynamicOk(params)
            }

            if (result is ApiResult.OK)
                requestLike.postValue(position)
        }
    }

    fun updateDynamicReadStatus(dynamicLikeList: List<DynamicLikeData>) {
        // Builds a comma-separated id list with a trailing comma; ids 4 and 9 give "4,9,".
        var ids = ""
        for (item in dynamicLikeList) {
            ids = ids + item.id + ","
        }
        val params = mapOf(
            "userid" to UserManager.getToken(),
            "ids" to ids
        )

        // The result is not checked and nothing is posted back.
        viewModelScope.launch(Dispatchers.IO) {
            ApiRequest.request(ApiService::class.java) {
                updateDynamicLikeState(params)
            }
        }
    }

    fun getDynamicLikeList() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mapOf(
                "userid" to UserManager.getToken()
            )
            val response = ApiRequest.request(ApiService::class.java) {
                listDynamicLikeNotices(params)
            }

            dynamicLikeLiveData.postValue(response.getOrNull() ?: arrayListOf())
        }
    }
}
