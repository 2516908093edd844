/*
 * Maps CoinBean to a JSON object with integer coin and money and boolean isSelect. One Int adapter
 * serves both numbers and a Boolean adapter serves the flag. Parsing tolerates missing and unknown
 * keys but throws on explicit nulls. Serializing writes all three keys, so isSelect round-trips
 * through JSON along with the amounts.
 */
package com.chat.baselibrary.moudel.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoinBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CoinBean>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("coin", "money", "isSelect")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coin")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelect")

    /**
     * 30 = 21 prefix characters + 8 for CoinBean + 1 closing paren.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("CoinBean").append(')') }

    override fun fromJson(reader: JsonReader): CoinBean {
        var coin: Int? = null
        var money: Int? = null
        var isSelect: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> coin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coin", "coin", reader)
                1 -> money = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("money", "money", reader)
                2 -> isSelect = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSelect", "isSelect", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Example: {"coin":100,"isSelect":true} builds CoinBean(100, 0, true), with money falling
        // back to 0.
        return CoinBean(
            coin = coin ?: 0,
            money = money ?: 0,
            isSelect = isSelect ?:false
        )
    }

    /**
     * isSelect is a var, so its value at call time is what gets written.
     */
    override fun toJson(writer: JsonWriter, value: CoinBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("money")
        intAdapter.toJson(writer, value.money)
        writer.name("isSelect")
        booleanAdapter.toJson(writer, value.isSelect)
        writer.endObject()
    }
}
