/*
 * Converts DynamicListBean to and from a 31-name JSON object for Moshi. fromJson reads each
 * recognized name into a nullable local and clears that name's bit in an Int mask. When the object
 * ends, the mask chooses between two constructors. The plain constructor is used only when all 31
 * names were read; otherwise Kotlin's defaults constructor fills every unread property with its
 * declared default. That constructor is looked up by reflection on first need and cached in
 * constructorRef, and toJson writes all 31 properties back in the same order as options.
 */
package com.chat.baselibrary.moudel.dynamic.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * Takes its two value adapters from the Moshi instance at construction, so any adapters registered
 * there for String or Integer apply to every field.
 */
class DynamicListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicListBean>() {
  /**
   * The index in this list is what selectName returns, and it doubles as the when branch and the
   * mask bit; inserting or reordering a name means renumbering both, and a name not listed is
   * skipped on read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "age",
      "btId", "channels", "commentNum", "content", "constellation", "createTime", "dynamicid",
      "fileType", "hot", "isAttention", "isCheck", "isLike", "isUsed", "likeNum", "maxCommentNum",
      "maxLikeNum", "nickName", "personalSign", "photo", "photoUrl", "refuseContent",
      "reviewStatus", "sex", "topicId", "topicName", "userid", "videoFrame", "videoUrl",
      "onlineState")

  /**
   * Shared by all 25 string properties; it is nullable, so a JSON null is kept as null rather than
   * replaced by a default.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Boxed Integer adapter for age, commentNum, isCheck, likeNum, maxCommentNum and maxLikeNum, so
   * these six fields accept a JSON null and store it as null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "age")

  /**
   * Volatile so a constructor cached on one thread is visible to others; a race on the first
   * lookup only repeats the reflective call.
   */
  @Volatile
  private var constructorRef: Constructor<DynamicListBean>? = null

