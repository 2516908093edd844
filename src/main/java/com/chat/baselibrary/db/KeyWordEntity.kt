package com.chat.baselibrary.db

import com.amap.api.services.core.PoiItem
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class KeyWordEntity(
    @Id var id: Long = 0
) {

    var key = ""

    /**
     * Nullable, but it starts as an empty list rather than null.
     */
    var poiItemList: List<PoiItem>? = ArrayList()
}
