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
        // Requests run on the IO thread inside viewModelScope, so they are cancelled when this
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                userLoginSuspendResponse(userid)
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    // Failures post null, so observers of userInfoLiveData must treat null as "no
                    // data".
                    userInfoLiveData.postValue(apiResult.data)
                }
                is ApiResult.OtherError -> {
                    userInfoLiveData.postValue(null)
                }
                is ApiResult.BizError -> {
                    userInfoLiveData.postValue(null)
                }
            }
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
            val apiResult = ApiRequest.request(ApiService::class.java){
                userRegisterSuspendResponse(nickName,userAge,userPhoto,userPhone,sex,verifyCode,invitationCode)
            }
            when (apiResult) {
                is ApiResult.Success -> {//注册成功后,新的账号需要先走获取登录策略接口，获取新的登录策略及用户信息
                    // A successful registration posts nothing to userRegisterLiveData. It starts
                    // userLogin with the new id, so the new account's login strategy and user info
                    // arrive through userInfoLiveData instead.
                    userLogin(apiResult.data.userId.toString())
                }
                is ApiResult.BizError -> {
                    userRegisterLiveData.postValue(Triple(apiResult.errorCode,apiResult.errorMsg,null))
                }
                is ApiResult.OtherError -> {
                    // Unlike a business error, this posts a null Triple rather than one with a
                    // null UserEntity. Observers must handle both shapes.
                    userRegisterLiveData.postValue(null)
                }
            }
        }
    }

    fun userPhoneLogin(map:Map<String,String>){    //手机登录
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                userPhoneLoginSuspendResponse(map)
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    // The user is saved before the chat connection and before observers are told.
                    // Observers then read the new session from UserManager.
                    UserManager.saveUserInfo(apiResult.data)
                    ChatManager.connect()
                    userPhoneLoginLiveData.postValue(true)
                }
                is ApiResult.BizError -> {
                    ToastUtils.x(apiResult.errorMsg)
                    userPhoneLoginLiveData.postValue(false)
                }
                is ApiResult.OtherError -> {
                    userPhoneLoginLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * This and userLoginOut both report to userLogoutLiveData, so observers cannot tell which call
     * produced a result.
     */
    fun userLoginOff(){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                userLoginOffSuspendResponse()
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    // Local user data is cleared only after the server confirms. On failure the
                    // local session is kept.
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

    fun userPhoneBind(phone : String, verifyCode : String) {    //手机号绑定
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                userPhoneBindSuspendResponse(phone,verifyCode)
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    // The local phone is changed only after the server accepts the bind. Failures
                    // post null.
                    UserManager.updateUserInfoWith({
                        it.userPhone = phone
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

    fun updateUserInfo(url :String,updateKey:String, updateValue:String){    //用户信息更新
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                updateUserInfoSuspendResponse(updateKey,updateValue)
            }
           when (apiResult) {
                is ApiResult.Success -> {
                    //更新用户本地信息
                    UserManager.updateUserInfoWith({
                        // Only these four keys update the local copy. Any other key is accepted by
                        // the server but leaves the local user unchanged. For "age", toInt throws
                        // on a value that is not an integer, such as "18.5".
                        when(updateKey) {
                            "fullName" -> it.userNickName = updateValue
                            "age" -> it.userAge = updateValue.toInt()
                            "photoUrl" -> it.userAvatar = updateValue
                            "shortVideoUrl" -> it.userShortVideo = updateValue
                        }
                        it
                    })
                    // url is never sent to the server. It is only echoed back, so the observer can
                    // tell which update finished.
                    updateUserInfoLiveData.postValue(Pair(url,true))
                }
                is ApiResult.OtherError -> updateUserInfoLiveData.postValue(Pair(url,false)).apply {
                    ToastUtils.x(apiResult.exception.message)
                }
                is ApiResult.BizError -> updateUserInfoLiveData.postValue(Pair(url,false)).apply {
                    ToastUtils.x(apiResult.errorMsg)
                }
            }
        }
    }

    /**
     * Failures are ignored and the callback is not called. On success the callback runs on the IO
     * thread, after the local user is saved.
     */
    fun updateUserInfo(callBack: ((UserEntity) -> Unit)? = null){    //重新获取用户信息
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                getUserInfo(UserManager.getToken())
            }
            if (apiResult is ApiResult.Success) {
                UserManager.saveUserInfo(apiResult.data)
                callBack?.invoke(apiResult.data)
            }
        }
    }


    fun updateUserBusyState(enableBusy:Boolean,submitReason:String,anchorId:String){    //用户忙碌状态设置
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                updateUserBusySuspendResponse(enableBusy,submitReason,anchorId)
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    ToastUtils.x("状态更换成功")
                }
                is ApiResult.OtherError -> {
                    ToastUtils.x(apiResult.exception.message)
                }
                is ApiResult.BizError -> {
                    ToastUtils.x(apiResult.errorMsg)

                }
            }
        }
    }

    /**
     * postValue may merge rapid results, so only the latest triple is delivered. Use the callback
     * when every result matters.
     */
    fun userCallDeductions(coinType:Int,callDuration:Int,paramsMap:Map<String,String>,callBack:((Triple<Int,Int,Boolean>) -> Unit)?){    //通话计费
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                userCallDeductionsSuspendResponse(paramsMap)
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    // The callback runs on the IO thread, before the LiveData post. It must not
                    // touch views directly.
                    callBack?.invoke(Triple(coinType,callDuration,true))
                    userCallDeductionsLiveData.postValue(Triple(coinType,callDuration,true))
                }
                is ApiResult.OtherError -> {
                    callBack?.invoke(Triple(coinType,callDuration,false))
                    userCallDeductionsLiveData.postValue(Triple(coinType,callDuration,false))
                }
                is ApiResult.BizError -> {
                    // The callback gets a duration of 0 on a business error, while the LiveData
                    // below still gets callDuration. Callers reading one or the other see
                    // different values.
                    callBack?.invoke(Triple(coinType,0,false))
                    userCallDeductionsLiveData.postValue(Triple(coinType,callDuration,false))
                }
            }
        }
    }

    fun updateUserAddress(address:String? = null){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                updateUserAddressSuspendResponse(address)
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    updateUserAddressLiveData.postValue(true)
                }
                is ApiResult.OtherError -> {
                    updateUserAddressLiveData.postValue(false)
                }
                is ApiResult.BizError -> {
                    updateUserAddressLiveData.postValue(false)
                }
            }
        }
    }

    fun updateUserOnlineState(state:Boolean){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            // This is fire and forget. The result is discarded and failures are not reported.
            ApiRequest.request(ApiService::class.java){
                userUpdateUserOnlineStateSuspendResponse(state)
            }
        }
    }

    fun updateUserLatitude(longitude: Double,latitude: Double){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            ApiRequest.request(ApiService::class.java){
                // Arguments are passed in longitude, latitude order.
                userUpdateLatitudeAndLongitudeSuspendResponse(longitude,latitude)
            }
        }
    }

    fun userLoginOut(){
        //异步请求
        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = ApiRequest.request(ApiService::class.java){
                userLoginOutResponse()
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    UserManager.clearUserInfo()
                    ChatManager.logout()
                    userLogoutLiveData.postValue(true)
                }
                is ApiResult.OtherError -> userLogoutLiveData.postValue(false)
                is ApiResult.BizError -> userLogoutLiveData.postValue(false)
            }
        }
    }

    fun checkCallCoin(anchorId:String,requestCoinAnchorId:String = "",callBack: (UserEntity, AnchorInfo) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            //用户信息与主播信息并行请求
            val asyncResponse = async {
                ApiRequest.request(ApiService::class.java) {
                    getUserInfo(UserManager.getToken())
                }
            }
            val asyncResponse1 = async {
                ApiRequest.request(ApiService::class.java) {
                    getAnchorInfo(requestCoinAnchorId, anchorId)
                }
            }
            // Both results must succeed. If either one fails, the callback is skipped without any
            // signal to the caller.
            val response = (asyncResponse.await() as? ApiResult.Success<UserEntity>)?.data ?: return@launch
            val response1 = (asyncResponse1.await() as? ApiResult.Success<AnchorInfo>)?.data ?: return@launch
            // The callback is switched to the main thread, unlike the other callbacks in this
            // class.
            withContext(Dispatchers.Main) {
                callBack.invoke(response, response1)
            }
        }
    }
}
