/*
 * Supplies a fresh hello-message adapter on each call, as a zero-argument factory.
 */
package com.chat.male.moudel.chat

import com.chat.male.moudel.chat.adapter.MessageHelloAdapter

/** HelloAdapter factory function */
internal object HelloAdapterFactory : Function0<MessageHelloAdapter> {
    override fun invoke(): MessageHelloAdapter = MessageHelloAdapter()
}
