/*
 * Converts HintBean to and from JSON while keeping the data class's default parameter values for
 * keys that are absent. fromJson records in a bitmask which of the three keys appeared. It then
 * either calls the normal constructor or a reflective defaults-aware constructor that receives the
 * mask. toJson always writes all three keys.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class HintBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HintBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "clickString",
      "clickColor")

  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val clickColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "clickColor")

  /**
   * Caches the defaults-aware constructor after its first reflective lookup, so later partial
   * objects skip that lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HintBean>? = null

  override fun fromJson(reader: JsonReader): HintBean {
    var result: HintBean? = null
    reader.beginObject()
    var content: String? = null
    var clickString: String? = null
    // Starts at 0 rather than null because the constructor slot is a primitive int, which cannot
    // receive null when clickColor is absent and defaulted.
    var clickColor: Int? = 0
    // All bits set; clearing bit 0, 1 or 2 marks content, clickString or clickColor as supplied,
    // so JSON with only clickColor leaves mask at 0xfffffffb.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          clickString = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickString",
              "clickString", reader)
          mask = mask and (0xfffffffd).toInt()
        }
        2 -> {
          clickColor = clickColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickColor",
              "clickColor", reader)
          mask = mask and (0xfffffffb).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three low bits cleared means every key was present, so the plain constructor is used and
    // the non-null assertions hold.
    if (mask == (0xfffffff8).toInt()) {
      result = HintBean(content!!, clickString!!, clickColor!!)
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<HintBean>? = constructorRef
      if (localConstructor == null) {
        // Parameters are the three properties followed by the mask int and the marker type;
        // changing HintBean's properties requires changing this signature too.
        localConstructor = HintBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Bits still set in mask tell the constructor which arguments to ignore and replace with
      // defaults; the trailing null fills the marker parameter.
      result = localConstructor.newInstance(content, clickString, clickColor, mask, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: HintBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("clickString")
    contentAdapter.toJson(writer, value_.clickString)
    writer.name("clickColor")
    clickColorAdapter.toJson(writer, value_.clickColor)
    writer.endObject()
  }

  override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("HintBean").append(')')
        return sb.toString()
    }
}
