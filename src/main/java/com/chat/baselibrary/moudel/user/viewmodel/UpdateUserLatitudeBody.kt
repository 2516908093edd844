/*
 * Sends the coordinates and the token, under "userid", to saveLocation. Double.toString turns each
 * coordinate into text, and the request result is discarded.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager

suspend fun UserInfoViewModel.updateUserLatitudeBody(latitude: Double, longitude: Double) {
    val body = mapOf(
        "userid" to UserManager.token,
        "lat" to latitude.toString(),
        "lng" to longitude.toString()
    )
    ApiRequest.request(ApiService::class.java) { apiService ->
        apiService.saveLocation(body)
    }
}
