/*
 * Overwrites a user entity's coin count with the balance captured at construction, rather than
 * adding to it.
 */
package com.chat.male.moudel.chat

import com.chat.baselibrary.moudel.user.db.UserEntity

internal class CoinUpdateAction(private val currentCoin: Int) : Function1<UserEntity, Unit> {
    override fun invoke(updateUserInfo: UserEntity) {
        updateUserInfo.coin = currentCoin
    }

}
