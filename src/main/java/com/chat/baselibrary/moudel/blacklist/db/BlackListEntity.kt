/*
 * ObjectBox entity holding one blacklist row of anchor, user and bind ids; ObjectBox treats an id
 * of 0 as a new object and assigns one.
 */
package com.chat.baselibrary.moudel.blacklist.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class BlackListEntity(
    @Id
    var id: Long = 0
) {

    var anchorId: String = ""
    var userId: String = ""
    var bindId: String = ""

}
