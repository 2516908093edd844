/*
 * Stores a list of PoiItem in ObjectBox as one JSON string, written and read through the shared
 * Moshi instance.
 */
package com.chat.baselibrary.db.convert

import com.amap.api.services.core.PoiItem
import com.chat.baselibrary.json.JsonUtils
import com.squareup.moshi.Types
import io.objectbox.converter.PropertyConverter

class PoiItemListConverter : PropertyConverter<List<PoiItem>, String> {

    override fun convertToDatabaseValue(data: List<PoiItem>?): String? {
        return JsonUtils.moshi.adapter(List::class.java).toJson(data)
    }

    override fun convertToEntityProperty(value: String?): List<PoiItem>? {
        return value?.run {
            // Reading needs the full List<PoiItem> type, so Moshi builds PoiItem elements instead
            // of untyped maps.
            val type =
                Types.newParameterizedType(List::class.java, PoiItem::class.java)
            JsonUtils.moshi.adapter<List<PoiItem>>(type).fromJson(value)
        }
    }

}
