/*
 * Factory lambda that returns a new, empty Boolean MutableLiveData on each call.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import androidx.lifecycle.MutableLiveData

val userPhoneLoginLiveDataInitializer: () -> MutableLiveData<Boolean> = { MutableLiveData<Boolean>() }
