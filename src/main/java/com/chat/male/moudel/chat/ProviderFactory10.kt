package com.chat.male.moudel.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Default view model factory of the activity */
class ProviderFactory10(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * Hands out the activity's default factory; no custom factory is supplied.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
