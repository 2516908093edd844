/*
 * Converts PayLimitSwitchBean to and from a JSON object with a boolean flag and a string msg.
 * fromJson skips unknown names, rejects explicit nulls, and clears one bitmask bit per field read.
 * The mask decides between the plain constructor and a cached reflective one that supplies
 * declared defaults. toJson writes both fields in the same order each time.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayLimitSwitchBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PayLimitSwitchBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("flag", "msg")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "flag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  @Volatile
  private var constructorRef: Constructor<PayLimitSwitchBean>? = null

  override fun fromJson(reader: JsonReader): PayLimitSwitchBean {
    var result: PayLimitSwitchBean? = null
    var mask0 = -1
    // These starting values are only placeholders: when a field is missing, its mask bit stays set
    // and the defaulting constructor replaces whatever is passed.
    var flag: Boolean? = false
    var msg: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          flag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag",
              reader)

          // $mask is inverted
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
              reader)

          // $mask is inverted
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"flag":true} clears only bit 0, giving 0xfffffffe, so the reflective constructor
    // runs and msg gets its declared default instead of null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke the constructor.
      result = PayLimitSwitchBean(flag as Boolean, msg as String)
    } else {
      var localConstructor: Constructor<PayLimitSwitchBean>? = constructorRef
      if (localConstructor == null) {
        localConstructor = PayLimitSwitchBean::class.java.getDeclaredConstructor(Boolean::class.java,
            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // The volatile write makes the looked-up constructor visible to other threads; a
        // concurrent first call may repeat the lookup, which finds the same constructor.
        this.constructorRef = localConstructor
      }
      result = localConstructor.newInstance(flag, msg, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: PayLimitSwitchBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("flag")
    booleanAdapter.toJson(writer, value.flag)

    writer.name("msg")
    stringAdapter.toJson(writer, value.msg)

    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PayLimitSwitchBean").append(')') }
}
