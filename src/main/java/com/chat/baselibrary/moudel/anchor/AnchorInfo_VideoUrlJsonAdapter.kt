/*
 * Converts AnchorInfo.VideoUrl to and from a JSON object with Moshi for its eight keys. fromJson
 * accepts the keys in any order, skips unknown ones, rejects an explicit null for every key, and
 * records each key seen by clearing a bit in mask0. If all eight keys arrived, it calls the
 * constructor directly; otherwise a cached reflective call to the Kotlin defaults constructor
 * fills in the declared defaults. toJson writes all eight keys back in options order, and the
 * cached constructor is the only state shared between calls.
 */
package com.chat.baselibrary.moudel.anchor

import com.chat.baselibrary.moudel.anchor.AnchorInfo.VideoUrl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class AnchorInfo_VideoUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoUrl>() {
  /**
   * A name's index here is both the selectName result and its mask bit, from audit at bit 0 to
   * videoid at bit 7. Reordering the list shifts every branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audit", "isDynamic", "isThumbnailExist", "submitTime",
      "thumbnailUrl", "userid", "videoUrl", "videoid")

  /**
   * Serves all six String properties. Each of them is non-null in the model, so fromJson checks
   * every result it returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "audit")

  /**
   * Looked up for the primitive int, matching the Int::class.java slot in the constructor lookup
   * below.
   */
  private val userIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userid")

  private val videoIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "videoid")

  /**
   * Filled on the first parse that lacks a key and reused after that. Volatile so other threads
   * see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VideoUrl>? = null

  /**
   * The capacity of 41 is the exact length of GeneratedJsonAdapter(AnchorInfo.VideoUrl): 21 + 19 +
   * 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AnchorInfo.VideoUrl").append(')') }

  override fun fromJson(reader: JsonReader): VideoUrl {
    var audit: String? = null
    var isDynamic: String? = null
    var isThumbnailExist: String? = null
    var submitTime: String? = null
    var thumbnailUrl: String? = null
    // userid and videoid start at 0 and 0L because their constructor slots are primitive and
    // cannot take null. A missing key leaves its bit set, so the constructor uses the default in
    // place of these values.
    var userid: Int? = 0
    var videoUrl: String? = null
    var videoid: Long? = 0L
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys and their full values are skipped without failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          audit = this.stringAdapter.fromJson(reader)
          // Every key in this class is non-null, so an explicit null ends parsing with a
          // JsonDataException naming the key. A missing key is allowed and left to the default.
          if (audit == null) {
            throw unexpectedNull("audit", "audit", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isDynamic = this.stringAdapter.fromJson(reader)
          if (isDynamic == null) {
            throw unexpectedNull("isDynamic", "isDynamic", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isThumbnailExist = this.stringAdapter.fromJson(reader)
          if (isThumbnailExist == null) {
            throw unexpectedNull("isThumbnailExist", "isThumbnailExist", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          submitTime = this.stringAdapter.fromJson(reader)
          if (submitTime == null) {
            throw unexpectedNull("submitTime", "submitTime", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          thumbnailUrl = this.stringAdapter.fromJson(reader)
          if (thumbnailUrl == null) {
            throw unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          userid = this.userIdAdapter.fromJson(reader)
          if (userid == null) {
            throw unexpectedNull("userid", "userid", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          videoUrl = this.stringAdapter.fromJson(reader)
          if (videoUrl == null) {
            throw unexpectedNull("videoUrl", "videoUrl", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          videoid = this.videoIdAdapter.fromJson(reader)
          if (videoid == null) {
            throw unexpectedNull("videoid", "videoid", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 are all cleared, so every key was read and passed its null
    // check, which is what makes the !! below hold. For example, a body without submitTime keeps
    // bit 3, mask0 becomes 0xffffff08, and the reflective branch supplies the default.
    if (mask0 == 0xffffff00.toInt()) {
      return VideoUrl(
          audit = audit!!,
          isDynamic = isDynamic!!,
          isThumbnailExist = isThumbnailExist!!,
          submitTime = submitTime!!,
          thumbnailUrl = thumbnailUrl!!,
          userid = userid!!,
          videoUrl = videoUrl!!,
          videoid = videoid!!
      )
    } else {
      @Suppress("UNCHECKED_CAST") 
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The type list mirrors VideoUrl's parameters in order, with Int::class.java for userid
        // and Long::class.java for videoid, followed by the int mask and the marker class.
        localConstructor =
            VideoUrl::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.java,
            String::class.java, Long::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      }
      // String keys that were never read are passed as null. Their set mask bits make the
      // constructor replace them with declared defaults.
      return localConstructor.newInstance(
          audit,
          isDynamic,
          isThumbnailExist,
          submitTime,
          thumbnailUrl,
          userid,
          videoUrl,
          videoid,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the eight keys in options order. A null VideoUrl throws before anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: VideoUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audit")
    this.stringAdapter.toJson(writer, value_.audit)
    writer.name("isDynamic")
    this.stringAdapter.toJson(writer, value_.isDynamic)
    writer.name("isThumbnailExist")
    this.stringAdapter.toJson(writer, value_.isThumbnailExist)
    writer.name("submitTime")
    this.stringAdapter.toJson(writer, value_.submitTime)
    writer.name("thumbnailUrl")
    this.stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("userid")
    this.userIdAdapter.toJson(writer, value_.userid)
    writer.name("videoUrl")
    this.stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("videoid")
    this.videoIdAdapter.toJson(writer, value_.videoid)
    writer.endObject()
  }
}
