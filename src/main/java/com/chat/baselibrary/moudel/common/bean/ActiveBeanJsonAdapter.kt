/*
 * Converts ActiveBean to and from a JSON object with keys promotionChannel and channelNo, and uses
 * one String adapter for both. Reading matches each key against a fixed options table, skips
 * unknown keys, rejects explicit nulls and fills absent keys with empty strings. Writing emits
 * both keys in a set order.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveBean>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("promotionChannel", "channelNo")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "promotionChannel")

  /**
   * Capacity 32 equals the 21 + 10 + 1 characters of the built text.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ActiveBean").append(')')
  }

  /**
   * Example: {"channelNo":"A1","x":5} gives promotionChannel "" and channelNo "A1". A repeated key
   * keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ActiveBean {
    var promotionChannel: String? = null
    var channelNo: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promotionChannel = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("promotionChannel", "promotionChannel", reader)
        1 -> channelNo = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("channelNo", "channelNo", reader)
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
    return ActiveBean(
            promotionChannel = promotionChannel ?: "",
            channelNo = channelNo ?: ""
    )
  }

  /**
   * Null is refused here, so callers must use nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value: ActiveBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionChannel")
    stringAdapter.toJson(writer, value.promotionChannel)
    writer.name("channelNo")
    stringAdapter.toJson(writer, value.channelNo)
    writer.endObject()
  }
}
