/*
 * Draws text with a horizontal colour gradient in one fixed font. Setting colors drops the cached
 * shader and asks for a redraw, and onDraw then builds a LinearGradient once and puts it on the
 * paint. Both setTypeface overrides ignore callers, so only the super calls in the constructors
 * set the font.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

class GradientTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        this.setTextColor(Color.BLACK)
        super.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_extrabold_4))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setTextColor(Color.BLACK)
        super.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_extrabold_4))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setTextColor(Color.BLACK)
        super.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_extrabold_4))
    }

    /**
     * Assign at least two colours before the view draws, because onDraw passes this array straight
     * to LinearGradient.
     */
    var colors: IntArray = intArrayOf()
        set(value) {
            field = value
            textShader = null
            postInvalidate()
        }

    private var textShader: LinearGradient? = null

    override fun setTypeface(tf: Typeface?) {

    }

    override fun setTypeface(tf: Typeface?, style: Int) {

    }

    override fun onDraw(canvas: Canvas) {
        if(textShader == null){
            val textSize = paint.textSize
            // The width is an estimate of text size times character count. For example, 20 px text
            // with 5 characters spans 0 to 100 px, and anything past that end clamps to the last
            // colour.
            val textLen = textSize * text.length
            textShader = LinearGradient(
                0f, 0f,
                textLen, 0f,
                colors, null,
                Shader.TileMode.CLAMP
            )
            paint.shader = textShader
        }
        super.onDraw(canvas)
    }
}
