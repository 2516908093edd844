/*
 * Tests UserEntityDao.upsert and getFirst on the ObjectBox store. Nullable and primitive fields
 * read back as written. Upserting another user with true as the second argument makes that user
 * the one getFirst returns.
 */
package com.chat.baselibrary.moudel.user.db

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app (MyApplication) opens the store through AppInitializer before each test.
@RunWith(RobolectricTestRunner::class)
class UserEntityDaoTest {

    private fun user(id: String, token: String?) = UserEntity().apply {
        userid = id; loginToken = token; age = null; firstLogin = false; vip = 1
    }

    @Test
    fun userIsSavedAndReadBackKeepingItsToken() {
        val saved = UserEntityDao.upsert(user("a", "t1"), false)
        // The second upsert has an empty token. It keeps the first row's id and the stored token
        // "t1".
        UserEntityDao.upsert(user("a", ""), false)
        val read = UserEntityDao.getFirst()!!
        assertEquals(saved.id, read.id)
        assertEquals("t1", read.loginToken)
        assertEquals(null, read.age)
        assertEquals(false, read.firstLogin)
        assertEquals(1, read.vip)

        UserEntityDao.upsert(user("b", "t2"), true)
        assertEquals("b", UserEntityDao.getFirst()!!.userid)
    }
}
