package com.chat.baselibrary.utils

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request bodies from maps and JSON text, and the media kind of a file URL.
 */
object HttpUtils {
    /**
     * Null values go in as the text "null", since each value is turned into text with toString.
     */
    fun toFormBody(params: Map<String, *>): FormBody = params.toFormBody()

    fun toJsonRequestBody(json: String): RequestBody = json.toJsonRequestBody()

    /**
     * "image", "audio" or "video" by the file suffix of the URL (query left out), else "".
     */
    fun getUrlMediaType(url: String?): String =
        when (url.orEmpty().substringBefore('?').substringAfterLast('.', "").lowercase()) {
            "jpg", "jpeg", "png", "gif", "webp", "bmp" -> "image"
            "mp3", "m4a", "wav", "aac", "amr" -> "audio"
            "mp4", "mov", "wmv", "avi", "mkv", "3gp" -> "video"
            else -> ""
        }
}

/** Each value is sent in its string form. */
fun Map<String, *>.toFormBody(): FormBody =
    FormBody.Builder().apply { forEach { (key, value) -> add(key, value.toString()) } }.build()

/**
 * UTF-8 JSON body; the text is sent as given, without validation.
 */
fun String.toJsonRequestBody(): RequestBody = toRequestBody("application/json; charset=utf-8".toMediaType())
