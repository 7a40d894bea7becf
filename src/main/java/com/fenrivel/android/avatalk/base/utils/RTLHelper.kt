package com.fenrivel.android.avatalk.base.utils

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Helpers for right-to-left layouts.
 */
object RTLHelper {

    /** A copy of [bitmap] mirrored left to right; null stays null. */
    @JvmStatic
    fun toHorizontalMirror(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val matrix = Matrix().apply { setScale(-1f, 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
