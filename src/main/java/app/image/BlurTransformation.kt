/*
 * Glide bitmap transformation that blurs each loaded image. transform copies the source into a
 * mutable ARGB_8888 bitmap and passes it to ImageUtils.fastBlur with the stored scale and radius.
 * Those same two values decide equality, the hash and the disk cache key, so instances with equal
 * settings are treated as one transformation and share cached results.
 */
package app.image

import android.graphics.Bitmap
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 模糊变换
 */
class BlurTransformation(
    /**
     * 缩放比例
     */
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0)
    private val scale: Float,
    /**
     * 模糊半径 0-25
     */
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0)
    private val radius: Float
) : BitmapTransformation() {
    /**
     * The class name together with scale and radius serves as the identity for equals, hashCode
     * and the disk cache key.
     */
    private val cacheKey = "${BlurTransformation::class.java.name}(scale=$scale, radius=$radius)"
    /**
     * Encoded once, so each updateDiskCacheKey call feeds the digest identical bytes.
     */
    private val cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)
    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && other.scale == scale && other.radius == radius
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The blur works on a copy, so the incoming bitmap is never written to.
        return ImageUtils.fastBlur(toTransform.copy(Bitmap.Config.ARGB_8888, true), scale, radius, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }
}
