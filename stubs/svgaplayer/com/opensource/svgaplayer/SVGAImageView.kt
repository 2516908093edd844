// Stand-in for com.opensource.svgaplayer (see SVGAParser.kt): an ImageView whose animation has no
// frames, so starting it ends it: the callback's onFinished runs on the next main-loop turn.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    private var callback: SVGACallback? = null

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun startAnimation() {
        post { callback?.onFinished() }
    }
}
