/*
 * Converts HomeGirlBean to and from a JSON object through Moshi. fromJson reads each key into a
 * local. Nullable properties carry a matching Set flag, while non-null ones use a null local to
 * mean absent. It then builds the bean with the no-arg constructor and assigns only what was read,
 * so missing keys keep the class's initial values. An explicit JSON null stays null for nullable
 * properties but throws for dataType, distance, isPre, isShow and userid. Unknown keys are
 * skipped, and toJson writes every property under its key in the same alphabetical order as
 * options.
 */
package com.chat.baselibrary.moudel.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HomeGirlBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeGirlBean>() {
  /**
   * selectName returns a key's index here, and the when branches in fromJson use these as cases 0
   * to 19, so any reordering must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "age", "albums",
      "anchorType", "appointments", "constellation", "dataType", "distance", "emotionState",
      "height", "isPre", "isShow", "labels", "name", "onLineState", "onlineState", "photoUrl",
      "sign", "state", "userid")

  private val distanceAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "distance")

  /**
   * Shared by isPre and isShow because both are non-null Boolean properties.
   */
  private val isPreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPre")

  private val useridAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userid")

  /**
   * A single adapter serves every nullable String property, not only address.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val dataTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "dataType")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "albums")

  /**
   * The boxed Int::class.java type allows null, unlike the primitive type in dataTypeAdapter; this
   * adapter is shared by age, appointments, height and onLineState.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "age")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HomeGirlBean").append(')') }

  override fun fromJson(reader: JsonReader): HomeGirlBean {
    reader.beginObject()
    var address: String? = null
    var addressSet = false
    var age: Int? = null
    var ageSet = false
    var albums: List<String>? = null
    var albumsSet = false
    var anchorType: String? = null
    var anchorTypeSet = false
    var appointments: Int? = null
    var appointmentsSet = false
    var constellation: String? = null
    var constellationSet = false
    // Non-null properties need no Set flag, because a JSON null for them throws, so a null local
    // can only mean the key never appeared.
    var dataType: Int? = null
    var distance: Float? = null
    var emotionState: String? = null
    var emotionStateSet = false
    var height: Int? = null
    var heightSet = false
    var isPre: Boolean? = null
    var isShow: Boolean? = null
    var labels: String? = null
    var labelsSet = false
    var name: String? = null
    var nameSet = false
    var onLineState: Int? = null
    var onLineStateSet = false
    var onlineState: String? = null
    var onlineStateSet = false
    var photoUrl: String? = null
    var photoUrlSet = false
    var sign: String? = null
    var signSet = false
    var state: String? = null
    var stateSet = false
    var userid: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          addressSet = true
        }
        1 -> {
          age = nullableIntAdapter.fromJson(reader)
          ageSet = true
        }
        2 -> {
          albums = nullableListOfStringAdapter.fromJson(reader)
          albumsSet = true
        }
        3 -> {
          anchorType = nullableStringAdapter.fromJson(reader)
          anchorTypeSet = true
        }
        4 -> {
          appointments = nullableIntAdapter.fromJson(reader)
          appointmentsSet = true
        }
        5 -> {
          constellation = nullableStringAdapter.fromJson(reader)
          constellationSet = true
        }
        // dataType is a non-null Int, so a JSON null raises unexpectedNull with the property name
        // and the reader's path.
        6 -> dataType = dataTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dataType", "dataType", reader)

        7 -> distance = distanceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("distance", "distance", reader)

        8 -> {
          emotionState = nullableStringAdapter.fromJson(reader)
          emotionStateSet = true
        }
        9 -> {
          height = nullableIntAdapter.fromJson(reader)
          heightSet = true
        }
        10 -> isPre = isPreAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPre", "isPre", reader)

        // isShow reuses the isPre adapter; only the property name given in the error differs.
        11 -> isShow = isPreAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isShow", "isShow", reader)

        12 -> {
          labels = nullableStringAdapter.fromJson(reader)
          labelsSet = true
        }
        13 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        // onLineState (Int) and onlineState (String) are separate keys that differ only in case,
        // and selectName matches names exactly, so each key has its own branch.
        14 -> {
          onLineState = nullableIntAdapter.fromJson(reader)
          onLineStateSet = true
        }
        15 -> {
          onlineState = nullableStringAdapter.fromJson(reader)
          onlineStateSet = true
        }
        16 -> {
          photoUrl = nullableStringAdapter.fromJson(reader)
          photoUrlSet = true
        }
        17 -> {
          sign = nullableStringAdapter.fromJson(reader)
          signSet = true
        }
        18 -> {
          state = nullableStringAdapter.fromJson(reader)
          stateSet = true
        }
        19 -> userid = useridAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userid", "userid", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The bean is created after the loop so that its initializers supply values for absent keys;
    // for example, no albums key leaves an empty list and no age key leaves 0.
    val result = HomeGirlBean()
    // Only properties present in the JSON replace the defaults.
    if (addressSet) result.address = address
    if (ageSet) result.age = age
    if (albumsSet) result.albums = albums
    if (anchorTypeSet) result.anchorType = anchorType
    if (appointmentsSet) result.appointments = appointments
    if (constellationSet) result.constellation = constellation
    // Non-null properties fall back with ?: instead of a flag: {"dataType":3} gives 3, while an
    // object without dataType keeps 1.
    result.dataType = dataType ?: result.dataType
    result.distance = distance ?: result.distance
    if (emotionStateSet) result.emotionState = emotionState
    if (heightSet) result.height = height
    result.isPre = isPre ?: result.isPre
    result.isShow = isShow ?: result.isShow
    if (labelsSet) result.labels = labels
    if (nameSet) result.name = name
    if (onLineStateSet) result.onLineState = onLineState
    if (onlineStateSet) result.onlineState = onlineState
    if (photoUrlSet) result.photoUrl = photoUrl
    if (signSet) result.sign = sign
    if (stateSet) result.state = state
    // With no userid key, userid stays the empty string it was given at construction.
    result.userid = userid ?: result.userid
    return result
  }

  /**
   * A null bean throws instead of being written as JSON null; callers that need nulls wrap the
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: HomeGirlBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same alphabetical order as options, so for nullable properties a
    // null value goes to the writer unchanged.
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("age")
    nullableIntAdapter.toJson(writer, value_.age)
    writer.name("albums")
    nullableListOfStringAdapter.toJson(writer, value_.albums)
    writer.name("anchorType")
    nullableStringAdapter.toJson(writer, value_.anchorType)
    writer.name("appointments")
    nullableIntAdapter.toJson(writer, value_.appointments)
    writer.name("constellation")
    nullableStringAdapter.toJson(writer, value_.constellation)
    writer.name("dataType")
    dataTypeAdapter.toJson(writer, value_.dataType)
    writer.name("distance")
    distanceAdapter.toJson(writer, value_.distance)
    writer.name("emotionState")
    nullableStringAdapter.toJson(writer, value_.emotionState)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("isPre")
    isPreAdapter.toJson(writer, value_.isPre)
    writer.name("isShow")
    isPreAdapter.toJson(writer, value_.isShow)
    writer.name("labels")
    nullableStringAdapter.toJson(writer, value_.labels)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("onLineState")
    nullableIntAdapter.toJson(writer, value_.onLineState)
    writer.name("onlineState")
    nullableStringAdapter.toJson(writer, value_.onlineState)
    writer.name("photoUrl")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("sign")
    nullableStringAdapter.toJson(writer, value_.sign)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("userid")
    useridAdapter.toJson(writer, value_.userid)
    writer.endObject()
  }
}
