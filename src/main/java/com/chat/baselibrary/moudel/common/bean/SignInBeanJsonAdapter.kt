/*
 * Converts SignInBean to and from a JSON object with the single key signDay. fromJson skips
 * unknown keys and clears bit 0 of a mask when signDay is read. If it was read, the primary
 * constructor is used; otherwise a cached synthetic constructor applies the declared default.
 * toJson always writes signDay.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class SignInBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SignInBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signDay")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "signDay")

    // Cached synthetic constructor that fills in the defaults for missing properties
    @Volatile
    private var constructorRef: Constructor<SignInBean>? = null

    /**
     * 32 is the exact length: 21 prefix characters, 10 for SignInBean and 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("SignInBean").append(')').toString()

    override fun fromJson(reader: JsonReader): SignInBean {
        reader.beginObject()

        var signDay = 0
        // A cleared bit marks a property that was read from the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    signDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signDay",
                            "signDay", reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared. An empty JSON object leaves the mask at -1 and goes to the
        // synthetic constructor.
        if (mask == -2) {
            return SignInBean(
                 signDay
            )
        }
        val localConstructor: Constructor<SignInBean> = constructorRef
                ?: SignInBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // signDay is still the placeholder 0 here, and bit 0 of the mask tells the constructor to
        // use the default instead.
        return localConstructor.newInstance(signDay, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SignInBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signDay")
        intAdapter.toJson(writer, value_.signDay)
        writer.endObject()
    }
}
