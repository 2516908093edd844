/*
 * Converts DynamicLikeData to and from a JSON object for Moshi. fromJson reads each known name
 * into a local and clears that name's bit in an Int mask, then builds the object. It calls the
 * constructor directly when all ten names were seen. Otherwise it uses Kotlin's defaults
 * constructor, so missing properties keep their declared defaults; that constructor is found by
 * reflection once and cached in constructorRef. toJson writes the ten properties back in a fixed
 * order.
 */
package com.chat.baselibrary.moudel.dynamic.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DynamicLikeDataJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicLikeData>() {
  /**
   * selectName returns a name's index in this list or -1; the order here must match the when
   * branches and each property's mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userid", "dynamicid",
      "isShow", "createTime", "nickName", "avatar", "photoUrl", "videoUrl", "fileType")

  /**
   * Nullable string adapter, so a JSON null is stored as null rather than the empty-string
   * default.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "isShow")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing on the
   * first lookup each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DynamicLikeData>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DynamicLikeData").append(')') }

  override fun fromJson(reader: JsonReader): DynamicLikeData {
    var id: String? = null
    var userid: String? = null
    var dynamicid: String? = null
    // Starts at 0, but when isShow is absent its mask bit stays set and the constructor's own
    // default is used instead.
    var isShow: Int? = 0
    var createTime: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var photoUrl: String? = null
    var videoUrl: String? = null
    var fileType: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          userid = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          dynamicid = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          // A null result for isShow is rejected with the JsonDataException from unexpectedNull
          // instead of being stored.
          isShow = this.intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isShow", "isShow", reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          createTime = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          nickName = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          avatar = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          photoUrl = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          videoUrl = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          fileType = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
      }
    }
    reader.endObject()
    // Ten properties clear bits 0 to 9, so -1 becomes 0xfffffc00 only when every name appeared; a
    // duplicate name clears the same bit again and the last value wins.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DynamicLikeData(
        id = id,
        userid = userid,
        dynamicid = dynamicid,
        isShow = isShow!!,
        createTime = createTime,
        nickName = nickName,
        avatar = avatar,
        photoUrl = photoUrl,
        videoUrl = videoUrl,
        fileType = fileType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DynamicLikeData> = this.constructorRef ?:
          DynamicLikeData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Each set bit tells the defaults constructor to use that parameter's default: missing only
      // avatar leaves bit 6 set, mask 0xfffffc40, so avatar becomes an empty string. The trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          userid,
          dynamicid,
          isShow,
          createTime,
          nickName,
          avatar,
          photoUrl,
          videoUrl,
          fileType,
          mask,
          null
      )
    }
  }

  /**
   * A null property goes through nullValue(), which drops the name too unless the writer
   * serializes nulls.
   */
  override fun toJson(writer: JsonWriter, value_: DynamicLikeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("userid")
    this.stringAdapter.toJson(writer, value_.userid)
    writer.name("dynamicid")
    this.stringAdapter.toJson(writer, value_.dynamicid)
    writer.name("isShow")
    this.intAdapter.toJson(writer, value_.isShow)
    writer.name("createTime")
    this.stringAdapter.toJson(writer, value_.createTime)
    writer.name("nickName")
    this.stringAdapter.toJson(writer, value_.nickName)
    writer.name("avatar")
    this.stringAdapter.toJson(writer, value_.avatar)
    writer.name("photoUrl")
    this.stringAdapter.toJson(writer, value_.photoUrl)
    writer.name("videoUrl")
    this.stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("fileType")
    this.stringAdapter.toJson(writer, value_.fileType)
    writer.endObject()
  }
}
