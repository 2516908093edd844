/*
 * Runs the user's account requests (login, registration, phone binding, profile and location
 * updates, logout, account removal and call billing) on IO coroutines tied to the ViewModel's
 * lifetime. Most requests go through ApiRequest.request against ApiService and branch on
 * ApiResult's OK, BizError and OtherError cases. On success the shared UserManager store, and for
 * login and logout the ChatManager session, are changed first; only then is the outcome published.
 * Results are published through LiveData with postValue, because the code runs off the main
 * thread, or through callbacks that run on that IO thread.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.chat.ChatManager
import com.chat.baselibrary.moudel.user.bean.LoginTacticsData
import com.chat.baselibrary.moudel.user.db.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户信息
 */
class UserInfoViewModel : ViewModel() {

    //登录策略及用户信息
    val userInfoLiveData: MutableLiveData<LoginTacticsData> by lazy { MutableLiveData<LoginTacticsData>() }
    //注册回调
    val userRegisterLiveData: MutableLiveData<Triple<Int,String,UserEntity?>> by lazy { MutableLiveData<Triple<Int,String,UserEntity?>>() }
    //登录回调
    val userPhoneLoginLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    //应用内退出
    val userLogoutLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    //绑定手机号
    val userBindPhoneLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    //更新用户信息
    val updateUserInfoLiveData: MutableLiveData<Pair<String,Boolean>> by lazy { MutableLiveData<Pair<String,Boolean>>() }
    //更新用户地址
    val updateUserAddressLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    //通话计费回调
    val userCallDeductionsLiveData: MutableLiveData<Triple<Int,Int,Boolean>> by lazy { MutableLiveData<Triple<Int,Int,Boolean>>() }

    /**
     * 刷新登录策略及用户信息
     */
    fun userLogin(userid: String) {    //异步请求
        // The coroutine is cancelled when the ViewModel is cleared, so a login still in flight
        // after the screen goes away never finishes.
        viewModelScope.launch(Dispatchers.IO) {
            userLoginTask(userid)
        }
    }

