/*
 * Converts VoiceMessage to and from a JSON object with Moshi. fromJson walks the object's names
 * and matches each one to an index in options. It collects the values in locals and builds a
 * VoiceMessage only after endObject, so keys that are absent leave that object's defaults in
 * place. toJson writes all thirteen fields in a fixed order. The String adapter held as
 * contentAdapter serves every non-nullable string field.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class VoiceMessageJsonAdapter(moshi: Moshi) : JsonAdapter<VoiceMessage>() {
  /**
   * The index of each name here selects the when-branch in fromJson that handles it, so reordering
   * or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "type", "address", "anchorId",
      "bindId", "expandData", "friendId", "isRecharge", "senderName", "senderPhoto", "senderid",
      "state", "timeStamp")

  /**
   * Despite its name, this String adapter is reused for type, anchorId, bindId and every other
   * non-nullable string field, both when reading and when writing.
   */
  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

  private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

  private val expandDataAdapter: JsonAdapter<MsgExpandData> = moshi.adapter(MsgExpandData::class.java,
      emptySet(), "expandData")

  /**
   * Bound to the primitive long type, so a JSON null for timeStamp is rejected in fromJson rather
   * than stored.
   */
  private val timeStampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "timeStamp")

  override fun fromJson(reader: JsonReader): VoiceMessage {
    reader.beginObject()
    var content: String? = null
    var type: String? = null
    var address: String? = null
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
    // Nullable fields are only copied when they were present in the JSON.
    var addressSet: Int = 0
    var expandDataSet: Int = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = contentAdapter.fromJson(reader)
          // Non-nullable fields reject an explicit JSON null with the JsonDataException built by
          // Util.unexpectedNull, naming the property and the JSON key.
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        1 -> {
          type = contentAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          address = addressAdapter.fromJson(reader)
          addressSet = 1
        }
        3 -> {
          anchorId = contentAdapter.fromJson(reader)
          if (anchorId == null) {
            throw Util.unexpectedNull("anchorId", "anchorId", reader)
          }
        }
        4 -> {
          bindId = contentAdapter.fromJson(reader)
          if (bindId == null) {
            throw Util.unexpectedNull("bindId", "bindId", reader)
          }
        }
        5 -> {
          expandData = expandDataAdapter.fromJson(reader)
          expandDataSet = 1
        }
        6 -> {
          friendId = contentAdapter.fromJson(reader)
          if (friendId == null) {
            throw Util.unexpectedNull("friendId", "friendId", reader)
          }
        }
        7 -> {
          // The JSON key isRecharge feeds the recharge property, both here and in toJson.
          isRecharge = contentAdapter.fromJson(reader)
          if (isRecharge == null) {
            throw Util.unexpectedNull("isRecharge", "isRecharge", reader)
          }
        }
        8 -> {
          senderName = contentAdapter.fromJson(reader)
          if (senderName == null) {
            throw Util.unexpectedNull("senderName", "senderName", reader)
          }
        }
        9 -> {
          senderPhoto = contentAdapter.fromJson(reader)
          if (senderPhoto == null) {
            throw Util.unexpectedNull("senderPhoto", "senderPhoto", reader)
          }
        }
        10 -> {
          senderid = contentAdapter.fromJson(reader)
          if (senderid == null) {
            throw Util.unexpectedNull("senderid", "senderid", reader)
          }
        }
        11 -> {
          state = contentAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
        }
        12 -> {
          timeStamp = timeStampAdapter.fromJson(reader)
          if (timeStamp == null) {
            throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis below falls back to this freshly constructed default. For {"content":"hi"},
    // content becomes hi while type, timeStamp and the rest keep VoiceMessage's initial values.
    val result = VoiceMessage()
    result.content = content ?: result.content
    result.type = type ?: result.type
    if (addressSet != 0) {
      result.address = address
    }
    result.anchorId = anchorId ?: result.anchorId
    result.bindId = bindId ?: result.bindId
    if (expandDataSet != 0) {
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

  override fun toJson(writer: JsonWriter, value: VoiceMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every field is written, including address and expandData when they are null, under the same
    // keys that options matches in fromJson.
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("type")
    contentAdapter.toJson(writer, value.type)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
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
   * The capacity 34 equals the length of GeneratedJsonAdapter(VoiceMessage): 20 + 1 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VoiceMessage").append(')')
  }
}
