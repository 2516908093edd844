/*
 * Creates a new, empty LiveData of field-key and success pairs each time it is invoked.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import androidx.lifecycle.MutableLiveData

object UpdateUserInfoLiveDataFactory : () -> MutableLiveData<Pair<String, Boolean>> {
    override fun invoke(): MutableLiveData<Pair<String, Boolean>> {
        return MutableLiveData()
    }
}
