/*
 * Tests MessageRecordDao and MessagePreviewDao on the ObjectBox store, with u1 set as the current
 * user before each test. The record tests cover saving, per-anchor lists, deletion, rewriting the
 * diamond-price hint and the one-time welcome record. The preview test covers upsert, pinning,
 * unread counts and clearing.
 */
package com.chat.baselibrary.moudel.chat.db

import com.chat.baselibrary.manager.UserManager
import com.chat.baselibrary.moudel.chat.message.BaseMessage
import com.chat.baselibrary.moudel.user.db.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app (MyApplication) opens the store through AppInitializer before each test.
@RunWith(RobolectricTestRunner::class)
class MessageDaoTest {

    @Before
    fun login() = UserManager.setUserInfo(UserEntity().apply { userid = "u1" })

    private fun record(user: String, anchor: String, text: String, time: Long, kind: String = "文字") =
        MessageRecordEntity().apply {
            userId = user; anchorId = anchor; content = text; timeStamp = time; type = kind
        }

    @Test
    fun recordsAreSavedListedPerAnchorAndDeleted() {
        MessageRecordDao.saveMessage(record("u1", "7", "hi", 2))
        MessageRecordDao.saveMessage(record("u1", "7", "yo", 1))
        MessageRecordDao.saveMessage(record("u1", "8", "other anchor", 3))
        // This u2 row under anchor 7 is left out of the list below, which holds only the current
        // user's rows.
        MessageRecordDao.saveMessage(record("u2", "7", "other user", 4))
        // This repeats the first record exactly, yet the list below holds a single "hi", so the
        // duplicate is not stored twice.
        MessageRecordDao.saveMessage(record("u1", "7", "hi", 2))
        // The list runs from newest to oldest by timeStamp: "hi" at 2 comes before "yo" at 1, and
        // the latest is "hi".
        assertEquals(listOf("hi", "yo"), MessageRecordDao.findAllByAnchor("7").map { it.content })
        assertEquals("hi", MessageRecordDao.findLatestByAnchor("7")!!.content)

        // The BaseMessage carries only anchor, content and timeStamp, and those are enough to find
        // and delete the record.
        MessageRecordDao.deleteMessage(BaseMessage().apply { anchorId = "7"; content = "hi"; timeStamp = 2 })
        assertEquals(listOf("yo"), MessageRecordDao.findAllByAnchor("7").map { it.content })
        // Removes every record of anchor 7 and leaves anchor 8's record in place.
        MessageRecordDao.deleteMessagesByAnchor("7")
        assertTrue(MessageRecordDao.findAllByAnchor("7").isEmpty())
        assertEquals(1, MessageRecordDao.findAllByAnchor("8").size)
    }

    @Test
    fun diamondPriceHintsAreRewrittenOnlyWhenTheyDiffer() {
        MessageRecordDao.saveMessage(record("u1", "7", "30钻石/条", 1, BaseMessage.LOCAL_HINT))
        // A null count changes nothing and returns false. 50 differs from the stored 30, so the
        // hint is rewritten to "50钻石/条" and true comes back. A second 50 finds nothing to change.
        assertFalse(MessageRecordDao.updateDiamondCount("7", null))
        assertTrue(MessageRecordDao.updateDiamondCount("7", 50))
        assertEquals("50钻石/条", MessageRecordDao.findAllByAnchor("7").single().content)
        assertFalse(MessageRecordDao.updateDiamondCount("7", 50))
    }

    @Test
    fun welcomeIsWrittenOnce() {
        // Called twice, yet only one welcome record, sent as "系统消息", is stored.
        MessageRecordDao.insertWelcomeIfAbsent("1L")
        MessageRecordDao.insertWelcomeIfAbsent("1L")
        assertEquals("系统消息", MessageRecordDao.findAllByAnchor("1L").single().sendName)
    }

    private fun preview(anchor: String, unread: Int, text: String = "") = MessagePreviewEntity().apply {
        userId = "u1"; anchorId = anchor; unReadNumber = unread; content = text
    }

    @Test
    fun previewsAreUpsertedPinnedAndCounted() {
        MessagePreviewDao.upsert(preview("7", 1, "a"))
        MessagePreviewDao.pin(MessagePreviewDao.getAllPreviews().single())
        // Upserting anchor 7 again replaces the content with "b", adds the unread counts (1 + 1 =
        // 2) and keeps the pin.
        MessagePreviewDao.upsert(preview("7", 1, "b"))
        // A new anchor adds a second preview, so there are two in all.
        MessagePreviewDao.upsert(preview("8", 0))
        val seven = MessagePreviewDao.queryByAnchors(arrayOf("7")).single()
        assertEquals("b", seven.content)
        assertEquals(2, seven.unReadNumber)
        assertTrue(seven.isPinnedTop)
        assertEquals(2, MessagePreviewDao.getAllPreviews().size)

        MessagePreviewDao.unpin(seven)
        // Clears anchor 7's unread count to 0 and its content to "" but keeps the row.
        MessagePreviewDao.cacheByAnchor("7")
        val cleared = MessagePreviewDao.queryByAnchors(arrayOf("7")).single()
        assertFalse(cleared.isPinnedTop)
        assertEquals(0, cleared.unReadNumber)
        assertEquals("", cleared.content)
    }
}
