/*
 * Extracts the success payload from an ApiResult, either returning null for any failure or
 * rethrowing it, with business errors wrapped as BizException.
 */
package com.chat.baselibrary.http

inline fun <T> ApiResult<T>.getOrNull(): T? {
    if (this is ApiResult.OK) {
        return data
    } else{
        return null
    }
}

fun <T> ApiResult<T>.getOrThrow(): T? {
    return when (this) {
        is ApiResult.OK ->
            data
        is ApiResult.BizError -> {
            throw BizException(code, msg)
        }
        is ApiResult.OtherError ->
            throw throwable
    }
}
