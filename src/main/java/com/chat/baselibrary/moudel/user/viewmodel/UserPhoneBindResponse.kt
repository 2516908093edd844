/*
 * Binds a phone to the current account by sending the phone, verification code and the token read
 * from UserManager to bindPhone.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager

suspend fun ApiService.userPhoneBindResponse(phone: String, verifyCode: String): ApiResult<String> {
  return this.bindPhone(phone,UserManager.getToken(),verifyCode)
}
