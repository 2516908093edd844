/*
 * Converts TaskCenterBean to and from JSON with noviceTask and dailyTask arrays, using one
 * List<TaskItem> adapter for both. fromJson clears a mask bit for each key it reads. With both
 * keys present it calls the primary constructor; otherwise a reflected defaults constructor gives
 * each missing list an empty ArrayList. A JSON null for either key throws rather than yielding a
 * null list.
 */
package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskCenterBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TaskCenterBean>() {

    private val options: JsonReader.Options = JsonReader.Options.of("noviceTask", "dailyTask")

    /**
     * One adapter serves both properties because they share the type List<TaskItem>.
     */
    private val listAdapter: JsonAdapter<List<TaskItem>> = moshi.adapter<List<TaskItem>>(
            Types.newParameterizedType(List::class.java, TaskItem::class.java),
            emptySet(), "noviceTask")

    @Volatile
    private var cachedConstructor: Constructor<TaskCenterBean>? = null

    override fun toJson(writer: JsonWriter, value: TaskCenterBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("noviceTask")
        listAdapter.toJson(writer, value.noviceTask)
        writer.name("dailyTask")
        listAdapter.toJson(writer, value.dailyTask)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TaskCenterBean {
        // Bit 1 stands for noviceTask and bit 2 for dailyTask; a bit still set at the end marks
        // that property for its default.
        var mask0 = -1
        reader.beginObject()

        var noviceTask: List<TaskItem>? = null

        var dailyTask: List<TaskItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    noviceTask = listAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("noviceTask", "noviceTask", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    dailyTask = listAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("dailyTask", "dailyTask", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits are clear. If only noviceTask arrived, mask0 is -2, and dailyTask
        // gets an empty list from the defaults constructor.
        if (mask0 == -4) {
            return TaskCenterBean(noviceTask!!, dailyTask!!)
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<TaskCenterBean> = this.cachedConstructor ?:
                TaskCenterBean::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.cachedConstructor = it }
            // For a property whose mask bit is still set, the null passed here is replaced by its
            // default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(noviceTask, dailyTask, mask0, null)
        }
    }

    override fun toString(): String =
            StringBuilder(36)
                    .append("GeneratedJsonAdapter(").append("TaskCenterBean").append(')').toString()
}
