/*
 * Persists typed settings in ObjectBox, with one entity box per value type (string, int, long,
 * double, boolean). Because of this, a key written with putInt is invisible to getString and the
 * other getters. Every put and get runs a fresh query that matches the key case-insensitively, so
 * putString("Token", "a") followed by getString("token") returns "a". A put updates the first
 * matching row in place or inserts a new one, and a get returns the first match's value or the
 * caller's default. All calls need ObjectBoxManager.init to have run, or getBoxStore throws.
 */
package com.chat.baselibrary.db

import com.chat.baselibrary.db.kv.KVBoolean
import com.chat.baselibrary.db.kv.KVBoolean_
import com.chat.baselibrary.db.kv.KVDouble
import com.chat.baselibrary.db.kv.KVDouble_
import com.chat.baselibrary.db.kv.KVInt
import com.chat.baselibrary.db.kv.KVInt_
import com.chat.baselibrary.db.kv.KVLong
import com.chat.baselibrary.db.kv.KVLong_
import com.chat.baselibrary.db.kv.KVString
import com.chat.baselibrary.db.kv.KVString_
import io.objectbox.query.QueryBuilder.StringOrder

/**
 * 用于存取配置的类型安全的键值对
 * // 保存提示标记
 * KeyValueStore.putBoolean("FIRST_LAUNCH", true)
 * // 读取用户配置
 * KeyValueStore.getString("USER_ID", "");
 **/
object KeyValueStore {

    /**
     * Looks up existing rows first so that a key keeps a single row. If several rows already
     * match, only the first is overwritten and the rest are left as they are.
     */
    fun putString(key: String, value: String) {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVString::class.java)
        val k = kv.query()
            ?.equal(KVString_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        // The null check covers the safe-call chain on query(), and an empty result means the key
        // is new.
        if (k == null || k.isEmpty()) {
            val string = KVString(key = key, value = value)
            ObjectBoxManager.getBoxStore().boxFor(KVString::class.java).put(string)
        } else {
            val string = k.first()
            string.value = value
            // Reusing the found row keeps its id, so put replaces that row instead of adding
            // another.
            ObjectBoxManager.getBoxStore().boxFor(KVString::class.java).put(string)
        }
    }

    fun getString(key: String, def: String = ""): String {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVString::class.java)
        val k = kv.query()
            ?.equal(KVString_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        // With a match, the first row's value is returned, and def is used only if that value is
        // null.
        return if (k == null || k.isEmpty()) def else k.firstOrNull()?.value ?: def
    }

    fun putInt(key: String, value: Int) {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVInt::class.java)
        val k = kv.query()
            ?.equal(KVInt_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        if (k == null || k.isEmpty()) {
            val int = KVInt(key = key, value = value)
            ObjectBoxManager.getBoxStore().boxFor(KVInt::class.java).put(int)
        } else {
            val int = k.first()
            int.value = value
            ObjectBoxManager.getBoxStore().boxFor(KVInt::class.java).put(int)
        }
    }

    /**
     * Unlike the other getters, def has no default here, so every caller must pass one.
     */
    fun getInt(key: String, def: Int): Int {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVInt::class.java)
        val k = kv.query()
            ?.equal(KVInt_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        return if (k == null || k.isEmpty()) def else k.first().value
    }

    fun putLong(key: String, value: Long) {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVLong::class.java)
        val k = kv.query()
            ?.equal(KVLong_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        if (k == null || k.isEmpty()) {
            val long = KVLong(key = key, value = value)
            ObjectBoxManager.getBoxStore().boxFor(KVLong::class.java).put(long)
        } else {
            val long = k.first()
            long.value = value
            ObjectBoxManager.getBoxStore().boxFor(KVLong::class.java).put(long)
        }
    }

    /**
     * Without a def, a stored 0 and a missing key read the same.
     */
    fun getLong(key: String, def: Long = 0L): Long {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVLong::class.java)
        val k = kv.query()
            ?.equal(KVLong_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        return if (k == null || k.isEmpty()) def else k.first().value
    }

    fun putDouble(key: String, value: Double) {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVDouble::class.java)
        val k = kv.query()
            ?.equal(KVDouble_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        if (k == null || k.isEmpty()) {
            val d = KVDouble(key = key, value = value)
            ObjectBoxManager.getBoxStore().boxFor(KVDouble::class.java).put(d)
        } else {
            val d = k.first()
            d.value = value
            ObjectBoxManager.getBoxStore().boxFor(KVDouble::class.java).put(d)
        }
    }

    fun getDouble(key: String, def: Double = 0.0): Double {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVDouble::class.java)
        val k = kv.query()
            ?.equal(KVDouble_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        return if (k == null || k.isEmpty()) def else k.first().value
    }


    fun putBoolean(key: String, value: Boolean) {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVBoolean::class.java)
        val k = kv.query()
            ?.equal(KVBoolean_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        if (k == null || k.isEmpty()) {
            val b = KVBoolean(key = key, value = value)
            ObjectBoxManager.getBoxStore().boxFor(KVBoolean::class.java).put(b)
        } else {
            val b = k.first()
            b.value = value
            ObjectBoxManager.getBoxStore().boxFor(KVBoolean::class.java).put(b)
        }
    }

    /**
     * A missing key reads as false unless def is given. AppConfig.isFirstRecharge passes true, so
     * its flag stays true until clearFirstRecharge stores false.
     */
    fun getBoolean(key: String, def: Boolean = false): Boolean {
        val kv = ObjectBoxManager.getBoxStore().boxFor(KVBoolean::class.java)
        val k = kv.query()
            ?.equal(KVBoolean_.key, key, StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        return if (k == null || k.isEmpty()) def else k.first().value
    }
}
