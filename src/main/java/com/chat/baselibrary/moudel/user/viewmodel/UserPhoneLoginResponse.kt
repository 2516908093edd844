/*
 * Phone login passes the parameter map unchanged to phoneLogin and returns its ApiResult wrapping
 * a UserEntity.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.moudel.user.db.UserEntity

suspend fun ApiService.userPhoneLoginResponse(map:Map<String,String>): ApiResult<UserEntity> {
  return this.phoneLogin(map)
}
