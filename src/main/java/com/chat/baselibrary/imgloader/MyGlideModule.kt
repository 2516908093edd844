/*
 * Configures Glide when it starts. One 50 MiB figure (52,428,800 bytes) sizes both the in-memory
 * resource cache and the bitmap pool. Default requests decode without hardware bitmaps. Manifest
 * module parsing is turned off, so only annotation-registered modules apply.
 */
package com.chat.baselibrary.imgloader

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class MyGlideModule : AppGlideModule() {
    /**
     * RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory but
     * loses alpha and some colour depth.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //配置GLide图片
        val cacheSize: Long = 50 * 1024 * 1024
        //配置内存缓存
        builder.setMemoryCache(LruResourceCache(cacheSize))
        //配置图片缓存池
        builder.setBitmapPool(LruBitmapPool(cacheSize))
        //设置降低图片清晰度
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig())
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
