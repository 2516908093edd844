package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CallVideoMessage : BaseMessage() {
    /**
     * Overrides give content an empty default and type videoType; both are kept when the JSON
     * lacks them.
     */
    override var content: String = ""
    override var type: String = videoType
}
