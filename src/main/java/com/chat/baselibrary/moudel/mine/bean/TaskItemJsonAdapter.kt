/*
 * Converts TaskItem to and from a JSON object with six keys. toJson writes every property,
 * itemType included, through shared Int, String and Boolean adapters. fromJson accepts keys in any
 * order and skips unknown ones, but rejects a JSON null for any known key. It clears one of six
 * mask bits per key read. With all six present it calls the primary constructor; otherwise a
 * reflected defaults constructor, cached after first use, fills the rest from TaskItem's defaults.
 */
package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskItemJsonAdapter(moshi: Moshi) : JsonAdapter<TaskItem>() {
    /**
     * selectName returns the index in this list, which picks the branch and the mask bit: index n
     * clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "paratext",
            "number", "result", "itemType")

    /**
     * One Int adapter serves id, number and itemType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "result")

    @Volatile
    private var cachedConstructor: Constructor<TaskItem>? = null

    override fun toJson(writer: JsonWriter, value: TaskItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("paratext")
        stringAdapter.toJson(writer, value.paratext)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("result")
        booleanAdapter.toJson(writer, value.result)
        writer.name("itemType")
        intAdapter.toJson(writer, value.itemType)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TaskItem {
        var mask0 = -1
        reader.beginObject()

        var id: Int? = 0

        var title: String? = null

        var paratext: String? = null

        var number: Int? = 0

        var result: Boolean? = false

        // This starts at 0 though the property default is -1. When itemType is absent its mask bit
        // stays set, so the defaults constructor ignores this 0 and uses -1.
        var itemType: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    paratext = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paratext", "paratext", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    number = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("number", "number", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    result = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("result", "result", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    itemType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 has the low six bits clear, so every key was present. JSON without itemType leaves
        // mask0 at -64 | 0x20 = -32, and the item is built with itemType -1.
        if (mask0 == -64) {
            return TaskItem(id!!, title!!, paratext!!, number!!, result!!, itemType!!)
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<TaskItem> = this.cachedConstructor ?:
            TaskItem::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                    String::class.java, Int::class.java, Boolean::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            // The arguments are the six values, then the mask, then a null for the marker
            // parameter.
            return localConstructor.newInstance(id, title, paratext, number, result, itemType, mask0, null)
        }
    }

    override fun toString(): String =
            StringBuilder(30)
                    .append("GeneratedJsonAdapter(").append("TaskItem").append(')').toString()
}
