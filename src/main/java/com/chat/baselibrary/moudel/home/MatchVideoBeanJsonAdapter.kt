/*
 * Reads and writes MatchVideoBean JSON with Moshi. fromJson matches each key against a fixed
 * option table and hands the value to an adapter for its type. A bitmask records which of the four
 * properties appeared. When all four are present, it calls the primary constructor; otherwise it
 * calls the defaults constructor through reflection, so missing keys take their Kotlin defaults.
 */
package com.chat.baselibrary.moudel.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchVideoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MatchVideoBean>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is userid, 1 is photo, 2 is
   * nickName and 3 is onlineState.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userid", "photo", "nickName",
      "onlineState")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "userid")

  /**
   * Used for both photo and nickName; a JSON null for either throws unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "photo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "onlineState")

  /**
   * Filled by the first fromJson call that meets a missing key; it is volatile so other threads
   * see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MatchVideoBean>? = null

  override fun fromJson(reader: JsonReader): MatchVideoBean {
    var userid: Long = 0L
    var photo: String? = null
    var nickName: String? = null
    var onlineState: String? = null
    // All bits start set, and each key clears its own bit, from bit 0 for userid to bit 3 for
    // onlineState; a bit still set means that property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid", "userid",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          photo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "photo",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
              "nickName", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null is accepted here, unlike for the other three fields.
          onlineState = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all four keys are present, bits 0 to 3 are cleared and the mask equals 0xfffffff0.
    if (mask0 == 0xfffffff0.toInt()) {
      return MatchVideoBean(
        userid = userid,
        photo = photo as String,
        nickName = nickName as String,
        onlineState = onlineState
      )
    } else {
      // Example: JSON with only userid leaves the mask at 0xfffffffe, so photo and nickName are
      // passed as null with their bits set, and the constructor fills in the defaults.
      val localConstructor: Constructor<MatchVideoBean> = this.constructorRef
          ?: MatchVideoBean::class.java.getDeclaredConstructor(Long::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        userid,
        photo,
        nickName,
        onlineState,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MatchVideoBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userid")
    longAdapter.toJson(writer, value.userid)
    writer.name("photo")
    stringAdapter.toJson(writer, value.photo)
    writer.name("nickName")
    stringAdapter.toJson(writer, value.nickName)
    writer.name("onlineState")
    nullableStringAdapter.toJson(writer, value.onlineState)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("MatchVideoBean").append(')')
  }
}
