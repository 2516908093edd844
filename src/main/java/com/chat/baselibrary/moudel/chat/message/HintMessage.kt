/*
 * A message whose type defaults to the hint type, carrying a HintBean.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HintMessage : BaseMessage() {
    override var type = BaseMessage.keys.hintType
    var hintBean = HintBean()
}
