/*
 * Reads and writes a HintMessage as a flat JSON object that holds a nested hintBean plus thirteen
 * other message keys. fromJson maps each key through the name table to a numbered branch and
 * decodes the value with a delegate adapter, keeping it in a local variable. After the object
 * ends, a new HintMessage is built, and only keys that appeared replace its defaults. toJson emits
 * all fourteen keys in the same order as the name table.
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
class HintMessageJsonAdapter(moshi: Moshi) : JsonAdapter<HintMessage>() {
  /**
   * The index in this list is what selectName returns; here hintBean is 0 and content is 5, so
   * branch numbers differ from the hang-up adapter and must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hintBean", "type", "address",
      "anchorId", "bindId", "content", "expandData", "friendId", "isRecharge", "senderName",
      "senderPhoto", "senderid", "state", "timeStamp")

  /**
   * Decoding of the nested object is delegated to whatever adapter Moshi supplies for HintBean.
   */
  private val hintBeanAdapter: JsonAdapter<HintBean> = moshi.adapter(HintBean::class.java,
      emptySet(), "hintBean")

  /**
   * Reused for every non-null String field, not only type, and fromJson turns any null result into
   * an error.
   */
  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val addressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val expandDataAdapter: JsonAdapter<MsgExpandData?> =
      moshi.adapter(MsgExpandData::class.java, emptySet(), "expandData")

  /**
   * Primitive long type; a JSON null still comes back as null and is rejected in fromJson.
   */
  private val timeStampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeStamp")

  /**
   * Keys may arrive in any order and unknown keys are skipped; each non-nullable field rejects an
   * explicit JSON null with an error naming it, while address and expandData accept null.
   */
  override fun fromJson(reader: JsonReader): HintMessage {
    reader.beginObject()
    var hintBean: HintBean? = null
    var type: String? = null
    var address: String? = null
    // Tracks whether address appeared at all, since null is both the unset marker and a legitimate
    // decoded value.
    var addressSet = false
    var anchorId: String? = null
    var bindId: String? = null
    var content: String? = null
    var expandData: MsgExpandData? = null
    // Same purpose as addressSet, for expandData.
    var expandDataSet = false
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
           // A JSON null for hintBean is an error; an absent key instead keeps the default
           // HintBean that HintMessage creates.
           hintBean = hintBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hintBean",
              "hintBean", reader)
        }
        1 -> {
           // A decoded type replaces the hint type that HintMessage assigns by default.
           type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          address = addressAdapter.fromJson(reader)
          addressSet = true
        }
        3 -> {
           anchorId = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId",
              "anchorId", reader)
        }
        4 -> {
           bindId = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId", "bindId",
              reader)
        }
        5 -> {
           content = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
              reader)
        }
        6 -> {
          expandData = expandDataAdapter.fromJson(reader)
          expandDataSet = true
        }
        7 -> {
           friendId = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
              "friendId", reader)
        }
        8 -> {
           isRecharge = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge",
              "isRecharge", reader)
        }
        9 -> {
           senderName = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
              "senderName", reader)
        }
        10 -> {
           senderPhoto = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto",
              "senderPhoto", reader)
        }
        11 -> {
           senderid = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid",
              "senderid", reader)
        }
        12 -> {
           state = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        13 -> {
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
    // Completes only after every member has been read or skipped by the loop.
    reader.endObject()
    // Copying onto a new instance keeps the defaults from HintMessage and its base class for
    // missing keys; for example {"hintBean":{"content":"hi"}} gives the default type and a
    // hintBean whose content is hi.
    return HintMessage().apply {
      this.hintBean = hintBean ?: this.hintBean
      this.type = type ?: this.type
      // Applied only when address appeared, so an explicit null clears it but a missing key does
      // not.
      if (addressSet) {
          this.address = address
      }
      this.anchorId = anchorId ?: this.anchorId
      this.bindId = bindId ?: this.bindId
      this.content = content ?: this.content
      // Same presence rule as address: an explicit null clears expandData, an absent key leaves
      // it.
      if (expandDataSet) {
          this.expandData = expandData
      }
      this.friendId = friendId ?: this.friendId
      // The JSON key isRecharge maps to the property recharge in both directions.
      this.recharge = isRecharge ?: this.recharge
      this.senderName = senderName ?: this.senderName
      this.senderPhoto = senderPhoto ?: this.senderPhoto
      this.senderid = senderid ?: this.senderid
      this.state = state ?: this.state
      this.timeStamp = timeStamp ?: this.timeStamp
    }
  }

  /**
   * Writes every field, with hintBean through its own adapter; whether null address or expandData
   * values appear depends on the writer's null setting.
   */
  override fun toJson(writer: JsonWriter, value_: HintMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hintBean")
    hintBeanAdapter.toJson(writer, value_.hintBean)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("anchorId")
    typeAdapter.toJson(writer, value_.anchorId)
    writer.name("bindId")
    typeAdapter.toJson(writer, value_.bindId)
    writer.name("content")
    typeAdapter.toJson(writer, value_.content)
    writer.name("expandData")
    expandDataAdapter.toJson(writer, value_.expandData)
    writer.name("friendId")
    typeAdapter.toJson(writer, value_.friendId)
    writer.name("isRecharge")
    typeAdapter.toJson(writer, value_.recharge)
    writer.name("senderName")
    typeAdapter.toJson(writer, value_.senderName)
    writer.name("senderPhoto")
    typeAdapter.toJson(writer, value_.senderPhoto)
    writer.name("senderid")
    typeAdapter.toJson(writer, value_.senderid)
    writer.name("state")
    typeAdapter.toJson(writer, value_.state)
    writer.name("timeStamp")
    timeStampAdapter.toJson(writer, value_.timeStamp)
    writer.endObject()
  }

  /**
   * Returns GeneratedJsonAdapter(HintMessage); the builder capacity is only a size hint.
   */
  override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("HintMessage").append(')')
        return sb.toString()
    }
}
