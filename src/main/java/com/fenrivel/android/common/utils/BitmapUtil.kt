package com.fenrivel.android.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Bitmap helpers shared by the share and album screens.
 */
object BitmapUtil {

    /**
     * Decodes a Base64 picture, with or without a "data:image/...;base64," prefix. Null, empty or
     * undecodable text gives null.
     */
    @JvmStatic
    fun base64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val data = base64.substringAfter("base64,", base64)
        return runCatching {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }.getOrNull()
    }

    /**
     * Scales the bitmap down, keeping its aspect ratio, until it fits in maxWidth x maxHeight. A
     * bitmap that already fits is returned as is; null gives null.
     */
    @JvmStatic
    fun compressImageBitmapSize(bitmap: Bitmap?, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) return bitmap
        if (bitmap.width <= maxWidth && bitmap.height <= maxHeight) return bitmap
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
