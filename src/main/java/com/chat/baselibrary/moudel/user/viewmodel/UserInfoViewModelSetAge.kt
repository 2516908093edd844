/*
 * Sets a UserEntity's age from updateValue; toInt throws NumberFormatException on non-numeric
 * text.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.moudel.user.db.UserEntity

internal class UserInfoViewModelSetAge(private val updateValue: String) :
    (UserEntity) -> Unit {
    override fun invoke(it: UserEntity) {
        it.age = updateValue.toInt()
    }
}
