/*
 * Builds a ShapeDrawable that paints only a rounded border ring filled with a linear gradient. The
 * ring comes from a RoundRectShape whose inner hole is inset by the stroke width. The gradient is
 * created by a ShaderFactory, so its end points follow the drawable's actual width and height each
 * time it is resized.
 */
package com.fenrivel.android.widget_library.utils

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

/**
 * Drawable Util
 */
object DrawableUtil {
  /**
   * @param colors 渐变色组
   * @param radius 圆角大小
   * @param strokeWidth 边线宽度
   * @param angle 渐变角度（Android渐变色的正方向是从左向右）
   * @return ShapeDrawable 渐变边线图片
   */
  fun createGradientBorder(colors: IntArray,
                           radius: Float, strokeWidth: Float,
                           angle: Int = 0): ShapeDrawable {
    val outerRadii = floatArrayOf(radius, radius, radius, radius,
        radius, radius, radius, radius)  // 外部半径
    // RoundRectShape reads this rect as an inset for each side, so the hole sits strokeWidth in
    // from every edge.
    val rect = RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
    // Inner corners shrink by the stroke so both curves stay concentric; radius 10 with stroke 2
    // gives an inner radius of 8.
    val mRadius = radius - strokeWidth
    val innerRadii = floatArrayOf(mRadius, mRadius, mRadius, mRadius,
        mRadius, mRadius, mRadius, mRadius)// 内部半径
    val roundRectShape = RoundRectShape(outerRadii, rect, innerRadii)
    val gradientShape = object : ShapeDrawable.ShaderFactory() {
      override fun resize(width: Int, height: Int): Shader {
        // 八个渐变的方向
        val floatArray = when (angle) {
          0 -> arrayOf(0f, 0f, width.toFloat(), 0f)
          45 -> arrayOf(0f, height.toFloat(), width.toFloat(), 0f)
          90 -> arrayOf(0f, height.toFloat(), 0f, 0f)
          135 -> arrayOf(width.toFloat(), height.toFloat(), 0f, 0f)
          180 -> arrayOf(width.toFloat(), 0f, 0f, 0f)
          225 -> arrayOf(width.toFloat(), 0f, 0f, height.toFloat())
          270 -> arrayOf(0f, 0f, 0f, height.toFloat())
          315 -> arrayOf(0f, 0f, width.toFloat(), height.toFloat())
          else -> arrayOf(0f, 0f, width.toFloat(), 0f)
        }
        // Null positions spread the colors evenly along the line, and CLAMP repeats the end colors
        // beyond it.
        return LinearGradient(floatArray[0], floatArray[1],
            floatArray[2], floatArray[3],
            colors, null, Shader.TileMode.CLAMP)
      }
    }
    return ShapeDrawable(roundRectShape).apply {
      shaderFactory = gradientShape
    }
  }
}
