/*
 * Reads and writes GiftMessage objects as JSON through Moshi, with the same thirteen keys that
 * DeductionMessageJsonAdapter uses. fromJson walks the object once, matches each key against
 * options by position, holds values in locals and then applies them to a new GiftMessage, so
 * absent keys fall back to that class's defaults such as type being giftType. toJson emits every
 * key in the options order. The options table, the when indices and the delegate adapters depend
 * on each other and have to change together.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftMessageJsonAdapter(moshi: Moshi) : JsonAdapter<GiftMessage>() {
    /**
     * Positions 0 to 12 are the branch numbers in fromJson; isRecharge at position 7 is stored in
     * recharge.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "type", "address", "anchorId", "bindId", "expandData",
        "friendId", "isRecharge", "senderName", "senderPhoto", "senderid", "state", "timeStamp")

    /**
     * One String adapter serves every String key that must not be null, from content through
     * state.
     */
    private val contentAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "content")

    private val addressAdapter:JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "address")

    /**
     * Handles the nested expandData object, leaving its shape to whatever adapter Moshi supplies
     * for MsgExpandData.
     */
    private val expendAdapter:JsonAdapter<MsgExpandData> = moshi.adapter<MsgExpandData>(MsgExpandData::class.java, emptySet(), "expandData")

    /**
     * Built for primitive long; branch 12 still tests for a null result and throws.
     */
    private val timeStampAdapter:JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "timeStamp")
    /**
     * Capacity 33 is the exact length: 21 for GeneratedJsonAdapter(, 11 for GiftMessage and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String {
       return StringBuilder(33).append("GeneratedJsonAdapter(").append("GiftMessage").append(')').toString()
    }

    /**
     * Tolerates missing keys, but a JSON null for any key other than address or expandData throws
     * JsonDataException, so input holding only a content key still yields a GiftMessage whose type
     * is giftType.
     */
    override fun fromJson(reader: JsonReader): GiftMessage {
        var content: String? = null
        var type: String? = null
        var address: String? = null
        var addressSet = false
        var anchorId: String? = null
        var bindId: String? = null
        var expandData: MsgExpandData? = null
        // Marks that expandData appeared, letting an explicit null overwrite the default while
        // absence keeps it.
        var expandDataSet = false
        var friendId: String? = null
        var recharge: String? = null
        var senderName: String? = null
        var senderPhoto: String? = null
        var senderid: String? = null
        var state: String? = null
        var timeStamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                // skipName drops the unmatched key and skipValue drops its whole value, however
                // deeply nested, so the loop resumes at the next key.
                reader.skipName()
                reader.skipValue()
            }
                0 -> {
                content = contentAdapter.fromJson(reader)
                if (content == null) {
                    throw Util.unexpectedNull("content", "content", reader)
                }
            }
                1 -> {
                type = contentAdapter.fromJson(reader)
                if (type == null) {
                    throw Util.unexpectedNull("type", "type", reader)
                }
            }
                2 -> {
                address = addressAdapter.fromJson(reader)
                // The flag is set regardless of the value, which is how a JSON null address
                // reaches the result.
                addressSet = true
            }
                3 -> {
                anchorId = contentAdapter.fromJson(reader)
                if (anchorId == null) {
                    throw Util.unexpectedNull("anchorId", "anchorId", reader)
                }
            }
                4 -> {
                bindId = contentAdapter.fromJson(reader)
                if (bindId == null) {
                    throw Util.unexpectedNull("bindId", "bindId", reader)
                }
            }
                5 -> {
                expandData = expendAdapter.fromJson(reader)
                expandDataSet = true
            }
                6 -> {
                friendId = contentAdapter.fromJson(reader)
                if (friendId == null) {
                    throw Util.unexpectedNull("friendId", "friendId", reader)
                }
            }
                7 -> {
                // isRecharge is handled as text; the error reports the JSON key isRecharge
                // although the value lands in recharge.
                recharge = contentAdapter.fromJson(reader)
                if (recharge == null) {
                    throw Util.unexpectedNull("isRecharge", "isRecharge", reader)
                }
            }
                8 -> {
                senderName = contentAdapter.fromJson(reader)
                if (senderName == null) {
                    throw Util.unexpectedNull("senderName", "senderName", reader)
                }
            }
                9 -> {
                senderPhoto = contentAdapter.fromJson(reader)
                if (senderPhoto == null) {
                    throw Util.unexpectedNull("senderPhoto", "senderPhoto", reader)
                }
            }
                10 -> {
                senderid = contentAdapter.fromJson(reader)
                if (senderid == null) {
                    throw Util.unexpectedNull("senderid", "senderid", reader)
                }
            }
                11 -> {
                state = contentAdapter.fromJson(reader)
                if (state == null) {
                    throw Util.unexpectedNull("state", "state", reader)
                }
            }
                12 -> {
                timeStamp = timeStampAdapter.fromJson(reader)
                if (timeStamp == null) {
                    throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                }
            }
            }
        }
        // Consumes the closing brace so the reader is left after this object.
        reader.endObject()
        // For example, input with only content hi gives content hi, type giftType from the
        // constructor, and every other property at its default.
        return GiftMessage().apply {
            this.content = content?: this.content
            this.type = type?: this.type
            if (addressSet) {
                this.address = address
            }
            this.anchorId = anchorId?:this.anchorId
            this.bindId = bindId?:this.bindId
            if (expandDataSet) {
                this.expandData = expandData
            }
            this.friendId = friendId?:this.friendId
            this.recharge = recharge?:this.recharge
            this.senderName = senderName?:this.senderName
            this.senderPhoto = senderPhoto?:this.senderPhoto
            this.senderid = senderid?:this.senderid
            this.state = state?:this.state
            this.timeStamp = timeStamp?:this.timeStamp
        }
    }

    override fun toJson(writer: JsonWriter, message: GiftMessage?) {
        // Refuses null; wrap this adapter with nullSafe() when null has to be written.
        if (message==null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the options order, each value through the same delegate that reads it, so
        // the names written match the names fromJson accepts.
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, message.content)
        writer.name("type")
        contentAdapter.toJson(writer, message.type)
        writer.name("address")
        addressAdapter.toJson(writer, message.address)
        writer.name("anchorId")
        contentAdapter.toJson(writer, message.anchorId)
        writer.name("bindId")
        contentAdapter.toJson(writer, message.bindId)
        writer.name("expandData")
        expendAdapter.toJson(writer, message.expandData)
        writer.name("friendId")
        contentAdapter.toJson(writer, message.friendId)
        writer.name("isRecharge")
        contentAdapter.toJson(writer, message.recharge)
        writer.name("senderName")
        contentAdapter.toJson(writer, message.senderName)
        writer.name("senderPhoto")
        contentAdapter.toJson(writer, message.senderPhoto)
        writer.name("senderid")
        contentAdapter.toJson(writer, message.senderid)
        writer.name("state")
        contentAdapter.toJson(writer, message.state)
        writer.name("timeStamp")
        timeStampAdapter.toJson(writer, message.timeStamp)
        writer.endObject()


    }
}
