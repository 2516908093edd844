// Stand-in for the object store (OSS) that OssUploadUtils uploads to through the real
// oss-android-sdk: the STS credential answer, path-style PUT of an object and GET of it, kept in
// memory. Served on the stub server's port; tests and the start command point the app's OSS
// settings at it.
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ObjectStore {
    /** The objects, by "bucket/key". */
    val objects = ConcurrentHashMap<String, ByteArray>()

    /** A read-only bucket refuses every PUT with AccessDenied. */
    var writable = true

    /** Answers the credential path and the bucket's paths; false for any other path. */
    fun serve(exchange: HttpExchange, path: String, body: ByteArray): Boolean {
        val method = exchange.requestMethod
        when {
            path == CREDENTIALS -> StubServer.send(exchange, 200, credentials().toByteArray(), "application/json")
            !path.startsWith("$BUCKET/") -> return false
            // Only the key id and token are checked, not the signature after the colon, unlike
            // OSS, which verifies it.
            method == "PUT" && !signed(exchange) -> error(exchange, 403, "InvalidAccessKeyId")
            method == "PUT" && !writable -> error(exchange, 403, "AccessDenied")
            method == "PUT" -> {
                objects[path] = body
                exchange.responseHeaders.add("ETag", "\"" + UUID.nameUUIDFromBytes(body) + "\"")
                exchange.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
                StubServer.send(exchange, 200, ByteArray(0), "application/xml")
            }
            else -> objects[path]?.let { StubServer.send(exchange, 200, it, "application/octet-stream") }
                ?: error(exchange, 404, "NoSuchKey")
        }
        return true
    }

    /** A PUT is signed with the key that the credential answer handed out, with its token. */
    private fun signed(exchange: HttpExchange) =
        exchange.requestHeaders.getFirst("Authorization")?.startsWith("OSS $keyId:") == true &&
            exchange.requestHeaders.getFirst("x-oss-security-token") == token

    private fun credentials() = """{"StatusCode":200,"AccessKeyId":"$keyId","AccessKeySecret":"${token.reversed()}",""" +
        """"SecurityToken":"$token","Expiration":"2099-12-31T00:00:00Z"}"""

    private fun error(exchange: HttpExchange, status: Int, code: String) {
        val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$code</Message>" +
            "<RequestId>${UUID.randomUUID()}</RequestId><HostId>127.0.0.1</HostId></Error>"
        StubServer.send(exchange, status, xml.toByteArray(), "application/xml")
    }

    companion object {
        // One key for the process, as the app keeps the credentials it fetched until they expire.
        private val keyId = "STS." + UUID.randomUUID().toString().take(8)
        private val token = UUID.randomUUID().toString()
        const val CREDENTIALS = "sts"
        const val BUCKET = "oss"
    }
}
