/*
 * ObjectBox entity holding one user's intimacy count toward one anchor; an id of 0 means it is not
 * yet stored.
 */
package com.chat.baselibrary.moudel.intimacy.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class IntimacyEntity(
    @Id
    var id: Long = 0
) {
    var userId: String = "" // 用戶id
    var anchorId: String = "" // 主播id
    var intimacyCount: Int = 0 // 親密度數量
}
