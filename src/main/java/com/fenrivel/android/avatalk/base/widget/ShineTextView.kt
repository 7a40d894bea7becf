/*
 * Draws the text with a highlight band that moves across it. A horizontal LinearGradient spanning
 * half the view width carries the shine colour twice. Each onDraw shifts it by a tenth of the
 * width and schedules another redraw after `duration` milliseconds. The shine is off while
 * shineColor equals the sentinel value; in that case the gradient is never built and onDraw stops
 * early. When isAr() is true, the band runs right to left.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.example.base.R
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

class ShineTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mViewWidth: Int = 0

    private var mPaint: Paint? = null

    private var mTranslate: Int = 0

    private var duration = 100

    /**
     * A shine colour equal to this sentinel means no shine.
     */
    private val noneShineColorValue = -11

    private var shineColor: Int = noneShineColorValue

    private val arLazy by lazy { LanguageUtil.getInstance().isAr }

    private var mGradientMatrix: Matrix? = null
    private var mLinearGradient: LinearGradient? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ShineTextView, defStyleAttr, 0).apply {
            shineColor = getColor(R.styleable.ShineTextView_shineColor, noneShineColorValue)
            duration = getInteger(R.styleable.ShineTextView_shineDuration, 100)
            recycle()
        }
        includeFontPadding = false
    }

    /**
     * Provides the two-argument constructor used when the view is inflated from XML.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    private fun initTranslate() {
        // Sets the starting position for the direction of travel: 0 for left to right, 1.5 × width
        // for isAr().
        this.mTranslate = if (isAr()) (1.5 * mViewWidth).toInt() else 0
    }

    fun bindShineColor(resColor: Int?) {
        if (resColor == null) {
            resetShine()
            return
        }
        // The argument is a colour resource id. Clearing mViewWidth forces initShader to rebuild
        // the gradient. If the view has no measured width yet, the gradient is built in
        // onSizeChanged instead.
        shineColor = resources.getColor(resColor)
        mViewWidth = 0
        initShader()
        invalidate()
    }

    fun bindShineDuration(time: Int) {
        duration = time
        invalidate()
    }

    /**
     * paint.reset drops the shader, so text size, colour, flags and typeface are saved and restored.
     */
    fun resetShine() {
        val textSize = textSize
        val currentTextColor = currentTextColor
        val fakeBoldText = paint.isFakeBoldText
        val flags = paint.flags
        val typeface = paint.typeface
        shineColor = noneShineColorValue
        mViewWidth = 0
        mLinearGradient = null
        mGradientMatrix = null
        paint.reset()
        paint.textSize = textSize
        paint.color = currentTextColor
        paint.flags = flags
        paint.typeface = typeface
        paint.isFakeBoldText = fakeBoldText
        initTranslate()
        invalidate()
    }

    fun isAr() = arLazy

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size means the gradient span and the step size must be recomputed from the new
        // width.
        if (shineColor == noneShineColorValue) return
        mViewWidth = 0
        initShader()
    }

    private fun initShader() {
        if (mViewWidth == 0) {
            // Nothing is built while measuredWidth is 0, and mViewWidth stays 0 so that a later
            // call can try again.
            mViewWidth = measuredWidth
            if (mViewWidth > 0) {
                initTranslate()
                mPaint = paint
                //前四个参数的意义是，设置渐变色文本从哪里开始，到哪里结束
                mLinearGradient = LinearGradient(0f, 0f, (mViewWidth / 2).toFloat(), 0f,
                    intArrayOf(currentTextColor, shineColor, currentTextColor, currentTextColor,
                        currentTextColor, shineColor, currentTextColor), null, Shader.TileMode.CLAMP)
                // The gradient captures currentTextColor now, so a later text colour change only
                // shows after a rebuild. The seven colours are spaced evenly (null positions), and
                // CLAMP keeps the text colour outside the span. For example, at width 600 the span
                // is 0–300 with shine peaks at 50 and 250.
                mPaint?.shader = mLinearGradient
                mGradientMatrix = Matrix()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (shineColor == noneShineColorValue) return
        if (mGradientMatrix != null) {
            if (isAr()) {
                mTranslate -= (mViewWidth / 10)
                if (mTranslate < -mViewWidth / 2) {
                    mTranslate = (1.5 * mViewWidth).toInt()
                }
            } else {
                // With width 600, the step is 60 and the offset cycles from -300 to 900, then
                // wraps to -300. The isAr() branch runs the same range in reverse.
                mTranslate += (mViewWidth / 10)
                if (mTranslate > 1.5 * mViewWidth) {
                    mTranslate = -mViewWidth / 2
                }
            }
            mGradientMatrix!!.setTranslate((mTranslate).toFloat(), 0f)
            mLinearGradient!!.setLocalMatrix(mGradientMatrix)
            // Each drawn frame schedules the next one, which keeps the animation running.
            postInvalidateDelayed(duration.toLong())
        }
    }
}
