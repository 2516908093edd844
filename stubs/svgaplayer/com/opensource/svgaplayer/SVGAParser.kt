// Stand-in for com.opensource.svgaplayer (SVGAPlayer, not served): the called members only.
// SVGAParser reads the file behind a URL off the main thread and reports on the main thread;
// SVGAVideoEntity holds its bytes, and no frames are decoded or drawn.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

class SVGAParser(private var context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val bytes = try {
                url.openStream().use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            main.post {
                // Any non-empty bytes pass; the library errs on non-SVGA data.
                if (bytes == null || bytes.isEmpty()) callback?.onError() else callback?.onComplete(SVGAVideoEntity(bytes))
            }
        }.start()
    }

    companion object {
        private val shared = SVGAParser(null)

        fun shareParser(): SVGAParser = shared
    }
}
