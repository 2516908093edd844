/*
 * Loads the gift catalogue from the coin-control endpoint and submits gift deductions, running
 * both requests on the IO dispatcher and reporting through LiveData with postValue. getGiftList
 * copies presentCoins into GiftManager's shared list and posts the same list. giveGift posts a
 * success flag paired with the gift, or false with null.
 */
package com.chat.baselibrary.moudel.gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiResult
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.GiftManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.gift.bean.GiftBean
import com.chat.baselibrary.utils.AnchorProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftViewModel : ViewModel() {

    private val giftListLiveData = MutableLiveData<List<GiftBean>?>()
    private val giveGiftLiveData = MutableLiveData<Pair<Boolean, GiftBean?>>()

    fun getGiftList() {
        viewModelScope.launch(Dispatchers.IO) {
            val coinControl = ApiRequest.request(
                ApiService::class.java
            ) { getCoinControl(AppConfig.instance.secret) }.getOrNull()
            val data = coinControl?.otherSetting?.presentCoins
            // A null from getOrNull, a missing otherSetting and an empty list all post null, and
            // GiftManager's list then keeps its previous contents.
            if (data.isNullOrEmpty()) {
                getGiftListLiveData().postValue(null)
                return@launch
            }
            // Clearing before addAll replaces the shared list instead of appending, so repeated
            // loads do not duplicate gifts.
            GiftManager.getGiftList().clear()
            GiftManager.getGiftList().addAll(data)
            giftListLiveData.postValue(data)
        }
    }

    fun getGiftListLiveData(): MutableLiveData<List<GiftBean>?> {
        return giftListLiveData
    }

    fun getGiveGiftLiveData(): MutableLiveData<Pair<Boolean, GiftBean?>> {
        return giveGiftLiveData
    }

    fun giveGift(anchorUserid: String, virtualAnchorId: String, giftBean: GiftBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both ids go through AnchorProfile to fill the two anchor fields; the gift name is
            // sent as giftType, its coin as a string, and callid is fixed at "0".
            val map = mapOf<String, String>(
                "anchorUserid" to AnchorProfile.pickAnchorId(anchorUserid, virtualAnchorId),
                "virtualAnchorId" to AnchorProfile.pickBindId(anchorUserid, virtualAnchorId),
                "userid" to UserManager.token,
                "giftType" to giftBean.name,
                "coin" to giftBean.coin.toString(),
                "callid" to "0",
                "packName" to AppConfig.instance.secret
            )
            val apiResult = ApiRequest.request(ApiService::class.java) { newGiftDeduction(map) }
            // Any result other than ApiResult.OK counts as failure, and the gift is dropped from
            // the posted pair.
            if (apiResult is ApiResult.OK) {
                getGiveGiftLiveData().postValue(Pair(true, giftBean))
            } else {
                getGiveGiftLiveData().postValue(Pair(false, null))
            }
        }
    }
}
