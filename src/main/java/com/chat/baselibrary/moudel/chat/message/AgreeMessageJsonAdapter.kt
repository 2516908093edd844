/*
 * Converts AgreeMessage to and from a JSON object with thirteen fixed keys, using Moshi readers
 * and writers. fromJson matches each key against the options table, decodes it with one of four
 * delegate adapters, and holds the result in a local. Only after the object closes does it build a
 * fresh AgreeMessage and copy in the keys that appeared, so absent keys keep the class defaults.
 * toJson writes every key back in the same order. sendState has no key here, so it is never read
 * or written.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreeMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgreeMessage>() {
  /**
   * Key order fixes the index selectName returns, and the when branches in fromJson depend on it.
   * For example, index 7, "isRecharge", fills the recharge property, so inserting or reordering
   * names means shifting those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "type", "address",
      "anchorId", "bindId", "expandData", "friendId", "isRecharge", "senderName", "senderPhoto",
      "senderid", "state", "timeStamp")

  /**
   * Non-null String adapter shared by every string key except address; a JSON null on any of those
   * keys ends in Util.unexpectedNull.
   */
  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Nullable, so an explicit null for address is accepted rather than rejected.
   */
  private val addressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val expandDataAdapter: JsonAdapter<MsgExpandData?> =
      moshi.adapter(MsgExpandData::class.java, emptySet(), "expandData")

  private val timeStampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timeStamp")

  override fun fromJson(reader: JsonReader): AgreeMessage {
    // Each local stays null until its key is read, which is how the final copy tells absent keys
    // from present ones.
    var content: String? = null
    var type: String? = null
    var address: String? = null
    // A flag is needed for the nullable keys because null is itself a legal decoded value:
    // {"address":null} sets address to null, while a missing key leaves the default empty string.
    var addressSet: Boolean = false
    var anchorId: String? = null
    var bindId: String? = null
    var expandData: MsgExpandData? = null
    var expandDataSet: Boolean = false
    var friendId: String? = null
    var recharge: String? = null
    var senderName: String? = null
    var senderPhoto: String? = null
    var senderid: String? = null
    var state: String? = null
    var timeStamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> type = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> {
          address = addressAdapter.fromJson(reader)
          addressSet = true
        }
        3 -> anchorId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId",
            "anchorId", reader)
        4 -> bindId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId",
            "bindId", reader)
        5 -> {
          expandData = expandDataAdapter.fromJson(reader)
          expandDataSet = true
        }
        6 -> friendId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
            "friendId", reader)
        7 -> recharge = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge",
            "isRecharge", reader)
        8 -> senderName = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
            "senderName", reader)
        9 -> senderPhoto = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "senderPhoto", "senderPhoto", reader)
        10 -> senderid = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid",
            "senderid", reader)
        11 -> state = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        12 -> timeStamp = timeStampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
            "timeStamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Building after the loop keeps the constructor defaults for any key the JSON lacked,
    // including type AGREE and a timeStamp taken when the object is created.
    return AgreeMessage().apply {
      this.content = content ?: this.content
      this.type = type ?: this.type
      if (addressSet) {
        this.address = address
      }
      this.anchorId = anchorId ?: this.anchorId
      this.bindId = bindId ?: this.bindId
      if (expandDataSet) {
        this.expandData = expandData
      }
      this.friendId = friendId ?: this.friendId
      this.recharge = recharge ?: this.recharge
      this.senderName = senderName ?: this.senderName
      this.senderPhoto = senderPhoto ?: this.senderPhoto
      this.senderid = senderid ?: this.senderid
      this.state = state ?: this.state
      this.timeStamp = timeStamp ?: this.timeStamp
    }
  }

  override fun toJson(writer: JsonWriter, value: AgreeMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all thirteen keys in the same order as the options table, with address and expandData
    // going through their nullable adapters.
    writer.beginObject()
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
   * Label used when the adapter is printed.
   */
  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("AgreeMessage").append(')')
  }
}
