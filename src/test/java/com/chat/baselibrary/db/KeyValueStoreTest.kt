/*
 * Tests the typed key-value store and the keyword DAO against the ObjectBox store the app opens
 * before each test. One test reads every getter before any write, then writes the same key under
 * five types and reads each value back. The others show that keys match without regard to case,
 * and that saving a keyword that already exists keeps its row and replaces only its POI list.
 */
package com.chat.baselibrary.db

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.chat.baselibrary.db.kv.KVString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app (MyApplication) opens the store through AppInitializer before each test.
@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {

    @Test
    fun keepsEachTypeAndGivesDefaultsWhenAbsent() {
        // Nothing is stored yet, so the default passed in comes back.
        assertEquals("d", KeyValueStore.getString("k", "d"))
        assertEquals(7, KeyValueStore.getInt("k", 7))
        // With no default passed, the getters fall back to 0L, 0.0 and false.
        assertEquals(0L, KeyValueStore.getLong("k"))
        assertEquals(0.0, KeyValueStore.getDouble("k"), 0.0)
        assertFalse(KeyValueStore.getBoolean("k"))
        // All five writes use the one key "k". The reads below get each value back, so a write of
        // one type does not overwrite another type's value.
        KeyValueStore.putString("k", "v")
        KeyValueStore.putInt("k", 1)
        KeyValueStore.putLong("k", 2L)
        KeyValueStore.putDouble("k", 3.5)
        KeyValueStore.putBoolean("k", true)
        assertEquals("v", KeyValueStore.getString("k"))
        assertEquals(1, KeyValueStore.getInt("k", 0))
        assertEquals(2L, KeyValueStore.getLong("k"))
        assertEquals(3.5, KeyValueStore.getDouble("k"), 0.0)
        assertTrue(KeyValueStore.getBoolean("k"))
    }

    @Test
    fun keyIgnoresCaseAndPutUpdatesTheRow() {
        KeyValueStore.putString("City", "a")
        // This key differs from "City" only by case, so it updates that row instead of adding one.
        // Counting the KVString rows straight from the box proves it.
        KeyValueStore.putString("CITY", "b")
        assertEquals("b", KeyValueStore.getString("city"))
        assertEquals(1, ObjectBoxManager.getBoxStore().boxFor(KVString::class.java).query().build().find().size)
    }

    @Test
    fun keyWordSaveOrUpdateReplacesOnlyThePoiList() {
        // Builds a PoiItem whose id and title are both the given string, at one fixed point.
        val poi = { title: String -> PoiItem(title, LatLonPoint(1.0, 2.0), title, "") }
        KeyWordDao.saveOrUpdate(KeyWordEntity().apply { key = "cafe"; poiItemList = listOf(poi("a")) })
        val first = KeyWordDao.findByKey("cafe")!!
        // This entity has id 99 but the same key. The row check below shows the stored id stays
        // the first one, and only the POI list changes.
        KeyWordDao.saveOrUpdate(KeyWordEntity(id = 99).apply { key = "cafe"; poiItemList = listOf(poi("b")) })
        val rows = ObjectBoxManager.getBoxStore().boxFor(KeyWordEntity::class.java).query().build().find()
        assertEquals(listOf(first.id), rows.map { it.id })
        assertEquals("b", KeyWordDao.findByKey("cafe")!!.poiItemList!!.single().title)
    }
}
