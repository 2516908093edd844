// Stand-in for com.opensource.svgaplayer (see SVGAParser.kt): the loaded file, kept as bytes.
package com.opensource.svgaplayer

class SVGAVideoEntity(val data: ByteArray)
