/*
 * Converts CallVideoMessage to and from a JSON object with thirteen keys, and Moshi pairs this
 * adapter with that class through its JsonClass annotation. fromJson reads each key by its
 * position in options into a local, then applies the locals to a new CallVideoMessage, so omitted
 * keys keep the constructor's values. toJson emits the same keys in the same order, so fromJson
 * can read its output back. The delegate adapters come from the Moshi instance once, at
 * construction.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallVideoMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CallVideoMessage>() {
  /**
   * Positions must line up with the numbered branches in fromJson; content sits at index 0 here,
   * unlike the busy-message adapter. The JSON key isRecharge maps to the property recharge.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "type", "address",
      "anchorId", "bindId", "expandData", "friendId", "isRecharge", "senderName", "senderPhoto",
      "senderid", "state", "timeStamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val expandDataAdapter: JsonAdapter<MsgExpandData> =
      moshi.adapter(MsgExpandData::class.java, emptySet(), "expandData")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timeStamp")

  override fun toString(): String = "GeneratedJsonAdapter(" + "CallVideoMessage" + ")"

  override fun fromJson(reader: JsonReader): CallVideoMessage {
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
    // Only address and expandData accept JSON null, so these flags record that the key was
    // present; an explicit null must then replace the default, while a missing key must not.
    var addressIsSet = false
    var expandDataIsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped with its value; a key seen twice is read twice, and
      // the later value is kept.
      when (reader.selectName(options)) {
        // Explicit null for content, or for any other non-nullable field, throws a data exception
        // through Util.unexpectedNull.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> {
          address = addressAdapter.fromJson(reader)
          addressIsSet = true
        }
        3 -> anchorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId",
            "anchorId", reader)
        4 -> bindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId",
            "bindId", reader)
        5 -> {
          expandData = expandDataAdapter.fromJson(reader)
          expandDataIsSet = true
        }
        6 -> friendId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
            "friendId", reader)
        7 -> isRecharge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge",
            "isRecharge", reader)
        8 -> senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
            "senderName", reader)
        9 -> senderPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto",
            "senderPhoto", reader)
        10 -> senderid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid",
            "senderid", reader)
        11 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        12 -> timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
            "timeStamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"content":"hi","expandData":null} gives content hi and expandData null, while type
    // stays videoType and every other property keeps its construction value.
    return CallVideoMessage().apply {
      // Absent keys fall back to the constructor's values, so content stays the empty string
      // CallVideoMessage declares and type stays videoType.
      this.content = content ?: this.content
      this.type = type ?: this.type
      if (addressIsSet) {
        this.address = address
      }
      this.anchorId = anchorId ?: this.anchorId
      this.bindId = bindId ?: this.bindId
      if (expandDataIsSet) {
        this.expandData = expandData
      }
      this.friendId = friendId ?: this.friendId
      this.recharge = isRecharge ?: this.recharge
      this.senderName = senderName ?: this.senderName
      this.senderPhoto = senderPhoto ?: this.senderPhoto
      this.senderid = senderid ?: this.senderid
      this.state = state ?: this.state
      this.timeStamp = timeStamp ?: this.timeStamp
    }
  }

  /**
   * A null value throws; otherwise all thirteen keys are written, and a null address or expandData
   * is emitted or dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CallVideoMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("anchorId")
    stringAdapter.toJson(writer, value.anchorId)
    writer.name("bindId")
    stringAdapter.toJson(writer, value.bindId)
    writer.name("expandData")
    expandDataAdapter.toJson(writer, value.expandData)
    writer.name("friendId")
    stringAdapter.toJson(writer, value.friendId)
    writer.name("isRecharge")
    stringAdapter.toJson(writer, value.recharge)
    writer.name("senderName")
    stringAdapter.toJson(writer, value.senderName)
    writer.name("senderPhoto")
    stringAdapter.toJson(writer, value.senderPhoto)
    writer.name("senderid")
    stringAdapter.toJson(writer, value.senderid)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("timeStamp")
    longAdapter.toJson(writer, value.timeStamp)
    writer.endObject()
  }
}
