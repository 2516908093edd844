/*
 * Gives a callable that sets a user entity's coin field to a value fixed at construction.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.moudel.user.db.UserEntity

class UpdateUserCoin(private val currentCoin: Int) :
    kotlin.jvm.functions.Function1<UserEntity, Unit> {
    override fun invoke(userEntity: UserEntity) {
        userEntity.coin = currentCoin
    }
}
