/*
 * Lambda that builds a new, empty MutableLiveData holding a string list.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.MutableLiveData

private val remoteUserPhotoLiveDataFactory = { MutableLiveData<List<String>>() }
