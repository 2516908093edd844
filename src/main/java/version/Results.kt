@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package version

/** Wraps [exception] in a failed result value. */
fun failure(exception: Throwable): Any =
        Result.Failure(exception)

/** Throws the exception held by [result] if it is a failed result value. */
fun getOrThrow(result: Any?) {
    // Any other value, including null, returns normally without being checked further.
    if (result is Result.Failure) {
        throw result.exception
    }
}
