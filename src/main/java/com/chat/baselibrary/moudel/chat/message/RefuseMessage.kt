/*
 * A BaseMessage whose type starts as keys.refuseType and whose content starts empty, each kept in
 * a private backing field that its overriding property reads and writes.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefuseMessage:BaseMessage() {
    private var typeValue = keys.refuseType
    private var contentValue = ""
    override var content: String
        get() = contentValue
        set(value) {
            contentValue = value
        }
    override var type: String
        get() = typeValue
        set(value) {
            typeValue = value
        }
}