  /**
   * Capacity 37 equals the length of the built text, so the builder never grows.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DynamicListBean").append(')') }

  /**
   * All locals start as null, and a local's value counts only when its mask bit is cleared, so an
   * absent name never passes null in place of the declared default.
   */
  override fun fromJson(reader: JsonReader): DynamicListBean {
    var address: String? = null
    var age: Int? = null
    var btId: String? = null
    var channels: String? = null
    var commentNum: Int? = null
    var content: String? = null
    var constellation: String? = null
    var createTime: String? = null
    var dynamicid: String? = null
    var fileType: String? = null
    var hot: String? = null
    var isAttention: String? = null
    var isCheck: Int? = null
    var isLike: String? = null
    var isUsed: String? = null
    var likeNum: Int? = null
    var maxCommentNum: Int? = null
    var maxLikeNum: Int? = null
    var nickName: String? = null
    var personalSign: String? = null
    var photo: String? = null
    var photoUrl: String? = null
    var refuseContent: String? = null
    var reviewStatus: String? = null
    var sex: String? = null
    var topicId: String? = null
    var topicName: String? = null
    var userid: String? = null
    var videoFrame: String? = null
    var videoUrl: String? = null
    var onlineState: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    // Throws if the next token is not an object start, for example when the JSON is an array or a
    // string.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so
          // unrecognized names are ignored whatever shape their value has.
          reader.skipValue()
        }
        0 -> {
          // The order of names in the JSON does not matter, because selectName maps each name to
          // its fixed index regardless of position.
          address = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          // A number that does not fit an Int, or a fractional one like 20.5, makes the Integer
          // adapter throw rather than truncate.
          age = this.integerAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          btId = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          channels = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          commentNum = this.integerAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          content = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          constellation = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          createTime = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          dynamicid = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          fileType = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          hot = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          isAttention = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()
        }
        12 -> {
          isCheck = this.integerAdapter.fromJson(reader)
          mask = mask and (1 shl 12).inv()
        }
        13 -> {
          isLike = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 13).inv()
        }
        14 -> {
          isUsed = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 14).inv()
        }
        15 -> {
          likeNum = this.integerAdapter.fromJson(reader)
          mask = mask and (1 shl 15).inv()
        }
        16 -> {
          maxCommentNum = this.integerAdapter.fromJson(reader)
          mask = mask and (1 shl 16).inv()
        }
        17 -> {
          maxLikeNum = this.integerAdapter.fromJson(reader)
          mask = mask and (1 shl 17).inv()
        }
        18 -> {
          nickName = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 18).inv()
        }
        19 -> {
          personalSign = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 19).inv()
        }
        20 -> {
          photo = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 20).inv()
        }
        21 -> {
          photoUrl = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 21).inv()
        }
        22 -> {
          refuseContent = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 22).inv()
        }
        23 -> {
          reviewStatus = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 23).inv()
        }
        24 -> {
          sex = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 24).inv()
        }
        25 -> {
          topicId = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 25).inv()
        }
        26 -> {
          topicName = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 26).inv()
        }
        27 -> {
          userid = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 27).inv()
        }
        28 -> {
          videoFrame = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 28).inv()
        }
        29 -> {
          videoUrl = this.stringAdapter.fromJson(reader)
          mask = mask and (1 shl 29).inv()
        }
        30 -> {
          onlineState = this.stringAdapter.fromJson(reader)
          // Bit 30 is the last one used; with 31 properties bit 31 is never cleared.
          mask = mask and (1 shl 30).inv()
        }
      }
    }
    // The mask is checked only after the whole object is read, so a duplicate name simply
    // overwrites its local and clears the same bit again.
    reader.endObject()
    // Only bit 31 remains set when all 31 names were read, giving 0x80000000. For example, JSON
    // with only age and content clears bits 1 and 5, giving mask 0xffffffdd, so the reflective
    // path runs.
    if (mask == 0x80000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DynamicListBean(
        address = address,
        age = age,
        btId = btId,
        channels = channels,
        commentNum = commentNum,
        content = content,
        constellation = constellation,
        createTime = createTime,
        dynamicid = dynamicid,
        fileType = fileType,
        hot = hot,
        isAttention = isAttention,
        isCheck = isCheck,
        isLike = isLike,
        isUsed = isUsed,
        likeNum = likeNum,
        maxCommentNum = maxCommentNum,
        maxLikeNum = maxLikeNum,
        nickName = nickName,
        personalSign = personalSign,
        photo = photo,
        photoUrl = photoUrl,
        refuseContent = refuseContent,
        reviewStatus = reviewStatus,
        sex = sex,
        topicId = topicId,
        topicName = topicName,
        userid = userid,
        videoFrame = videoFrame,
        videoUrl = videoUrl,
        onlineState = onlineState
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DynamicListBean> = this.constructorRef ?:
          DynamicListBean::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments go in declaration order, followed by the mask, whose set bits select defaults,
      // and a null marker. The lookup above must list the same types exactly, with boxed Integer
      // for the six Int fields, or NoSuchMethodException is thrown on first use.
      return localConstructor.newInstance(
          address,
          age,
          btId,
          channels,
          commentNum,
          content,
          constellation,
          createTime,
          dynamicid,
          fileType,
          hot,
          isAttention,
          isCheck,
          isLike,
          isUsed,
          likeNum,
          maxCommentNum,
          maxLikeNum,
          nickName,
          personalSign,
          photo,
          photoUrl,
          refuseContent,
          reviewStatus,
          sex,
          topicId,
          topicName,
          userid,
          videoFrame,
          videoUrl,
          onlineState,
          mask,
          null
      )
    }
  }

  /**
   * Every property is written, including nulls passed to nullValue(); whether those appear depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DynamicListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in options order, so the output keys match what fromJson reads back.
    writer.beginObject()
    writer.name("address")
    this.stringAdapter.toJson(writer, value_.address)
    writer.name("age")
    this.integerAdapter.toJson(writer, value_.age)
    writer.name("btId")
    this.stringAdapter.toJson(writer, value_.btId)
    writer.name("channels")
    this.stringAdapter.toJson(writer, value_.channels)
    writer.name("commentNum")
    this.integerAdapter.toJson(writer, value_.commentNum)
    writer.name("content")
    this.stringAdapter.toJson(writer, value_.content)
    writer.name("constellation")
    this.stringAdapter.toJson(writer, value_.constellation)
    writer.name("createTime")
    this.stringAdapter.toJson(writer, value_.createTime)
    writer.name("dynamicid")
    this.stringAdapter.toJson(writer, value_.dynamicid)
    writer.name("fileType")
    this.stringAdapter.toJson(writer, value_.fileType)
    writer.name("hot")
    this.stringAdapter.toJson(writer, value_.hot)
    writer.name("isAttention")
    this.stringAdapter.toJson(writer, value_.isAttention)
    writer.name("isCheck")
    this.integerAdapter.toJson(writer, value_.isCheck)
    writer.name("isLike")
    this.stringAdapter.toJson(writer, value_.isLike)
    writer.name("isUsed")
    this.stringAdapter.toJson(writer, value_.isUsed)
    writer.name("likeNum")
    this.integerAdapter.toJson(writer, value_.likeNum)
    writer.name("maxCommentNum")
    this.integerAdapter.toJson(writer, value_.maxCommentNum)
    writer.name("maxLikeNum")
    this.integerAdapter.toJson(writer, value_.maxLikeNum)
    writer.name("nickName")
    this.stringAdapter.toJson(writer, value_.nickName)
    writer.name("personalSign")
    this.stringAdapter.toJson(writer, value_.personalSign)
    writer.name("photo")
    this.stringAdapter.toJson(writer, value_.photo)
    writer.name("photoUrl")
    this.stringAdapter.toJson(writer, value_.photoUrl)
    writer.name("refuseContent")
    this.stringAdapter.toJson(writer, value_.refuseContent)
    writer.name("reviewStatus")
    this.stringAdapter.toJson(writer, value_.reviewStatus)
    writer.name("sex")
    this.stringAdapter.toJson(writer, value_.sex)
    writer.name("topicId")
    this.stringAdapter.toJson(writer, value_.topicId)
    writer.name("topicName")
    this.stringAdapter.toJson(writer, value_.topicName)
    writer.name("userid")
    this.stringAdapter.toJson(writer, value_.userid)
    writer.name("videoFrame")
    this.stringAdapter.toJson(writer, value_.videoFrame)
    writer.name("videoUrl")
    this.stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("onlineState")
    this.stringAdapter.toJson(writer, value_.onlineState)
    // Ends the object opened above; a field call that throws partway leaves the writer inside an
    // unfinished object.
    writer.endObject()
  }
}
