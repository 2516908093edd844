/*
 * Converts RobotImageMessage objects to and from JSON with Moshi, covering the robot keys isRobot
 * and msgGroupId alongside the thirteen shared message keys. fromJson matches each key against the
 * options table by index and decodes it through one of four shared field adapters. It then copies
 * the results onto a new RobotImageMessage, so absent keys keep the class's own defaults, such as
 * the robot picture type. toJson writes all fifteen keys back under the same names, so its output
 * round-trips through fromJson.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RobotImageMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RobotImageMessage>() {
    /**
     * Indices 0 to 14 here are the branch numbers in fromJson. isRobot and msgGroupId take 1 and
     * 2, which puts every shared key from type onward two places later than in the refuse message
     * adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
            "isRobot",
            "msgGroupId",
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

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "content")

    /**
     * Serves the two string properties that accept JSON null, isRobot and address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "isRobot")

    private val expandDataAdapter: JsonAdapter<MsgExpandData> = moshi.adapter(MsgExpandData::class.java,
            emptySet(), "expandData")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timeStamp")

    override fun fromJson(reader: JsonReader): RobotImageMessage {
        // A null local means the key was not seen. isRobot, address and expandData carry Set flags
        // because, for them, null is also a value to keep.
        var content: String? = null
        var isRobot: String? = null
        var isRobotSet: Boolean = false
        var msgGroupId: String? = null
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
            // For {"isRobot":null,"msgGroupId":"g1"}, index 1 records null with isRobotSet true
            // and index 2 stores g1; a key outside the table yields -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                1 -> {
                    isRobot = nullableStringAdapter.fromJson(reader)
                    isRobotSet = true
                }
                2 -> {
                    // msgGroupId is non-null, so "msgGroupId": null throws here instead of falling
                    // back to the empty default.
                    msgGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgGroupId", "msgGroupId", reader)
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    addressSet = true
                }
                5 -> {
                    anchorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId", "anchorId", reader)
                }
                6 -> {
                    bindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId", "bindId", reader)
                }
                7 -> {
                    expandData = expandDataAdapter.fromJson(reader)
                    expandDataSet = true
                }
                8 -> {
                    friendId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId", "friendId", reader)
                }
                9 -> {
                    isRecharge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge", "isRecharge", reader)
                }
                10 -> {
                    senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName", "senderName", reader)
                }
                11 -> {
                    senderPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto", "senderPhoto", reader)
                }
                12 -> {
                    senderid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid", "senderid", reader)
                }
                13 -> {
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                14 -> {
                    timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader resumes at the following element.
        reader.endObject()
        // Starts from the class defaults, so JSON holding only content still yields type
        // robotPicType, with isRobot and msgGroupId both empty.
        return RobotImageMessage().apply {
            this.content = content ?: this.content
            // Only an explicit isRobot key overrides the empty default, and an explicit null does
            // replace it with null.
            if (isRobotSet) {
               this.isRobot = isRobot
            }
            this.msgGroupId = msgGroupId ?: this.msgGroupId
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
            // The key isRecharge feeds the property recharge, and the same renaming is used when
            // writing.
            this.recharge = isRecharge ?: this.recharge
            this.senderName = senderName ?: this.senderName
            this.senderPhoto = senderPhoto ?: this.senderPhoto
            this.senderid = senderid ?: this.senderid
            this.state = state ?: this.state
            this.timeStamp = timeStamp ?: this.timeStamp
        }
    }

    /**
     * Writes all fifteen keys in the order of the options table, pairing each nullable property
     * with the nullable string adapter.
     */
    override fun toJson(writer: JsonWriter, value_: RobotImageMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("isRobot")
        // isRobot may be null here, so it goes through the nullable adapter, unlike msgGroupId.
        nullableStringAdapter.toJson(writer, value_.isRobot)
        writer.name("msgGroupId")
        stringAdapter.toJson(writer, value_.msgGroupId)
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
     * Capacity 39 is the exact length: 21 characters for GeneratedJsonAdapter(, 17 for
     * RobotImageMessage and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RobotImageMessage").append(')')
    }
}
