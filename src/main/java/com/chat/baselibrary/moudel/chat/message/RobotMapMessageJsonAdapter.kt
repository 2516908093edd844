/*
 * Reads and writes RobotMapMessage as JSON through Moshi. fromJson walks the object one key at a
 * time, matches each name against the options table, and keeps each value in a local. Only when
 * the object ends does it build a fresh RobotMapMessage and copy in the values it saw, so any key
 * that is absent keeps the constructor's value. toJson writes all fifteen keys in a fixed order.
 * The four delegate adapters are taken once from the supplied Moshi instance and are shared by
 * both directions.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RobotMapMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RobotMapMessage>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * must keep this order. Index 9, the key isRecharge, fills the property recharge.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "isRobot", "msgGroupId", "type",
        "address", "anchorId", "bindId", "expandData", "friendId", "isRecharge", "senderName", "senderPhoto",
        "senderid", "state", "timeStamp")

    /**
     * One adapter serves every non-null string property, and the content label only names the
     * lookup. A JSON null read through it makes fromJson throw through Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Same String type, but the caller accepts null, so isRobot and address may be cleared by the
     * JSON.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "isRobot")

    /**
     * Decodes the nested expandData object with whatever adapter Moshi holds for MsgExpandData.
     * The result may be null.
     */
    private val expandDataAdapter: JsonAdapter<MsgExpandData?> = moshi.adapter(MsgExpandData::class.java, emptySet(), "expandData")

    /**
     * Uses the primitive long adapter, so timeStamp has to arrive as a JSON number.
     */
    private val timeStampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timeStamp")

    override fun fromJson(reader: JsonReader): RobotMapMessage {
        reader.beginObject()
        // The IsDeclared flags tell a key sent as null apart from a key left out. For example,
        // {"isRobot":null} sets isRobot to null, while JSON with no isRobot key keeps the
        // constructor's value.
        var isRobotIsDeclared = false
        var content: String? = null
        var isRobot: String? = null
        var msgGroupId: String? = null
        var type: String? = null
        var addressIsDeclared = false
        var address: String? = null
        var anchorId: String? = null
        var bindId: String? = null
        var expandDataIsDeclared = false
        var expandData: MsgExpandData? = null
        var friendId: String? = null
        var recharge: String? = null
        var senderName: String? = null
        var senderPhoto: String? = null
        var senderid: String? = null
        var state: String? = null
        var timeStamp: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped here. Unknown keys are therefore ignored without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                    "content", reader)
                1 -> {
                    isRobot = nullableStringAdapter.fromJson(reader)
                    isRobotIsDeclared = true
                }
                2 -> msgGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgGroupId",
                    "msgGroupId", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    addressIsDeclared = true
                }
                5 -> anchorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchorId",
                    "anchorId", reader)
                6 -> bindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindId",
                    "bindId", reader)
                7 -> {
                    expandData = expandDataAdapter.fromJson(reader)
                    expandDataIsDeclared = true
                }
                8 -> friendId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
                    "friendId", reader)
                // The error reports the JSON name isRecharge, not the property name recharge.
                9 -> recharge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecharge",
                    "isRecharge", reader)
                10 -> senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
                    "senderName", reader)
                11 -> senderPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderPhoto",
                    "senderPhoto", reader)
                12 -> senderid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderid",
                    "senderid", reader)
                13 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                    "state", reader)
                14 -> timeStamp = timeStampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
                    "timeStamp", reader)
            }
        }
        reader.endObject()
        // A non-null field falls back to the freshly built object's own value when its key never
        // appeared. For example, {"type":"x"} changes only type.
        return RobotMapMessage().apply {
            this.content = content ?: this.content
            if (isRobotIsDeclared) {
                this.isRobot = isRobot
            }
            this.msgGroupId = msgGroupId ?: this.msgGroupId
            this.type = type ?: this.type
            if (addressIsDeclared) {
                this.address = address
            }
            this.anchorId = anchorId ?: this.anchorId
            this.bindId = bindId ?: this.bindId
            if (expandDataIsDeclared) {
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

    override fun toJson(writer: JsonWriter, value_: RobotMapMessage?) {
        if (value_ == null) {
            // Null is rejected here rather than written as JSON null. An adapter wrapped with
            // nullSafe() deals with null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("isRobot")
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
        timeStampAdapter.toJson(writer, value_.timeStamp)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for
     * "RobotMapMessage" and 1 for ")".
     */
    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(").append("RobotMapMessage").append(')') }
}
