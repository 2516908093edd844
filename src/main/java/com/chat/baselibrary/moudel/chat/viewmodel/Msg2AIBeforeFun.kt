/*
 * Calls the given beforeFun with the message and its record directly on the calling thread, adding
 * nothing else.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.message.BaseMessage

fun sendMsg2AIBeforeFun(
    beforeFun: (BaseMessage, MessageRecordEntity) -> Unit,
    messageBean: BaseMessage,
    messageRecord: MessageRecordEntity,
) {
    beforeFun.invoke(messageBean, messageRecord)
}
