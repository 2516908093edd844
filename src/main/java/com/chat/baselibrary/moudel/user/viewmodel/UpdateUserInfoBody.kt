/*
 * Posts one profile field to a URL chosen by the caller, with the token sent under "userid". Both
 * values go as a map of RequestBody parts keyed by field name. When the request succeeds, a known
 * key also updates the cached user through UserManager. The outcome is always posted to
 * updateUserInfoLiveData as the key paired with a success flag.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun UserInfoViewModel.updateUserInfoBody(key: String, value: String, url: String) {
    val body = mapOf(
        "userid" to UserManager.token,
        key to value
    )
    val response = ApiRequest.request(ApiService::class.java) { apiService ->
        val request: MutableMap<String, RequestBody> = HashMap()
        // Each string value becomes a RequestBody here; this lambda's key and value hide the
        // function parameters.
        body.forEach { (key, value) ->
            request[key] = value.toRequestBody()
        }
        apiService.postUrlUserInfoRequest(url, request)
    }
    // Only ApiResult.OK counts as success; any other result leaves the cached user untouched.
    val isSuccess = response is ApiResult.OK
    if (isSuccess) {
        // A key outside these seven, such as "city", can still report success but changes nothing
        // locally.
        when (key) {
            "name" -> {
                UserManager.updateUserInfoWith {
                    UserInfoViewModelSetNickName(value)(it)
                }
            }

            "age" -> {
                UserManager.updateUserInfoWith {
                    UserInfoViewModelSetAge(value)(it)
                }
            }

            "photo" -> {
                UserManager.updateUserInfoWith {
                    UserInfoViewModelSetPhoto(value)(it)
                }
            }

            "emotionState" -> {
                UserManager.updateUserInfoWith {
                    UserInfoViewModelSetEmotionState(value)(it)
                }
            }

            "label" -> {
                UserManager.updateUserInfoWith {
                    UserInfoViewModelSetLabel(value)(it)
                }
            }

            "weight" -> {
                UserManager.updateUserInfoWith {
                    UserInfoViewModelSetWeight(value)(it)
                }
            }

            "height" -> {
                UserManager.updateUserInfoWith {
                    UserInfoViewModelSetHeight(value)(it)
                }
            }
        }
    }
    // postValue can be called from any thread; after a failed age update, for example, observers
    // receive ("age", false).
    updateUserInfoLiveData.postValue(key to isSuccess)
}
