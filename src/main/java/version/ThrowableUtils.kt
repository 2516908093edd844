/*
 * Records a suppressed exception through the runtime's platform hook, ignoring self-suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package version

@PublishedApi
internal fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        kotlin.internal.IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}
