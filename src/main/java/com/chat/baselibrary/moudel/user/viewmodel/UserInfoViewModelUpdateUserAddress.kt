package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.db.KeyValueStore
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.manager.UserManager

internal suspend fun UserInfoViewModel.runUpdateUserAddress(newAddress: String?) {
    var addr = newAddress
    // Without an explicit address, fall back to the stored city and district
    if (addr.isNullOrEmpty()) {
        val city = KeyValueStore.getString("key_city")
        val district = KeyValueStore.getString("key_district")
        // Only the city is checked, so a stored city with no district still yields an address
        // ending in "-".
        if (city.length > 0) {
            addr = "$city-$district"
        }
    }
    // With no address from either source, no request is sent and the result LiveData gets no
    // value.
    if (addr.isNullOrEmpty()) {
        return
    }
    val map = mapOf(
        "userid" to UserManager.getToken(),
        "address" to addr
    )
    val result = ApiRequest.request(ApiService::class.java) {
        updateAddress(map)
    }
    // Posts true only for ApiResult.OK; any other result posts false.
    updateUserAddressLiveData.postValue(result is ApiResult.OK)
}
