/*
 * Converts AlbumBean to and from JSON with Moshi, passing each field to the Moshi adapter for its
 * type. While reading, a bit mask records which of the three keys appeared. If all three appeared,
 * the data class constructor is called directly; otherwise the Kotlin synthetic defaults
 * constructor is looked up once by reflection, cached, and given the mask so that absent fields
 * take their declared defaults. Writing emits all three fields in a fixed order.
 */
package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlbumBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlbumBean>() {
  /**
   * selectName returns the index of a key in this list: 0 photoid, 1 photoUrl, 2 isSelect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photoid", "photoUrl", "isSelect")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "photoid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "photoUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelect")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; if two threads
   * race, the lookup is simply repeated.
   */
  @Volatile
  private var constructorRef: Constructor<AlbumBean>? = null

  override fun fromJson(reader: com.squareup.moshi.JsonReader): AlbumBean? {
    // All bits start set, and each key that is read clears its bit (photoid 1, photoUrl 2,
    // isSelect 4); a bit still set later tells the defaults constructor to use that field's
    // default.
    var mask0 = -1
    var photoIdVal: Long = 0
    var photoUrl: String? = null
    var isSelect: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null is rejected with an exception instead of falling back to the default.
          photoIdVal = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("photoid", "photoid", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          photoUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("photoUrl", "photoUrl", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          isSelect = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isSelect", "isSelect", reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only photoid and photoUrl were read, the mask is -1 with bits 1 and 2 cleared,
    // which is 0xFFFFFFFC rather than 0xFFFFFFF8, so isSelect gets false through the reflective
    // path.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AlbumBean(
          photoIdVal,
          photoUrl as String,
          isSelect
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AlbumBean> = this.constructorRef ?:
          AlbumBean::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // When photoUrl was absent, it is passed as null, and its set mask bit makes the constructor
      // substitute the empty-string default.
      return localConstructor.newInstance(
          photoIdVal,
          photoUrl,
          isSelect,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AlbumBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photoid")
    longAdapter.toJson(writer, value_.photoid)
    writer.name("photoUrl")
    stringAdapter.toJson(writer, value_.photoUrl)
    writer.name("isSelect")
    booleanAdapter.toJson(writer, value_.isSelect)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AlbumBean").append(')')
    }
}
