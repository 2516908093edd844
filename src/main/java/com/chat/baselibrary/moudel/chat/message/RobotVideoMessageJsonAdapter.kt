/*
 * Reads and writes RobotVideoMessage as a flat JSON object of fifteen keys through Moshi's
 * streaming API. Parsing walks the object once, collects the values into locals, then copies them
 * onto a newly constructed RobotVideoMessage, so anything the input omits keeps the class's own
 * initial value, such as robotVideoType for type. Four delegate adapters are resolved from Moshi
 * when the adapter is built and serve both fromJson and toJson. Writing emits all fifteen keys in
 * options-table order.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RobotVideoMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RobotVideoMessage>() {
    /**
     * The when in fromJson is numbered against this list, from content at 0 to timeStamp at 14, so
     * the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content", "isRobot", "msgGroupId", "type", "address", "anchorId", "bindId",
        "expandData", "friendId", "isRecharge", "senderName", "senderPhoto", "senderid",
        "state", "timeStamp"
    )
    /**
     * Used for the eleven keys that must not be null; each read through it is followed by a null
     * check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * isRobot and address go through this adapter, and their nulls are kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "isRobot")

    private val expandDataAdapter: JsonAdapter<MsgExpandData?> =
        moshi.adapter(MsgExpandData::class.java, emptySet(), "expandData")

    private val timeStampAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timeStamp")


    /**
     * On return the reader has consumed the object's closing brace.
     */
    override fun fromJson(reader: JsonReader): RobotVideoMessage {
        var content: String? = null
        var isRobot: String? = null
        var msgGroupId: String? = null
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

        // Needed because isRobot defaults to an empty string on RobotVideoMessage: {"isRobot":
        // null} sets the flag and later stores null, while JSON without isRobot leaves "".
        var isRobot_set = false
        var address_set = false
        var expandData_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"content": null} aborts parsing with a JsonDataException that carries the
                // reader path; each non-nullable key uses the same guard.
                0 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> {
                    isRobot = nullableStringAdapter.fromJson(reader)
                    isRobot_set = true
                }
                2 -> msgGroupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "msgGroupId",
                        "msgGroupId",
                        reader
                    )
                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    address_set = true
                }
                5 -> anchorId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("anchorId", "anchorId", reader)
                6 -> bindId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bindId", "bindId", reader)
                7 -> {
                    expandData = expandDataAdapter.fromJson(reader)
                    expandData_set = true
                }
                8 -> friendId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("friendId", "friendId", reader)
                9 -> isRecharge = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isRecharge",
                        "isRecharge",
                        reader
                    )
                10 -> senderName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "senderName",
                        "senderName",
                        reader
                    )
                11 -> senderPhoto = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "senderPhoto",
                        "senderPhoto",
                        reader
                    )
                12 -> senderid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("senderid", "senderid", reader)
                13 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                // timeStamp must be a JSON number readable as a Long; null is rejected, like the
                // required strings.
                14 -> timeStamp = timeStampAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                -1 -> {
                    // For an unrecognized key, both the name and its value are skipped so the next
                    // hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructing first gives the defaults: a body of only {"state":"1"} yields content "",
        // msgGroupId "" and type robotVideoType, with only state replaced.
        val result = RobotVideoMessage()
        result.content = content ?: result.content
        if (isRobot_set) {
            result.isRobot = isRobot
        }
        result.msgGroupId = msgGroupId ?: result.msgGroupId
        result.type = type ?: result.type
        if (address_set) {
            result.address = address
        }
        result.anchorId = anchorId ?: result.anchorId
        result.bindId = bindId ?: result.bindId
        if (expandData_set) {
            result.expandData = expandData
        }
        result.friendId = friendId ?: result.friendId
        // The property recharge is filled from the isRecharge key.
        result.recharge = isRecharge ?: result.recharge
        result.senderName = senderName ?: result.senderName
        result.senderPhoto = senderPhoto ?: result.senderPhoto
        result.senderid = senderid ?: result.senderid
        result.state = state ?: result.state
        result.timeStamp = timeStamp ?: result.timeStamp

        return result
    }

    /**
     * Null values of the nullable fields go to the writer as they are; the writer's serializeNulls
     * setting decides whether they reach the output.
     */
    override fun toJson(writer: JsonWriter, value: RobotVideoMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("isRobot")
        nullableStringAdapter.toJson(writer, value.isRobot)
        writer.name("msgGroupId")
        stringAdapter.toJson(writer, value.msgGroupId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("anchorId")
        stringAdapter.toJson(writer, value.anchorId)
        writer.name("bindId")
        stringAdapter.toJson(writer, value.bindId)
        writer.name("expandData")
        expandDataAdapter.toJson(writer, value.expandData)
        writer.name("friendId")
        stringAdapter.toJson(writer, value.friendId)
        writer.name("isRecharge")
        stringAdapter.toJson(writer, value.recharge)
        writer.name("senderName")
        stringAdapter.toJson(writer, value.senderName)
        writer.name("senderPhoto")
        stringAdapter.toJson(writer, value.senderPhoto)
        writer.name("senderid")
        stringAdapter.toJson(writer, value.senderid)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("timeStamp")
        timeStampAdapter.toJson(writer, value.timeStamp)
        writer.endObject()
    }

    /**
     * 39 matches the result length: the 21-character prefix, 17 characters for RobotVideoMessage
     * and the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("RobotVideoMessage")
            .append(')').toString()
    }
}
