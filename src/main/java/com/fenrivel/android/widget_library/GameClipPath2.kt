/*
 * Builds a Path with square top corners, a filleted diagonal cut at the bottom right and a rounded
 * bottom-left corner. width and height are used as absolute right and bottom coordinates, not as
 * offsets from x and y. round2 is fixed at construction, so a later change to round doesn't affect
 * it.
 */
package com.fenrivel.android.widget_library

import android.graphics.Path

class GameClipPath2 constructor(
    var x: Float = 0f, var y: Float = 0f, var width: Float, var height: Float,
    var len: Float, var round: Float,
    var type: Path.FillType = Path.FillType.EVEN_ODD,

    ) : Path() {

    private val round2 = round / 2

    init {
        update()
    }

    fun update() {
        reset()
        fillType = type
        moveTo(x, y)
        lineTo(width, y)
        lineTo(width, height - len - round2)
        quadTo(width, height - len, width - round2, height - len + round2)
        lineTo(width - len + round2, height - round2)
        quadTo(width - len, height, width - len - round2, height)
        arcTo(x, height - len, x + len, height, 90f, 90f, false)
        lineTo(x, y)
        close()
    }
}
