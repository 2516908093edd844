package com.chat.baselibrary.moudel.chat.db

import com.chat.baselibrary.db.ObjectBoxManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.SysWordMessage
import io.objectbox.kotlin.and

/**
 * The message list's previews: one row per user and anchor.
 */
object MessagePreviewDao {

    private fun box() = ObjectBoxManager.getBoxStore().boxFor(MessagePreviewEntity::class.java)

    /**
     * First match only; upsert and ensurePreview keep one row per user and anchor.
     */
    private fun find(userId: String, anchorId: String): MessagePreviewEntity? {
        return box().query(
            MessagePreviewEntity_.userId.equal(userId) and
                MessagePreviewEntity_.anchorId.equal(anchorId)
        ).build().findFirst()
    }

    /**
     * Replaces the stored preview of the same user and anchor, adding the entity's unread count to
     * the stored one and keeping its pin; without one the entity is stored as it is.
     */
    fun upsert(entity: MessagePreviewEntity) {
        val stored = find(entity.userId, entity.anchorId)
        if (stored != null) {
            // Taking the stored id makes put overwrite that row instead of adding a second one for
            // the pair.
            entity.id = stored.id
            // Example: 3 stored unread plus an incoming entity with 1 gives 4.
            entity.unReadNumber += stored.unReadNumber
            // The stored pin wins; the incoming entity's own pinnedTop is dropped.
            entity.pinnedTop = stored.pinnedTop
        }
        box().put(entity)
    }

    fun pin(entity: MessagePreviewEntity) {
        entity.pinnedTop = true
        box().put(entity)
    }

    fun unpin(entity: MessagePreviewEntity) {
        entity.pinnedTop = false
        box().put(entity)
    }

    fun getAllPreviews(): MutableList<MessagePreviewEntity> {
        // Only rows whose userId equals the token, in stored order; any sorting is the caller's.
        return box().query(MessagePreviewEntity_.userId.equal(UserManager.getToken())).build().find()
    }

    fun queryByAnchors(anchorIds: Array<String>): List<MessagePreviewEntity> {
        return box().query(
            MessagePreviewEntity_.userId.equal(UserManager.getToken()) and
                MessagePreviewEntity_.anchorId.oneOf(anchorIds)
        ).build().find()
    }

    /**
     * After the anchor's records are cleared, its preview stays listed with no content and nothing
     * unread.
     */
    fun cacheByAnchor(anchorId: String) {
        // Without a preview there is nothing to clear, and none is created.
        val stored = find(UserManager.getToken(), anchorId) ?: return
        stored.content = ""
        stored.unReadNumber = 0
        box().put(stored)
    }

    /** The anchor's conversation is read: nothing stays unread. */
    fun markRead(anchorId: String) {
        val stored = find(UserManager.getToken(), anchorId) ?: return
        stored.unReadNumber = 0
        box().put(stored)
    }

    /**
     * Counts a system message as unread on the receiver's system conversation, "1L", as
     * MessageRecordDao.insertSystemMessage stores it.
     */
    fun addSysWordMessage(message: SysWordMessage) {
        upsert(MessagePreviewEntity().apply {
            userId = message.receiver
            // Keyed by the message's receiver, not by the logged-in token.
            anchorId = "1L"
            previewName = "系统消息"
            previewPhoto = message.senderPhoto
            content = message.content
            type = "文字"
            // Each system message adds one to the stored count through upsert.
            unReadNumber = 1
        })
    }

    /**
     * Lists the system conversation (MainActivity passes "1L") before any message arrives.
     */
    fun ensurePreview(anchorId: String) {
        // An existing row is left untouched, keeping its content and unread count.
        if (find(UserManager.getToken(), anchorId) != null) return
        box().put(MessagePreviewEntity().apply {
            userId = UserManager.getToken()
            this.anchorId = anchorId
            previewName = "系统消息"
            type = "文字"
        })
    }
}
