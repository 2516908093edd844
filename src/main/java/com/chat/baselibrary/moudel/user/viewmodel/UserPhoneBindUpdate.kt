/*
 * Builds an update lambda that sets the given phone on a UserEntity.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import com.chat.baselibrary.moudel.user.db.UserEntity

internal fun userPhoneUpdate(phone: String): (UserEntity) -> Unit = { entity ->
    entity.phone = phone
}
