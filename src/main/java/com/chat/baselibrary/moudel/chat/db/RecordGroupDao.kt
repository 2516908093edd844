/*
 * Records which msgGroup values exist for each current token and anchor, using the
 * RecordGroupEntity box. saveGroupIfAbsent adds a row only for a new anchor and group pair, while
 * findOtherGroups and removeOtherGroups select or delete every row for the anchor whose group
 * differs from the given one. Calling save and then remove with the same group leaves just that
 * group for the anchor.
 */
package com.chat.baselibrary.moudel.chat.db

import com.chat.baselibrary.db.ObjectBoxManager
import com.chat.baselibrary.manager.UserManager
import io.objectbox.kotlin.and

object RecordGroupDao {

    fun saveGroupIfAbsent(anchorId: String, msgGroup: String) {
        val list = ObjectBoxManager.getBoxStore().boxFor(RecordGroupEntity::class.java)
            .query(
                RecordGroupEntity_.userId.equal(UserManager.getToken()) and
                    RecordGroupEntity_.anchorId.equal(anchorId) and
                    RecordGroupEntity_.msgGroup.equal(msgGroup)
            )
            .build()
            .findFirst()
        // Null means this token has no row for the pair, so exactly one row is added and repeated
        // calls add nothing.
        if (list == null) {
            val entity = RecordGroupEntity()
            entity.userId = UserManager.getToken()
            entity.anchorId = anchorId
            entity.msgGroup = msgGroup
            ObjectBoxManager.getBoxStore().boxFor(RecordGroupEntity::class.java).put(entity)
        }
    }

    fun findOtherGroups(anchorId: String, msgGroup: String): List<RecordGroupEntity> {
        return ObjectBoxManager.getBoxStore().boxFor(RecordGroupEntity::class.java)
            .query(
                RecordGroupEntity_.userId.equal(UserManager.getToken()) and
                    RecordGroupEntity_.anchorId.equal(anchorId) and
                    RecordGroupEntity_.msgGroup.notEqual(msgGroup)
            )
            .build()
            .find()
    }

    fun removeOtherGroups(anchorId: String, msgGroup: String) {
        // Reuses the findOtherGroups query, so the rows deleted are exactly the rows that method
        // would return.
        val list = findOtherGroups(anchorId, msgGroup)
        ObjectBoxManager.getBoxStore().boxFor(RecordGroupEntity::class.java).remove(list)
    }
}
