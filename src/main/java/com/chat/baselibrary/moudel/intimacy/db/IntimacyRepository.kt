/*
 * Reads and writes IntimacyEntity rows in ObjectBox for the current user, matching rows on
 * UserManager.getToken() plus the anchor id. findByAnchorId returns the stored row or a new
 * unsaved one. save overwrites any existing row for the same pair.
 */
package com.chat.baselibrary.moudel.intimacy.db

import com.chat.baselibrary.db.ObjectBoxManager
import com.chat.baselibrary.manager.UserManager
import io.objectbox.kotlin.and

object IntimacyRepository {

    /**
     * 查找當前用戶與該主播的親密度，不存在時返回新實體
     */
    fun findByAnchorId(anchorId: String): IntimacyEntity {
        val box = ObjectBoxManager.getBoxStore().boxFor(IntimacyEntity::class.java)
        return box.query(
            IntimacyEntity_.anchorId.equal(anchorId) and
                IntimacyEntity_.userId.equal(
                    UserManager.getToken()
                )
        )
            .build()
            .findFirst() ?: IntimacyEntity().also {
            it.anchorId = anchorId
            it.userId = UserManager.getToken()
        }
    }

    /**
     * 保存
     */
    fun save(entity: IntimacyEntity) {
        val box = ObjectBoxManager.getBoxStore().boxFor(IntimacyEntity::class.java)

        // 简单更新策略：直接覆盖
        // 检查是否存在
        val existing = box.query(
            IntimacyEntity_.anchorId.equal(entity.anchorId) and
                IntimacyEntity_.userId.equal(
                    UserManager.getToken()
                )
        )
            .build()
            .findFirst()

        if (existing != null) {
            // Copying the stored id makes put replace that row instead of adding a duplicate for
            // the same user and anchor.
            entity.id = existing.id
        }
        entity.userId = UserManager.getToken()
        ObjectBoxManager.getBoxStore().boxFor(IntimacyEntity::class.java).put(entity)
    }

}
