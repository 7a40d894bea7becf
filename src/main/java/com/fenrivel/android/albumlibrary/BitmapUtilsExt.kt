package com.fenrivel.android.albumlibrary

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

// What the album's fork of PictureSelector adds to its BitmapUtils and the served PictureSelector
// (v2.7.3) lacks.

/**
 * Cuts the square below the camera's top mask out of a photo taken at full size and writes it to
 * path as a JPEG: left, top and width are the viewfinder square's left edge, top edge and width in
 * the bitmap's pixels (the side is less when the picture below the top is shorter).
 */
fun scaleScropBitmap(bitmap: Bitmap, path: String, left: Int, top: Int, width: Int) {
    val y = top.coerceIn(0, bitmap.height - 1)
    val side = minOf(width, bitmap.height - y)
    val square = Bitmap.createBitmap(bitmap, left, y, side, side)
    val file = File(path)
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { out -> square.compress(Bitmap.CompressFormat.JPEG, 90, out) }
    if (square !== bitmap) square.recycle()
}
