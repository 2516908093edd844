package com.chat.baselibrary.moudel.chat.db

import com.chat.baselibrary.db.convert.SendStateConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One stored chat message of the user (userId) with an anchor. expandData holds the message's
 * MsgExpandData as JSON; sendState is stored through SendStateConverter.
 */
@Entity
class MessageRecordEntity(
    @Id
    var id: Long = 0
) {
    var userId: String = ""
    var anchorId: String = ""
    var content: String = ""
    var type: String = ""
    var expandData: String = ""
    var timeStamp: Long = System.currentTimeMillis()
    @Convert(converter = SendStateConverter::class, dbType = String::class)
    var sendState: SendState? = null
    var sendId: String = ""
    var sendName: String = ""
    var sendPhoto: String = ""
}
