/*
 * Converts SimulateMessage objects to and from JSON objects with Moshi, covering thirteen keys.
 * fromJson matches each key against a fixed option table and reads its value with one of four
 * delegate adapters. It keeps each value in a local until the object closes, then builds a
 * SimulateMessage and copies over only the values it saw. toJson visits the same properties in the
 * same order. The delegate adapters are built once from the constructor's Moshi instance and
 * reused on every call.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SimulateMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SimulateMessage>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson: "content" is 0 and "timeStamp" is 12, and inserting a name in the
     * middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "type", "address",
            "anchorId", "bindId", "expandData", "friendId", "isRecharge", "senderName", "senderPhoto",
            "senderid", "state", "timeStamp")

    /**
     * This one String adapter serves every non-null text field, for both reading and writing, not
     * just content.
     */
    private val contentAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    /**
     * Kept apart from contentAdapter because address may be null, so a JSON null here is stored
     * instead of rejected.
     */
    private val addressAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "address")

    private val expandDataAdapter: JsonAdapter<MsgExpandData> = moshi.adapter<MsgExpandData>(MsgExpandData::class.java,
            emptySet(), "expandData")

    /**
     * Built for the primitive long type, so a JSON null gives no value and fromJson turns that
     * into an error.
     */
    private val timeStampAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "timeStamp")

    override fun fromJson(reader: JsonReader): SimulateMessage {
        reader.beginObject()
        var content: String? = null
        var type: String? = null
        var address: String? = null
        // Set to 1 once the key is read, so an explicit null can be told apart from a missing key,
        // which the null local alone cannot show.
        var addressSet = 0
        var anchorId: String? = null
        var bindId: String? = null
        var expandData: MsgExpandData? = null
        var expandDataSet = 0
        var friendId: String? = null
        var isRecharge: String? = null
        var senderName: String? = null
        var senderPhoto: String? = null
        var senderid: String? = null
        var state: String? = null
        var timeStamp: Long? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null field throws a JsonDataException that names the
                    // field and the reader path.
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                1 -> {
                    type = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    // Null is accepted here, and together with addressSet it still overwrites the
                    // default address.
                    address = addressAdapter.fromJson(reader)
                    addressSet = 1
                }
                3 -> {
                    anchorId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId", "anchorId", reader)
                }
                4 -> {
                    bindId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId", "bindId", reader)
                }
                5 -> {
                    expandData = expandDataAdapter.fromJson(reader)
                    expandDataSet = 1
                }
                6 -> {
                    friendId = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId", "friendId", reader)
                }
                7 -> {
                    isRecharge = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge", "isRecharge", reader)
                }
                8 -> {
                    senderName = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName", "senderName", reader)
                }
                9 -> {
                    senderPhoto = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto", "senderPhoto", reader)
                }
                10 -> {
                    senderid = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid", "senderid", reader)
                }
                11 -> {
                    state = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                12 -> {
                    timeStamp = timeStampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader on the next name; without it the
                    // loop would meet a value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject()
        // The object starts with its own defaults, and the elvis falls back to them for missing
        // non-null keys. For example, {"type":"x"} yields the default content and type "x".
        return SimulateMessage().apply {
            this.content = content ?: this.content
            this.type = type ?: this.type
            // Only a key that was present overwrites, so {"address":null} sets address to null
            // while a missing key keeps the default.
            if (addressSet != 0) {
                this.address = address
            }
            this.anchorId = anchorId ?: this.anchorId
            this.bindId = bindId ?: this.bindId
            if (expandDataSet != 0) {
                this.expandData = expandData
            }
            this.friendId = friendId ?: this.friendId
            // The JSON key "isRecharge" maps to the property named recharge, here and in toJson.
            this.recharge = isRecharge ?: this.recharge
            this.senderName = senderName ?: this.senderName
            this.senderPhoto = senderPhoto ?: this.senderPhoto
            this.senderid = senderid ?: this.senderid
            this.state = state ?: this.state
            this.timeStamp = timeStamp ?: this.timeStamp
        }
    }

    override fun toJson(writer: JsonWriter, value_: SimulateMessage?) {
        // Null input is refused; a caller that needs null written must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written for every property in the same order as the options table, including
        // address and expandData when they are null.
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("type")
        contentAdapter.toJson(writer, value_.type)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("anchorId")
        contentAdapter.toJson(writer, value_.anchorId)
        writer.name("bindId")
        contentAdapter.toJson(writer, value_.bindId)
        writer.name("expandData")
        expandDataAdapter.toJson(writer, value_.expandData)
        writer.name("friendId")
        contentAdapter.toJson(writer, value_.friendId)
        writer.name("isRecharge")
        // Written under "isRecharge" so that option 7 in fromJson reads it back into recharge.
        contentAdapter.toJson(writer, value_.recharge)
        writer.name("senderName")
        contentAdapter.toJson(writer, value_.senderName)
        writer.name("senderPhoto")
        contentAdapter.toJson(writer, value_.senderPhoto)
        writer.name("senderid")
        contentAdapter.toJson(writer, value_.senderid)
        writer.name("state")
        contentAdapter.toJson(writer, value_.state)
        writer.name("timeStamp")
        timeStampAdapter.toJson(writer, value_.timeStamp)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 is the exact length of the result: 21 characters of prefix, 15 for
        // "SimulateMessage" and 1 for the closing parenthesis.
        return StringBuilder(37)
                .append("GeneratedJsonAdapter(")
                .append("SimulateMessage")
                .append(')')
                .toString()
    }
}
