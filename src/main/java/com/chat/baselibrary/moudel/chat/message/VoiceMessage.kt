/*
 * Voice chat message: content starts empty, type defaults to the local voice type.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoiceMessage : BaseMessage() {
    override var content: String = ""

    override var type: String = BaseMessage.localVoiceType
}
