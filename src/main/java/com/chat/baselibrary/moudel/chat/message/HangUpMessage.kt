/*
 * BaseMessage subclass whose type defaults to hangUpType, content to empty.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HangUpMessage : BaseMessage() {
    override var type: String = hangUpType
    override var content: String = ""

}
