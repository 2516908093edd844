/*
 * Converts RemoteConfig to and from a JSON object of four numeric busy settings, reading three as
 * Int and one as Long through two shared Moshi adapters. fromJson gathers each known key into a
 * nullable local and skips unknown keys. It then builds a RemoteConfig with the no-argument
 * constructor and overwrites only the properties whose keys were present. Missing keys therefore
 * keep whatever the constructor set. toJson writes all four keys in a fixed order.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RemoteConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("busyMaxMsgCount", "busyMaxMsgTime",
            "busyMsgAnchorCount", "busyMsgCount")

    /**
     * One Int adapter serves busyMaxMsgCount, busyMsgAnchorCount and busyMsgCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "busyMaxMsgCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "busyMaxMsgTime")

    /**
     * 34 is the exact length: 21 prefix characters, 12 for RemoteConfig and 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("RemoteConfig").append(')').toString()

    override fun fromJson(reader: JsonReader): RemoteConfig {
        reader.beginObject()

        var busyMaxMsgCount: Int? = null
        var busyMaxMsgTime: Long? = null
        var busyMsgAnchorCount: Int? = null
        var busyMsgCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of these keys throws rather than falling back to the
                // constructed value.
                0 -> busyMaxMsgCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "busyMaxMsgCount", "busyMaxMsgCount", reader)
                1 -> busyMaxMsgTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "busyMaxMsgTime", "busyMaxMsgTime", reader)
                2 -> busyMsgAnchorCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "busyMsgAnchorCount", "busyMsgAnchorCount", reader)
                3 -> busyMsgCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "busyMsgCount", "busyMsgCount", reader)
            }
        }
        reader.endObject()
        val config = RemoteConfig()
        // The elvis keeps the constructed value when the key was absent. For input holding only
        // busyMsgCount, the other three properties stay as RemoteConfig initialises them.
        config.busyMaxMsgCount = busyMaxMsgCount ?: config.busyMaxMsgCount
        config.busyMaxMsgTime = busyMaxMsgTime ?: config.busyMaxMsgTime
        config.busyMsgAnchorCount = busyMsgAnchorCount ?: config.busyMsgAnchorCount
        config.busyMsgCount = busyMsgCount ?: config.busyMsgCount

        return config
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("busyMaxMsgCount")
        intAdapter.toJson(writer, value_.busyMaxMsgCount)
        writer.name("busyMaxMsgTime")
        longAdapter.toJson(writer, value_.busyMaxMsgTime)
        writer.name("busyMsgAnchorCount")
        intAdapter.toJson(writer, value_.busyMsgAnchorCount)
        writer.name("busyMsgCount")
        intAdapter.toJson(writer, value_.busyMsgCount)
        writer.endObject()
    }
}
