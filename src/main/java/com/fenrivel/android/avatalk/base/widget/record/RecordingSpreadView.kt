/*
 * Draws an accent-coloured disc with a thumb icon at the centre and rings that grow outward and
 * fade around it. While attached, animationRunnable calls addDrawCircle every second to add a
 * ring. onDraw widens each ring by one pixel, recomputes its alpha, drops the oldest ring once it
 * outgrows the width and redraws about every 23 ms until no rings remain.
 */
package com.fenrivel.android.avatalk.base.widget.record

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R

class RecordingSpreadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val centerColor: Int = ResourcesUtils.getColor(R.color.web3_color_accent)
    private var radius = DisplayUtils.dp2px(35f).toFloat() // 中心圆的半径
    private val distance = 1 // 步长
    private val delayMilliseconds = 23
    /**
     * Extra radius of each ring beyond the disc, oldest first; every add or remove must be
     * mirrored in alphas at the same index.
     */
    private val spreadRadius = ArrayList<Int>() // 当前需要绘制的圆的半径
    private val alphas = ArrayList<Int>()
    /**
     * True while onDraw keeps rescheduling itself, so addDrawCircle only has to trigger a redraw
     * when that loop has stopped.
     */
    private var running = false
    private var start = false

    //添加一层圆的的间隔的时间，可根据实际需要和不同进行调节
    private val circleDuration: Long = 500
    private var lastAddTime: Long = 0

    //三个点，View的中心点，绘制的中心圆的中心点，绘制的扩散圆的中心点都是这个点
    private var centerX = 0f
    private var centerY = 0f
    private var centerPaint: Paint? = null
    private var spreadPaint: Paint? = null
    private var icon: Bitmap? = null

    private val animationRunnable: Runnable = object : Runnable {
        override fun run() {
            addDrawCircle()
            postDelayed(this, circleDuration * 2)
        }
    }


    init {
        icon = BitmapFactory.decodeResource(resources, R.drawable.web3_recording_thumb)
        centerPaint = Paint()
        centerPaint!!.color = centerColor
        centerPaint!!.isAntiAlias = true
        spreadPaint = Paint()
        spreadPaint!!.isAntiAlias = true
        spreadPaint!!.alpha = 255
        spreadPaint!!.color = centerColor
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制扩散的圆形
        for ((index, value) in spreadRadius.withIndex()) {
            // This alpha was computed on the previous frame, so a new ring is first drawn at 255.
            val alpha = alphas.get(index).toInt()
            spreadPaint!!.alpha = alpha
            val radius = value.toInt()
            canvas?.drawCircle(centerX, centerY, this.radius + radius, spreadPaint!!)
            //根据圆的半径计算透明度
            var alphaPercent = 1f * (width - 2 * (radius + this.radius)) / width
            alphaPercent = if (alphaPercent < 0) 0f else alphaPercent
            val newAlpha = (alphaPercent * 255).toInt()
            alphas[index] = newAlpha
            //半径的增加间隔
            spreadRadius[index] = radius + distance
        }

        canvas?.drawCircle(centerX, centerY, radius, centerPaint!!)

        icon?.let {
            val radius = it.width / 2.toFloat()
            // From the first frame on, the disc radius becomes half the icon width in place of the
            // initial 35dp.
            this.radius = radius
            canvas?.drawBitmap(it, width / 2f - radius, height / 2f - radius, null)
        }

        //在扩散的圆的半径超过了容器的宽度，就移除
        if (spreadRadius.isNotEmpty()) {
            // Rings start at 0 and grow at the same rate, so index 0 is the largest and is the
            // only one checked; at most one ring goes per frame.
            if ((spreadRadius[0] + radius) * 2 > width) {
                spreadRadius.removeAt(0)
                alphas.removeAt(0)
            }
            //做自循环
            running = true
            postInvalidateDelayed(delayMilliseconds.toLong())
        } else {
            running = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps the runnable from being posted twice; detach clears the flag so reattaching
        // restarts it.
        if (!start) {
            this.postDelayed(animationRunnable, 0)
            start = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(animationRunnable)
        start = false
    }


    /**
     * 增加一层动画
     */
    fun addDrawCircle() {
        // Allows at most one ring per 500 ms.
        if (System.currentTimeMillis() - lastAddTime < circleDuration) {
            return
        }
        lastAddTime = System.currentTimeMillis()
        spreadRadius.add(0)
        alphas.add(255)
        if (!running) postInvalidate()
    }

}
