/*
 * Converts RemoteSettingBean to and from a JSON object with seven keys, using one Int adapter for
 * id and one String adapter for the six text fields. fromJson reads keys in any order, skips
 * unknown ones and clears bit i of a mask when the key at options index i is read. If all seven
 * keys appear, it calls the primary constructor. Otherwise the cached synthetic constructor
 * receives the mask and substitutes the declared default for every bit still set. toJson writes
 * all seven keys in declaration order.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RemoteSettingBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSettingBean>() {
    /**
     * Indices 0 to 6 follow this order and must match both the when branches and the bit values 1,
     * 2, 4 up to 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "channel", "channelType", "keys",
        "values", "description", "version")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This single String adapter is reused for channel, channelType, keys, values, description and
     * version.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channel")

    // Cached synthetic constructor that fills in the defaults for missing properties
    @Volatile
    private var constructorRef: Constructor<RemoteSettingBean>? = null

    /**
     * 39 is the exact length: 21 prefix characters, 17 for RemoteSettingBean and 1 closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("RemoteSettingBean").append(')').toString()

    override fun fromJson(reader: JsonReader): RemoteSettingBean {
        reader.beginObject()

        // id starts at 0 rather than null because the synthetic constructor takes a primitive int.
        // That placeholder is replaced by the default while bit 0 is still set.
        var id = 0
        var channel: String? = null
        var channelType: String? = null
        var keys: String? = null
        var values: String? = null
        var description: String? = null
        var version: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                            "channel", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    channelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "channelType", "channelType", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    keys = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys", "keys",
                            reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    values = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
                            "values", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -128 is all ones with the low seven bits cleared, meaning every key was read. With only
        // id and channel present, the mask is -1 and ~1 and ~2, which is -4, so the synthetic
        // constructor fills in the other five.
        if (mask == -128) {
            return RemoteSettingBean(
                 id,
                 channel as String,
                 channelType as String,
                 keys as String,
                 values as String,
                 description as String,
                 version as String
            )
        }
        // Concurrent first calls may each look up the constructor. The field is volatile and every
        // lookup yields the same constructor, so whichever write lands last works equally well.
        val localConstructor: Constructor<RemoteSettingBean> = constructorRef
                ?: RemoteSettingBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter that the synthetic
        // constructor's signature requires.
        return localConstructor.newInstance(id, channel, channelType, keys, values, description, version,
                mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteSettingBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("channelType")
        stringAdapter.toJson(writer, value_.channelType)
        writer.name("keys")
        stringAdapter.toJson(writer, value_.keys)
        writer.name("values")
        stringAdapter.toJson(writer, value_.values)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
