/*
 * Reads and upserts KeyWordEntity rows by their key through the shared BoxStore.
 */
package com.chat.baselibrary.db

object KeyWordDao {

    fun findByKey(key: String): KeyWordEntity? {
        val box = ObjectBoxManager.getBoxStore().boxFor(KeyWordEntity::class.java)
        return box.query(KeyWordEntity_.key.equal(key)).build().findFirst()
    }

    fun saveOrUpdate(entity: KeyWordEntity) {
        val box = ObjectBoxManager.getBoxStore().boxFor(KeyWordEntity::class.java)
        // If no row has this key, the given entity is inserted. Otherwise every matching row takes
        // its poiItemList and is saved, and the given entity itself is not stored.
        val list = box.query(KeyWordEntity_.key.equal(entity.key)).build().find()
        if (list.isEmpty()) {
            ObjectBoxManager.getBoxStore().boxFor(KeyWordEntity::class.java).put(entity)
        } else {
            list.forEach { o ->
                o.poiItemList = entity.poiItemList
            }
            ObjectBoxManager.getBoxStore().boxFor(KeyWordEntity::class.java).put(list)
        }
    }
}
