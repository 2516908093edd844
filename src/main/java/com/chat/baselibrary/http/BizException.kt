package com.chat.baselibrary.http

/**
 * A business error code and message from the server, thrown by getOrThrow.
 */
class BizException(val code: Int, val msg: String) : RuntimeException(msg)
