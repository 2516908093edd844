/*
 * Stores and looks up chat message records per anchor conversation in ObjectBox. Every method gets
 * the MessageRecordEntity box from ObjectBoxManager, builds a query by joining property conditions
 * with `and`, then returns the matches or puts or removes entities. Most lookups are scoped to
 * userId equal to UserManager.getToken(), while saveMessage and insertSystemMessage take the
 * userId from the entity or message they are given. The box store is the only shared state, and no
 * results are cached between calls.
 */
package com.chat.baselibrary.moudel.chat.db

import com.chat.baselibrary.db.ObjectBoxManager
import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.SysWordMessage
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.RobotReverseMessage
import com.chat.baselibrary.utils.AnchorProfile
import io.objectbox.kotlin.and

/**
 * One object of ObjectBox queries on message records. Lookups by anchor are limited to records
 * whose userId is the current UserManager.getToken().
 */
object MessageRecordDao {

    /**
     * orderDesc() sorts timeStamp descending, so findFirst() returns the record with the
     * largest timeStamp. It returns null when the conversation is empty.
     */
    fun findLatestByAnchor(anchorId: String): MessageRecordEntity? {
        return ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(UserManager.getToken()) and
                    MessageRecordEntity_.anchorId.equal(anchorId)
            )
            .orderDesc(MessageRecordEntity_.timeStamp)
            .build()
            .findFirst()
    }

    /**
     * Returns every record in the conversation for the current token, with no sort order
     * requested, or an empty list when there are none.
     */
    fun findAllByAnchor(anchorId: String): List<MessageRecordEntity> {
        return ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(UserManager.getToken()) and
                    MessageRecordEntity_.anchorId.equal(anchorId)
            )
            .build()
            .find()
    }

    /**
     * Both userId and sendId are compared to the same token, so only records the current user sent
     * in this conversation are returned.
     */
    fun findSentByAnchor(anchorId: String): List<MessageRecordEntity> {
        return ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(UserManager.getToken()) and
                    MessageRecordEntity_.anchorId.equal(anchorId) and
                    MessageRecordEntity_.sendId.equal(UserManager.getToken())
            )
            .build()
            .find()
    }

    /**
     * Seeds the conversation with one system greeting only when the current token has no record at
     * all for this anchor; any existing record of any type suppresses it.
     */
    fun insertWelcomeIfAbsent(anchorId: String) {
        // No ordering is needed because the result is only checked for existence.
        val messageRecordEntity = ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(UserManager.getToken()) and
                    MessageRecordEntity_.anchorId.equal(anchorId)
            )
            .build()
            .findFirst()
        if (messageRecordEntity != null) {
            return
        }
        val entity = MessageRecordEntity().apply {
            userId = UserManager.getToken()
            this.anchorId = anchorId
            type = "文字"
            sendName = "系统消息"
            sendPhoto = "https://files.example/file/ico-voice.png"
            content =
                "终于等到你，不早也不晚，希望你可以在这里遇到一份恰到好处的心动。本平台为绿色聊天交友平台，严禁低俗、色情、暴力等不良行为。请遵守公约，文明上网。网络交友请谨慎，若您使用本app期间遇到任何问题，请联系客服举报"
        }
        ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java).put(entity)
    }

    /**
     * Writes a system text record under the fixed anchorId "1L", addressed to message.receiver
     * rather than to the current token.
     */
    fun insertSystemMessage(message: SysWordMessage?) {
        val messageRecordEntity = MessageRecordEntity()
        if (message != null) {
            messageRecordEntity.anchorId = "1L"
            messageRecordEntity.userId = message.receiver
            messageRecordEntity.content = message.content
            messageRecordEntity.sendName = "系统消息"
            messageRecordEntity.type = "文字"
            messageRecordEntity.sendPhoto = message.senderPhoto
        }
        ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java).put(messageRecordEntity)
    }

    fun saveMessage(entity: MessageRecordEntity) {
        // Reuse the id of an identical stored record so put() updates instead of duplicating
        val messageRecordEntity = ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(entity.userId) and
                    MessageRecordEntity_.anchorId.equal(entity.anchorId) and
                    MessageRecordEntity_.timeStamp.equal(entity.timeStamp) and
                    MessageRecordEntity_.content.equal(entity.content)
            )
            .build()
            .findFirst()
        if (messageRecordEntity != null) {
            entity.id = messageRecordEntity.id
        }
        // Looks for any record in this conversation that the anchor itself sent (sendId equal to
        // anchorId), so its sender name and photo can be copied.
        val anchorSentRecord = ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(entity.userId) and
                    MessageRecordEntity_.anchorId.equal(entity.anchorId) and
                    MessageRecordEntity_.sendId.equal(entity.anchorId)
            )
            .build()
            .findFirst()
        // The copy happens only for anchor ids that AnchorProfile accepts; otherwise the entity
        // keeps its own sendPhoto and sendName.
        if (anchorSentRecord != null && AnchorProfile.isValidAnchorId(entity.anchorId)) {
            entity.sendPhoto = anchorSentRecord.sendPhoto
            entity.sendName = anchorSentRecord.sendName
        }
        // put() inserts when the id is still unset and overwrites the stored record when the
        // duplicate lookup supplied an id.
        ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java).put(entity)
    }

    /**
     * Rewrites the per-message price in local hint records for this anchor and returns true only
     * if at least one record changed and was stored; a null or zero currentGem returns false
     * without touching the store.
     */
    fun updateDiamondCount(anchorId: String, currentGem: Int?): Boolean {
        if (currentGem == null || currentGem == 0) {
            return false
        }
        val diamondMessages = ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(UserManager.getToken()) and
                    MessageRecordEntity_.anchorId.equal(anchorId) and
                    MessageRecordEntity_.type.equal(BaseMessage.LOCAL_HINT) and
                    MessageRecordEntity_.content.contains("钻石/条")
            )
            .build()
            .find()
        if (diamondMessages.isEmpty()) {
            return false
        }

        var updated = false
        // Group 1 captures the digits directly before "钻石/条", so content containing "30钻石/条" gives
        // a localGem of 30.
        val regex = Regex("(\\d+)钻石/条")
        diamondMessages.forEach { item ->
            val localGem = regex.find(item.content)?.groups?.get(1)?.value?.toInt()
            if (localGem != currentGem) {
                // With localGem 30 and currentGem 50, every "30钻石" in the content becomes "50钻石";
                // records already at 50 are left unchanged.
                item.content = item.content.replace("${localGem}钻石", "${currentGem}钻石")
                updated = true
            }
        }
        if (updated) {
            // Writes back the whole matched list, unchanged records included, in a single put
            // call.
            ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java).put(diamondMessages)
        }
        return updated
    }

    /**
     * Removes the whole conversation for the current token; when nothing matches, an empty list is
     * passed to remove.
     */
    fun deleteMessagesByAnchor(anchorId: String) {
        val list = ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(UserManager.getToken()) and
                    MessageRecordEntity_.anchorId.equal(anchorId)
            )
            .build()
            .find()
        ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java).remove(list)
    }

    fun deleteMessage(message: BaseMessage) {
        // bindId wins only when it is non-empty and AnchorProfile accepts it; otherwise the
        // message's own anchorId selects the conversation.
        val anchorId = if (!AnchorProfile.isValidAnchorId(message.bindId) || message.bindId.isEmpty()) {
            message.anchorId
        } else {
            message.bindId
        }
        // Records are matched by timeStamp plus exact content, so every stored copy with that pair
        // is removed, not just one.
        val list = ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(UserManager.getToken()) and
                    MessageRecordEntity_.anchorId.equal(anchorId) and
                    MessageRecordEntity_.timeStamp.equal(message.timeStamp) and
                    MessageRecordEntity_.content.equal(message.content)
            )
            .build()
            .find()
        ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java).remove(list)
    }

    fun updateReverseMessages(message: RobotReverseMessage): List<MessageRecordEntity> {
        // Without a reverseId there is nothing to match, so an empty list is returned and nothing
        // is written.
        if (message.expandData?.reverseId.isNullOrEmpty()) {
            return ArrayList()
        }

        val anchorId = if (!AnchorProfile.isValidAnchorId(message.bindId) || message.bindId.isEmpty()) {
            message.anchorId
        } else {
            message.bindId
        }

        // Matches records whose expandData contains the reverseId anywhere as a substring.
        val list = ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java)
            .query(
                MessageRecordEntity_.userId.equal(UserManager.getToken()) and
                    MessageRecordEntity_.anchorId.equal(anchorId) and
                    MessageRecordEntity_.expandData.contains(message.expandData!!.reverseId!!)
            )
            .build()
            .find()

        // The previous type is kept as content before the record is marked as reversed
        list.forEach { item ->
            item.content = item.type
            item.type = BaseMessage.ROBOT_REVERSE
        }
        // The edits made in the loop reach the store only through this put.
        ObjectBoxManager.getBoxStore().boxFor(MessageRecordEntity::class.java).put(list)
        // Returns the same records, already modified and stored.
        return list
    }

}
