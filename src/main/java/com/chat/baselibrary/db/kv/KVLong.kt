/*
 * ObjectBox row pairing a Long value with a key and userID; zero id assigned on put.
 */
package com.chat.baselibrary.db.kv

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class KVLong(
    @Id var id: Long = 0,
    var key: String = "",
    var value: Long = 0L,
    var userID: String = ""
)
