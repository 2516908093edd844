/*
 * Lambda that builds a new, empty MutableLiveData of PriceBean on each call.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.moudel.common.bean.PriceBean

private val priceLiveDataFactory = { MutableLiveData<PriceBean>() }
