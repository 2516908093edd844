/*
 * Converts a HangUpMessage to and from a flat JSON object with thirteen keys. fromJson matches
 * each key against a fixed name table and reads its value through one of four delegate adapters
 * into a local variable. It then copies those locals onto a fresh HangUpMessage, so absent keys
 * keep the object's own defaults. toJson writes every key in a fixed order. The delegate adapters
 * are resolved once from the Moshi instance when this adapter is built, then reused for every
 * call.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class HangUpMessageJsonAdapter(moshi: Moshi) : JsonAdapter<HangUpMessage>() {
  /**
   * selectName returns a key's position in this list, so each numbered branch in fromJson must
   * stay aligned with this order; adding or reordering a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "type",
      "address", "anchorId", "bindId", "expandData", "friendId", "isRecharge", "senderName",
      "senderPhoto", "senderid", "state", "timeStamp")

  /**
   * Shared by every non-null String field, not only content; a JSON null read through it comes
   * back as null, which fromJson turns into an error naming the field.
   */
  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Same String type as contentAdapter but typed nullable, because address accepts an explicit
   * JSON null instead of rejecting it.
   */
  private val addressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val expandDataAdapter: JsonAdapter<MsgExpandData?> =
      moshi.adapter(MsgExpandData::class.java, emptySet(), "expandData")

  /**
   * Uses the primitive long type, yet a JSON null still comes back as null here and is rejected in
   * fromJson.
   */
  private val timeStampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeStamp")

  /**
   * Keys may arrive in any order or be missing, and unknown keys are skipped; a JSON null for any
   * field except address and expandData throws.
   */
  override fun fromJson(reader: JsonReader): HangUpMessage {
    reader.beginObject()
    var content: String? = null
    var type: String? = null
    var address: String? = null
    // Needed because null is both the unset marker and a valid decoded address, so only this flag
    // shows whether the key was present.
    var isAddressSet: Boolean = false
    var anchorId: String? = null
    var bindId: String? = null
    var expandData: MsgExpandData? = null
    var isExpandDataSet: Boolean = false
    var friendId: String? = null
    var isRecharge: String? = null
    var senderName: String? = null
    var senderPhoto: String? = null
    var senderid: String? = null
    var state: String? = null
    var timeStamp: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
           content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        1 -> {
           type = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          address = addressAdapter.fromJson(reader)
          isAddressSet = true
        }
        3 -> {
           anchorId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId",
              "anchorId", reader)
        }
        4 -> {
           bindId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId",
              "bindId", reader)
        }
        5 -> {
          expandData = expandDataAdapter.fromJson(reader)
          isExpandDataSet = true
        }
        6 -> {
           friendId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
              "friendId", reader)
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
           state = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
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
    // Completes only after the loop has read or skipped every member of the object.
    reader.endObject()
    // Starting from a default HangUpMessage means any key not present keeps the class's own value;
    // for example {"type":"x"} yields type x with every other field at its default.
    return HangUpMessage().apply {
      this.content = content ?: this.content
      this.type = type ?: this.type
      // Assigned only when the key was present, so {"address":null} clears a default address while
      // a missing key leaves it untouched.
      if (isAddressSet) {
          this.address = address
      }
      this.anchorId = anchorId ?: this.anchorId
      this.bindId = bindId ?: this.bindId
      // Same rule as address: an explicit null replaces the default, an absent key does not.
      if (isExpandDataSet) {
          this.expandData = expandData
      }
      this.friendId = friendId ?: this.friendId
      // The JSON name isRecharge maps to the property recharge, here and in toJson.
      this.recharge = isRecharge ?: this.recharge
      this.senderName = senderName ?: this.senderName
      this.senderPhoto = senderPhoto ?: this.senderPhoto
      this.senderid = senderid ?: this.senderid
      this.state = state ?: this.state
      this.timeStamp = timeStamp ?: this.timeStamp
    }
  }

  /**
   * Writes all thirteen keys with the same names as the options table, so output read back by
   * fromJson fills every field; whether null address or expandData values appear depends on the
   * writer's null setting.
   */
  override fun toJson(writer: JsonWriter, value_: HangUpMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("type")
    contentAdapter.toJson(writer, value_.type)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("anchorId")
    contentAdapter.toJson(writer, value_.anchorId)
    writer.name("bindId")
    contentAdapter.toJson(writer, value_.bindId)
    writer.name("expandData")
    expandDataAdapter.toJson(writer, value_.expandData)
    writer.name("friendId")
    contentAdapter.toJson(writer, value_.friendId)
    writer.name("isRecharge")
    contentAdapter.toJson(writer, value_.recharge)
    writer.name("senderName")
    contentAdapter.toJson(writer, value_.senderName)
    writer.name("senderPhoto")
    contentAdapter.toJson(writer, value_.senderPhoto)
    writer.name("senderid")
    contentAdapter.toJson(writer, value_.senderid)
    writer.name("state")
    contentAdapter.toJson(writer, value_.state)
    writer.name("timeStamp")
    timeStampAdapter.toJson(writer, value_.timeStamp)
    writer.endObject()
  }

  /**
   * Returns GeneratedJsonAdapter(HangUpMessage); the builder capacity is only a size hint.
   */
  override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("HangUpMessage").append(')')
        return sb.toString()
    }
}
