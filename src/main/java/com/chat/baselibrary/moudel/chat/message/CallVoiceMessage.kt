/*
 * Declares a voice-call message with empty content, type voiceType, and address defaulting to the
 * current login token, or empty.
 */
package com.chat.baselibrary.moudel.chat.message

import com.chat.baselibrary.manager.UserManager
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CallVoiceMessage : BaseMessage() {
    override var content: String = ""
    override var type: String = voiceType
    override var address: String? = UserManager.getUserInfo().loginToken ?: ""
}
