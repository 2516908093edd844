/*
 * Converts BlackMutual objects to and from JSON objects with two optional boolean fields,
 * recipientBlockSender and senderBlockRecipient. fromJson walks the object's names, stores each
 * recognised value and clears that field's bit in a mask. When both bits are cleared it calls the
 * two-argument constructor. Otherwise it calls Kotlin's defaults constructor, found once by
 * reflection and cached in constructorRef, so absent fields get their declared defaults. toJson
 * writes both names on every call.
 */
package com.chat.baselibrary.moudel.anchor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlackMutualJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlackMutual>() {
  /**
   * Position in this list is the selectName result: 0 is recipientBlockSender and 1 is
   * senderBlockRecipient, matching the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipientBlockSender",
      "senderBlockRecipient")

  /**
   * Uses the object type Boolean so a JSON null is read as null; one adapter serves both fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "recipientBlockSender")

  @Volatile
  private var constructorRef: Constructor<BlackMutual>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BlackMutual").append(')') }

  override fun fromJson(reader: JsonReader): BlackMutual {
    var recipientBlockSender: Boolean? = null
    var senderBlockRecipient: Boolean? = null
    // Starts with all bits set. A field's bit is cleared whenever its name appears, even with a
    // JSON null value, so an explicit null overrides the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, including nested objects or arrays, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
        0 -> {
          recipientBlockSender = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          senderBlockRecipient = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: {"recipientBlockSender":true} leaves
    // the mask at 0xfffffffe, so the else branch runs and set bit 1 makes senderBlockRecipient
    // take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BlackMutual(recipientBlockSender, senderBlockRecipient)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BlackMutual> = this.constructorRef ?:
          BlackMutual::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Concurrent first calls may each look up and store an equivalent constructor, which
          // only costs a repeated lookup.
          this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(recipientBlockSender,
          senderBlockRecipient,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlackMutual?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipientBlockSender")
    booleanAdapter.toJson(writer, value_.recipientBlockSender)
    writer.name("senderBlockRecipient")
    booleanAdapter.toJson(writer, value_.senderBlockRecipient)
    writer.endObject()
  }
}
