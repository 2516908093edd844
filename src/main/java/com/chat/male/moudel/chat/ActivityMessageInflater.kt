/*
 * Exposes the generated binding's one-argument inflate as a function value, so the binding is
 * built without a parent view.
 */
package com.chat.male.moudel.chat

import android.view.LayoutInflater
import com.chat.male.databinding.ActivityMessageBinding

/** Message Activity inflate function */
internal object ActivityMessageInflater : Function1<LayoutInflater, ActivityMessageBinding> {
    override fun invoke(p: LayoutInflater) = ActivityMessageBinding.inflate(p)
}
