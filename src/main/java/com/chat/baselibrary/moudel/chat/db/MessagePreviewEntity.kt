package com.chat.baselibrary.moudel.chat.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The message list's row for one conversation of the user (userId) with an anchor: the latest
 * content, the unread count and whether it is pinned to the top.
 */
@Entity
class MessagePreviewEntity(
    @Id
    var id: Long = 0
) {
    var userId: String = ""
    var anchorId: String = ""
    var previewName: String = ""
    var previewPhoto: String = ""
    var content: String = ""
    var unReadNumber: Int = 0
    /**
     * Time of construction; upsert writes the new entity's time over the stored one.
     */
    var timeStamp: Long = System.currentTimeMillis()
    var pinnedTop: Boolean = false
    var type: String = ""

    // The intimacy ranking's value, set for sorting and not stored
    @Transient
    var intimacy: String = ""

    /**
     * Read-only view of pinnedTop for the adapters.
     */
    val isPinnedTop get() = pinnedTop
}
