/*
 * Reads and writes RealAnchorInfoData as a JSON object with eight named fields. fromJson reads
 * each recognised name through stringAdapter, intAdapter or createTimeAdapter, clears one bit of
 * mask0 per field, and rejects JSON null for every field except id. If all eight fields were
 * present it calls the plain constructor. Otherwise it calls Kotlin's defaults constructor, looked
 * up reflectively once and cached in constructorRef, and passes mask0 so that missing fields take
 * their declared defaults. toJson writes all eight names in declaration order.
 */
package com.chat.baselibrary.moudel.anchor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RealAnchorInfoDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RealAnchorInfoData>() {
  /**
   * Position in this list is both the selectName result and the bit number in mask0: id is 0,
   * userid is 1, and so on through voiceCoin at 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userid", "anchorid",
      "virtualAnchorid", "createTime", "textChatCoin", "videoCoin", "voiceCoin")

  /**
   * Nullable adapter used only for id, the one field that may be JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by all six Int fields. Each use null-checks the result, so a JSON null raises an
   * unexpectedNull error naming the field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userid")

  /**
   * Kept apart from stringAdapter because createTime is non-null; a null it returns is turned into
   * an error below.
   */
  private val createTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "createTime")

  /**
   * Caches the defaults constructor, whose parameters are the eight fields, an Int mask and the
   * marker. It is filled on the first read that lacks some field.
   */
  @Volatile
  private var constructorRef: Constructor<RealAnchorInfoData>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RealAnchorInfoData").append(')') }

  override fun fromJson(reader: JsonReader): RealAnchorInfoData {
    var id: String? = null
    // These zeros are placeholders only. While a field's bit stays set, the defaults constructor
    // ignores the passed value and uses the declared default.
    var userId: Int = 0
    var anchorId: Int = 0
    var virtualAnchorId: Int = 0
    var createTime: String? = null
    var textChatCoin: Int = 0
    var videoCoin: Int = 0
    var voiceCoin: Int = 0
    // Bit n stays set while field n is absent. A repeated name overwrites the value, and its bit
    // stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, nested structures included, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null here stops parsing with an error instead of falling back to the default 0.
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid", "userid",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          anchorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorid",
              "anchorid", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          virtualAnchorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("virtualAnchorid",
              "virtualAnchorid", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null createTime fails even though the property has a default. Only an absent
          // name falls back to "".
          createTime = createTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          textChatCoin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textChatCoin",
              "textChatCoin", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          videoCoin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCoin",
              "videoCoin", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          voiceCoin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voiceCoin",
              "voiceCoin", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 is -1 with the low eight bits cleared, meaning every field appeared. The
    // createTime cast holds because bit 4 is only cleared after a non-null read.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RealAnchorInfoData(id, userId, anchorId, virtualAnchorId, createTime as String,
          textChatCoin, videoCoin, voiceCoin)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RealAnchorInfoData> = this.constructorRef ?:
          RealAnchorInfoData::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: {"userid":7} leaves mask0 at 0xfffffffd. Only bit 1 is cleared, so the object
      // keeps userid 7, id and createTime get "", and the other Ints get 0. The trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(id,
          userId,
          anchorId,
          virtualAnchorId,
          createTime,
          textChatCoin,
          videoCoin,
          voiceCoin,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RealAnchorInfoData?) {
    // Throws instead of writing JSON null for a missing object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id is handed to the nullable stringAdapter as is, so a null id is passed through to the
    // writer.
    stringAdapter.toJson(writer, value_.id)
    writer.name("userid")
    intAdapter.toJson(writer, value_.userid)
    writer.name("anchorid")
    intAdapter.toJson(writer, value_.anchorid)
    writer.name("virtualAnchorid")
    intAdapter.toJson(writer, value_.virtualAnchorid)
    writer.name("createTime")
    createTimeAdapter.toJson(writer, value_.createTime)
    writer.name("textChatCoin")
    intAdapter.toJson(writer, value_.textChatCoin)
    writer.name("videoCoin")
    intAdapter.toJson(writer, value_.videoCoin)
    writer.name("voiceCoin")
    intAdapter.toJson(writer, value_.voiceCoin)
    writer.endObject()
  }
}
