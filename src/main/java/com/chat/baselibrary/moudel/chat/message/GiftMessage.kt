/*
 * BaseMessage subclass whose type defaults to giftType, content to empty.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class GiftMessage:BaseMessage() {
    override var type: String = giftType
    override var content: String = ""
}
