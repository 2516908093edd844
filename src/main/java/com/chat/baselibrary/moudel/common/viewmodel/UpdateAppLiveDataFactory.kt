/*
 * Lambda that builds a new, empty MutableLiveData of AppUpdateBean on each call.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.moudel.common.bean.AppUpdateBean

private val updateAppLiveDataFactor ={ MutableLiveData<AppUpdateBean>() }
