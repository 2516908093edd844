/*
 * ObjectBox row pairing an Int value with a key and a userID; a zero id is assigned on put.
 */
package com.chat.baselibrary.db.kv

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
data class KVInt(
    @Id var id: Long = 0,
    var key: String = "",
    var value: Int = 0,
    var userID: String = ""
)
