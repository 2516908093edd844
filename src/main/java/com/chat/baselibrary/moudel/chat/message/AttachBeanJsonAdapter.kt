/*
 * Reads and writes AttachBean as a JSON object with the keys action and time, skipping any other
 * key on input. Values are held in nullable locals and copied onto a new AttachBean only when
 * present. A missing key therefore keeps the default empty action or zero time.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttachBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "time")

  private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), 
      "action")

  private val timeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "time")

  override fun fromJson(reader: JsonReader): AttachBean {
    var action: String? = null
    var time: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key is rejected through Util.unexpectedNull rather than falling
        // back to the default.
        0 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        1 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttachBean().apply {
      this.action = action ?: this.action
      this.time = time ?: this.time
    }
  }

  override fun toJson(writer: JsonWriter, value: AttachBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes both keys, so defaults such as time 0 appear in the output.
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("time")
    timeAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("AttachBean").append(')')
  }
}
