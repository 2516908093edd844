/*
 * Converts FollowBean to and from JSON with Moshi. Reading walks the object's keys, decodes each
 * known key with the adapter for its type, skips unknown keys, and clears one mask bit per key
 * seen. The mask then decides between calling the data class constructor directly and calling the
 * synthetic defaults constructor, which is found by reflection, cached in constructorRef, and
 * fills in defaults for absent keys. Writing emits all five fields in declaration order.
 */
package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowBean>() {
  /**
   * selectName returns the index in this list, and that index matches the when branches 0 to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "photoUrl", "name", "isAttention",
      "isNew")

  private val uidAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "photoUrl")

  /**
   * A boxed Int adapter, so a JSON null can be read into the nullable isAttention.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "isAttention")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isNew")

  @Volatile
  private var constructorRef: Constructor<FollowBean>? = null

  override fun fromJson(reader: com.squareup.moshi.JsonReader): FollowBean? {
    // Bits 1, 2, 4, 8 and 16 stand for uid, photoUrl, name, isAttention and isNew; a bit still set
    // when reading ends marks a field the constructor must fill with its default.
    var mask0 = -1

    var uid: Long = 0
    var photoUrl: String? = null
    var name: String? = null
    var attention: Int? = 0
    var isNew: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          uid = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          photoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoUrl", "photoUrl",
              reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          // Unlike the other fields, null is accepted here and still clears the bit, so an
          // explicit null stays null instead of becoming 0.
          attention = integerAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "isNew",
              reader)
          mask0 = mask0 and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 has the low five bits clear, which means all five keys were read. Example: JSON
    // with only uid and name leaves 0xFFFFFFFA, so photoUrl, isAttention and isNew get "", 0 and
    // false.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FollowBean(
          uid = uid,
          photoUrl = photoUrl as String,
          name = name as String,
          isAttention = attention,
          isNew = isNew
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FollowBean> = this.constructorRef ?:
          FollowBean::class.java.getDeclaredConstructor(
              Long::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Boolean::class.javaPrimitiveType!!,
              Int::class.javaPrimitiveType!!,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Any absent string arrives here as null, and its set mask bit makes the constructor replace
      // it with the empty-string default.
      return localConstructor.newInstance(
          uid,
          photoUrl,
          name,
          attention,
          isNew,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: FollowBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    uidAdapter.toJson(writer, value_.uid)
    writer.name("photoUrl")
    stringAdapter.toJson(writer, value_.photoUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isAttention")
    integerAdapter.toJson(writer, value_.isAttention)
    writer.name("isNew")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FollowBean").append(')')
    }
}
