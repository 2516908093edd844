package com.chat.baselibrary.moudel.chat

/**
 * A system text message (senderid "1") as ChatManager reads it from the RTM message; receiver is
 * the id of the user it is for.
 */
class SysWordMessage(
    val content: String,
    val receiver: String,
    val senderName: String,
    val senderPhoto: String,
    val senderid: String
)
