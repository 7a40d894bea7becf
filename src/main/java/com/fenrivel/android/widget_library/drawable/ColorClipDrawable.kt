package com.fenrivel.android.widget_library.drawable

/**
 * 颜色填充背景CliPDrawable
 */
class ColorClipDrawable constructor(color:Int, len: Float = 0f, round: Float = 0f, broderWidth:Float = 0f, broderColors:IntArray? = null) : GradientClipDrawable(intArrayOf(color), len, round, broderWidth, broderColors) {
}
