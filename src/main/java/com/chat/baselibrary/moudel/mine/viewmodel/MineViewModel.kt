/*
 * Loads and changes data for the user's own pages: albums, real-name checks, the task centre,
 * follow and fan lists, and intimacy. Each public method starts a coroutine in viewModelScope on
 * the IO dispatcher and calls an ApiService endpoint through ApiRequest.request. It then hands the
 * outcome to one of the lazily created MutableLiveData fields with postValue, since these calls
 * run off the main thread. Most requests identify the user by sending UserManager.token. The fan
 * and follow loaders share followListLiveData and also update the counts cached in UserManager.
 */
package com.chat.baselibrary.moudel.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.mine.bean.AlbumBean
import com.chat.baselibrary.moudel.mine.bean.FollowBean
import com.chat.baselibrary.moudel.mine.bean.IntimacyBean
import com.chat.baselibrary.moudel.mine.bean.TaskItem
import com.chat.baselibrary.utils.HttpUtils
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineViewModel : ViewModel() {

    /** 我的相册 */
    val albumListLiveData by lazy { MutableLiveData<List<AlbumBean>>() }

    /** 添加相册 */
    val albumAddLiveData by lazy { MutableLiveData<AlbumBean>() }

    /** 删除相册 */
    val albumDeleteLiveData by lazy { MutableLiveData<Pair<Boolean, List<AlbumBean>>>() }

    /** 验证实名是否通过 */
    val realNameLiveData by lazy { MutableLiveData<Boolean>() }

    /** 全部任务列表 */
    val taskListLiveData by lazy { MutableLiveData<List<TaskItem>>() }

    /** 我的关注和粉丝 */
    val followListLiveData by lazy { MutableLiveData<List<FollowBean>>() }

    /** 关注好友 */
    val attentionLiveData by lazy { MutableLiveData<Pair<Boolean, String>>() }

    /** 亲密度列表 */
    val intimacyListLiveData by lazy { MutableLiveData<List<IntimacyBean>>() }

    /** 添加单张相册图片 */
    fun addAlbumItem(imageUrl : String) {
        // On success the new album item goes to albumAddLiveData; on failure nothing is posted and
        // only a toast is shown.
        viewModelScope.launch(Dispatchers.IO) {
            val map = mapOf("imgUrl" to imageUrl, "userId" to UserManager.token, "isDynamic" to "0")
            // Moshi needs an explicit parameterized type to build an adapter for the generic
            // String-to-String map, because type arguments are erased at runtime.
            val moshiMapType = Types.newParameterizedType(
                MutableMap::class.java, String::class.java, String::class.java
            )
            val adapter = JsonUtils.moshi.adapter<Map<String, String>>(moshiMapType)
            val json = adapter.toJson(map)
            val body = HttpUtils.toJsonRequestBody(json)
            // A business error shows the server's message; any other result shows a fixed failure
            // text.
            when(val albumBean = ApiRequest.request(ApiService::class.java) { uploadAlbum(body) }) {
                is ApiResult.OK -> {
                    albumAddLiveData.postValue(albumBean.getOrNull())
                }

                is ApiResult.BizError -> {
                    ToastUtils.showShort(albumBean.msg)
                }
                else -> ToastUtils.showShort("图片添加失败！")
            }
        }
    }

    /** 关注好友 */
    fun attentionFriends(isAttention: Boolean, friendId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag picks the endpoint: true follows the friend and false unfollows.
            val apiPath = (if (isAttention) "api/attention/add" else
                "api/attention/cancel")

            val paramMap = mapOf("userid" to UserManager.token, "friendid" to friendId)

            // The second element of the pair changes meaning with the first. It is the friend id
            // on success and an error message on failure, so observers must check the flag first.
            when(val result = ApiRequest.request(ApiService::class.java) { postUrlAck(apiPath, paramMap) }) {
                is ApiResult.OK -> attentionLiveData.postValue(Pair(true, friendId))
                is ApiResult.BizError -> attentionLiveData.postValue(Pair(false, result.msg))
                is ApiResult.OtherError -> attentionLiveData.postValue(Pair(false,
                        result.throwable.message ?: "其他错误"))
            }
        }
    }

    /** 历史验证结果 */
    fun checkIDAuth() {
        viewModelScope.launch(Dispatchers.IO) {
            // The log result is compared with the string "true", so a null, failed or any other
            // value posts false.
            val ret = ApiRequest.request(ApiService::class.java) { getAliyunAuthLog(UserManager.token) }
            val result = ret.getOrNull()
            realNameLiveData.postValue("true" == result)
        }
    }

    /** 批量删除照片 */
    fun deleteAlbumItems(deleteList: List<AlbumBean>, photoIds: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val paramMap = mapOf("photoId" to photoIds)
            val moshiMapType = Types.newParameterizedType(
                MutableMap::class.java, String::class.java, String::class.java
            )
            val adapter = JsonUtils.moshi.adapter<Map<String, String>>(moshiMapType)
            val json = adapter.toJson(paramMap)
            val body = HttpUtils.toJsonRequestBody(json)
            val rtn = ApiRequest.request(ApiService::class.java) { batchDeletePhotos(body) }
            // The caller's list is posted back whatever the outcome, so the UI knows which items
            // the request covered. The flag is true only for ApiResult.OK.
            albumDeleteLiveData.postValue(Pair(rtn is ApiResult.OK, deleteList))

        }
    }

    fun getAlbumList() {
        viewModelScope.launch(Dispatchers.IO) {
            val paramMap = mapOf("userid" to UserManager.token)
            val result = ApiRequest.request(ApiService::class.java) { listPhotos(paramMap) }.getOrNull()
            // A null result becomes an empty list, so observers always receive a list.
            albumListLiveData.postValue(result ?: arrayListOf())
        }
    }

    /** 获取粉丝列表 */
    fun getFansList() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = (ApiRequest.request(ApiService::class.java) { listFans(UserManager.token) }.getOrNull()
                ?: emptyList())
            // Fans past the cached count are marked new. For example, cached fans 3 and a result
            // of 5: indices 3 and 4 get isNew true. The count is then saved as 5, so the next load
            // marks none. The marking must run before the update because it reads the old count.
            // If the list is not longer, flags and count are left untouched.
            if (result.size > UserManager.userInfo.fans) {
                result.forEachIndexed { index, item -> item.isNew = index > UserManager.userInfo.fans - 1 }
                UserManager.updateUserInfoWith { fans = result.size }
            }
            followListLiveData.postValue(result)
        }
    }

    /** 获取关注列表 */
    fun getFollowList() {
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                (ApiRequest.request(ApiService::class.java) { listAttention(UserManager.token) }.getOrNull() ?: emptyList())
            // Same rule as the fan list, using the cached concerns count.
            if (result.size > UserManager.userInfo.concerns) {
                result.forEachIndexed { index, item -> item.isNew = index > UserManager.userInfo.concerns - 1 }
                UserManager.updateUserInfoWith { concerns = result.size }
            }
            // This shares followListLiveData with getFansList, so an observer cannot tell which
            // list arrived; the request that finishes last wins.
            followListLiveData.postValue(result)
        }
    }

    /** 我的亲密度列表 */
    fun getIntimacyList() {
        viewModelScope.launch(Dispatchers.IO) {
            val ret = ApiRequest.request(ApiService::class.java) { getIntimacyList(UserManager.token) }
            // A null result is posted as an empty list.
            intimacyListLiveData.postValue(ret.getOrNull() ?: emptyList())
        }
    }

    fun getTaskCenterList() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRequest.request(ApiService::class.java) {
                getTaskList(UserManager.token)
            }.getOrNull()
            // The two server groups are flattened into one list: a header row, the novice rows, a
            // second header, then the daily rows. Each row gets its own itemType value. For
            // example, 2 novice and 3 daily tasks give 7 items.
            if (result != null) {
                val taskItemList = arrayListOf<TaskItem>()
                // 分组标题行
                taskItemList.add(TaskItem(title = "新手任务", itemType = -9527))
                result.noviceTask.forEach {
                    // 新手任务行
                    val taskItem = TaskItem(itemType = -9528)
                    taskItem.id = it.id
                    taskItem.title = it.title
                    taskItem.paratext = it.paratext
                    taskItem.number = it.number
                    taskItem.result = it.result
                    taskItemList.add(taskItem)
                }
                taskItemList.add(TaskItem(title = "日常任务", itemType = -9527))
                result.dailyTask.forEach {
                    // 日常任务行
                    val taskItem = TaskItem(itemType = -9529)
                    taskItem.id = it.id
                    taskItem.title = it.title
                    taskItem.paratext = it.paratext
                    taskItem.number = it.number
                    taskItem.result = it.result
                    taskItemList.add(taskItem)
                }
                taskListLiveData.postValue(taskItemList)
            } else {
                // A failed or empty response posts an empty list, so the task view is cleared
                // rather than left stale.
                taskListLiveData.postValue(arrayListOf())
            }
        }
    }

    /** 提交姓名和身份证号进行实名认证 */
    fun startAuthID(realName: String, idCard: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val bizMap = mapOf("certName" to realName, "certNo" to idCard, "userid" to UserManager.token)
            val results = ApiRequest.request(ApiService::class.java) { saveAliyunAuth(bizMap) }
            // This posts to the same LiveData as checkIDAuth, true only when the submission
            // returns ApiResult.OK.
            realNameLiveData.postValue(results is ApiResult.OK)
        }
    }

}
