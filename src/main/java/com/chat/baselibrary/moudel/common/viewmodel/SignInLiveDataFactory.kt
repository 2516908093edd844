/*
 * Lambda that builds a new MutableLiveData of a String paired with a SignInBean list.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.moudel.common.bean.SignInBean

private val signInLiveDataFactory = { MutableLiveData<Pair<String,List<SignInBean>>>()  }
