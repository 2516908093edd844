/*
 * Wraps Glide loading behind a shared default RequestConfig and per-view request building.
 * setDefaults writes error, placeholder and disk cache strategy into defaultConfig, which
 * RequestConfig.buildRequest falls back to when a request leaves them unset. loadWhenReady posts
 * the work to the view's message queue so a laid-out size is available. It skips loading when the
 * hosting Activity is destroyed or finishing, then lets the caller's block fill a fresh config
 * before the request is built and started on the view.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.Glide
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * 图片加载封装
 */
object GlideLoader {
    /**
     * 默认的配置
     */
    val defaultConfig: RequestConfig = RequestConfig()

    fun setDefaults(error: Any?, placeholder: Any?, cache: DiskCacheStrategy) {
        defaultConfig.setError(error)
        defaultConfig.setPlaceholder(placeholder)
        defaultConfig.setDiskCacheStrategy(cache)
    }

    private fun isActivityAlive(context: Context): Boolean {
        if (context is Activity) {
            return !context.isDestroyed && !context.isFinishing
        }
        // Any context that is not an Activity counts as alive.
        return true
    }

    fun loadCrossFade(
        context: Context,
        @DrawableRes resId: Int,
        imageView: ImageView,
        crossFade: Boolean = true
    ) {
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(crossFade).build()
        val transitionOptions = DrawableTransitionOptions.withCrossFade(factory)
        Glide.with(context)
            .load(resId)
            .centerCrop()
            .transition(transitionOptions)
            .into(imageView)
    }

    /**
     * 延迟到View完成layout后再加载图片
     */
    fun loadWhenReady(view: ImageView, block: (RequestConfig) -> Unit) {
        view.post { loadAfterLayout(view, block) }
    }

    private fun loadAfterLayout(view: ImageView, block: (RequestConfig) -> Unit) {
        val context = view.context
        if (!isActivityAlive(context)) {
            return
        }

        val config = RequestConfig()
        // A view still at zero width or height leaves the size unset, so no override is applied.
        if (view.width > 0 && view.height > 0) {
            config.setSize(Size(view.width, view.height))
        }
        block.invoke(config)

        val manager = Glide.with(view)
        val builder = config.buildRequest(manager)
        builder.into(view)
    }
}
