/*
 * Converts AnchorInfo to and from a JSON object with Moshi, handling each of its 30 keys by hand
 * rather than by reflecting over the class. fromJson makes one pass over the object. It sends each
 * known key, by its index in options, to one of a few shared child adapters, and clears one bit of
 * a mask per key seen. After the pass, the mask picks between the plain constructor and a cached
 * reflective call to the Kotlin defaults constructor. toJson writes the same 30 keys back in
 * options order, and constructorRef is the only state kept between calls.
 */
package com.chat.baselibrary.moudel.anchor

import com.chat.baselibrary.moudel.anchor.AnchorInfo.VideoUrl
import com.chat.baselibrary.moudel.dynamic.bean.DynamicListBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Uses the Moshi instance only while its fields initialize, to look up child adapters. After that,
 * the one instance serves any number of fromJson and toJson calls.
 */
class AnchorInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnchorInfo>() {
  /**
   * Each name's position here is the index selectName returns and also the mask bit fromJson
   * clears, from age at 0 to weChatLookGrad at 29. Inserting or reordering a name shifts every
   * when branch and hex mask below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "age", 
      "anchorType", 
      "constellation", 
      "distance", 
      "dynamicBean", 
      "dynamicList", 
      "emotionState", 
      "height", 
      "weight", 
      "isAttention", 
      "job", 
      "labelSelfEvaluation", 
      "labelTopic", 
      "nickName", 
      "onlineState", 
      "personalSign", 
      "phone", 
      "photo", 
      "photoUrls", 
      "school", 
      "sex", 
      "state", 
      "textChatCoin", 
      "tips", 
      "userid", 
      "videoCoin", 
      "videoUrls", 
      "voiceCoin", 
      "weChat", 
      "weChatLookGrad"
  )

  /**
   * A boxed, nullable Integer adapter, reused for age, height, weight, textChatCoin and
   * weChatLookGrad in both directions.
   */
  private val ageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

