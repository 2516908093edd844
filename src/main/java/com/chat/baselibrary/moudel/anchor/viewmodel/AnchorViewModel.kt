/*
 * Resolves an anchor id into a real id, a virtual id and a coin price for the call, then checks
 * call prepayment and reports the result through callbacks on the main thread. checkAnchorId
 * drives the resolution through responseResultAnchorInfo, responseResultRealAnchorInfo and the
 * AnchorMappingManager table, which keeps virtual-to-real mappings across calls. Each of the other
 * public methods launches an IO coroutine, sends one ApiService request with the user token, and
 * posts the outcome into its own LiveData. The lazy LiveData fields are created on first access,
 * so observers and postValue share one instance.
 */
package com.chat.baselibrary.moudel.anchor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.anchor.RealAnchorInfoData
import com.chat.baselibrary.moudel.anchor.db.AnchorMappingManager
import com.chat.baselibrary.moudel.home.HomeGirlBean
import com.chat.baselibrary.utils.AnchorProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 主播详情页ViewModel
 * 核心职责：
 * 1. 对接getAnchorDetail/getRealAnchorInfo获取主播/真实主播信息，区分是否是真实主播；
 * 2. 仅返回先决条件校验结果，不处理播放业务；
 * 3. 缓存主播最新详情数据（从业务接口获取）；
 */
class AnchorViewModel : ViewModel() {
    // 主播/真实主播详情LiveData（最新业务数据）
    val anchorInfo = MutableLiveData<AnchorInfo>()

    /**
     * 解析真实主播id与虚拟主播id，并按通话类型取所需金币
     * 返回：(realId, virtualId, needCoin)，金币获取失败时needCoin为0
     */
    private suspend fun checkAnchorId(anchorId: String,chatType: Int): Triple<String, String, Int> {
        // Empty realId and zero needCoin are the defaults returned when every lookup fails, and
        // checkCallConditions reads a needCoin of 0 as failure.
        var realId = ""
        var virtualId = anchorId
        var needCoin = 0
        // An id that AnchorProfile does not accept as valid is treated as a real id, so virtualId
        // is cleared and the detail is fetched directly.
        if (!AnchorProfile.isValidAnchorId(anchorId)) {
            realId = anchorId
            virtualId = ""
            // chatType 1 takes videoCoin, and any other value takes voiceCoin.
            responseResultAnchorInfo(anchorId).getOrNull()?.let { info ->
                needCoin =if (chatType==1){ info.videoCoin }else{ info.voiceCoin }
            }
        } else {
            //anchorId是虚拟id，找到对应的真实id
            //先从本地表里查，找对应的真实id,第一次时会为空
            realId = AnchorMappingManager.getRealAnchorId(anchorId)
            // A stored mapping skips the virtual lookup, and the call is priced from the real
            // anchor's detail.
            if (realId.isNotEmpty()) {
                responseResultAnchorInfo(realId).getOrNull()?.let { info ->
                    needCoin = if(chatType==1){ info.videoCoin }else{ info.voiceCoin }
                }

            } else {
                // On the first lookup for this virtual id, the response supplies the real id, the
                // mapping is stored for later calls, and the coin comes from this same response.
                // If the request yields nothing, realId stays empty.
                responseResultRealAnchorInfo(anchorId).getOrNull()?.let { info ->
                    realId = info.anchorid.toString()
                    //保存映射关系
                    AnchorMappingManager.saveMapping(
                        info.virtualAnchorid.toString(),
                        realId
                    )
                    needCoin = if(chatType==1) { info.videoCoin }else{ info.voiceCoin }
                }
            }
        }
        // Example: a virtual id with no stored mapping and a failed request returns ("", anchorId,
        // 0).
        return Triple(realId, virtualId, needCoin)

    }

    /**
     * 通用请求：封装Api调用，简化参数构建
     */
    private suspend fun responseResultAnchorInfo(anchorId: String ): ApiResult<AnchorInfo> {
        // 构建获取主播/真实主播信息的通用参数
        val map = mapOf(
            "anchorid" to anchorId,
            "userid" to UserManager.getToken(),
        )
         return  ApiRequest.request(ApiService::class.java) { getAnchorDetail(map) }

    }
    /**
     * Builds the same kind of request as responseResultAnchorInfo, but it is keyed by the virtual
     * id and returns the real-anchor payload.
     */
    private suspend fun responseResultRealAnchorInfo(anchorId: String ): ApiResult<RealAnchorInfoData> {
        val map = mapOf(
            "userid" to UserManager.getToken(),
            "virtualAnchorid" to anchorId
        )
        return  ApiRequest.request(ApiService::class.java) { getRealAnchorInfo(map) }

    }


