/*
 * Converts RefuseMessage objects to and from JSON with Moshi. fromJson reads an object key by key,
 * matches each name against the options table by index, and decodes the value with one of four
 * shared field adapters. It then copies the decoded values onto a freshly constructed
 * RefuseMessage, so keys that were absent keep the constructor's defaults. toJson writes all
 * thirteen keys in a fixed order under the same names, so its output reads back in. The adapters
 * are vals set up at construction, and neither method keeps state between calls.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefuseMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RefuseMessage>() {
    /**
     * Each position here is the index that the when branches in fromJson match on, so reordering
     * or inserting a name means renumbering those branches. The property recharge is read and
     * written under the key isRecharge.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
            "type",
            "address",
            "anchorId",
            "bindId",
            "expandData",
            "friendId",
            "isRecharge",
            "senderName",
            "senderPhoto",
            "senderid",
            "state",
            "timeStamp")

    /**
     * Reused for every non-null string property, not only content; fromJson treats a JSON null
     * from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "content")

    /**
     * Used for address, the one string property that accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    private val expandDataAdapter: JsonAdapter<MsgExpandData> = moshi.adapter(MsgExpandData::class.java,
            emptySet(), "expandData")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timeStamp")

    override fun fromJson(reader: JsonReader): RefuseMessage {
        // A null local means the key was not seen. address and expandData also carry Set flags
        // because, for them, null is a decoded value worth keeping.
        var content: String? = null
        var type: String? = null
        var address: String? = null
        var addressSet: Boolean = false
        var anchorId: String? = null
        var bindId: String? = null
        var expandData: MsgExpandData? = null
        var expandDataSet: Boolean = false
        var friendId: String? = null
        var isRecharge: String? = null
        var senderName: String? = null
        var senderPhoto: String? = null
        var senderid: String? = null
        var state: String? = null
        var timeStamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"type":"x","extra":1}, type hits index 1 and is stored, while extra returns -1
            // and is skipped with its value, so unknown keys never fail the parse.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null key throws the JsonDataException built by
                    // Util.unexpectedNull, naming the property.
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // The flag is set even when the value was null, so an explicit "address": null
                    // clears the property later.
                    addressSet = true
                }
                3 -> {
                    anchorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId",
                            "anchorId", reader)
                }
                4 -> {
                    bindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId", "bindId",
                            reader)
                }
                5 -> {
                    expandData = expandDataAdapter.fromJson(reader)
                    expandDataSet = true
                }
                6 -> {
                    friendId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
                            "friendId", reader)
                }
                7 -> {
                    isRecharge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge",
                            "isRecharge", reader)
                }
                8 -> {
                    senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
                            "senderName", reader)
                }
                9 -> {
                    senderPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto",
                            "senderPhoto", reader)
                }
                10 -> {
                    senderid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid",
                            "senderid", reader)
                }
                11 -> {
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                            reader)
                }
                12 -> {
                    timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
                            "timeStamp", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object resumes
        // at the next element.
        reader.endObject()
        // Values are applied onto a default-constructed instance. Through the elvis fallback, a
        // key absent from the JSON keeps whatever value the no-argument constructor gave that
        // property.
        return RefuseMessage().apply {
            this.content = content ?: this.content
            this.type = type ?: this.type
            if (addressSet) {
                this.address = address
            }
            this.anchorId = anchorId ?: this.anchorId
            this.bindId = bindId ?: this.bindId
            if (expandDataSet) {
                this.expandData = expandData
            }
            this.friendId = friendId ?: this.friendId
            this.recharge = isRecharge ?: this.recharge
            this.senderName = senderName ?: this.senderName
            this.senderPhoto = senderPhoto ?: this.senderPhoto
            this.senderid = senderid ?: this.senderid
            this.state = state ?: this.state
            this.timeStamp = timeStamp ?: this.timeStamp
        }
    }

    /**
     * Emits all thirteen keys in the order of the options table, so the output decodes back
     * through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: RefuseMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("anchorId")
        stringAdapter.toJson(writer, value_.anchorId)
        writer.name("bindId")
        stringAdapter.toJson(writer, value_.bindId)
        writer.name("expandData")
        expandDataAdapter.toJson(writer, value_.expandData)
        writer.name("friendId")
        stringAdapter.toJson(writer, value_.friendId)
        writer.name("isRecharge")
        // The recharge property goes out under the key isRecharge, which matches index 7 on the
        // read side.
        stringAdapter.toJson(writer, value_.recharge)
        writer.name("senderName")
        stringAdapter.toJson(writer, value_.senderName)
        writer.name("senderPhoto")
        stringAdapter.toJson(writer, value_.senderPhoto)
        writer.name("senderid")
        stringAdapter.toJson(writer, value_.senderid)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("timeStamp")
        longAdapter.toJson(writer, value_.timeStamp)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 13
     * for RefuseMessage and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RefuseMessage").append(')')
    }
}
