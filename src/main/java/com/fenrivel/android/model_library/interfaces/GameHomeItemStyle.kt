/*
 * String style keys whose STYLE_n number does not match the value, for example STYLE_2 is "top1".
 */
package com.fenrivel.android.model_library.interfaces

object GameHomeItemStyle {
    const val STYLE_1 = "top3"
    const val STYLE_2 = "top1"
    const val STYLE_3 = "top6"
    const val STYLE_4 = "top10"
    const val STYLE_5 = "top11"
    const val STYLE_404 = "-404"
}
