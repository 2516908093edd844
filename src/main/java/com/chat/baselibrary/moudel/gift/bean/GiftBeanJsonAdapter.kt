/*
 * Reads and writes GiftBean as a JSON object with five fixed keys through Moshi. fromJson matches
 * each key to an index in options, stores its value in a local and clears that key's bit in an Int
 * mask. When all five keys were present it calls the primary constructor directly. Otherwise it
 * calls the Kotlin defaults constructor through reflection, passing the mask so that absent
 * properties get their declared defaults. The reflected constructor is cached in constructorRef
 * after the first lookup, and toJson writes every key in one fixed order.
 */
package com.chat.baselibrary.moudel.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GiftBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftBean>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson depend on it,
   * so the order here and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "dynamicPic", "pic", "coin", "isSelect")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Also reads and writes pic, since both properties are nullable strings.
   */
  private val dynamicPicAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dynamicPic")

  private val coinAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "coin")

  private val isSelectAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelect")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; two threads racing here
   * each look it up, and the later one overwrites the cache.
   */
  @Volatile
  private var constructorRef: Constructor<GiftBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GiftBean").append(')') }

  override fun fromJson(reader: JsonReader): GiftBean {
    var name: String? = null
    var dynamicPic: String? = null
    var pic: String? = null
    var coin: Int? = 0
    var isSelect: Boolean? = false
    // A bit cleared in the mask marks a property that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for name, coin or isSelect throws instead of falling back to the default;
          // only dynamicPic and pic accept null.
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          dynamicPic = dynamicPicAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          pic = dynamicPicAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          coin = coinAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          isSelect = isSelectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelect",
              "isSelect", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the five keys clears one of bits 0 to 4 of -1, so all present gives 0xffffffe0. If
    // coin is missing, bit 3 stays set and the mask is 0xffffffe8, which sends the call to the
    // defaults constructor.
    return if (mask == 0xffffffe0.toInt()) {
      GiftBean(
        name = name as String,
        dynamicPic = dynamicPic,
        pic = pic,
        coin = coin!!,
        isSelect = isSelect!!
      )
    } else {
      // The parameter list matches the defaults constructor: the five properties, then an Int mask
      // whose set bits pick the defaults, then a marker argument.
      val localConstructor = constructorRef ?:
          GiftBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(
          /* name = */ name,
          /* dynamicPic = */ dynamicPic,
          /* pic = */ pic,
          /* coin = */ coin,
          /* isSelect = */ isSelect,
          /* constructorMask = */ mask,
          /* constructorMarker = */ null)
    }
  }

  /**
   * A null bean throws rather than being written as JSON null; wrapping the adapter with nullSafe
   * handles nulls.
   */
  override fun toJson(writer: JsonWriter, value_: GiftBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("dynamicPic")
    dynamicPicAdapter.toJson(writer, value_.dynamicPic)
    writer.name("pic")
    dynamicPicAdapter.toJson(writer, value_.pic)
    writer.name("coin")
    coinAdapter.toJson(writer, value_.coin)
    writer.name("isSelect")
    isSelectAdapter.toJson(writer, value_.isSelect)
    writer.endObject()
  }
}
