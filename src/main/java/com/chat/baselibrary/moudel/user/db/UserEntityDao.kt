/*
 * Reads, replaces and merges the stored UserEntity records through the box that ObjectBoxManager
 * provides, fetching that box anew on each call.
 */
package com.chat.baselibrary.moudel.user.db

import com.chat.baselibrary.db.ObjectBoxManager

object UserEntityDao {
    fun deleteAll() {
        ObjectBoxManager.getBoxStore().boxFor(UserEntity::class.java).removeAll()
    }

    fun getFirst(): UserEntity? {
        // Returns null when the box is empty; with several records it gives whichever one the
        // unordered query finds first.
        return  ObjectBoxManager.getBoxStore().boxFor(UserEntity::class.java).query().build().findFirst()
    }

    // Keeps the stored token when the new one is empty; reuses the stored id unless the box is cleared first
    fun upsert(userEntity: UserEntity,clearBeforeSave :Boolean): UserEntity {
        val objectBoxManager = ObjectBoxManager
        val box = objectBoxManager.getBoxStore().boxFor(UserEntity::class.java)
        val user=box.query(UserEntity_.userid.equal(userEntity.userid)).build().findFirst()
        if (user != null) {
            if (userEntity.loginToken.isNullOrEmpty()){
                userEntity.loginToken=user.loginToken
            }
            if (!clearBeforeSave)  userEntity.id = user.id
        }
        // Runs after the lookup, so the stored token has already been copied before the rows are
        // removed.
        if (clearBeforeSave) {
            box.removeAll()
        }
        objectBoxManager.getBoxStore().boxFor(UserEntity::class.java).put(userEntity)
        return userEntity
    }
}
