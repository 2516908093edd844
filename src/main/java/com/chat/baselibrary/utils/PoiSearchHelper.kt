package com.chat.baselibrary.utils

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.Utils
import com.chat.baselibrary.db.KeyWordDao
import com.chat.baselibrary.db.KeyWordEntity
import com.chat.baselibrary.db.KeyValueStore
import kotlin.random.Random

object PoiSearchHelper {
    private val searchRadii = intArrayOf(3000, 5000, 10000)
    private var boundIndex = 0
    private var poiCount = 3
    private var retryCount = 0

    @Throws(AMapException::class)
    private fun handleResult(
        result: PoiResult,
        content: String,
        pushContent: String,
        searchKeyWord: String,
        z: Boolean,
        onResult: (String) -> Unit
    ) {
        if (result.pois == null || result.pois.isEmpty()) {
            boundIndex++
            retrySearch(content, pushContent, searchKeyWord, z, onResult)
        } else {
            val poiItem = result.pois.subList(0, minOf(poiCount, result.pois.size)).random(Random)
            val keyWord = KeyWordEntity().apply {
                key = content
                poiItemList = result.pois
            }
            KeyWordDao.saveOrUpdate(keyWord)
            pushItem(poiItem, z, onResult, pushContent, searchKeyWord)
        }
    }

    private fun buildSearchBound(): PoiSearch.SearchBound {
        val lat = KeyValueStore.getDouble("key_latitude")
        val lng = KeyValueStore.getDouble("key_longitude")
        if (boundIndex >= searchRadii.size) {
            boundIndex = 0
        }
        return PoiSearch.SearchBound(LatLonPoint(lat, lng), searchRadii.get(boundIndex))
    }

    private fun pushItem(
        poiItem: PoiItem,
        z: Boolean,
        onResult: (String) -> Unit,
        pushContent: String,
        searchKeyWord: String
    ) {
        boundIndex = 0
        retryCount = 0
        val poiTitle = poiItem.title.substringBefore("(")
        if (z) {
            val staticMapUrl = "https://apis.map.qq.com/ws/staticmap/v2/?" +
                    "center=${poiItem.latLonPoint.latitude},${poiItem.latLonPoint.longitude}&zoom=18&maptype=roadmap" +
                    "&markers=size:large|color:0xFF686c|label:T|${poiItem.latLonPoint.latitude},${poiItem.latLonPoint.longitude}" +
                    "&size=600*340&key=YOUR_QQ_MAP_KEY"
            val distance = if (poiItem.distance > 1000) {
                "%.2fkm".format(poiItem.distance / 1000f)
            } else {
                "${poiItem.distance}m"
            }
            onResult.invoke("$poiTitle#$staticMapUrl#$distance")
        } else {
            onResult.invoke(pushContent.replace(searchKeyWord, poiTitle))
        }
    }

    @Throws(AMapException::class)
    private fun retrySearch(
        content: String,
        pushContent: String,
        searchKeyWord: String,
        z: Boolean,
        onResult: (String) -> Unit
    ) {
        if (retryCount < 2) {
            retryCount++
            try {
                Thread.sleep(100L)
                search(content, pushContent, searchKeyWord, z, onResult)
            } catch (e: InterruptedException) {
                onResult.invoke("")
            }
        } else {
            retryCount = 0
            onResult.invoke("")
        }
    }

    @Throws(AMapException::class)
    fun search(
        content: String,
        pushContent: String,
        searchKeyWordString: String,
        z: Boolean,
        onResult: (String) -> Unit
    ) {
        val keyWordEntity = KeyWordDao.findByKey(content)
        val poiItemList = keyWordEntity?.poiItemList
        if (poiItemList?.isNotEmpty() == true) {
            val item = poiItemList.subList(0, minOf(poiCount, poiItemList.size)).random(Random)
            pushItem(item, z, onResult, pushContent, searchKeyWordString)
        } else {
            val query = PoiSearch.Query(content, "", "").apply {
                pageSize = 5
                pageNum = 0
                setDistanceSort(true)
                setCityLimit(true)
            }
            val poiSearch =
                PoiSearch(Utils.getApp(), query)
            poiSearch.bound = buildSearchBound()
            val result = poiSearch.searchPOI()
            handleResult(result, content, pushContent, searchKeyWordString, z, onResult)
        }
    }
}
