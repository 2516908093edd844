/*
 * Stores a search key together with a list of PoiItem results, which PoiItemListConverter keeps in
 * a single string column.
 */
package com.chat.baselibrary.db

import com.amap.api.services.core.PoiItem
import com.chat.baselibrary.db.convert.PoiItemListConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class KeyWordEntity(
    @Id var id: Long = 0
) {

    var key = ""

    @Convert(converter = PoiItemListConverter::class, dbType = String::class)
    var poiItemList: List<PoiItem>? = ArrayList()
}
