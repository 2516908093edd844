package com.chat.male.moudel.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** View model store of the activity */
class ViewModelStoreProducer14(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * The activity's store keeps view models across configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
