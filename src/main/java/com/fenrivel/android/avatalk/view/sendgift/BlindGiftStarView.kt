package com.fenrivel.android.avatalk.view.sendgift

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Star burst behind the blind box: each [showAnim] throws a few stars out from the centre that
 * grow and fade away. Draws nothing between bursts.
 */
class BlindGiftStarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private class Star(val angle: Double, val distance: Float, val size: Float)

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE36B") }
    private val path = Path()
    private var stars: List<Star> = emptyList()
    private var fraction = 1f
    private var animator: ValueAnimator? = null

    fun showAnim() {
        animator?.cancel()
        val maxDistance = minOf(width, height) / 2f
        stars = List(8) {
            Star(
                angle = Math.PI * 2 * it / 8 + Random.nextDouble(-0.3, 0.3),
                distance = maxDistance * (0.5f + Random.nextFloat() * 0.5f),
                size = (6 + Random.nextInt(8)) * density
            )
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fraction >= 1f || stars.isEmpty()) return
        val cx = width / 2f
        val cy = height / 2f
        paint.alpha = ((1f - fraction) * 255).toInt()
        for (star in stars) {
            val x = cx + (cos(star.angle) * star.distance * fraction).toFloat()
            val y = cy + (sin(star.angle) * star.distance * fraction).toFloat()
            drawStar(canvas, x, y, star.size * (0.5f + fraction))
        }
    }

    private fun drawStar(canvas: Canvas, x: Float, y: Float, radius: Float) {
        path.reset()
        for (i in 0 until 10) {
            val r = if (i % 2 == 0) radius else radius * 0.45f
            val a = Math.PI / 5 * i - Math.PI / 2
            val px = x + (cos(a) * r).toFloat()
            val py = y + (sin(a) * r).toFloat()
            if (i == 0) path.moveTo(px, py) else path.lineTo(px, py)
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
