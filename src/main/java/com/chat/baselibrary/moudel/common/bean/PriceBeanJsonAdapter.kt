/*
 * Converts PriceBean to and from a JSON object with the keys coins and otherSetting, passing each
 * value to a Moshi adapter obtained once in the constructor. fromJson reads keys in any order,
 * skips unknown ones and records in a bit mask which known keys appeared. When both appear it
 * calls the primary constructor. Otherwise it passes the mask to a cached synthetic constructor,
 * so absent properties take their declared defaults. toJson writes both keys every time.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class PriceBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PriceBean>() {
    /**
     * The order of names fixes the selectName indices: 0 is coins and 1 is otherSetting, matching
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coins", "otherSetting")

    private val coinsAdapter: JsonAdapter<List<CoinBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CoinBean::class.java),
                    emptySet(), "coins")

    private val otherSettingAdapter: JsonAdapter<OtherSetting> =
            moshi.adapter(OtherSetting::class.java,
                    emptySet(), "otherSetting")

    // Cached synthetic constructor that fills in the defaults for missing properties
    @Volatile
    private var constructorRef: Constructor<PriceBean>? = null

    /**
     * The capacity of 31 is the exact length: 21 prefix characters, 9 for PriceBean and 1 closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(").append("PriceBean").append(')').toString()

    override fun fromJson(reader: JsonReader): PriceBean {
        reader.beginObject()

        var coins: List<CoinBean>? = null
        var otherSetting: OtherSetting? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of leaving the property unset.
                    coins = coinsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins",
                            "coins", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    otherSetting = otherSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "otherSetting", "otherSetting", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is all ones with bits 0 and 1 cleared, so both keys were read and the casts below
        // hold. With only coins present the mask is -2, and the synthetic constructor path below
        // runs instead.
        if (mask == -4) {
            return PriceBean(
                   coins as List<CoinBean>,
                   otherSetting as OtherSetting
            )
        }
        val localConstructor: Constructor<PriceBean> = constructorRef
                ?: PriceBean::class.java.getDeclaredConstructor(List::class.java, OtherSetting::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(coins, otherSetting, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PriceBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coins")
        coinsAdapter.toJson(writer, value_.coins)
        writer.name("otherSetting")
        otherSettingAdapter.toJson(writer, value_.otherSetting)
        writer.endObject()
    }
}
