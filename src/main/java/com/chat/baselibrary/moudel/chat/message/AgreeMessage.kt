/*
 * Message subclass whose type defaults to the AGREE label and whose content defaults to empty.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AgreeMessage : BaseMessage() {

    override var type = BaseMessage.AGREE

    override var content = ""

}