    /**
     * 注册成功后需要再次获取用户信息
     */
    fun register(nickName: String,
                 userAge : String,
                 userPhoto : String,
                 userPhone : String,
                 sex : Int,
                 verifyCode : String,
                 invitationCode : String){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            registerTask(nickName, userAge, userPhoto, userPhone, sex, verifyCode, invitationCode)
        }
    }

    /**
     * Results arrive on userPhoneLoginLiveData: true after the user is stored and chat has logged
     * in, false on any error.
     */
    fun userPhoneLogin(map:Map<String,String>){    //手机登录
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                userPhoneLoginResponse(map)
            }
            when (apiResult) {
                is ApiResult.OK -> {
                    // The user is stored before ChatManager.login runs and before true is posted,
                    // so an observer reacting to true already finds the new user in UserManager.
                    UserManager.updateUserInfo(apiResult.data)
                    ChatManager.login()
                    userPhoneLoginLiveData.postValue(true)
                }
                is ApiResult.BizError -> {
                    // Only business errors show the server's message; OtherError posts false
                    // without a toast.
                    ToastUtils.showShort(apiResult.msg)
                    userPhoneLoginLiveData.postValue(false)
                }
                is ApiResult.OtherError -> {
                    userPhoneLoginLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Account removal shares userLogoutLiveData with userLoginOut, so an observer cannot tell the
     * two apart from the posted value alone.
     */
    fun userLoginOff(){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                requestUserLogOff(it)
            }
            when (apiResult) {
                is ApiResult.OK -> {
                    // Local user data is cleared before the chat session ends, and true is posted
                    // only after both are done.
                    UserManager.clearUserInfo()
                    //退出聊天服务
                    ChatManager.logout()
                    userLogoutLiveData.postValue(true)
                }
                is ApiResult.OtherError -> {
                    userLogoutLiveData.postValue(false)
                }
                is ApiResult.BizError -> {
                    userLogoutLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * userBindPhoneLiveData receives the bound number on success and null on either error, so
     * observers must check for null.
     */
    fun userPhoneBind(phone : String, verifyCode : String) {    //手机号绑定
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                userPhoneBindResponse(phone,verifyCode)
            }
            when (apiResult) {
                is ApiResult.OK -> {
                    // Only the phone field of the stored user is changed locally; the rest of the
                    // profile is not fetched again.
                    UserManager.updateUserInfoWith({
                        it.phone = phone
                        it
                    })
                    userBindPhoneLiveData.postValue(phone)
                }
                is ApiResult.OtherError -> {
                    userBindPhoneLiveData.postValue(null)
                }
                is ApiResult.BizError -> {
                    userBindPhoneLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * The request helper takes the key and value first and the url last, which is a different
     * order from this method's parameters.
     */
    fun updateUserInfo(url :String,updateKey:String, updateValue:String){    //用户信息更新
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            updateUserInfoBody(updateKey, updateValue, url)
        }
    }

    /**
     * When the request fails, the stored user is left unchanged and the callback is never called;
     * on success the callback runs on the IO thread.
     */
    fun updateUserInfo(callBack: ((UserEntity) -> Unit)? = null){    //重新获取用户信息
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                // The request is made with the token currently held by UserManager.
                getUserInfo(UserManager.getToken())
            }
            if (apiResult is ApiResult.OK) {
                UserManager.updateUserInfo(apiResult.data)
                callBack?.invoke(apiResult.data)
            }
        }
    }

    /** Reloads the user through refreshUserInfo: the callback runs on Main, with null on failure. */
    fun loadUserInfo(callback: ((UserEntity?) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) { refreshUserInfo(callback) }
    }


    /**
     * Only a toast reports the result; no LiveData is updated for busy-state changes.
     */
    fun updateUserBusyState(enableBusy:Boolean,submitReason:String,anchorId:String){    //用户忙碌状态设置
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = runUpdateUserBusyState(enableBusy,submitReason,anchorId)
            when (apiResult) {
                is ApiResult.OK -> {
                    ToastUtils.showShort("状态更换成功")
                }
                is ApiResult.OtherError -> {
                    // The toast text comes from the throwable's message, which may be null.
                    ToastUtils.showShort(apiResult.throwable.message)
                }
                is ApiResult.BizError -> {
                    ToastUtils.showShort(apiResult.msg)

                }
            }
        }
    }

    /**
     * The callback is called before the LiveData post for each outcome, and it runs on the IO
     * thread.
     */
    fun userCallDeductions(coinType:Int,callDuration:Int,paramsMap:Map<String,String>,callBack:((Triple<Int,Int,Boolean>) -> Unit)?){    //通话计费
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                requestCallDeduction(it, paramsMap)
            }
            when (apiResult) {
                is ApiResult.OK -> {
                    // On success both receivers get the same triple, for example (1, 60, true) for
                    // coinType 1 and callDuration 60.
                    callBack?.invoke(Triple(coinType,callDuration,true))
                    userCallDeductionsLiveData.postValue(Triple(coinType,callDuration,true))
                }
                is ApiResult.OtherError -> {
                    // On OtherError the duration is kept, so for the same call both receivers get
                    // (1, 60, false).
                    callBack?.invoke(Triple(coinType,callDuration,false))
                    userCallDeductionsLiveData.postValue(Triple(coinType,callDuration,false))
                }
                is ApiResult.BizError -> {
                    // On a business error the callback gets a duration of 0, so (1, 0, false),
                    // while the LiveData below still gets (1, 60, false).
                    callBack?.invoke(Triple(coinType,0,false))
                    userCallDeductionsLiveData.postValue(Triple(coinType,callDuration,false))
                }
            }
        }
    }

    /**
     * A null address is passed on unchanged to runUpdateUserAddress.
     */
    fun updateUserAddress(address:String? = null){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            runUpdateUserAddress(address)
        }
    }

    fun updateUserOnlineState(state:Boolean){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            updateUserOnlineStateBody(state)
        }
    }

    /**
     * The parameters are taken longitude first, but the body helper receives latitude first.
     */
    fun updateUserLatitude(longitude: Double,latitude: Double){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            updateUserLatitudeBody(latitude, longitude)
        }
    }

    /**
     * Ordinary logout uses the same path as userLoginOff: on OK the user is cleared, chat logs
     * out, and then true is posted.
     */
    fun userLoginOut(){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                requestUserLogout(it)
            }
            when (apiResult) {
                is ApiResult.OK -> {
                    UserManager.clearUserInfo()
                    ChatManager.logout()
                    userLogoutLiveData.postValue(true)
                }
                is ApiResult.OtherError -> userLogoutLiveData.postValue(false)
                is ApiResult.BizError -> userLogoutLiveData.postValue(false)
            }
        }
    }

    /**
     * requestCoinAnchorId defaults to an empty string and is passed ahead of anchorId to
     * checkCallCoinTask.
     */
    fun checkCallCoin(anchorId:String,requestCoinAnchorId:String = "",callBack: (UserEntity?, AnchorInfo?) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            // Either result may be null when its request fails; the call screens decide what that
            // means.
            checkCallCoinTask(requestCoinAnchorId, anchorId, callBack)
        }
    }
}
