/*
 * Converts UserEntity to and from JSON for Moshi, with one JSON key per stored property. fromJson
 * reads keys in any order and matches each against options by index. It keeps every value in a
 * local, plus a Set flag for nullable properties, then builds the entity and copies over only what
 * the JSON supplied, so absent keys keep the class defaults. Only id goes through the constructor;
 * mask0 records whether id was present and so picks between the plain constructor and a
 * reflectively found defaults constructor cached in constructorRef. toJson writes the same 26 keys
 * in a fixed order.
 */
package com.chat.baselibrary.moudel.user.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserEntity>() {
  /**
   * The index of each name here is the selectName result handled by the when branches in fromJson,
   * so "id" is 0 and "weight" is 25; reordering this list requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "age", "channel",
      "coin", "concerns", "createTime", "customPersonSign", "emotionState", "fans", "firstLogin",
      "height", "imei", "isBusy", "isRecharge", "isTextChat", "label", "lastTime", "loginToken",
      "nickName", "phone", "photo", "sex", "userid", "vip", "weight")

  /**
   * One adapter per type and nullability serves every property of that kind; the non-null adapters
   * back the properties declared without ? in UserEntity.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channel")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coin")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "firstLogin")

  @Volatile
  private var constructorRef: Constructor<UserEntity>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserEntity").append(')') }

  override fun fromJson(reader: JsonReader): UserEntity {
    // Starts at 0L only so it is non-null; when the JSON lacks id, this value is passed but
    // ignored, because mask0 tells the constructor to use its default.
    var id: Long? = 0L
    var address: String? = null
    var addressSet: Boolean = false
    var age: Int? = null
    var ageSet: Boolean = false
    var channel: String? = null
    var coin: Int? = null
    var concerns: Int? = null
    var createTime: String? = null
    var createTimeSet: Boolean = false
    var customPersonSign: String? = null
    var emotionState: String? = null
    var emotionStateSet: Boolean = false
    var fans: Int? = null
    var firstLogin: Boolean? = null
    var firstLoginSet: Boolean = false
    var height: Int? = null
    var heightSet: Boolean = false
    var imei: String? = null
    var imeiSet: Boolean = false
    var isBusy: Int? = null
    var isBusySet: Boolean = false
    var isRecharge: Int? = null
    var isTextChat: Int? = null
    var label: String? = null
    var labelSet: Boolean = false
    var lastTime: String? = null
    var lastTimeSet: Boolean = false
    var loginToken: String? = null
    var loginTokenSet: Boolean = false
    var nickName: String? = null
    var phone: String? = null
    var phoneSet: Boolean = false
    var photo: String? = null
    var sex: Int? = null
    var userid: String? = null
    var vip: Int? = null
    var weight: Int? = null
    var weightSet: Boolean = false
    // All bits set means every constructor parameter still takes its default; bit 0 stands for id.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options are skipped together with their value, so extra fields do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id, or for any other non-null property, throws the exception built by
          // Util.unexpectedNull instead of storing null.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          // Clears bit 0, so -1 becomes 0xfffffffe, meaning id was supplied and needs no default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Nullable properties record that the key was seen, so an explicit null can later
          // overwrite the default "" while a missing key leaves it in place.
          address = nullableStringAdapter.fromJson(reader)
          addressSet = true
        }
        2 -> {
          age = nullableIntAdapter.fromJson(reader)
          ageSet = true
        }
        3 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        4 -> coin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin",
            reader)
        5 -> concerns = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("concerns",
            "concerns", reader)
        6 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          createTimeSet = true
        }
        7 -> customPersonSign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customPersonSign",
            "customPersonSign", reader)
        8 -> {
          emotionState = nullableStringAdapter.fromJson(reader)
          emotionStateSet = true
        }
        9 -> fans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fans", "fans",
            reader)
        10 -> {
          firstLogin = nullableBooleanAdapter.fromJson(reader)
          firstLoginSet = true
        }
        11 -> {
          height = nullableIntAdapter.fromJson(reader)
          heightSet = true
        }
        12 -> {
          imei = nullableStringAdapter.fromJson(reader)
          imeiSet = true
        }
        13 -> {
          isBusy = nullableIntAdapter.fromJson(reader)
          isBusySet = true
        }
        14 -> isRecharge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge",
            "isRecharge", reader)
        15 -> isTextChat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTextChat",
            "isTextChat", reader)
        16 -> {
          label = nullableStringAdapter.fromJson(reader)
          labelSet = true
        }
        17 -> {
          lastTime = nullableStringAdapter.fromJson(reader)
          lastTimeSet = true
        }
        18 -> {
          loginToken = nullableStringAdapter.fromJson(reader)
          loginTokenSet = true
        }
        19 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
            "nickName", reader)
        20 -> {
          phone = nullableStringAdapter.fromJson(reader)
          phoneSet = true
        }
        21 -> photo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo",
            "photo", reader)
        22 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
            reader)
        23 -> userid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid",
            "userid", reader)
        24 -> vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip",
            reader)
        25 -> {
          weight = nullableIntAdapter.fromJson(reader)
          weightSet = true
        }
      }
    }
    reader.endObject()
    // Example: {"id":5} leaves mask0 at 0xfffffffe and calls UserEntity(id = 5); {} keeps it at -1
    // and goes to the defaults constructor, giving id 0.
    val result: UserEntity = if (mask0 == 0xfffffffe.toInt()) {
      UserEntity(
        id = id as Long
      )
    } else {
      // Looks up the synthetic constructor that takes id, the default mask and
      // DefaultConstructorMarker, which applies the defaults for parameters whose mask bit is set.
      val localConstructor: Constructor<UserEntity> = this.constructorRef ?:
      UserEntity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

        .also { this.constructorRef = it }
      // The trailing null fills the marker slot; passing mask0 with bit 0 set makes id fall back
      // to 0.
      localConstructor.newInstance(
          id,
          mask0,
          null
      )
    }
    // Properties are set after construction because only id is a constructor parameter; a flagged
    // property takes the parsed value even when that value is null.
    if (addressSet) result.address = address
    if (ageSet) result.age = age
    // Non-null properties keep their default when the key was absent; for example, no "channel"
    // key leaves channel as "".
    result.channel =  channel ?: result.channel
    result.coin =  coin ?: result.coin
    result.concerns =  concerns ?: result.concerns
    if (createTimeSet) result.createTime = createTime
    result.customPersonSign =  customPersonSign ?: result.customPersonSign
    if (emotionStateSet) result.emotionState = emotionState
    result.fans =  fans ?: result.fans
    if (firstLoginSet) result.firstLogin = firstLogin
    if (heightSet) result.height = height
    if (imeiSet) result.imei = imei
    if (isBusySet) result.isBusy = isBusy
    result.isRecharge =  isRecharge ?: result.isRecharge
    result.isTextChat =  isTextChat ?: result.isTextChat
    if (labelSet) result.label = label
    if (lastTimeSet) result.lastTime = lastTime
    if (loginTokenSet) result.loginToken = loginToken
    result.nickName =  nickName ?: result.nickName
    if (phoneSet) result.phone = phone
    result.photo =  photo ?: result.photo
    result.sex =  sex ?: result.sex
    result.userid =  userid ?: result.userid
    result.vip =  vip ?: result.vip
    if (weightSet) result.weight = weight
    return result
  }

  override fun toJson(writer: JsonWriter, entity: UserEntity?) {
    // A null entity throws instead of writing JSON null; callers that need null must wrap the
    // adapter with nullSafe().
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nullable ones included; whether a null value appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, entity.id)
    writer.name("address")
    nullableStringAdapter.toJson(writer, entity.address)
    writer.name("age")
    nullableIntAdapter.toJson(writer, entity.age)
    writer.name("channel")
    stringAdapter.toJson(writer, entity.channel)
    writer.name("coin")
    intAdapter.toJson(writer, entity.coin)
    writer.name("concerns")
    intAdapter.toJson(writer, entity.concerns)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, entity.createTime)
    writer.name("customPersonSign")
    stringAdapter.toJson(writer, entity.customPersonSign)
    writer.name("emotionState")
    nullableStringAdapter.toJson(writer, entity.emotionState)
    writer.name("fans")
    intAdapter.toJson(writer, entity.fans)
    writer.name("firstLogin")
    nullableBooleanAdapter.toJson(writer, entity.firstLogin)
    writer.name("height")
    nullableIntAdapter.toJson(writer, entity.height)
    writer.name("imei")
    nullableStringAdapter.toJson(writer, entity.imei)
    writer.name("isBusy")
    nullableIntAdapter.toJson(writer, entity.isBusy)
    writer.name("isRecharge")
    intAdapter.toJson(writer, entity.isRecharge)
    writer.name("isTextChat")
    intAdapter.toJson(writer, entity.isTextChat)
    writer.name("label")
    nullableStringAdapter.toJson(writer, entity.label)
    writer.name("lastTime")
    nullableStringAdapter.toJson(writer, entity.lastTime)
    writer.name("loginToken")
    nullableStringAdapter.toJson(writer, entity.loginToken)
    writer.name("nickName")
    stringAdapter.toJson(writer, entity.nickName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, entity.phone)
    writer.name("photo")
    stringAdapter.toJson(writer, entity.photo)
    writer.name("sex")
    intAdapter.toJson(writer, entity.sex)
    writer.name("userid")
    stringAdapter.toJson(writer, entity.userid)
    writer.name("vip")
    intAdapter.toJson(writer, entity.vip)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, entity.weight)
    writer.endObject()
  }
}
