/*
 * Lambda that creates a new, empty LiveData of (Int, String, UserEntity) triples on each call; it
 * holds no value until one is posted.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.moudel.user.db.UserEntity

val userRegisterLiveDataInitializer: () -> MutableLiveData<Triple<Int, String, UserEntity>> = {
  MutableLiveData<Triple<Int, String, UserEntity>>()
}
