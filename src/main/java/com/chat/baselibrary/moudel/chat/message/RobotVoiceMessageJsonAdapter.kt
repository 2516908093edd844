/*
 * Reads and writes a RobotVoiceMessage as a JSON object with fifteen known keys through Moshi.
 * Reading matches each key against the options table and passes its value to one of four delegate
 * adapters, which are looked up once in the constructor. Values are held in local variables, and
 * only after the closing brace does it create a default message and copy across what was seen.
 * Writing walks the same fifteen properties in a fixed order. The fields are all vals, so nothing
 * carries over from one call to the next.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RobotVoiceMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RobotVoiceMessage>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this exact order: "timeStamp" is position 14, and an unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "isRobot",
      "msgGroupId", "type", "address", "anchorId", "bindId", "expandData", "friendId",
      "isRecharge", "senderName", "senderPhoto", "senderid", "state", "timeStamp")

  /**
   * One String adapter serves every property that must not be null; the trailing name only labels
   * the lookup, and fromJson itself rejects a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * This is the same String lookup, typed nullable so that isRobot and address can take JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "isRobot")

  private val expandDataAdapter: JsonAdapter<MsgExpandData?> = moshi.adapter(MsgExpandData::class.java,
      emptySet(), "expandData")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeStamp")

  /**
   * The message is built in two phases, so a null in a required key fails through
   * Util.unexpectedNull before any object exists. If a key repeats, the later value overwrites the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): RobotVoiceMessage {
    var content: String? = null
    var isRobot: String? = null
    // Only the nullable properties have these flags. They tell apart a key sent as null, which
    // clears the property, from a key that never appeared, which keeps the default.
    var isRobotSet: Boolean = false
    var msgGroupId: String? = null
    var type: String? = null
    var address: String? = null
    var addressSet: Boolean = false
    var anchorId: String? = null
    var bindId: String? = null
    var expandData: MsgExpandData? = null
    var expandDataSet: Boolean = false
    var friendId: String? = null
    var isRecharge: String? = null
    var senderName: String? = null
    var senderPhoto: String? = null
    var senderid: String? = null
    var state: String? = null
    var timeStamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here aborts the whole read, and every required string key below follows
          // the same rule.
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        1 -> {
          isRobot = nullableStringAdapter.fromJson(reader)
          isRobotSet = true
        }
        2 -> {
          msgGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgGroupId",
              "msgGroupId", reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        4 -> {
          address = nullableStringAdapter.fromJson(reader)
          addressSet = true
        }
        5 -> {
          anchorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId",
              "anchorId", reader)
        }
        6 -> {
          bindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId", "bindId",
              reader)
        }
        7 -> {
          expandData = expandDataAdapter.fromJson(reader)
          expandDataSet = true
        }
        8 -> {
          friendId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
              "friendId", reader)
        }
        9 -> {
          isRecharge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge",
              "isRecharge", reader)
        }
        10 -> {
          senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
              "senderName", reader)
        }
        11 -> {
          senderPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto",
              "senderPhoto", reader)
        }
        12 -> {
          senderid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid",
              "senderid", reader)
        }
        13 -> {
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        14 -> {
          // timeStamp lands in a nullable Long so that the copy step can tell whether the key was
          // present.
          timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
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
    // Absent fields keep the defaults of a freshly created message.
    val result = RobotVoiceMessage()
    result.content = content ?: result.content
    // {"isRobot": null} sets isRobot to null, while {} leaves whatever RobotVoiceMessage assigns
    // by default.
    if (isRobotSet) {
      result.isRobot = isRobot
    }
    result.msgGroupId = msgGroupId ?: result.msgGroupId
    result.type = type ?: result.type
    if (addressSet) {
      result.address = address
    }
    result.anchorId = anchorId ?: result.anchorId
    result.bindId = bindId ?: result.bindId
    if (expandDataSet) {
      result.expandData = expandData
    }
    result.friendId = friendId ?: result.friendId
    // The JSON key isRecharge maps to the property recharge in both directions.
    result.recharge = isRecharge ?: result.recharge
    result.senderName = senderName ?: result.senderName
    result.senderPhoto = senderPhoto ?: result.senderPhoto
    result.senderid = senderid ?: result.senderid
    result.state = state ?: result.state
    result.timeStamp = timeStamp ?: result.timeStamp
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RobotVoiceMessage?) {
    // Null input is rejected here; wrapping the adapter with nullSafe() lets a caller write JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call, in the options order. Whether a null value reaches the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("isRobot")
    nullableStringAdapter.toJson(writer, value_.isRobot)
    writer.name("msgGroupId")
    stringAdapter.toJson(writer, value_.msgGroupId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("anchorId")
    stringAdapter.toJson(writer, value_.anchorId)
    writer.name("bindId")
    stringAdapter.toJson(writer, value_.bindId)
    writer.name("expandData")
    expandDataAdapter.toJson(writer, value_.expandData)
    writer.name("friendId")
    stringAdapter.toJson(writer, value_.friendId)
    writer.name("isRecharge")
    stringAdapter.toJson(writer, value_.recharge)
    writer.name("senderName")
    stringAdapter.toJson(writer, value_.senderName)
    writer.name("senderPhoto")
    stringAdapter.toJson(writer, value_.senderPhoto)
    writer.name("senderid")
    stringAdapter.toJson(writer, value_.senderid)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("timeStamp")
    longAdapter.toJson(writer, value_.timeStamp)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length: 21 characters for "GeneratedJsonAdapter(", 17 for the
   * class name and 1 for ')'.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RobotVoiceMessage").append(')')
    }
}
