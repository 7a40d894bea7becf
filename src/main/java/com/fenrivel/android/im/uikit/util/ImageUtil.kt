package com.fenrivel.android.im.uikit.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream

/**
 * Paths of downloaded chat images and the scaling of pictures before they are sent.
 */
object ImageUtil {

    /** Where the image with this uuid and size type (0 original, 1 large, 2 thumbnail) is saved. */
    @JvmStatic
    fun generateImagePath(uuid: String?, imageType: Int): String =
        File(FileUtil.getMediaDir(), "image_${imageType}_$uuid").absolutePath

    /** Same place, with a .jpg name, for viewers that need the extension. */
    @JvmStatic
    fun generateImagePath2(uuid: String?, imageType: Int): String = generateImagePath(uuid, imageType) + ".jpg"

    /** Width and height of the picture at path, without decoding it. */
    @JvmStatic
    fun getImageSize(path: String?): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return intArrayOf(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }

    /**
     * A copy of the picture at path no larger than maxSide on its longer side, as a JPEG in the
     * media folder; path itself when it is small enough or can't be decoded.
     */
    @JvmStatic
    fun compressImage(path: String, maxSide: Int = 1920): String {
        val size = getImageSize(path)
        val longer = maxOf(size[0], size[1])
        if (longer <= maxSide) return path
        var sample = 1
        while (longer / (sample * 2) >= maxSide) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return path
        val scale = maxSide.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) Bitmap.createScaledBitmap(
            bitmap,
            maxOf((bitmap.width * scale).toInt(), 1),
            maxOf((bitmap.height * scale).toInt(), 1),
            true
        ) else bitmap
        val file = File(FileUtil.getMediaDir(), "compressed_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        return file.absolutePath
    }

    /** The drawable drawn into a bitmap of its size (1x1 when it has none). */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val width = maxOf(drawable.intrinsicWidth, 1)
        val height = maxOf(drawable.intrinsicHeight, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
