/*
 * Stores a MsgExpandData property in ObjectBox as one JSON string, using the shared Moshi instance
 * to serialize it on write and parse it on read.
 */
package com.chat.baselibrary.db.convert

import com.chat.baselibrary.json.JsonUtils
import com.chat.baselibrary.moudel.chat.message.MsgExpandData
import io.objectbox.converter.PropertyConverter

class MsgExpandDataConverter : PropertyConverter<MsgExpandData, String> {

    override fun convertToDatabaseValue(data: MsgExpandData?): String? {
        return data?.run { JsonUtils.moshi.adapter(MsgExpandData::class.java).toJson(this) }
    }

    override fun convertToEntityProperty(value: String?): MsgExpandData? {
        // A null column gives null without calling Moshi.
        return value?.run { JsonUtils.moshi.adapter(MsgExpandData::class.java).fromJson(value) }
    }

}
