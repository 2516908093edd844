// Stand-in for com.opensource.svgaplayer (see SVGAParser.kt): playback events of SVGAImageView.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
