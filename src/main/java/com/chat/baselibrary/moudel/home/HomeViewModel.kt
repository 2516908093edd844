/*
 * Loads home-screen anchor lists on background coroutines and posts each result to its own
 * LiveData. The two paged loaders share pageState and run one at a time under pageMutex. VIP users
 * get the video-anchor list, which the recommend tab tops up with voice anchors. Other users get
 * the voice-anchor list, paged by a separate counter. A page counter advances only after a
 * non-empty response, so an empty or failed load asks for the same page next time.
 */
package com.chat.baselibrary.moudel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.utils.toFormBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HomeViewModel : ViewModel() {

    /**
     * Paging counters and tab flag shared by both list loaders; they are read and changed only
     * while pageMutex is held.
     */
    val pageState = HomeRequestBean()

    /**
     * Serializes the two list loaders so that two quick calls cannot both request the same page,
     * or increment a counter between another call's fetch and its increment.
     */
    private val pageMutex = Mutex()

    /**
     * The first value tells whether the list is a refresh rather than an appended page; the
     * loaders always post a list, possibly empty, never null.
     */
    val recommendResult = MutableLiveData<Pair<Boolean, List<HomeGirlBean>?>>()

    //每日推荐列表
    val dailyRecommend = MutableLiveData<List<HomeGirlBean>?>()

    //连续签到
    val signInStatus = MutableLiveData<Boolean>()

    //女生详情
    val girlDetail = MutableLiveData<HomeGirlBean?>()

    //智能匹配语音的结果
    val matchVoice = MutableLiveData<List<HomeGirlBean>?>()

    //视频匹配结果
    val matchVideo = MutableLiveData<HomeGirlBean?>()

    /**
     * Uses fixed paging (page 2, 12 items) independent of pageState, and posts an empty list
     * instead of null when nothing comes back.
     */
    fun requestDailyRecommend() {
        viewModelScope.launch(Dispatchers.Default) {
            val params = mapOf(
                "userid" to UserManager.getToken(), "pageSize" to 12, "page" to 2,
                "channel" to AppConfig.tag
            )
            val list = ApiRequest.request<ApiService, MutableList<HomeGirlBean>>(ApiService::class.java) {
                listVoiceAnchors(params.toFormBody())
            }.getOrNull()
            dailyRecommend.postValue(list ?: mutableListOf())
        }
    }

    /**
     * Posts null when getOrNull yields nothing, otherwise the bean converted through
     * toHomeGirlBean.
     */
    fun requestMatchVideo() {
        viewModelScope.launch(Dispatchers.Default) {
            val videoBean = ApiRequest.request<ApiService, MatchVideoBean>(ApiService::class.java) {
                getMatchVideo(UserManager.getToken())
            }.getOrNull()
            if (null != videoBean) {
                matchVideo.postValue(videoBean.toHomeGirlBean())
            } else {
                matchVideo.postValue(null)
            }
        }
    }

    /**
     * Unlike requestDailyRecommend, this sends page values as strings, omits userid, and posts
     * null rather than an empty list when nothing comes back.
     */
    fun requestMatchVoice() {
        viewModelScope.launch(Dispatchers.Default) {
            val params = mapOf(
                "page" to "1", "pageSize" to "10",
                "channel" to AppConfig.tag
            )
            val list = ApiRequest.request<ApiService, List<HomeGirlBean>?>(ApiService::class.java) {
                listVoiceAnchors(params.toFormBody())
            }.getOrNull()
            matchVoice.postValue(list)
        }
    }

    /**
     * A missing result becomes an empty mutable list, so callers can shuffle it or append a
     * supplement to it.
     */
    private suspend fun fetchHomeDataList(): MutableList<HomeGirlBean> {
        val params = mapOf(
            "userid" to UserManager.getToken(), "page" to pageState.realPage,
            "pageSize" to pageState.pageSize,
            "type" to if (pageState.isRecommendTab) "1" else "2"
        )
        val list = ApiRequest.request<ApiService, MutableList<HomeGirlBean>>(ApiService::class.java) {
            listAnchorVideos(params.toFormBody())
        }.getOrNull()
        return list ?: mutableListOf()
    }

    /**
     * The page is a parameter because callers page this endpoint with either virtualPage or
     * realSupplementPage.
     */
    private suspend fun fetchAIList(page: Int): MutableList<HomeGirlBean> {
        val params = mapOf(
            "userid" to UserManager.getToken(), "page" to page,
            "pageSize" to pageState.pageSize,
            "channel" to AppConfig.tag
        )
        val list = ApiRequest.request<ApiService, MutableList<HomeGirlBean>>(ApiService::class.java) {
            listVoiceAnchors(params.toFormBody())
        }.getOrNull()
        return list ?: mutableListOf()
    }

    /**
     *首页附近的主播列表
     */
    fun loadNearbyList(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.Default) { pageMutex.withLock {
            // The reset comes before the timestamp update, which it would clear, and before the
            // fetch, so a refresh always requests from the reset counters.
            if (isRefresh) {
                pageState.reset(false)
            }
            pageState.updateLastRequestTime()
            val list = if (UserManager.getUserInfo().isVip) {
                fetchHomeDataList().also { if (it.isNotEmpty()) pageState.realPage++ }
            } else {
                fetchAIList(pageState.virtualPage).also { if (it.isNotEmpty()) pageState.virtualPage++ }
            }
            // Only the nearby list is shuffled; the recommend list keeps the order the server
            // returned.
            list.shuffle()
            // Every load assigns each bean a fresh random last-login text, and rolls the online
            // state only for non-video anchors.
            for (bean in list) {
                bean.address = bean.randomLastLoginText()
                if (bean.anchorType != "video") {
                    bean.rollOnLineState()
                }
            }
            recommendResult.postValue(Pair(isRefresh, list))
        } }
    }

    /**
     * 加载推荐列表数据
     */
    fun loadRecommendList(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.Default) { pageMutex.withLock {
            if (isRefresh) {
                pageState.reset(true)
            }
            pageState.updateLastRequestTime()
            val list = if (UserManager.getUserInfo().isVip) {
                fetchHomeDataList().also {
                    if (it.isNotEmpty()) pageState.realPage++
                    if (it.size < pageState.pageSize) {
                        val temp =
                            fetchAIList(pageState.realSupplementPage).also { l ->
                                if (l.isNotEmpty()) pageState.realSupplementPage++
                            }
                        it.addAll(temp)
                    }
                }
            } else {
                fetchAIList(pageState.virtualPage).also { if (it.isNotEmpty()) pageState.virtualPage++ }
            }
            for (bean in list) {
                bean.address = bean.randomLastLoginText()
                if (bean.anchorType != "video") {
                    bean.rollOnLineState()
                }
            }
            // Shares recommendResult with the nearby loader, so the posted value does not show
            // which loader produced it.
            recommendResult.postValue(Pair(isRefresh, list))
        } }
    }

    /**
     * 签到
     */
    fun requestSignIn() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = ApiRequest.request(ApiService::class.java) {
                continuousSign(UserManager.getToken())
            }
            // This is true only for ApiResult.OK. Any other result posts false.
            signInStatus.postValue(result is ApiResult.OK)
        }
    }
    /**
     *上报用户推送选择
     */
    fun requestUserPushSelect() {
        // The result is discarded and nothing is posted.
        viewModelScope.launch(Dispatchers.Default) {
            ApiRequest.request(ApiService::class.java) {
                selectPush(UserManager.getToken())
            }
        }
    }

}
