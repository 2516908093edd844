package com.chat.baselibrary.utils

import java.security.MessageDigest

/**
 * Signs request fields: the MD5 hex of "k1=v1&k2=v2&...&key=KEY", the fields in the map's own
 * order (callers sort them where the order matters).
 */
object RequestSigner {
    fun computeSignature(params: Map<String, String>, key: String = "SIGN_KEY_PLACEHOLDER"): String {
        // Example: {a=1, b=2} with key K signs "a=1&b=2&key=K"; values are not escaped.
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + key
        // Kotlin's toByteArray encodes as UTF-8.
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}

typealias SignUtils = RequestSigner
