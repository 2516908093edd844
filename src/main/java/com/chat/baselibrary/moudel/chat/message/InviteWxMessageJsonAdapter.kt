/*
 * Maps InviteWxMessage objects to and from JSON objects through Moshi. Construction obtains
 * delegates for strings, MsgExpandData and primitive long from the supplied Moshi. fromJson looks
 * each key up in a fixed thirteen-name table, parses the value with the matching delegate into a
 * local, and builds the message only once the object is fully consumed. Values that arrived
 * replace the defaults of a new InviteWxMessage. toJson emits every property under the same names
 * and in the same order as the table.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class InviteWxMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteWxMessage>() {
    /**
     * selectName returns the position of a key in this list, and fromJson branches on that number;
     * "timeStamp", for instance, is 12. The key "isRecharge" maps to the recharge property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
        "type", "address", "anchorId", "bindId", "expandData", "friendId", "isRecharge",
        "senderName", "senderPhoto", "senderid", "state", "timeStamp")

    /**
     * Reused for content and the nine other text keys that must not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * Kept apart from stringAdapter because address alone among the text keys may arrive as null.
     */
    private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    private val expandDataAdapter: JsonAdapter<MsgExpandData> =
        moshi.adapter(MsgExpandData::class.java, emptySet(), "expandData")

    /**
     * Uses primitive long, so a non-numeric or null timeStamp aborts the read.
     */
    private val timeStampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "timeStamp")

    /**
     * Parses one JSON object into a new InviteWxMessage. A repeated key overwrites the earlier
     * value, and a missing key leaves the default that a fresh InviteWxMessage already holds.
     */
    override fun fromJson(reader: JsonReader): InviteWxMessage {
        var content: String? = null
        var type: String? = null
        var address: String? = null
        var anchorId: String? = null
        var bindId: String? = null
        var expandData: MsgExpandData? = null
        var friendId: String? = null
        var isRecharge: String? = null
        var senderName: String? = null
        var senderPhoto: String? = null
        var senderid: String? = null
        var state: String? = null
        var timeStamp: Long? = null
        // These flags record whether address or expandData appeared at all, so that an explicit
        // JSON null still overwrites the default while a missing key does not.
        var expandDataSet: Boolean = false
        var addressSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is discarded along with its value, nested objects included,
                    // instead of causing an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails the read with a JsonDataException that carries the key and
                    // path. Every branch except address and expandData behaves this way.
                    content = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "content", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    address = addressAdapter.fromJson(reader)
                    addressSet = true
                }
                3 -> {
                    anchorId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("anchorId", "anchorId", reader)
                }
                4 -> {
                    bindId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bindId", "bindId", reader)
                }
                5 -> {
                    expandData = expandDataAdapter.fromJson(reader)
                    expandDataSet = true
                }
                6 -> {
                    friendId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("friendId", "friendId", reader)
                }
                7 -> {
                    isRecharge = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isRecharge", "isRecharge", reader)
                }
                8 -> {
                    senderName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("senderName", "senderName", reader)
                }
                9 -> {
                    senderPhoto = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("senderPhoto", "senderPhoto", reader)
                }
                10 -> {
                    senderid = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("senderid", "senderid", reader)
                }
                11 -> {
                    state = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("state", "state", reader)
                }
                12 -> {
                    timeStamp = timeStampAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                }
            }
        }
        // Nothing is assigned to a message until the object is closed, so a failure partway
        // through produces no result at all.
        reader.endObject()
        return InviteWxMessage().apply {
            this.content = content ?: this.content
            // If the JSON carries a type key, it overrides inviteWxType, so the returned object
            // may report a different type.
            this.type = type ?: this.type
            // This check relies on the flag rather than an elvis fallback, so a null that was
            // actually read is kept.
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
     * Always writes the full set of thirteen keys in table order, including properties that still
     * hold their defaults.
     */
    override fun toJson(writer: JsonWriter, value_: InviteWxMessage?) {
        // A null message is rejected outright; calling nullSafe() on this adapter lets a null be
        // written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("anchorId")
        stringAdapter.toJson(writer, value_.anchorId)
        writer.name("bindId")
        stringAdapter.toJson(writer, value_.bindId)
        writer.name("expandData")
        expandDataAdapter.toJson(writer, value_.expandData)
        writer.name("friendId")
        stringAdapter.toJson(writer, value_.friendId)
        writer.name("isRecharge")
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
        timeStampAdapter.toJson(writer, value_.timeStamp)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the output length: 21 characters for "GeneratedJsonAdapter(", 15
     * for "InviteWxMessage" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InviteWxMessage").append(')')
    }
}
