/*
 * Holds the app's shared network calls and exposes their results to the UI. Each public method
 * starts a coroutine on viewModelScope with Dispatchers.IO, so all work stops when the ViewModel
 * is cleared. Most methods call ApiRequest.instance.request with ApiService and a request lambda,
 * unwrap the outcome with getOrNull, and post it to a lazily created MutableLiveData. The rest
 * hand off to helpers such as runCheckPhoneNumber, or pass a caller's callback along. Because
 * results arrive through postValue, observers get them on the main thread, whatever thread the
 * coroutine ran on.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.moudel.common.bean.AppUpdateBean
import com.chat.baselibrary.moudel.common.bean.CoinBean
import com.chat.baselibrary.moudel.common.bean.FansConcernBean
import com.chat.baselibrary.moudel.common.bean.PayLimitSwitchBean
import com.chat.baselibrary.moudel.common.bean.PriceBean
import com.chat.baselibrary.moudel.common.bean.RemoteConfig
import com.chat.baselibrary.moudel.common.bean.SignInBean
import com.chat.baselibrary.moudel.user.db.UserEntity

import logging.ErrorLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray

class CommonViewModel : ViewModel() {


    /**
     * 验证当前手机号码是否注册过
     */
    fun checkPhoneNumber(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCheckPhoneNumber(phone)
        }
    }

    /**
     * 检查应用更新
     */
    fun checkUpdate() {
        // Runs off the main thread so the network call does not block the UI; the job is cancelled
        // if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            val channelMap = mapOf("channel" to AppConfig.instance.tag)
            ApiRequest.instance.request(
                ApiService::class.java,
                { checkUpdateResponse(it, channelMap) }
            )
                .getOrNull().let {
                    updateAppLiveData.postValue(it)
                }
        }
    }

    fun getFansAndConcernNum(queryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getFansAndConcernNumCoroutine(queryId)
        }
    }

    /**
     * 验证手机号码是否注册过
     */
    val checkPhoneRegisterLiveData by lazy {
        // Created on first access, so the LiveData exists only once a screen or a coroutine
        // touches it; postValue makes posting from the IO thread allowed.
        MutableLiveData<Triple<Int, String, UserEntity?>>()
    }

    /**
     * 获取验证码
     */
    val captchaLiveData by lazy {
        MutableLiveData<Pair<Boolean, String>>()
    }

    /**
     * 获取验证码
     */
    fun sendVerifyCode(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Inside launch, a plain this refers to the CoroutineScope, so the ViewModel instance
            // must be named with this@CommonViewModel.
            sendVerifyCodeBody(this@CommonViewModel, phone)
        }
    }

    /**
     * 激活接口
     */
    fun postActive() {
        viewModelScope.launch(Dispatchers.IO) {
            postActiveBody()
        }
    }

    /**
     * 获取支付方式
     */
    fun getPayStyleState() {
        viewModelScope.launch(Dispatchers.IO) {
            getPayStyleStateCoroutine()
        }
    }

    /**
     * 签到info
     */
    val signInLiveData by lazy {
        MutableLiveData<Pair<String, List<SignInBean>>>()
    }

    fun getSignInInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val beans = ApiRequest.instance.request(
                ApiService::class.java,
                { fetchSignInInfo() }
            ).getOrNull()
            // Both branches post a pair with an empty string, so observers always get a value: the
            // fetched list on success, an empty list otherwise.
            if (beans != null) {
                signInLiveData.postValue(Pair("", beans))
            } else {
                signInLiveData.postValue(Pair("", emptyList()))
            }
        }
    }

    fun getCustomerLink(){
        viewModelScope.launch (Dispatchers.IO){
            getCustomerLinkCoroutine()
        }
    }



    val updateAppLiveData by lazy {
        MutableLiveData<AppUpdateBean>()
    }


    fun getSwitchSetting(onCallBackListener: () -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            loadSwitchSetting(onCallBackListener)
        }
    }

    val priceLiveData by lazy {
        MutableLiveData<PriceBean>()
    }

    //获取价格配置
    fun getPriceConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same request pattern as checkUpdate, with the lambda written as a trailing argument;
            // a null result is also posted here.
            ApiRequest.instance.request(ApiService::class.java) { getPriceConfigResponse() }
                .getOrNull().let {
                    priceLiveData.postValue(it)
                }
        }
    }

    val remoteUserPhotoLiveData by lazy {
        MutableLiveData<List<String>>()
    }

    //获取用户图片列表
    fun getUserPhoto() {
        viewModelScope.launch(Dispatchers.IO) {
            val sceneMap = mapOf("code" to "user_photo")
            val result = ApiRequest.instance.request(
                ApiService::class.java,
                { fetchUserPhoto(sceneMap) }
            ).getOrNull()
            try {
                if (result != null) {
                    // The response is read as a JSON array string; for example ["a.jpg","b.jpg"]
                    // becomes the list [a.jpg, b.jpg], with each element turned into a string by
                    // optString.
                    val dataArrays = JSONArray(result)
                    val userPhotos = mutableListOf<String>()
                    for (i in 0 until dataArrays.length()) {
                        userPhotos.add(dataArrays.optString(i))
                    }
                    remoteUserPhotoLiveData.postValue(userPhotos)
                } else {
                    remoteUserPhotoLiveData.postValue(mutableListOf())
                }
            } catch (e: Exception) {
                ErrorLogger.logger("errorLog").log(e.toString())
                remoteUserPhotoLiveData.postValue(mutableListOf())
            }

        }
    }

    //获取通话开始计费时间配置
    fun getCallStartDeductionsTime(onCallBackListener: (dataJson: String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            runCallStartDeductionsTime(onCallBackListener)
        }
    }

    /**
     * 用户行为上报
     */
    fun uploadUserBehavior(behavior: String?, content: String) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadUserBehaviorBody(behavior, content)
        }
    }

    val allowCallCountLiveData by lazy {
        MutableLiveData<Int>()
    }

    fun getAllowCallCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val channelMap = mapOf(
                "channel" to AppConfig.instance.tag,
                "code" to "weChatPaySwitch",
                "packName" to AppConfig.instance.secret
            )
            ApiRequest.instance.request(
                ApiService::class.java,
                { allowCallCountResponse(it, channelMap) }
            ).getOrNull()?.let {
                // The response string must parse as an Int. For example, "3" posts 3, while "abc"
                // or a null result posts nothing, and observers keep the previous value.
                it.toIntOrNull()?.let {
                    allowCallCountLiveData.postValue(it)
                }
            }
        }
    }

    val payLimitSwitchLiveData by lazy {
        // The Triple echoes the caller's scene and coinBean back next to the fetched bean, so an
        // observer can match the result to the purchase that asked for it.
        MutableLiveData<Triple<Int, PayLimitSwitchBean?, CoinBean>>()
    }

    //获取充值页面限制金额配置
    fun getPayLimitSwitch(scene: Int, coinBean: CoinBean) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRequest.instance.request(
                ApiService::class.java,
                { getPayLimitSwitchResponse() }
            ).getOrNull().let {
                payLimitSwitchLiveData.postValue(Triple(scene, it, coinBean))
            }
        }
    }

    //获取充值页面限制金额配置
    fun getPayLimit(scene: Int, coinBean: CoinBean) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRequest.instance.request(
                ApiService::class.java,
                { getPayLimitResponse() }
            ).getOrNull().let {
                payLimitSwitchLiveData.postValue(Triple(scene, it, coinBean))
            }
        }
    }

    val fansLiveData by lazy {
        MutableLiveData<FansConcernBean>()
    }

    /**
     * 获取远程配置
     */
    fun getRemoteConfig(onCallBackListener: (remoteConfig: RemoteConfig) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null config is dropped, so onCallBackListener is called only with a non-null
            // RemoteConfig, and never if loading gives nothing.
            loadRemoteConfig { it?.let { config -> notifyRemoteConfig(onCallBackListener, config) } }
        }
    }

}
