/*
 * Converts a DeductionMessage to and from a JSON object with thirteen known keys, using Moshi's
 * streaming reader and writer. The key table, the four delegate adapters and the numbered branches
 * in fromJson must stay in step, because selectName returns a key's position in options and each
 * branch is keyed to that position. fromJson gathers values into locals while scanning, then
 * copies them onto a newly constructed DeductionMessage, so a key absent from the input leaves the
 * constructor's default in place. toJson writes the same thirteen keys back in the same order.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeductionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<DeductionMessage>() {
    /**
     * Order matters: index 0 is content through index 12 for timeStamp, matching the when branches
     * in fromJson, so a new key means appending here and adding a branch with the next index. The
     * JSON key isRecharge feeds the recharge property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "type", "address",
            "anchorId", "bindId", "expandData", "friendId", "isRecharge", "senderName",
            "senderPhoto", "senderid", "state", "timeStamp")

    /**
     * Shared String adapter, used for type, anchorId, bindId, friendId, isRecharge, senderName,
     * senderPhoto, senderid and state as well as content.
     */
    private val contentAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "content")

    /**
     * Used only for address, the one String key whose null result is stored instead of rejected in
     * fromJson.
     */
    private val addressAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "address")

    private val expandDataAdapter: JsonAdapter<MsgExpandData> =
        moshi.adapter<MsgExpandData>(MsgExpandData::class.java, emptySet(), "expandData")

    /**
     * Typed for the primitive long; branch 12 still checks for a null result and throws on it.
     */
    private val timeStampAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "timeStamp")
    /**
     * Capacity 38 is the exact output length: 21 characters for GeneratedJsonAdapter(, 16 for
     * DeductionMessage and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("DeductionMessage").append(')').toString()
    }

    /**
     * Expects the reader to sit at a JSON object, otherwise beginObject throws. A missing key is
     * not an error, but an explicit JSON null for any key except address and expandData ends
     * parsing with the JsonDataException built by Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): DeductionMessage {
        var content: String? = null
        var type: String? = null
        var address: String? = null
        // Records whether the address key appeared at all, so a present null and an absent key can
        // be told apart when copying onto the result.
        var addressSet = false
        var anchorId: String? = null
        var bindId: String? = null
        var expandData: MsgExpandData? = null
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
            // A key repeated in the input is read again and the later value wins, since each
            // branch overwrites its local.
            when (reader.selectName(options)) {
                -1 -> {
                // Both calls are needed to keep the reader aligned: with keys extra then state,
                // the name and the whole value of extra are skipped, even if that value is an
                // array, and reading resumes at state.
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
                // Set even when the value is JSON null, so an address of null later clears the
                // default while a missing address keeps it.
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
                expandData = expandDataAdapter.fromJson(reader)
                // Same presence rule as address: a JSON null here is stored as null rather than
                // rejected.
                expandDataSet = true
            }
                6 -> {
                friendId = contentAdapter.fromJson(reader)
                if (friendId == null) {
                    throw Util.unexpectedNull("friendId", "friendId", reader)
                }
            }
                7 -> {
                // The JSON key isRecharge is read as a String like the other text fields and ends
                // up in the recharge property.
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
        // Consumes the closing brace, leaving the reader just past this object for whatever the
        // caller reads next.
        reader.endObject()
        // Starting from the no-argument constructor means each property not found in the JSON
        // keeps its default; the elvis fallbacks reassign that same default instead of writing
        // null.
        return DeductionMessage().apply {
            this.content = content ?: this.content
            this.type = type ?: this.type
            // Only when the key was present does its value, possibly null, replace the default.
            if (addressSet) {
                this.address = address
            }
            this.anchorId = anchorId ?: this.anchorId
            this.bindId = bindId ?: this.bindId
            if (expandDataSet) {
                this.expandData = expandData
            }
            this.friendId = friendId ?: this.friendId
            this.recharge = recharge ?: this.recharge
            this.senderName = senderName ?: this.senderName
            this.senderPhoto = senderPhoto ?: this.senderPhoto
            this.senderid = senderid ?: this.senderid
            this.state = state ?: this.state
            this.timeStamp = timeStamp ?: this.timeStamp
        }
    }

    /**
     * Writes all thirteen keys on every call, in the same order as options, with the recharge
     * property under the key isRecharge.
     */
    override fun toJson(writer: JsonWriter, message: DeductionMessage?){
        // A null message is refused; callers that may pass null need this adapter wrapped with
        // nullSafe(), as the message says.
        if (message == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, message.content)
        writer.name("type")
        contentAdapter.toJson(writer, message.type)
        writer.name("address")
        addressAdapter.toJson(writer,  message.address)
        writer.name("anchorId")
        contentAdapter.toJson(writer,  message.anchorId)
        writer.name("bindId")
        contentAdapter.toJson(writer,  message.bindId)
        writer.name("expandData")
        expandDataAdapter.toJson(writer,  message.expandData)
        writer.name("friendId")
        contentAdapter.toJson(writer,  message.friendId)
        writer.name("isRecharge")
        contentAdapter.toJson(writer,  message.recharge)
        writer.name("senderName")
        contentAdapter.toJson(writer,  message.senderName)
        writer.name("senderPhoto")
        contentAdapter.toJson(writer,  message.senderPhoto)
        writer.name("senderid")
        contentAdapter.toJson(writer,  message.senderid)
        writer.name("state")
        contentAdapter.toJson(writer,  message.state)
        writer.name("timeStamp")
        timeStampAdapter.toJson(writer,  message.timeStamp)
        writer.endObject()
    }

}
