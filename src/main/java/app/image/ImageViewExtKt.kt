/*
 * Extension entry point that forwards its configuration block to GlideLoader.loadWhenReady.
 */
package app.image

import android.widget.ImageView

/**
 * 图片加载
 */


inline fun ImageView.load(noinline block: RequestConfig.() -> Unit) {
    GlideLoader.loadWhenReady(this, block)
}
