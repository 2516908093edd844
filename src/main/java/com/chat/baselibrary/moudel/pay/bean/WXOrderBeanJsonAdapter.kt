/*
 * Converts WXOrderBean to and from a JSON object with eight fixed keys, using one String adapter
 * and one Long adapter taken from the Moshi instance at construction. fromJson accepts keys in any
 * order, skips unknown ones, and records in a bit mask which keys appeared. When all eight appear
 * it calls the primary constructor directly; otherwise it calls the Kotlin defaults constructor
 * through reflection so the missing properties take their declared defaults. toJson writes all
 * eight keys in one fixed order.
 */
package com.chat.baselibrary.moudel.pay.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [WXOrderBean].
 */
class WXOrderBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WXOrderBean>() {
  /**
   * The order of names here sets the index selectName returns, so the when branches 0 to 7 must
   * follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appid", "timeStamp",
      "packageValue", "paySign", "orderid", "prepayId", "mch_id", "nonceStr")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "appid")
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(),
      "orderid")

  /**
   * Caches the reflective constructor lookup; two threads racing here may each look it up, which
   * only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<WXOrderBean>? = null

  override fun fromJson(reader: JsonReader): WXOrderBean {
    var appId: String? = null
    var timeStamp: String? = null
    var packageValue: String? = null
    var paySign: String? = null
    var orderId: Long? = null
    var prepayId: String? = null
    var mchId: String? = null
    var nonceStr: String? = null
    // All bits start set and each key read clears its own bit, so a bit still set marks a property
    // left to its default; a JSON null also clears the bit, keeping null instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          timeStamp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.shl(1).inv()
        }
        2 -> {
          packageValue = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.shl(2).inv()
        }
        3 -> {
          paySign = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.shl(3).inv()
        }
        4 -> {
          orderId = longAdapter.fromJson(reader)
          mask0 = mask0 and 1.shl(4).inv()
        }
        5 -> {
          prepayId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.shl(5).inv()
        }
        6 -> {
          mchId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.shl(6).inv()
        }
        7 -> {
          nonceStr = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.shl(7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eight low bits cleared means every key was present. Example: if only appid and orderid
    // were seen, bits 0 and 4 are cleared, giving 0xffffffee, so the reflective branch runs.
    if (mask0 == 0xffffff00.toInt()) {
      return WXOrderBean(
          appid = appId,
          timeStamp = timeStamp,
          packageValue = packageValue,
          paySign = paySign,
          orderid = orderId,
          prepayId = prepayId,
          mch_id = mchId,
          nonceStr = nonceStr
      )
    } else {
      // Parameter types follow the defaults constructor: the eight properties, the mask as a
      // primitive Int, then the marker type; orderid uses the boxed Long class because the
      // property is nullable.
      @Suppress("UNCHECKED_CAST")
      val localConstructor : Constructor<WXOrderBean> = this.constructorRef ?:
          WXOrderBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          appId,
          timeStamp,
          packageValue,
          paySign,
          orderId,
          prepayId,
          mchId,
          nonceStr,
          mask0,
          null
      )
    }
  }

  /**
   * A null bean is rejected here instead of being written as JSON null; callers wrap the adapter
   * with nullSafe for that.
   */
  override fun toJson(writer: JsonWriter, value_: WXOrderBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appid")
    stringAdapter.toJson(writer, value_.appid)
    writer.name("timeStamp")
    stringAdapter.toJson(writer, value_.timeStamp)
    writer.name("packageValue")
    stringAdapter.toJson(writer, value_.packageValue)
    writer.name("paySign")
    stringAdapter.toJson(writer, value_.paySign)
    writer.name("orderid")
    longAdapter.toJson(writer, value_.orderid)
    writer.name("prepayId")
    stringAdapter.toJson(writer, value_.prepayId)
    writer.name("mch_id")
    stringAdapter.toJson(writer, value_.mch_id)
    writer.name("nonceStr")
    stringAdapter.toJson(writer, value_.nonceStr)
    writer.endObject()
  }

  override fun toString(): String =
      StringBuilder(33).append("GeneratedJsonAdapter(").append("WXOrderBean").append(')').toString()
}
