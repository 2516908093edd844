/*
 * Reads and writes LoginTacticsData JSON by field name, matching "code" and "msg" through prebuilt
 * reader options and passing each value to Moshi's int and string adapters. fromJson records which
 * fields appeared in a bitmask. When both fields appear, it calls the constructor directly.
 * Otherwise it calls the synthetic defaults constructor through reflection, so absent fields take
 * their declared defaults.
 */
package com.chat.baselibrary.moudel.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginTacticsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginTacticsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  /**
   * Looked up on the first read that lacks a field. Volatile lets other threads see the cached
   * value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginTacticsData>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoginTacticsData").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginTacticsData {
    var code: Int? = 0
    var msg: String? = null
    // All bits start set; reading code clears bit 0 and reading msg clears bit 1. Example: both
    // present gives -1 & ~1 & ~2 = -4, and only msg gives -3.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader)
          // An explicit JSON null is rejected rather than replaced by the default.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          mask = mask and (1.inv())
        }
        1 -> {
          msg = stringAdapter.fromJson(reader)
          if (msg == null) {
            throw Util.unexpectedNull("msg", "msg", reader)
          }
          mask = mask and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than code and msg are skipped with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -4) {
      return LoginTacticsData(
          code = code as Int,
          msg = msg as String
      )
    } else {
      @Suppress("UNCHECKED_CAST") // Will be initialized through reflection if needed
      val localConstructor = this.constructorRef ?:
          LoginTacticsData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // A set bit in mask tells the synthetic constructor to use that parameter's default. With
      // mask -3, the placeholder code is ignored and code becomes 0.
      return localConstructor.newInstance(
          code,
          msg,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginTacticsData?) {
    // Both fields are always written, so nullable values need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }
}
