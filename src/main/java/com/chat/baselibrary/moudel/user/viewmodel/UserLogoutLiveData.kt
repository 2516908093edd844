/*
 * Creates an empty Boolean LiveData for logout results.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import androidx.lifecycle.MutableLiveData

internal fun newUserLogoutLiveData(): MutableLiveData<Boolean> = MutableLiveData()
