/*
 * Fetches an anchor's intimacy score on the IO dispatcher, builds an IntimacyEntity from it, and
 * posts the entity with its level and a level-up flag. The flag compares against the level of the
 * previously stored score, and only then is the new entity saved, so each fetch is measured
 * against the last saved one.
 */
package com.chat.baselibrary.moudel.intimacy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chat.baselibrary.http.ApiRequest
import com.chat.baselibrary.http.ApiService
import com.chat.baselibrary.http.getOrThrow
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.intimacy.db.IntimacyEntity
import com.chat.baselibrary.moudel.intimacy.db.IntimacyRepository
import com.tencent.bugly.crashreport.CrashReport
import intimacy.IntimacyHints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntimacyViewModel : ViewModel() {

    /**
     * Holds the entity, its level, and whether that level is higher than the last saved score's
     * level.
     */
    val intimacyLiveData = MutableLiveData<Triple<IntimacyEntity, Int, Boolean>>()

    fun fetchIntimacyCount(anchorId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRequest.request(ApiService::class.java) {
                getIntimacy(anchorId, UserManager.getToken())
            }
            try {
                result.getOrThrow()?.let { count ->
                    IntimacyEntity().apply {
                        userId = UserManager.getToken()
                        this.anchorId = anchorId
                        intimacyCount = count
                    }.also { e ->
                        val level = IntimacyHints.levelFromScore(count)
                        // This read must come before the save below; reading afterwards would
                        // compare the new score with itself and never flag a rise.
                        val lastLevel = IntimacyHints.levelFromScore(
                            IntimacyRepository.findByAnchorId(anchorId).intimacyCount
                        )
                        intimacyLiveData.postValue(Triple(e, level, level > lastLevel))
                        IntimacyRepository.save(e)
                    }
                }
            } catch (e: Exception) {
                // Errors raised by getOrThrow or the repository are reported here, and nothing is
                // posted.
                CrashReport.postCatchedException(e)
            }
        }
    }
}
