/*
 * Converts IntimacyBean to and from a JSON object with the keys userid, intimacy, nickName and
 * photo. toJson writes all four in a fixed order, using a Long adapter and one shared String
 * adapter. fromJson reads the keys in any order and skips unknown ones. It clears one mask bit per
 * key it reads, then builds the bean through the primary constructor or through a cached,
 * reflected defaults constructor. A JSON null for any known key fails the read.
 */
package com.chat.baselibrary.moudel.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IntimacyBeanJsonAdapter(moshi: Moshi) : JsonAdapter<IntimacyBean>() {
    /**
     * The index in this list is what selectName returns, and it picks both the branch and the mask
     * bit in fromJson, so reordering it means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userid", "intimacy",
            "nickName", "photo")

    private val useridAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "userid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "intimacy")

    /**
     * The constructor is looked up on the first read that lacks a key, then reused. Volatile lets
     * other threads see the stored value; a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<IntimacyBean>? = null

    override fun toJson(writer: JsonWriter, value: IntimacyBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userid")
        useridAdapter.toJson(writer, value.userid)
        writer.name("intimacy")
        stringAdapter.toJson(writer, value.intimacy)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IntimacyBean {
        // Each of the low four bits stands for one field and is cleared when its key is read. Bits
        // still set mark fields the defaults constructor must fill.
        var mask0 = -1
        reader.beginObject()

        var userid: Long? = 0L

        var intimacy: String? = null

        var nickName: String? = null

        var photo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userid = useridAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userid", "userid", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    intimacy = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("intimacy", "intimacy", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    nickName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("nickName", "nickName", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    photo = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("photo", "photo", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has the low four bits clear, so every key was seen. If only userid and intimacy
        // arrive, mask0 is -1 & ~1 & ~2 = -4, and the reflective path runs.
        if (mask0 == -16) {
            return IntimacyBean(userid!!, intimacy!!, nickName!!, photo!!)
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<IntimacyBean> = this.cachedConstructor ?:
            IntimacyBean::class.java.getDeclaredConstructor(Long::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            return localConstructor.newInstance(userid, intimacy, nickName, photo, mask0, null)
        }
    }

    override fun toString(): String =
            StringBuilder(34)
                    .append("GeneratedJsonAdapter(").append("IntimacyBean").append(')').toString()
}
