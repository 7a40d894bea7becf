/*
 * Text styling helpers: a mirrored bitmap background for right-to-left layouts, horizontal or
 * vertical gradient shaders set on the TextView's paint, and bidi wrapping of strings for the
 * default locale.
 */
package com.fenrivel.android.avatalk.ext

import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat

import com.fenrivel.android.avatalk.base.utils.RTLHelper

import java.util.Locale

import kotlin.math.ceil

/**
 * 加载本地图片资源，水平镜像后设置为背景
 *
 * @param resId  资源id
 */
fun TextView.setRtlImageResouce(resId: Int) {
    run {
        val options = BitmapFactory.Options()
        // Turning off inScaled decodes the bitmap at its stored pixel size instead of scaling it
        // to the screen density.
        options.inScaled = false
        val bitmap = BitmapFactory.decodeResource(resources, resId, options)
        background =
            BitmapDrawable(context.resources, RTLHelper.toHorizontalMirror(bitmap))
    }
}

fun TextView.setGradient(startColor: Int, endColor: Int) {
    // The gradient runs from x=0 to x=textSize pixels, not the measured text width; CLAMP then
    // repeats endColor, so with textSize 48 everything right of 48px is endColor.
    val textWidth = paint.textSize
    val linearGradient = LinearGradient(
        0f,
        0f,
        textWidth,
        0f,
        startColor, endColor,
        Shader.TileMode.CLAMP
    )
    paint.shader = linearGradient
    invalidate()
}

/**
 * 设置渐变色的文本
 */
fun TextView.setGradientVertical(startColor: Int, endColor: Int) {
    val fontMetrics = paint.fontMetrics
    // The height spans the font metrics from top to bottom, rounded up; for example top -30.2 and
    // bottom 8.1 give 38.3, which becomes 39.
    val fontHeight = (ceil(fontMetrics.bottom - fontMetrics.top)).toFloat()
    val linearGradient = LinearGradient(
        0f,
        0f,
        0f,
        fontHeight,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )

    paint.shader = linearGradient
    invalidate()
}

/**
 * 适配阿语、英文
 */
fun String.biDiFormat(): String =
    BidiFormatter.getInstance(Locale.getDefault())
        .unicodeWrap(this, TextDirectionHeuristicsCompat.LOCALE)
