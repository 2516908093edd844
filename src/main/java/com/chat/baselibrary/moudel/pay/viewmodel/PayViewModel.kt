/*
 * Creates top-up orders on the backend and hands them to the Alipay or WeChat payment SDKs,
 * publishing each outcome through a LiveData field for the UI to observe. Both launch methods set
 * the shared AppConfig flag for the active channel, serialize the same string map of order fields
 * with Moshi into a JSON body, and call the backend on the IO dispatcher. Alipay's returned order
 * string goes straight to PayTask, while WeChat's returned fields are copied into a PayReq. A
 * failed request posts null to the matching LiveData.
 */
package com.chat.baselibrary.moudel.pay.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.pay.bean.WXOrderBean
import com.chat.baselibrary.utils.HttpUtils
import com.squareup.moshi.Types
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelpay.PayReq
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PayViewModel:ViewModel() {
    /**
     * Pairs the coin amount with the Alipay result map; null means the order request failed.
     */
    val payResult = MutableLiveData<Pair<Int, Map<String, String>>?>()
    /**
     * Null means the WeChat order request returned nothing.
     */
    val wxPayReq = MutableLiveData<PayReq?>()

    /**
     * Suspends the caller until the IO request finishes; a failed request yields the text "null",
     * because toString on a null value gives that string.
     */
    suspend fun getPayType(typeName: String) = viewModelScope.async(Dispatchers.IO) {
        val result = ApiRequest.request(ApiService::class.java) {
            getPayType(AppConfig.instance.apiKey, typeName)
        }.getOrNull()
        result.toString()
    }.await()


    fun launchAlipay(activity: Activity, chargeAmount: String,coinAmount: String) {
        // Remember that the current payment goes through Alipay rather than WeChat
        AppConfig.instance.isWechatPay = false
        // Held weakly so the coroutine does not keep the activity alive; if it has been collected,
        // no payment starts and nothing is posted.
        val ref = WeakReference(activity)

        viewModelScope.launch(Dispatchers.IO) {
            val params = mapOf(
                "userId" to UserManager.token,
                "category" to "充值",
                "payType" to "ZN",
                "chargeAmount" to chargeAmount,
                "coinAmount" to coinAmount,
                "packName" to AppConfig.instance.apiKey
            )
            // Moshi needs the full generic type, since Map::class alone loses the String arguments
            // to erasure.
            val type = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            )
            val request =
                JsonUtils.moshi.adapter<Map<String, String>>(type)
                    .toJson(params).let(HttpUtils::toJsonRequestBody)

            val result = ApiRequest.request(ApiService::class.java) {
                wakeUpPay(request)
            }.getOrNull()
            if (result != null) {
                ref.get()?.let {
                    // payV2 blocks until the user finishes paying, which is why this runs on the
                    // IO dispatcher.
                    val alipayResult = PayTask(it).payV2(result, true)
                    // toInt needs a whole number such as "100"; a value like "10.5" throws inside
                    // this coroutine.
                    payResult.postValue(coinAmount.toInt() to alipayResult)
                }
            } else {
                payResult.postValue(null)
                // Reports the failure to Bugly with the user's token attached.
                CrashReport.postCatchedException(Throwable("alipay接口错误："+ UserManager.token))
            }
        }
    }

    fun launchWechatPay(totalAmount: String, coinAmount: String) {
        // Remember that the current payment goes through WeChat
        AppConfig.instance.isWechatPay = true
        viewModelScope.launch(Dispatchers.IO) {
            val params = mapOf(
                "userId" to UserManager.token,
                "category" to "充值",
                "payType" to "WN",
                "chargeAmount" to totalAmount,
                "coinAmount" to coinAmount,
                "packName" to AppConfig.instance.apiKey
            )
            val type = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            )
            val request =
                JsonUtils.moshi.adapter<Map<String, String>>(type)
                    .toJson(params).let(HttpUtils::toJsonRequestBody)

            ApiRequest.request(ApiService::class.java) {
                wakeUpPayWx(request)
            }.getOrNull().let { result ->
                if (result != null) {
                    PayReq().apply {
                        // Only non-null fields are copied, so any missing field keeps PayReq's
                        // default.
                        result.appid?.let { appId = it }
                        result.mch_id?.let { partnerId = it }
                        result.prepayId?.let { prepayId = it }
                        result.nonceStr?.let { nonceStr = it }
                        result.timeStamp?.let { timeStamp = it }
                        result.paySign?.let { sign = it }
                        extData = "app data"
                        packageValue = "Sign=WXPay"
                        // postValue is used because this runs off the main thread.
                        wxPayReq.postValue(this)
                    }
                } else {
                    wxPayReq.postValue(null)
                }
            }
        }
    }
}
