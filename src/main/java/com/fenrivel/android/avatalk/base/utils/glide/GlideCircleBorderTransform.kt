package com.fenrivel.android.avatalk.base.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min

/**
 * Cuts the image to a circle with a ring of [borderWidth] px in [borderColor] around it.
 */
class GlideCircleBorderTransform(private val borderWidth: Float, private val borderColor: Int) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = min(toTransform.width, toTransform.height)
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                val matrix = android.graphics.Matrix()
                matrix.setTranslate(-x.toFloat(), -y.toFloat())
                setLocalMatrix(matrix)
            }
        }
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, paint)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                color = borderColor
            }
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is GlideCircleBorderTransform && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = (ID.hashCode() * 31 + borderWidth.hashCode()) * 31 + borderColor

    private companion object {
        const val ID = "com.fenrivel.android.avatalk.base.utils.glide.GlideCircleBorderTransform"
    }
}
