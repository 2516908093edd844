/*
 * Singleton function object producing a new empty MutableLiveData holding an Int, pay-limit switch
 * and coin triple per call.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.moudel.common.bean.CoinBean
import com.chat.baselibrary.moudel.common.bean.PayLimitSwitchBean

// 延迟创建支付限制开关的 LiveData
object PayLimitSwitchLiveDataFactory : () -> MutableLiveData<Triple<kotlin.Int, PayLimitSwitchBean?, CoinBean?>> {
    override fun invoke(): MutableLiveData<Triple<kotlin.Int, PayLimitSwitchBean?, CoinBean?>> {
        // No value is set, so observers see nothing until one is posted.
        return MutableLiveData<Triple<kotlin.Int, PayLimitSwitchBean?, CoinBean?>>()
    }
}
