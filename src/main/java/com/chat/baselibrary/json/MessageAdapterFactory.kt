/*
 * Supplies BaseMessageJsonAdapter only when the requested raw type is exactly ContentTypeMessage,
 * ignoring annotations. Every other type, including other BaseMessage subclasses, gets null, so
 * Moshi tries the next factory.
 */
package com.chat.baselibrary.json

import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

class MessageAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if (Types.getRawType(type) != ContentTypeMessage::class.java) {
            return null
        }
        return BaseMessageJsonAdapter(moshi)
    }
}
