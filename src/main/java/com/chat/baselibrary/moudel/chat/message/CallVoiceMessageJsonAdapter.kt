/*
 * Converts CallVoiceMessage to and from a JSON object with Moshi. fromJson reads each known key
 * into a local variable, then builds a default-constructed CallVoiceMessage and copies in only the
 * values it read, so absent keys keep the constructor's defaults. toJson writes all thirteen keys
 * in a fixed order. The options table and the when branches in fromJson share index positions, so
 * the two must change together. The delegate adapters are fetched once from the Moshi instance at
 * construction and reused on every call.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallVoiceMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallVoiceMessage>() {
  /**
   * selectName returns the index of each name here, and the when branches below depend on that
   * order; "isRecharge" is the JSON key for the recharge property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "content", "type",
      "anchorId", "bindId", "expandData", "friendId", "isRecharge", "senderName", "senderPhoto",
      "senderid", "state", "timeStamp")

  /**
   * Kept apart from contentAdapter because address is read without a null check, so an explicit
   * JSON null reaches the property.
   */
  private val addressAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "address")

  /**
   * Shared by every non-null String field, not only content; a JSON null on any of them throws
   * through Util.unexpectedNull.
   */
  private val contentAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "content")

  private val expandDataAdapter: JsonAdapter<MsgExpandData> =
      moshi.adapter<MsgExpandData>(MsgExpandData::class.java, emptySet(), "expandData")

  /**
   * Bound to the primitive long type, so timeStamp is null-checked when read, and a JSON null
   * there throws instead of being stored.
   */
  private val timeStampAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "timeStamp")

  override fun fromJson(reader: JsonReader): CallVoiceMessage {
    var address: String? = null
    var content: String? = null
    var type: String? = null
    var anchorId: String? = null
    var bindId: String? = null
    var expandData: MsgExpandData? = null
    var friendId: String? = null
    var isRecharge: String? = null
    var senderName: String? = null
    var senderPhoto: String? = null
    var senderid: String? = null
    var state: String? = null
    var timeStamp: Long? = null
    // These flags separate "key absent" from "key present with null" for the two nullable fields,
    // which a null local alone cannot show.
    var _flag_address = false
    var _flag_expandData = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = addressAdapter.fromJson(reader)
          _flag_address = true
        }
        1 -> {
          content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
              reader)
        }
        2 -> {
          type = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          anchorId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId",
              "anchorId", reader)
        }
        4 -> {
          bindId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId", "bindId",
              reader)
        }
        5 -> {
          expandData = expandDataAdapter.fromJson(reader)
          _flag_expandData = true
        }
        6 -> {
          friendId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId", "friendId",
              reader)
        }
        7 -> {
          isRecharge = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge",
              "isRecharge", reader)
        }
        8 -> {
          senderName = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
              "senderName", reader)
        }
        9 -> {
          senderPhoto = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto",
              "senderPhoto", reader)
        }
        10 -> {
          senderid = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid",
              "senderid", reader)
        }
        11 -> {
          state = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        }
        12 -> {
          timeStamp = timeStampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
              "timeStamp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The result starts from its no-argument defaults; for example, {"content":"hi"} yields
    // content "hi" while type, state and the other fields keep their default values.
    val result = CallVoiceMessage()
    // With {"address":null} the flag is true and address becomes null, replacing any default; if
    // the key is missing, address is left untouched.
    if (_flag_address) {
      result.address = address
    }
    // The elvis operator keeps the constructor's value whenever the key was missing, because a
    // present null would already have thrown while reading.
    result.content = content ?: result.content
    result.type = type ?: result.type
    result.anchorId = anchorId ?: result.anchorId
    result.bindId = bindId ?: result.bindId
    if (_flag_expandData) {
      result.expandData = expandData
    }
    result.friendId = friendId ?: result.friendId
    result.recharge = isRecharge ?: result.recharge
    result.senderName = senderName ?: result.senderName
    result.senderPhoto = senderPhoto ?: result.senderPhoto
    result.senderid = senderid ?: result.senderid
    result.state = state ?: result.state
    result.timeStamp = timeStamp ?: result.timeStamp
    return result
  }

  /**
   * Accepts only non-null values; a caller that may pass null must wrap the adapter with nullSafe,
   * as the exception text says.
   */
  override fun toJson(writer: JsonWriter, value: CallVoiceMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("type")
    contentAdapter.toJson(writer, value.type)
    writer.name("anchorId")
    contentAdapter.toJson(writer, value.anchorId)
    writer.name("bindId")
    contentAdapter.toJson(writer, value.bindId)
    writer.name("expandData")
    expandDataAdapter.toJson(writer, value.expandData)
    writer.name("friendId")
    contentAdapter.toJson(writer, value.friendId)
    writer.name("isRecharge")
    contentAdapter.toJson(writer, value.recharge)
    writer.name("senderName")
    contentAdapter.toJson(writer, value.senderName)
    writer.name("senderPhoto")
    contentAdapter.toJson(writer, value.senderPhoto)
    writer.name("senderid")
    contentAdapter.toJson(writer, value.senderid)
    writer.name("state")
    contentAdapter.toJson(writer, value.state)
    writer.name("timeStamp")
    timeStampAdapter.toJson(writer, value.timeStamp)
    writer.endObject()
  }

  /**
   * A capacity of 38 equals the final length: 21 characters for "GeneratedJsonAdapter(", 16 for
   * "CallVoiceMessage" and 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CallVoiceMessage").append(')')
    }
}
