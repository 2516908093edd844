/*
 * Creates an empty LiveData that holds login result data.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.moudel.user.bean.LoginTacticsData

internal fun newUserInfoLiveData() = MutableLiveData<LoginTacticsData>()
