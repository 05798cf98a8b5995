/*
 * Holds a stream url and a changeable favourite flag; the other fields stay private.
 */
package com.blogspot.zenmemex.model

class StreamUrl(val url: String?, private val userid: String?, private val imagepath: String?, isFav: Int) {
    var isFav = isFav
}
