/*
 * Creates an empty LiveData for scene, consume and success triples.
 */
package com.chat.baselibrary.moudel.user.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.Triple

internal fun newUserCallDeductionsLiveData(): MutableLiveData<Triple<Int, Int, Boolean>> = MutableLiveData()
