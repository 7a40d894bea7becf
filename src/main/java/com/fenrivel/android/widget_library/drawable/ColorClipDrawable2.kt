package com.fenrivel.android.widget_library.drawable

/**
 * 颜色填充背景CliPDrawable
 */
class ColorClipDrawable2(
    color: Int, len: Float, round: Float, broderWidth: Float, broderColors: IntArray = IntArray(0)
) : GradientClipDrawable2(
    intArrayOf(color), len, round, broderWidth, broderColors
)
