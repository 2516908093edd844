/*
 * Sets a UserEntity's height from updateValue; toInt throws NumberFormatException for non-numeric
 * or empty text.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.moudel.user.db.UserEntity

internal class UserInfoViewModelSetHeight(private val updateValue: String) :
    (UserEntity) -> Unit {
    override fun invoke(it: UserEntity) {
        it.height = updateValue.toInt()
    }
}
