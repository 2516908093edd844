/*
 * Runs moderation checks on image URLs and on text, on the IO dispatcher, and reports each outcome
 * through one LiveData as a triple of category, string and pass flag. Checks that run at the same
 * time post independently, and postValue keeps only the latest pending value until the main thread
 * dispatches it.
 */
package com.chat.baselibrary.moudel.shumei.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShuMeiValidateViewModel : ViewModel() {
    enum class ShuMeiType{
       NICKNAME,SIGN, GREET, IMAGE
    }

    /**
     * The second element is the checked URL or content, except after a passed text check, where it
     * carries the server's returned data instead.
     */
    val validationResult = MutableLiveData<Triple<ShuMeiType, String, Boolean>>()

    fun validateImage(type: ShuMeiType,imgUrl: String) {
        // An empty URL fails at once, without a network call.
        if (imgUrl.isEmpty()) {
            validationResult.postValue(Triple(type,imgUrl, false))
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRequest.request(ApiService::class.java) {
                checkShumeiPicResult(
                    imgUrl,
                    "IMAGE",
                    UserManager.getToken()
                )
            }

            // Any other value counts as a rejection, including a null from a failed request.
            if (response.getOrNull() == "0") { // "0" means the image passed
                validationResult.postValue(Triple(type,imgUrl, true))
            } else {

                validationResult.postValue(Triple(type,imgUrl, false))
            }
        }
    }


    fun validateContent(type: ShuMeiType,content: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRequest.request(ApiService::class.java) {
                validateMessage(
                    content,
                    "",
                    UserManager.getToken()
                )
            }

            when (response) {
                is ApiResult.OK -> {
                    // Only an OK result whose msg is "normal" passes, and the posted string is
                    // then response.data, which may differ from the submitted content.
                    if (response.msg == "normal") {
                        validationResult.postValue(Triple(type,response.data, true))
                    } else {

                        validationResult.postValue(Triple(type,content, false))
                    }
                }
                is ApiResult.BizError -> {

                    // Business errors and other failures are reported the same way as a rejection,
                    // with the original content.
                    validationResult.postValue(Triple(type,content, false))
                }
                is ApiResult.OtherError -> {

                    validationResult.postValue(Triple(type,content, false))
                }
            }
        }
    }
}
