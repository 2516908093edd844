/*
 * Moshi calls create for each type it needs; only a parameterized ApiResult gets an adapter, built
 * on the adapter of its type argument. Fields may arrive in any order, so data is buffered as a
 * plain JSON value and converted to T only after code is known. Unknown fields are skipped, and
 * writing is refused.
 */
package com.chat.baselibrary.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads the server's envelope {"code", "msg", "data"} into ApiResult<T>: code 200 gives OK with
 * data read as T, any other code BizError with the server's message.
 */
class ResultAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A raw ApiResult with no type argument returns null, leaving the type to other factories.
        if (Types.getRawType(type) != ApiResult::class.java || type !is ParameterizedType) return null
        val dataAdapter = moshi.adapter<Any?>(type.actualTypeArguments[0])
        return object : JsonAdapter<ApiResult<Any?>>() {
            override fun fromJson(reader: JsonReader): ApiResult<Any?> {
                // An envelope with no code keeps -1 and so becomes BizError.
                var code = -1
                var msg: String? = null
                var data: Any? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "code" -> code = reader.nextInt()
                        "msg" -> msg = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                        "data" -> data = reader.readJsonValue()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // {"code":200,"data":{...}} gives OK with data converted to T;
                // {"code":401,"msg":"x"} gives BizError(401, "x"), and data is dropped.
                return if (code == SUCCESS) ApiResult.OK(dataAdapter.fromJsonValue(data), code, msg)
                else ApiResult.BizError(code, msg ?: "")
            }

            override fun toJson(writer: JsonWriter, value: ApiResult<Any?>?) =
                throw UnsupportedOperationException("ApiResult is only read from the server")
        }
    }

    companion object {
        const val SUCCESS = 200
    }
}
