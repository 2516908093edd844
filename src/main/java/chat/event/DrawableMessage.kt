/*
 * Chat message type holding overridden text content plus an optional Drawable.
 */
package chat.event

import android.graphics.drawable.Drawable
import com.chat.baselibrary.moudel.chat.message.BaseMessage

class DrawableMessage : BaseMessage() {
    override var content: String = ""
    var drawable: Drawable? = null

}
