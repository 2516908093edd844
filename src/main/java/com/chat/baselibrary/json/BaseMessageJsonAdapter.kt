/*
 * Converts chat message JSON to and from BaseMessage objects. fromJson reads the known string
 * fields and an isGift flag, then picks the concrete subclass: a gift message when isGift is true,
 * and otherwise a subclass chosen by the media type HttpUtils derives from content. It then copies
 * each field that was present onto the new object. toJson writes the string fields back, taking
 * type from the object itself, and never writes isGift. Moshi supplies the string and boolean
 * adapters when the adapter is constructed.
 */
package com.chat.baselibrary.json

import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.GiftMessage
import com.chat.baselibrary.moudel.chat.message.ImageMessage
import com.chat.baselibrary.moudel.chat.message.VideoMessage
import com.chat.baselibrary.moudel.chat.message.VoiceMessage
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage
import com.chat.baselibrary.utils.HttpUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseMessage>() {
  /**
   * selectName returns the index of a matched name in this list, so the order here must match the
   * numbered branches in fromJson; unmatched names give -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("content", "type",
      "address", "anchorId", "bindId", "friendId", "isRecharge", "senderName",
      "senderPhoto", "senderid", "state", "isGift")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGift")

  override fun fromJson(reader: JsonReader): BaseMessage {
    reader.beginObject()
    var content: String? = null
    var address: String? = null
    var anchorId: String? = null
    var bindId: String? = null
    var friendId: String? = null
    var isRecharge: String? = null
    var senderName: String? = null
    var senderPhoto: String? = null
    var senderid: String? = null
    var state: String? = null
    var isGift = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields from the server
          // do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any listed field throws an exception instead of leaving the local
        // variable null.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
            reader)
        // The type value is checked for null but then discarded; the subclass is chosen from
        // isGift and content instead.
        1 ->  stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 ->  address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
            reader)
        3 ->  anchorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId", "anchorId",
            reader)
        4 ->  bindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId", "bindId",
            reader)
        5 ->  friendId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId", "friendId",
            reader)
        6 ->  isRecharge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge", "isRecharge",
            reader)
        7 ->  senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName", "senderName",
            reader)
        8 ->  senderPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto", "senderPhoto",
            reader)
        9 ->  senderid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid", "senderid",
            reader)
        10 ->  state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        // isGift keeps its default of false when the key is absent.
        11 ->  isGift = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGift", "isGift",
            reader)
      }
   }
    reader.endObject()

    // Example: if isGift is true, the result is a GiftMessage whatever the content is; otherwise,
    // if HttpUtils reports "image" for the content, the result is an ImageMessage, and any result
    // other than audio, image or video gives a ContentTypeMessage.
    val wordMessage: BaseMessage = if (isGift) GiftMessage() else when (HttpUtils.getUrlMediaType(content)){

            "audio"->VoiceMessage()
            "image"->ImageMessage()
            "video"->VideoMessage()
            else -> ContentTypeMessage()
        }

    // Each assignment falls back to the property's current value, so a field missing from the JSON
    // keeps whatever default the chosen subclass sets.
    wordMessage.content = content ?: wordMessage.content

    wordMessage.address = address ?: wordMessage.address

    wordMessage.anchorId = anchorId ?: wordMessage.anchorId

    wordMessage.bindId = bindId ?: wordMessage.bindId

    wordMessage.friendId = friendId ?: wordMessage.friendId

    // The JSON key isRecharge maps to the recharge property.
    wordMessage.recharge = isRecharge ?: wordMessage.recharge

    wordMessage.senderName = senderName ?: wordMessage.senderName

    wordMessage.senderPhoto = senderPhoto ?: wordMessage.senderPhoto

    wordMessage.senderid = senderid ?: wordMessage.senderid

    wordMessage.state = state ?: wordMessage.state

    return wordMessage
  }

  /**
   * isGift is not written, so when this output is read back, a gift message is classified by its
   * content instead.
   */
  override fun toJson(writer: JsonWriter,
      value_: BaseMessage?) {
    // Null input is rejected here; wrapping the adapter with nullSafe() lets null be written as
    // JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("anchorId")
    stringAdapter.toJson(writer, value_.anchorId)
    writer.name("bindId")
    stringAdapter.toJson(writer, value_.bindId)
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
    writer.endObject()
  }

  /**
   * 33 is only the initial capacity of the string builder.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("WordMessage").append(')')
  }
}
