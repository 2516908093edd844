/*
 * Fetches the current user's profile and an anchor's details at the same time, then refreshes the
 * cached user. It can optionally replace the anchor's voice and video coin prices with those of a
 * second anchor. Both results, either possibly null, are then passed to the callback on the main
 * thread.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrNull
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.anchor.AnchorInfo
import com.chat.baselibrary.moudel.user.db.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** 检查通话所需金币 - 并行获取用户信息和主播详情 */
suspend fun UserInfoViewModel.checkCallCoinTask(
    requestCoinAnchorId: String,
    anchorId: String,
    callBack: (UserEntity?, AnchorInfo?) -> Unit
) = coroutineScope {
    val userDeferred = async { ApiRequest.request(ApiService::class.java) { getUserInfo(UserManager.token) } }
    val anchorDeferred = async {
        val map = mapOf("anchorid" to anchorId, "userid" to UserManager.userId)
        ApiRequest.request(ApiService::class.java) { getAnchorDetail(map) }
    }
    // Both awaits finish before anything else runs, so the price lookup below only starts once
    // both parallel requests have returned.
    val userEntity = userDeferred.await().getOrNull()
    val anchorInfo = anchorDeferred.await().getOrNull()
    userEntity?.let { UserManager.updateUserInfo(it) }
    if (requestCoinAnchorId.isNotEmpty()) {
        val map = mapOf("anchorid" to requestCoinAnchorId, "userid" to UserManager.userId)
        val coinAnchorInfo = ApiRequest.request(ApiService::class.java) { getAnchorDetail(map) }.getOrNull()
        // Prices are copied only when both lookups returned a value; otherwise anchorInfo keeps
        // its own prices or stays null.
        if (coinAnchorInfo != null && anchorInfo != null) {
            anchorInfo.voiceCoin = coinAnchorInfo.voiceCoin
            anchorInfo.videoCoin = coinAnchorInfo.videoCoin
        }
    }
    // The callback runs on Main so it can touch UI, and coroutineScope does not return until the
    // callback has finished.
    withContext(Dispatchers.Main) {
        callBack(userEntity, anchorInfo)
    }
}
