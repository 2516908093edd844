/*
 * Reads and writes AppUpdateBean as a flat JSON object of four string fields through a single
 * shared String adapter. fromJson walks the object key by key and maps option indexes 0 to 3 onto
 * the fields in declaration order. toJson writes them back in that same order. The options table,
 * the when branches and the writer calls must therefore stay aligned when a field is added.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateBean>() {
    /**
     * The index order here decides which when branch in fromJson receives each key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appUrl", "content", "latestVersion", "miniVersion")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appUrl")

    /**
     * Capacity 35 is the exact length: 21 for the prefix, 13 for the name and 1 for the paren.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AppUpdateBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AppUpdateBean {
        var appUrl: String? = null
        var content: String? = null
        var latestVersion: String? = null
        var miniVersion: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key given twice keeps its later value, and a JSON null throws instead of falling
            // back to the default.
            when (reader.selectName(options)) {
                0 -> appUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appUrl", "appUrl", reader)
                1 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> latestVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latestVersion", "latestVersion", reader)
                3 -> miniVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("miniVersion", "miniVersion", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()

        // Absent keys become empty strings, matching the constructor defaults, so {"appUrl":"u"}
        // yields three empty fields.
        return AppUpdateBean(
            appUrl = appUrl ?: "",
            content = content ?: "",
            latestVersion = latestVersion ?: "",
            miniVersion = miniVersion ?: ""
        )


    }

    override fun toJson(writer: JsonWriter, value: AppUpdateBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appUrl")
        stringAdapter.toJson(writer, value.appUrl)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("latestVersion")
        stringAdapter.toJson(writer, value.latestVersion)
        writer.name("miniVersion")
        stringAdapter.toJson(writer, value.miniVersion)
        writer.endObject()
    }
}
