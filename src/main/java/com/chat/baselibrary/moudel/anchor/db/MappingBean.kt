/*
 * ObjectBox row linking a login token's virtual anchor id to its real anchor id.
 */
package com.chat.baselibrary.moudel.anchor.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class MappingBean(
    @Id
    var id: Long = 0
) {
    var userId: String = ""
    var virtualAnchorId: String = ""
    var realAnchorId: String = ""

}
