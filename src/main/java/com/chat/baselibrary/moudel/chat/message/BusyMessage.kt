/*
 * Declares a message whose type defaults to busyType, read and written through
 * BusyMessageJsonAdapter.
 */
package com.chat.baselibrary.moudel.chat.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BusyMessage : BaseMessage() {
    override var type: String = busyType
}
