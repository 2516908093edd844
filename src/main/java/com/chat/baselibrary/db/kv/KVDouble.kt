/*
 * ObjectBox row pairing a Double value with a key and userID; zero id assigned on put.
 */
package com.chat.baselibrary.db.kv

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class KVDouble(
    @Id var id: Long = 0,
    var key: String = "",
    var value: Double = 0.0,
    var userID: String = ""
)
