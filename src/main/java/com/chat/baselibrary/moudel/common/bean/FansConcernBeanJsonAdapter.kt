/*
 * Converts FansConcernBean to and from a JSON object with two integer fields, attentionNum and
 * fansNum. fromJson matches each name against a prebuilt options table and records which fields
 * arrived in a bitmask. It then builds the bean either directly or through a reflectively found
 * constructor that fills in defaults, looked up once and cached. toJson writes both fields in a
 * fixed order through one shared integer adapter.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FansConcernBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FansConcernBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attentionNum",
      "fansNum")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "attentionNum")

  @Volatile
  private var constructorRef: Constructor<FansConcernBean>? = null

  override fun fromJson(reader: JsonReader): FansConcernBean {
    var result: FansConcernBean? = null
    // Starts with every bit set; bit 0 is cleared when attentionNum is read and bit 1 when fansNum
    // is read, and a set bit tells the defaulting constructor to use the declared default.
    var mask0 = -1
    var attentionNum: Int? = 0
    var fansNum: Int? = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          attentionNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attentionNum",
              "attentionNum", reader)

          // $mask is inverted
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          fansNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansNum", "fansNum",
              reader)

          // $mask is inverted
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared; for example, only fansNum present gives
    // 0xfffffffd, so bit 0 stays set and attentionNum takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke the constructor.
      result = FansConcernBean(attentionNum as Int, fansNum as Int)
    } else {
      var localConstructor: Constructor<FansConcernBean>? = constructorRef
      if (localConstructor == null) {
        localConstructor = FansConcernBean::class.java.getDeclaredConstructor(Int::class.java,
            Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      result = localConstructor.newInstance(attentionNum, fansNum, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: FansConcernBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("attentionNum")
    intAdapter.toJson(writer, value.attentionNum)

    writer.name("fansNum")
    intAdapter.toJson(writer, value.fansNum)

    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FansConcernBean").append(')') }
}