    // ================= 业务接口扩展区 =================
    // 关注状态
    val followStatusLiveData by lazy { MutableLiveData<String>() }
    // 结构：是否成功，friendId或错误信息，是否关注
    val attentionLiveData by lazy { MutableLiveData<Triple<Boolean,String,Boolean>>() }
    fun attentionFriends(isAttention:Boolean,friendId: String){
        viewModelScope.launch(Dispatchers.IO) {
            val url=if(isAttention){
                "api/attention/add"
            }else{
                "api/attention/cancel"
            }
            val params = mapOf("userid" to UserManager.getToken(), "friendid" to  friendId)
            // Every outcome posts a Triple that carries isAttention, so the observer knows whether
            // an add or a cancel finished. The middle value is friendId on success and an error
            // message otherwise.
            when (val response = ApiRequest.request(ApiService::class.java) { postUrlAck(url,params)}){
                is ApiResult.OK -> {
                    attentionLiveData.postValue(Triple(true, friendId,isAttention))
                }

                is ApiResult.BizError -> {
                    attentionLiveData.postValue(Triple(false,   response.msg,isAttention))
                }

                is ApiResult.OtherError -> {
                    attentionLiveData.postValue(Triple(false,  response.throwable.message?:"其他错误",isAttention))
                }
            }

        }
    }

    fun checkCallConditions(anchorId:String,
                            chatType: Int,
                            successCallBack: ((Int,String,Int) -> Unit)? = null, failCallBack: ((Int, String) -> Unit)? = null){
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on the IO dispatcher, and each callback below switches to Main before it
            // is invoked.
            val (realId, virtualId,needCoin)=checkAnchorId(anchorId,chatType)
            // A price of 0 stops the flow before the prepay request and reports the fixed code
            // 10123.
            if (needCoin==0){
                //金额获取失败，走错误回调
                withContext(Dispatchers.Main) {
                    failCallBack?.invoke(10123,  "获取女用户信息失败，请稍后重试")
                }
                return@launch
            }
            // The prepay type reverses the chat type: chatType 1 sends 2, and any other value
            // sends 1.
            val type=if(chatType==1){2}else{1}
            //校验预付费条件
            when (val response = ApiRequest.request(ApiService::class.java) { checkPrePay(realId, virtualId,type) }) {
                //等待结果后，走正确的逻辑
                is ApiResult.OK -> {
                    withContext(Dispatchers.Main) {
                        // The success callback passes the caller's original anchorId, not the
                        // resolved realId.
                        successCallBack?.invoke(chatType,anchorId,needCoin)
                    }
                }

                is ApiResult.BizError -> {
                    withContext(Dispatchers.Main) {
                        // Business errors pass on the server's code and message, while other
                        // failures use the fixed code 10124.
                        failCallBack?.invoke(response.code, response.msg)
                    }
                }

                is ApiResult.OtherError -> {
                    // 网络/未知异常，统一提示网络异常
                    withContext(Dispatchers.Main) {
                        failCallBack?.invoke(10124, "网络异常，请重试")
                    }
                }

            }
        }

    }


    /**
     * 获取女用户详情
     */
    fun getAnchorInfo(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
           // Whatever getOrNull returns, including null, is posted, so observers must handle a
           // null detail.
           val data = responseResultAnchorInfo(anchorId).getOrNull()
           anchorInfo.postValue(data)
       }
    }
    fun getFollowStatus( anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = mapOf("userid" to UserManager.getToken(), "friendid" to anchorId)
            val data = ApiRequest.request(ApiService::class.java) { checkFollow(map) }.getOrNull()
            // Posts the checkFollow result, or whatever getOrNull yields when the request fails.
            followStatusLiveData.postValue(data)
        }
    }

    val searchAnchorLiveData by lazy { MutableLiveData<HomeGirlBean>() }

    fun searchAnchorById(anchorId: String ) {
        viewModelScope.launch (Dispatchers.IO){
          // searchUser takes the id directly instead of a parameter map, and its result, which may
          // be null, goes to searchAnchorLiveData.
          val data = ApiRequest.request(ApiService::class.java) {
              searchUser(anchorId)
          }.getOrNull()
          searchAnchorLiveData.postValue(data)
        }
    }
}
