/*
 * Carries the home feed's paging state: the tab flag, three page counters, the page size and the
 * last request time, all mutable between requests.
 */
package com.chat.baselibrary.moudel.home

/**
 * 首頁請求參數
 */
data class HomeRequestBean(
    var isRecommendTab: Boolean = true,
    var realPage: Int = 1,
    var realSupplementPage: Int = 1,
    var virtualPage: Int = 1,
    var pageSize: Int = 20,
    var lastRequestTime: Long = 0
) {
    /**
     * Puts every field back to its constructor default, except the tab flag, which is set from the
     * argument.
     */
    fun reset(recommend: Boolean) {
        isRecommendTab = recommend
        realPage = 1
        realSupplementPage = 1
        virtualPage = 1
        pageSize = 20
        lastRequestTime = 0
    }

    fun updateLastRequestTime() {
        lastRequestTime = System.currentTimeMillis()
    }
}
