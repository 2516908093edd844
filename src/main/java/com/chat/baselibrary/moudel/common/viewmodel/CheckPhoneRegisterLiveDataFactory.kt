/*
 * Creates an empty MutableLiveData of (code, message, user) triples; as a Function0 it can be
 * passed straight to lazy.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.moudel.user.db.UserEntity

/** [CommonViewModel.checkPhoneRegisterLiveData] 的懒加载工厂。 */
internal object CheckPhoneRegisterLiveDataFactory : Function0<MutableLiveData<Triple<Int, String, UserEntity?>>> {
    override fun invoke(): MutableLiveData<Triple<Int, String, UserEntity?>> = MutableLiveData()
}
