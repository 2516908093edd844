package com.chat.baselibrary.moudel.chat.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A robot message group (msgGroup) the user has received from an anchor.
 */
@Entity
class RecordGroupEntity(
    @Id
    var id: Long = 0
) {
    var userId: String = ""
    var anchorId: String = ""
    /**
     * One row per received group, scoped by userId and anchorId.
     */
    var msgGroup: String = ""
}
