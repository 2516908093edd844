package com.chat.baselibrary.moudel.user.viewmodel

import androidx.lifecycle.MutableLiveData

// Lazy initializer for the view model's address-update result
internal object UserInfoViewModelUpdateUserAddressLiveData : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        // Starts with no value, so observers only react after a post.
        return MutableLiveData<Boolean>()
    }
}
