/*
 * Uploads a picture through OssUploadUtils to the object store of the TestServer stub, after
 * logging user 100001 in. A good upload returns a URL under oss/user/100001/ that serves the same
 * bytes as the file. When the store refuses writes, uploadImage returns an empty string.
 */
package com.chat.baselibrary.utils

import com.chat.male.TestServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** Uploads through the real OSS SDK to the stub server's object store. */
@RunWith(RobolectricTestRunner::class)
class OssUploadTest {
    private val server = TestServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Writes a 2048-byte temp .jpg filled with the bytes 0, 1, 2 and onward, which wrap from 127
     * to -128.
     */
    private fun picture() = File.createTempFile("pic", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }

    @Test
    fun uploadPutsTheFileOnTheStoreAndReturnsItsUrl() {
        TestServer.login(server)
        val file = picture()
        val url = OssUploadUtils.uploadImage(file.path)
        assertTrue(url, url.startsWith(server.baseUrl + "oss/user/100001/100001_") && url.endsWith(".jpg"))
        assertArrayEquals(file.readBytes(), URL(url).readBytes())
    }

    @Test
    fun refusedUploadReturnsEmpty() {
        TestServer.login(server)
        server.objects.writable = false
        assertEquals("", OssUploadUtils.uploadImage(picture().path))
        // Only objects under oss/gift/ may be in the store, so the refused upload stored nothing
        // else.
        assertTrue(server.objects.objects.keys.all { it.startsWith("oss/gift/") })
    }
}
