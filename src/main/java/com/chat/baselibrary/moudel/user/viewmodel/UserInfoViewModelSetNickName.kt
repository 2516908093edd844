/*
 * Function object that copies updateValue unchanged into the nickName of a UserEntity.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.moudel.user.db.UserEntity

internal class UserInfoViewModelSetNickName(private val updateValue: String) :
    (UserEntity) -> Unit {
    override fun invoke(it: UserEntity) {
        it.nickName = updateValue
    }
}