  /**
   * One String adapter backs anchorType and every other nullable String property, such as
   * constellation, nickName, phone and weChat. The adapter is chosen by type, not by key.
   */
  private val anchorTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "anchorType")

  private val distanceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "distance")

  private val dynamicBeanAdapter: JsonAdapter<DynamicListBean> =
      moshi.adapter(DynamicListBean::class.java, emptySet(), "dynamicBean")

  /**
   * Built from a parameterized List type so that each element goes through the DynamicListBean
   * adapter.
   */
  private val dynamicListAdapter: JsonAdapter<List<DynamicListBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DynamicListBean::class.java), emptySet(),
      "dynamicList")

  private val photoUrlsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "photoUrls")

  /**
   * Kept apart from the shared String adapter because fromJson rejects a null userid but accepts
   * null for the other String keys.
   */
  private val useridAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userid")

  /**
   * Looked up for the primitive int. It backs the two non-null counters videoCoin and voiceCoin,
   * whose null results fromJson turns into errors.
   */
  private val videoCoinAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "videoCoin")

  private val videoUrlsAdapter: JsonAdapter<List<VideoUrl>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoUrl::class.java), emptySet(), "videoUrls")

  /**
   * A lazily filled cache of the defaults constructor. Volatile makes a constructor stored by one
   * thread visible to others; two threads racing here would only repeat the lookup and store the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AnchorInfo>? = null

  /**
   * The capacity of 32 is the exact length of GeneratedJsonAdapter(AnchorInfo): 21 + 10 + 1
   * characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AnchorInfo").append(')') }

  override fun fromJson(reader: JsonReader): AnchorInfo {
    // A null local means the key has not been read yet. No value reaches a constructor until the
    // mask check after the loop.
    var age: Int? = null
    var anchorType: String? = null
    var constellation: String? = null
    var distance: Double? = null
    var dynamicBean: DynamicListBean? = null
    var dynamicList: List<DynamicListBean>? = null
    var emotionState: String? = null
    var height: Int? = null
    var weight: Int? = null
    var isAttention: String? = null
    var job: String? = null
    var labelSelfEvaluation: String? = null
    var labelTopic: String? = null
    var nickName: String? = null
    var onlineState: String? = null
    var personalSign: String? = null
    var phone: String? = null
    var photo: String? = null
    var photoUrls: List<String>? = null
    var school: String? = null
    var sex: String? = null
    var state: String? = null
    var textChatCoin: Int? = null
    var tips: String? = null
    var userid: String? = null
    // videoCoin and voiceCoin start at 0 rather than null because their constructor slots are
    // primitive int, and reflection cannot unbox null into them. When the key is absent its mask
    // bit stays set, so the constructor uses the declared default instead of this 0.
    var videoCoin: Int? = 0
    var videoUrls: List<VideoUrl>? = null
    var voiceCoin: Int? = 0
    var weChat: String? = null
    var weChatLookGrad: Int? = null
    // All 32 bits start set, and bit i is cleared when option i is read. A bit still set tells the
    // defaults constructor to use that parameter's declared default. Bits 30 and 31 have no option
    // and never change.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched index into options, or -1 for a name not in the list.
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unknown key is dropped together with its whole value, nested objects included, so
          // extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is stored and still clears the bit, so null is passed on instead
          // of the declared default. A repeated key overwrites the earlier value.
          age = this.ageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          anchorType = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          constellation = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          distance = this.distanceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          dynamicBean = this.dynamicBeanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          dynamicList = this.dynamicListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          emotionState = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          height = this.ageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          weight = this.ageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isAttention = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          job = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          labelSelfEvaluation = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          labelTopic = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          nickName = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          onlineState = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          personalSign = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          phone = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          photo = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          photoUrls = this.photoUrlsAdapter.fromJson(reader)
          // photoUrls is non-null in the model, so an explicit null aborts with the
          // JsonDataException from unexpectedNull, which names the key and the reader path. A
          // missing key is still allowed and gets the default.
          if (photoUrls == null) {
            throw unexpectedNull("photoUrls", "photoUrls", reader)
          }
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          school = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          sex = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          state = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          textChatCoin = this.ageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          tips = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          userid = this.useridAdapter.fromJson(reader)
          // The same rule as photoUrls: a missing userid falls back to the default, but an
          // explicit null fails.
          if (userid == null) {
            throw unexpectedNull("userid", "userid", reader)
          }
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          videoCoin = this.videoCoinAdapter.fromJson(reader)
          // Together with voiceCoin below, videoCoin is read through the primitive int adapter,
          // and any null is rejected rather than kept.
          if (videoCoin == null) {
            throw unexpectedNull("videoCoin", "videoCoin", reader)
          }
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          videoUrls = this.videoUrlsAdapter.fromJson(reader)
          if (videoUrls == null) {
            throw unexpectedNull("videoUrls", "videoUrls", reader)
          }
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          voiceCoin = this.videoCoinAdapter.fromJson(reader)
          if (voiceCoin == null) {
            throw unexpectedNull("voiceCoin", "voiceCoin", reader)
          }
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          weChat = this.anchorTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          weChatLookGrad = this.ageAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // This fast path runs only when all 30 keys were seen. Clearing bits 0 to 29 of -1 leaves
    // exactly 0xc0000000, and each required key cleared its bit only after its null check, so the
    // !! below cannot fail. For example, a body missing only tips (index 23) leaves mask0 at
    // 0xc0800000, which sends it to the reflective branch.
    if (mask0 == 0xc0000000.toInt()) {
      @Suppress("UNCHECKED_CAST") 
      return AnchorInfo(
          age = age,
          anchorType = anchorType,
          constellation = constellation,
          distance = distance,
          dynamicBean = dynamicBean,
          dynamicList = dynamicList,
          emotionState = emotionState,
          height = height,
          weight = weight,
          isAttention = isAttention,
          job = job,
          labelSelfEvaluation = labelSelfEvaluation,
          labelTopic = labelTopic,
          nickName = nickName,
          onlineState = onlineState,
          personalSign = personalSign,
          phone = phone,
          photo = photo,
          photoUrls = photoUrls as List<String>,
          school = school,
          sex = sex,
          state = state,
          textChatCoin = textChatCoin,
          tips = tips,
          userid = userid!!,
          videoCoin = videoCoin!!,
          videoUrls = videoUrls!!,
          voiceCoin = voiceCoin!!,
          weChat = weChat,
          weChatLookGrad = weChatLookGrad
      )
    } else {
      // When any key is missing, the synthetic constructor takes the 30 values plus the mask and a
      // marker, and uses the declared default for every parameter whose bit is still set.
      @Suppress("UNCHECKED_CAST") 
      var localConstructor = this.constructorRef
      // The type list must match AnchorInfo's parameters in declaration order, or
      // getDeclaredConstructor throws NoSuchMethodException. Use Int::class.java for the primitive
      // videoCoin and voiceCoin slots, javaObjectType for nullable numbers, and end with the int
      // mask and the marker class.
      if (localConstructor == null) {
        localConstructor =
            AnchorInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, Double::class.javaObjectType,
            DynamicListBean::class.java, List::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            List::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.java, List::class.java, Int::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      }
      // Arguments follow the constructor order, then mask0 and null for the marker. The values
      // passed for unread keys are placeholders that the set bits replace with defaults.
      return localConstructor.newInstance(
          age,
          anchorType,
          constellation,
          distance,
          dynamicBean,
          dynamicList,
          emotionState,
          height,
          weight,
          isAttention,
          job,
          labelSelfEvaluation,
          labelTopic,
          nickName,
          onlineState,
          personalSign,
          phone,
          photo,
          photoUrls,
          school,
          sex,
          state,
          textChatCoin,
          tips,
          userid,
          videoCoin,
          videoUrls,
          voiceCoin,
          weChat,
          weChatLookGrad,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 30 properties in options order, with no mask or skipping, using the same child
   * adapters fromJson reads with.
   */
  override fun toJson(writer: JsonWriter, value_: AnchorInfo?) {
    // The check comes before beginObject, so a null AnchorInfo leaves nothing partly written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("age")
    this.ageAdapter.toJson(writer, value_.age)
    writer.name("anchorType")
    this.anchorTypeAdapter.toJson(writer, value_.anchorType)
    writer.name("constellation")
    this.anchorTypeAdapter.toJson(writer, value_.constellation)
    writer.name("distance")
    this.distanceAdapter.toJson(writer, value_.distance)
    writer.name("dynamicBean")
    this.dynamicBeanAdapter.toJson(writer, value_.dynamicBean)
    writer.name("dynamicList")
    this.dynamicListAdapter.toJson(writer, value_.dynamicList)
    writer.name("emotionState")
    this.anchorTypeAdapter.toJson(writer, value_.emotionState)
    writer.name("height")
    this.ageAdapter.toJson(writer, value_.height)
    writer.name("weight")
    this.ageAdapter.toJson(writer, value_.weight)
    writer.name("isAttention")
    this.anchorTypeAdapter.toJson(writer, value_.isAttention)
    writer.name("job")
    this.anchorTypeAdapter.toJson(writer, value_.job)
    writer.name("labelSelfEvaluation")
    this.anchorTypeAdapter.toJson(writer, value_.labelSelfEvaluation)
    writer.name("labelTopic")
    this.anchorTypeAdapter.toJson(writer, value_.labelTopic)
    writer.name("nickName")
    this.anchorTypeAdapter.toJson(writer, value_.nickName)
    writer.name("onlineState")
    this.anchorTypeAdapter.toJson(writer, value_.onlineState)
    writer.name("personalSign")
    this.anchorTypeAdapter.toJson(writer, value_.personalSign)
    writer.name("phone")
    this.anchorTypeAdapter.toJson(writer, value_.phone)
    writer.name("photo")
    this.anchorTypeAdapter.toJson(writer, value_.photo)
    writer.name("photoUrls")
    this.photoUrlsAdapter.toJson(writer, value_.photoUrls)
    writer.name("school")
    this.anchorTypeAdapter.toJson(writer, value_.school)
    writer.name("sex")
    this.anchorTypeAdapter.toJson(writer, value_.sex)
    writer.name("state")
    this.anchorTypeAdapter.toJson(writer, value_.state)
    writer.name("textChatCoin")
    this.ageAdapter.toJson(writer, value_.textChatCoin)
    writer.name("tips")
    this.anchorTypeAdapter.toJson(writer, value_.tips)
    writer.name("userid")
    this.useridAdapter.toJson(writer, value_.userid)
    writer.name("videoCoin")
    // videoCoin and voiceCoin share the primitive int adapter, matching the non-null reads in
    // fromJson.
    this.videoCoinAdapter.toJson(writer, value_.videoCoin)
    writer.name("videoUrls")
    this.videoUrlsAdapter.toJson(writer, value_.videoUrls)
    writer.name("voiceCoin")
    this.videoCoinAdapter.toJson(writer, value_.voiceCoin)
    writer.name("weChat")
    this.anchorTypeAdapter.toJson(writer, value_.weChat)
    writer.name("weChatLookGrad")
    this.ageAdapter.toJson(writer, value_.weChatLookGrad)
    writer.endObject()
  }
}
