/*
 * Reads and writes MsgExpandData as a JSON object by hand with Moshi. fromJson matches each key by
 * its index in options, skips unknown keys, and collects values into locals before building a
 * default MsgExpandData and copying over only what the JSON supplied. Non-null fields reject a
 * JSON null with an exception, while nullable fields carry a has flag so an explicit null can
 * replace a default but a missing key cannot. toJson writes all twenty fields in the same order as
 * options.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class MsgExpandDataJsonAdapter(moshi: Moshi) : JsonAdapter<MsgExpandData>() {
    /**
     * The position of each name is the branch number used in fromJson, for example content is 6
     * and userId is 19, so inserting or reordering a name here shifts every later branch and both
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "anchorid",
        "answer", "answerStr", "attach", "attachStr", "avatar",
        "content", "delay",
        "enabled", "id",
        "isReply", "isRobot", "last", "nickName", "pushTime","refRuleId", "reverseId", "type",
        "used",
        "userId"
    )
    /**
     * Shared by every non-null String field; the null check for those fields is done at each call
     * site in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(),
        "anchorid"
    )
    /**
     * Shared by every nullable String field, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(),
        "answer"
    )
    /**
     * Reads the attach array element by element as AttachBean values; an explicit JSON null is
     * stored as null through hasAttach.
     */
    private val attachListAdapter: JsonAdapter<List<AttachBean>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            AttachBean::class.java
        ),
        emptySet<Annotation>(), "attach"
    )
    /**
     * Primitive int and boolean adapters serve delay, enabled and used, so a JSON null for these
     * fields ends in an exception instead of the field default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet<Annotation>(),
        "delay"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(),
        "enabled"
    )

    override fun fromJson(reader: JsonReader): MsgExpandData? {
        reader.beginObject()
        var anchorid: String? = null

        var answer: String? = null

        var answerStr: String? = null

        var attach: List<AttachBean>? = null

        var attachStr:String ?= null

        var avatar:String? = null

        var content:String?= null

        var delay:Int? = null

        var enabled:Boolean?=null

        var id: String? = null

        var isReply:String?=null

        var isRobot:String?=null

        var last:String ?= null

        var nickName:String? = null

        var pushTime:String? = null

        var refRuleId:String ?= null

        var reverseId:String ?= null

        var type: String? = null

        var used:Boolean?=null

        var userId:String?= null

        // Each flag records that its key appeared, since null in the paired local cannot tell a
        // missing key from an explicit JSON null. With {"content":null} content becomes null,
        // while with {} it keeps its default empty string.
        var hasAnswer = false
        var hasAnswerStr = false
        var hasAttach = false
        var hasAttachStr = false
        var hasContent = false
        var hasIsReply = false
        var hasIsRobot = false
        var hasReverseId = false
        var hasRefRuleId = false
        var hasLast = false
        while (reader.hasNext()) {
            // selectName returns the index of a name in options, or -1 for a name not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, otherwise the next selectName
                    // would read the unknown value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws a data exception naming the field and the reader path,
                // rather than leaving the default in place.
                0 -> anchorid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "anchorid", "anchorid", reader
                )
                1 -> {
                    answer = nullableStringAdapter.fromJson(reader)
                    hasAnswer = true
                }
                2 -> {
                    answerStr = nullableStringAdapter.fromJson(reader)
                    hasAnswerStr = true
                }
                3 -> {
                    attach = attachListAdapter.fromJson(reader)
                    hasAttach = true
                }
                4 -> {
                    attachStr = nullableStringAdapter.fromJson(reader)
                    hasAttachStr = true
                }
                5 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "avatar", "avatar", reader
                )
                6 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    hasContent = true
                }
                7 -> delay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "delay", "delay", reader
                )
                8 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled", "enabled", reader
                )
                9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                10 -> {
                    isReply = nullableStringAdapter.fromJson(reader)
                    hasIsReply = true
                }

                11 -> {
                    isRobot = nullableStringAdapter.fromJson(reader)
                    hasIsRobot = true
                }
                12->{
                    last = nullableStringAdapter.fromJson(reader)
                    hasLast = true
                }

                13 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nickName",
                    "nickName", reader
                )
                14 -> pushTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pushTime", "pushTime", reader
                )
                15 -> {
                    refRuleId = nullableStringAdapter.fromJson(reader)
                    hasRefRuleId = true
                }
                16 -> {
                    reverseId = nullableStringAdapter.fromJson(reader)
                    hasReverseId = true
                }
                17 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                18 -> used = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "used", "used", reader
                )
                19 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "userId", reader
                )
            }
        }
        reader.endObject()
        // The object is built with its no-argument constructor and filled afterwards, so every key
        // missing from the JSON keeps the default from MsgExpandData; for example a payload
        // without enabled gives true and one without delay gives 0.
        val result = MsgExpandData()
        // For non-null fields a null local can only mean the key was absent, so the elvis operator
        // falls back to the current default.
        result.anchorid = anchorid?:result.anchorid
        // Nullable fields are assigned only when their key was seen, which may set them to null.
        if (hasAnswer) {
            result.answer = answer
        }
        if (hasAnswerStr) {
            result.answerStr = answerStr
        }
        if (hasAttach) {
            result.attach = attach
        }
        if(hasAttachStr){
            result.attachStr = attachStr
        }
        result.avatar = avatar?:result.avatar
        if (hasContent) {
            result.content = content
        }
        result.delay = delay?:result.delay
        result.enabled = enabled?:result.enabled
        result.id = id?:result.id
        if (hasIsReply) {
            result.isReply = isReply
        }
        if (hasIsRobot) {
            result.isRobot = isRobot
        }
        if (hasLast){
            result.last = last
        }
        result.nickName = nickName?:result.nickName
        result.pushTime = pushTime?:result.pushTime
        if (hasRefRuleId) {
            result.refRuleId = refRuleId
        }
        if(hasReverseId){
            result.reverseId = reverseId
        }
        result.type = type?:result.type
        result.used = used?:result.used
        result.userId = userId?:result.userId
        return result
    }

    /**
     * Writes every field by name in the same order as options, each through the same adapter that
     * fromJson uses for it.
     */
    override fun toJson(writer: JsonWriter, value_: MsgExpandData?) {
        // A null MsgExpandData is refused outright instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("anchorid")
        stringAdapter.toJson(writer, value_.anchorid)
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value_.answer)
        writer.name("answerStr")
        nullableStringAdapter.toJson(writer, value_.answerStr)
        writer.name("attach")
        attachListAdapter.toJson(writer, value_.attach)
        writer.name("attachStr")
        nullableStringAdapter.toJson(writer, value_.attachStr)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("delay")
        intAdapter.toJson(writer, value_.delay)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isReply")
        nullableStringAdapter.toJson(writer, value_.isReply)
        writer.name("isRobot")
        nullableStringAdapter.toJson(writer, value_.isRobot)
        writer.name("last")
        nullableStringAdapter.toJson(writer, value_.last)
        writer.name("nickName")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("pushTime")
        stringAdapter.toJson(writer, value_.pushTime)
        writer.name("refRuleId")
        nullableStringAdapter.toJson(writer, value_.refRuleId)
        writer.name("reverseId")
        nullableStringAdapter.toJson(writer, value_.reverseId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("used")
        booleanAdapter.toJson(writer, value_.used)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(MsgExpandData); 35 is only the starting
     * capacity of the builder.
     */
    override fun toString(): String {
        return (StringBuilder(35).append("GeneratedJsonAdapter(").append("MsgExpandData")
            .append(')')
                ).toString()
    }
}
