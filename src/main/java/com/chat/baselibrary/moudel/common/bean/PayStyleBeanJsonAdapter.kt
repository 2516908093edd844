/*
 * Converts PayStyleBean to and from a JSON object with string fields aliPayState and weChatState,
 * both handled by one shared string adapter. Reading records each field it finds in a bitmask and
 * uses that mask to pick either the direct constructor or a lazily cached reflective constructor
 * that fills defaults for missing fields. Writing rejects a null bean and emits both fields in a
 * fixed order.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayStyleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PayStyleBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aliPayState", "weChatState")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "aliPayState")

  @Volatile
  private var constructorRef: Constructor<PayStyleBean>? = null

  override fun fromJson(reader: JsonReader): PayStyleBean {
    var result: PayStyleBean? = null
    var mask0 = -1
    var aliPayState: String? = null
    var weChatState: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the field's index in options, or -1 for any other name, whose value is
      // then skipped whole, nested content included.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          aliPayState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliPayState",
              "aliPayState", reader)

          // $mask is inverted
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          weChatState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weChatState",
              "weChatState", reader)

          // $mask is inverted
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both fields were read; for example, only
    // weChatState present leaves 0xfffffffd and aliPayState gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke the constructor.
      result = PayStyleBean(aliPayState as String, weChatState as String)
    } else {
      var localConstructor: Constructor<PayStyleBean>? = constructorRef
      if (localConstructor == null) {
        localConstructor = PayStyleBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      result = localConstructor.newInstance(aliPayState, weChatState, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: PayStyleBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("aliPayState")
    stringAdapter.toJson(writer, value.aliPayState)

    writer.name("weChatState")
    stringAdapter.toJson(writer, value.weChatState)

    writer.endObject()
  }

  /**
   * Capacity 34 is 21 characters of prefix, 12 of the bean name and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PayStyleBean").append(')') }
}
