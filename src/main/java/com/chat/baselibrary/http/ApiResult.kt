/*
 * Represents a request outcome as success with data, a business error with code and message, or a
 * thrown failure.
 */
package com.chat.baselibrary.http

sealed class ApiResult<out T> {
    /**
     * 业务成功
     */
    data class OK<T>(val data: T, val code: Int, val msg: String?) : ApiResult<T>()

    /**
     * 业务失败
     */
    data class BizError<T>(val code: Int, val msg: String) : ApiResult<T>()

    /**
     * 未知失败(请求失败)
     */
    data class OtherError<T>(val throwable: Throwable) : ApiResult<T>()
}
