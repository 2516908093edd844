/*
 * Declares an interface whose only method, a, takes a String name.
 */
package com.opensource.svgaplayer

interface c {

    fun a(name:String)


}
