/*
 * Reads and writes OtherSetting as a JSON object with one field, presentCoins, whose list elements
 * go through the GiftBean adapter that Moshi resolves. fromJson tracks in a bitmask whether the
 * field arrived; if it did, the constructor is called directly, otherwise a cached reflective
 * constructor applies the class's empty-list default.
 */
package com.chat.baselibrary.moudel.common.bean

import com.chat.baselibrary.moudel.gift.bean.GiftBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtherSettingJsonAdapter(moshi: Moshi) : JsonAdapter<OtherSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("presentCoins")

  /**
   * Builds the parameterized List<GiftBean> type so Moshi resolves a list adapter whose elements
   * are GiftBean.
   */
  private val listAdapter: JsonAdapter<List<GiftBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GiftBean::class.java),
      emptySet(), "presentCoins")

  @Volatile
  private var constructorRef: Constructor<OtherSetting>? = null

  override fun fromJson(reader: JsonReader): OtherSetting {
    var result: OtherSetting? = null
    var mask0 = -1
    var presentCoins: List<GiftBean>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key overwrites the earlier value.
          presentCoins = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentCoins",
              "presentCoins", reader)

          // $mask is inverted
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // Example: an empty object {} leaves mask0 at -1, so the reflective path runs with
    // presentCoins null and bit 0 set, yielding an empty list.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present, invoke the constructor.
      result = OtherSetting(presentCoins as List<GiftBean>)
    } else {
      var localConstructor: Constructor<OtherSetting>? = constructorRef
      if (localConstructor == null) {
        localConstructor = OtherSetting::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      result = localConstructor.newInstance(presentCoins, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: OtherSetting?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("presentCoins")
    listAdapter.toJson(writer, value.presentCoins)

    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OtherSetting").append(')') }
}
