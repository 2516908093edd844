/*
 * Converts RobotVideoCallMessage objects to and from JSON objects with Moshi, covering fifteen
 * keys. fromJson walks the object once, matches each key against a prebuilt options table and
 * holds every value in a local. It then builds a default RobotVideoCallMessage and overwrites only
 * the properties whose keys appeared. The String, nullable String, MsgExpandData and Long delegate
 * adapters are fetched from Moshi once, at construction, and both directions share them. toJson
 * writes all fifteen keys in the same order as the options table.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RobotVideoCallMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RobotVideoCallMessage>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order: content is 0 and timeStamp is 14. Inserting or reordering a key means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content", "isRobot", "msgGroupId", "type", "address", "anchorId", "bindId",
        "expandData", "friendId", "isRecharge", "senderName", "senderPhoto", "senderid",
        "state", "timeStamp"
    )
    /**
     * Serves the eleven keys that must not be null; the callers turn a null result into an error
     * rather than storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Used only for isRobot and address, the two string keys where a JSON null is accepted and
     * stored.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "isRobot")

    private val expandDataAdapter: JsonAdapter<MsgExpandData?> =
        moshi.adapter(MsgExpandData::class.java, emptySet(), "expandData")

    private val timeStampAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timeStamp")


    /**
     * The reader must be positioned at the object's start. Keys missing from the input keep the
     * constructor defaults, while a null for a required key fails the whole read.
     */
    override fun fromJson(reader: JsonReader): RobotVideoCallMessage {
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

        // For the three nullable keys, null can be a real value, so a separate flag records
        // presence. {"address": null} sets address_set and stores null, whereas omitting address
        // keeps the default.
        var isRobot_set = false
        var address_set = false
        var expandData_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null here makes the delegate return null, and Util.unexpectedNull builds
                // a JsonDataException naming the key and the reader path; every required key below
                // uses the same guard.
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
                14 -> timeStamp = timeStampAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                -1 -> {
                    // Unknown keys (selectName gives -1) are consumed together with their whole
                    // value, including nested objects, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A fresh instance supplies the defaults, which is why required keys absent from the JSON
        // cause no error.
        val result = RobotVideoCallMessage()
        result.content = content ?: result.content
        // Assigned only when the key was seen, so an explicit null overrides the default but
        // absence does not.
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
        // The JSON key isRecharge feeds the property recharge, and toJson writes it back under
        // isRecharge.
        result.recharge = isRecharge ?: result.recharge
        result.senderName = senderName ?: result.senderName
        result.senderPhoto = senderPhoto ?: result.senderPhoto
        result.senderid = senderid ?: result.senderid
        result.state = state ?: result.state
        result.timeStamp = timeStamp ?: result.timeStamp

        return result
    }

    /**
     * Writes every key unconditionally, including null values of isRobot, address and expandData;
     * whether those appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RobotVideoCallMessage?) {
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
     * The capacity of 43 is the exact length of the built text: 21 characters for the prefix, 21
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("RobotVideoCallMessage")
            .append(')').toString()
    }
}
