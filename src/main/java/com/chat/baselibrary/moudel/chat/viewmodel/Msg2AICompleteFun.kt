/*
 * Calls the given completeFun with the message and its record directly on the caller's thread,
 * with no dispatch or state change.
 */
package com.chat.baselibrary.moudel.chat.viewmodel

import com.chat.baselibrary.moudel.chat.db.MessageRecordEntity
import com.chat.baselibrary.moudel.chat.message.BaseMessage

fun sendMsg2AICompleteFun(
    completeFun: (BaseMessage, MessageRecordEntity) -> Unit,
    messageBean: BaseMessage,
    messageRecord: MessageRecordEntity
) {
    completeFun.invoke(messageBean, messageRecord)
}
