/*
 * Sets a placeholder only when the value is an Int resource or a Drawable; null, strings and any
 * other type leave the request unchanged.
 */
package app.image

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

/**
 * GlidePlaceholder
 */
@SuppressLint("CheckResult")
fun RequestBuilder<Drawable>.applyPlaceholder(value: Any?) {
    if (value == null) return
    if (value is String) return
    when (value) {
        is Int -> {
            placeholder(value)
        }

        is Drawable -> {
            placeholder(value)
        }
    }
}
