/*
 * Builds drawables and color lists in code for view backgrounds: filled and stroked shapes, ovals,
 * linear gradients, one-pixel dividers and selected-state variants. Every call returns a new
 * object, so results can be given to separate views without shared mutable state.
 */
package com.fenrivel.android.avatalk.base.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup

object DrawableHelper {
    /**
     * 创建Drawable
     *
     * @param cornerRadii 四个角的圆角半径(左上、右上、右下、左下)
     */
    fun createDrawable(
        fillColor: Int, roundRadius: Float? = null, strokeWidth: Int? = null, cornerRadii: FloatArray? = null, strokeColor: Int? = null
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(fillColor)

        roundRadius?.let {
            drawable.cornerRadius = it
        }
        // The stroke is applied only when both width and color are given. Either one alone is
        // ignored.
        strokeWidth?.let { width ->
            strokeColor?.let { color ->
                drawable.setStroke(width, color)
            }
        }
        // Runs after roundRadius, so per-corner radii override the uniform radius. Each value is
        // doubled into an x/y pair: [8,0,0,8] becomes [8,8,0,0,0,0,8,8], rounding only the left
        // corners. The array needs at least four entries.
        cornerRadii?.let {
            drawable.cornerRadii = floatArrayOf(
                it[0], it[0], it[1], it[1], it[2], it[2], it[3], it[3]
            )
        }

        return drawable
    }

    /**
     * @param selectedDrawable 被选中时的drawable
     * @param normalDrawable 未被选中时的drawable
     */
    fun createSelectedSelector(
        selectedDrawable: Drawable, normalDrawable: Drawable
    ): Drawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        // The empty state set matches every state, and StateListDrawable uses the first matching
        // entry. It must therefore be added after the selected state, or the selected drawable
        // would never show.
        drawable.addState(intArrayOf(), normalDrawable)
        return drawable
    }

    /**
     * 椭圆形背景
     *
     * @param fillColor 背景颜色
     */
    fun createOvalDrawable(fillColor: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(fillColor)
        return drawable
    }

    fun createColorList(
        normalColor: Int, selectedColor: Int
    ): ColorStateList {
        // colors[i] belongs to states[i]. A selected, enabled view gets selectedColor, and any
        // other enabled view gets normalColor, because the more specific set is listed first.
        val colors = intArrayOf(selectedColor, normalColor)

        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled)
        states[1] = intArrayOf(android.R.attr.state_enabled)
        return ColorStateList(states, colors)
    }

    /**
     * 创建圆角线性渐变Drawable
     *
     * @param startColor  起始颜色
     * @param endColor    终点颜色
     * @param roundRadius 圆角半径,可为null，为null不设置
     * @param fillColor   背景色，可为null，为null不设置
     */
    fun createLinearDrawable(
        startColor: Int, endColor: Int, roundRadius: Float? = null, fillColor: Int? = null
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.TL_BR //渐变方向：左上->右下
        drawable.colors = intArrayOf(startColor, endColor)  //渐变颜色
        roundRadius?.let {
            drawable.cornerRadius = it
        }
        // setColor switches the drawable to a solid fill, so a non-null fillColor replaces the
        // gradient colors set above.
        fillColor?.let {
            drawable.setColor(it)
        }
        return drawable
    }

    /**
     * 创建分割线背景
     */
    fun createDividerDrawable(lineColor: Int, alpha: Float = 1f): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(lineColor)
        // Only the 1 px height acts as an intrinsic size. alpha scales 0–1 to 0–255, for example
        // 0.5 gives 127.
        drawable.setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        drawable.alpha = (255 * alpha).toInt()
        return drawable
    }
}
