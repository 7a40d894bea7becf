/*
 * Scrolls three copies of one icon leftward along the vertical centre as an endless strip.
 * onSizeChanged lays them end to end from the right edge, and the runnable posted on attach moves
 * each one pixel left per pass and redraws. An icon that has fully left the left edge is moved
 * behind the rightmost one.
 */
package com.fenrivel.android.avatalk.base.widget.record

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fenrivel.android.avatalk.widget.R

class VoicePrintAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 中心点 X 坐标。
     */
    private var centerX = 0f

    /**
     * 中心点 Y 坐标。
     */
    private var centerY = 0f

    /**
     * 屏幕最后一条个 X 坐标。
     */
    private var lastX = 0f
    private val bitmapQueue: ArrayList<VoiceAnimObject> = arrayListOf()
    private var paint: Paint = Paint()

    init {
        paint.color = Color.WHITE;
        paint.isAntiAlias = true;
        bitmapQueue.add(
            VoiceAnimObject(
                0f,
                BitmapFactory.decodeResource(resources, R.drawable.web3_recording_middle_icon)
            )
        );
        bitmapQueue.add(
            VoiceAnimObject(
                0f,
                BitmapFactory.decodeResource(resources, R.drawable.web3_recording_middle_icon)
            )
        );
        bitmapQueue.add(
            VoiceAnimObject(
                0f,
                BitmapFactory.decodeResource(resources, R.drawable.web3_recording_middle_icon)
            )
        );
    }

    private val runnable = object : Runnable {
        override fun run() {
            bitmapQueue.forEach {
                it.x -= 1f
            }
            // find returns only the first match, so at most one icon wraps per pass; for example,
            // with width 100 and the others at 50 and 150, it moves to 250.
            bitmapQueue.find { it.x + it.bitmap.width < 0f }?.let { find ->
                val maxX = bitmapQueue.maxOf { it.x }
                find.x = maxX + find.bitmap.width
            }

            // A zero delay reposts on the next message-loop pass, so the speed is one pixel per
            // pass, not a fixed time step.
            postDelayed(this, 0)
            postInvalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        lastX = w.toFloat()
        reset(lastX)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmapQueue.forEach {
            canvas?.drawBitmap(
                it.bitmap, it.x,
                centerY - it.bitmap.height / 2f, paint
            )
        }
    }

    /**
     * Puts the strip back just past the current right edge.
     */
    fun reset() {
        reset(this.width.toFloat())
    }

    /**
     * Puts icon i at lastX + i * its width; for example, width 400 and bitmap 100 give 400, 500
     * and 600.
     */
    private fun reset(lastX: Float) {
        bitmapQueue.forEachIndexed { i, it ->
            it.x = i * it.bitmap.width + lastX
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.postDelayed(runnable, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
    }

    private data class VoiceAnimObject(var x: Float, val bitmap: Bitmap);

}
