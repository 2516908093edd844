/*
 * Checks the Moshi adapter for BaseMessage that the app registers at start. The "type" label picks
 * the message subclass. A text message whose content is an image URL becomes an ImageMessage, and
 * an unknown label makes the adapter throw JsonDataException.
 */
package com.chat.baselibrary.json

import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.chat.message.ContentTypeMessage
import com.chat.baselibrary.moudel.chat.message.GiftMessage
import com.chat.baselibrary.moudel.chat.message.ImageMessage
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message JSON that the app's start registers (AppInitializer.initJson). */
@RunWith(RobolectricTestRunner::class)
class MessageJsonTest {
    private val adapter = JsonUtils.moshi.adapter(BaseMessage::class.java)

    @Test
    fun typeLabelPicksTheMessageClassAndTextIsSortedByItsContent() {
        // The JSON field isRecharge reads back through the recharge property.
        val gift = adapter.fromJson("""{"type":"礼物","content":"玫瑰","isRecharge":"1"}""")!!
        assertTrue(gift is GiftMessage)
        assertEquals("1", gift.recharge)
        assertTrue(adapter.fromJson("""{"type":"文字","content":"你好"}""") is ContentTypeMessage)
        // The uppercase .JPG ending still counts as a picture. The result's type becomes
        // BaseMessage.LOCAL_PIC, not the label from the JSON.
        val image = adapter.fromJson("""{"type":"文字","content":"http://host/a.JPG"}""")!!
        assertTrue(image is ImageMessage)
        assertEquals(BaseMessage.LOCAL_PIC, image.type)
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"type":"未知","content":""}""") }
    }
}
