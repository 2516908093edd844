/*
 * Collects per-request image options and turns them into one Glide request builder. Callers fill
 * the fields through setters, then buildRequest applies model, caching, signature, error,
 * placeholder, size and transforms in a fixed sequence. Error, placeholder and disk cache strategy
 * fall back to GlideLoader.defaultConfig when they are unset here.
 */
package app.image

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Size
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey

/**
 * 图片加载配置
 */
class RequestConfig {
    private val transformations: MutableList<Transformation<Bitmap>> = ArrayList()
    /**
     * Zero means unset; a blur built while this is zero uses scale 1.
     */
    private var blurScale = 0f
    private var blurRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var topLeftRadius = 0f
    private var bottomLeftRadius = 0f
    private var roundedRadius = 0
    private var error: Any? = null
    private var model: Any? = null
    private var placeholder: Any? = null
    private var diskCacheStrategy: DiskCacheStrategy? = null
    private var skipMemoryCache = false
    /**
     * When true, buildRequest skips applying the placeholder; useError does the same for the error
     * image.
     */
    private var usePlaceholder = false
    private var useError = false

    //自定义数据签名，配合DiskCacheStrategy，用来更新缓存
    private var signatureKey: String? = ""

    //缩放尺寸
    private var size: Size? = null

    @SuppressLint("CheckResult")
    fun buildRequest(requestManager: RequestManager): RequestBuilder<Drawable> {
        val builder = requestManager.asDrawable()
        builder.load(model)
        if (skipMemoryCache) {
            builder.skipMemoryCache(true)//忽略内存缓存
        }
        // A null or empty key adds no signature, so the cached entry is keyed on the model alone.
        if (!TextUtils.isEmpty(signatureKey)) {
            builder.signature(ObjectKey(signatureKey!!))
        }
        //添加缓存策略
        val diskCacheStrategy = diskCacheStrategy ?: GlideLoader.defaultConfig.diskCacheStrategy ?: DiskCacheStrategy.ALL
        builder.diskCacheStrategy(diskCacheStrategy)
        if (!useError) {
            //添加错误图片
            builder.error(error ?: (GlideLoader.defaultConfig.error))
        }
        if (!usePlaceholder) {
            //添加预览图
            builder.applyPlaceholder(placeholder ?: GlideLoader.defaultConfig.placeholder)
        }
        //添加缩放尺寸
        size?.let {
            builder.override(it.width, it.height)
        }
        //添加滤镜
        for (element in transformations) {
            builder.transform(element)
        }
        //添加模糊
        if (blurRadius != 0f) {
            // With radius 10 and scale left at 0, this builds BlurTransformation(1f, 10f); a
            // radius of 0 adds no blur at all.
            builder.transform(BlurTransformation(if (blurScale != 0f) blurScale else 1f, blurRadius))
        }
        //添加圆角
        if (topLeftRadius != 0f || bottomLeftRadius != 0f || bottomRightRadius != 0f || topRightRadius != 0f) {
            // The arguments run top-left, top-right, bottom-right, bottom-left, which differs from
            // the field declaration order.
            builder.transform(GranularRoundedCorners(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
        }
        if (roundedRadius != 0) {
            builder.transform(RoundedCorners(roundedRadius))
        }
        return builder
    }

    fun setBlurRadius(blurRadius: Float) {
        this.blurRadius = blurRadius
    }

    fun setBlurScale(blurScale: Float) {
        this.blurScale = blurScale
    }

    fun setDiskCacheStrategy(diskCacheStrategy: DiskCacheStrategy?) {
        this.diskCacheStrategy = diskCacheStrategy
    }

    fun setError(error: Any?) {
        this.error = error
    }

    fun setModel(model: Any?) {
        this.model = model
    }

    fun setPlaceholder(placeholder: Any?) {
        this.placeholder = placeholder
    }

    fun setSize(size: Size?) {
        this.size = size
    }

}
