/*
 * Holds three integer sizes and resize format strings, each with one %d slot for a size; THUMBNAIL
 * also appends a format,jpg segment.
 */
package com.fenrivel.android.avatalk.base.enums

object ImageSizeType {

    const val small = 200
    const val middle = 400
    const val big = 800

    const val SMALL = "image/resize,l_%d"
    const val MIDDLE = "image/resize,l_%d"
    const val BIG = "image/resize,l_%d"
    const val THUMBNAIL = "image/resize,l_%d/format,jpg"

}
