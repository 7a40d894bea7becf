/*
 * A ConstraintLayout that paints a white rectangle with a soft drop shadow behind its children.
 * The rectangle starts 3dp below the top edge, which leaves room for the blurred shadow there. The
 * paint's shadow layer is set once in init. Each onDraw reuses one RectF, resized to the view's
 * current width and height.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenrivel.android.avatalk.base.utils.DisplayUtils

class ShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var rectF: RectF? = null
    var paintShadow: Paint? = Paint().apply {
        color = Color.WHITE
    }

    init {
        // A ViewGroup skips onDraw by default, so without this the rectangle and shadow would
        // never be painted.
        setWillNotDraw(false)
        // setShadowLayer needs software rendering
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paintShadow?.setShadowLayer(
            DisplayUtils.dp2px(10f).toFloat(),
            0.toFloat(),
            DisplayUtils.dp2px(1f).toFloat(),
            0x1A2A1645
        )
    }

    override fun onDraw(canvas: Canvas?) {
        if (rectF == null)
            rectF = RectF()

        rectF?.set(
            0f,
            DisplayUtils.dp2px(3f).toFloat(),
            width.toFloat(),
            height.toFloat()
            )
        paintShadow?.let {
            rectF?.let { it1 ->
                canvas?.drawRect(it1, it)
            }
        }
    }

}
