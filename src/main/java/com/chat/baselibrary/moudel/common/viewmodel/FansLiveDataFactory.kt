/*
 * Each invoke returns a new, empty MutableLiveData of FansConcernBean; the object works directly
 * as a lazy initializer.
 */
package com.chat.baselibrary.moudel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chat.baselibrary.moudel.common.bean.FansConcernBean

/** [CommonViewModel.fansLiveData] 的懒加载工厂。 */
internal object FansLiveDataFactory : Function0<MutableLiveData<FansConcernBean>> {
    override fun invoke(): MutableLiveData<FansConcernBean> = MutableLiveData()
}
