/*
 * A BaseMessage subtype that Moshi serializes; its type defaults to localPicType and its content
 * starts empty.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageMessage : BaseMessage() {
    override var type: String = localPicType
    override var content: String = ""
}
