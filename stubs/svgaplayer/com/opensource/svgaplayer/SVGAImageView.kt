// Replaces SVGAPlayer-Android's com.opensource.svgaplayer.SVGAImageView (library not served): an
// ImageView that plays the SVGADrawable it holds frame by frame at the movie's frame rate, for
// `loops` rounds (0 or less: endlessly), reporting steps, repeats, pauses and the end to its callback.
package com.opensource.svgaplayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    enum class FillMode { Backward, Forward, Clear }

    var isAnimating = false
        private set
    var loops = 0
    var clearsAfterStop = true
    var clearsAfterDetached = true
    var fillMode: FillMode = FillMode.Forward
    var callback: SVGACallback? = null

    private var animator: ValueAnimator? = null
    private var startFrame = 0
    private var endFrame = 0

    private val svgaDrawable: SVGADrawable?
        get() = drawable as? SVGADrawable

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable !== this.drawable) stopAnimation(false)
        super.setImageDrawable(drawable)
        (drawable as? SVGADrawable)?.scaleType = scaleType
    }

    override fun setScaleType(scaleType: ScaleType?) {
        super.setScaleType(scaleType)
        if (scaleType != null) svgaDrawable?.scaleType = scaleType
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        setVideoItem(videoItem, SVGADynamicEntity())
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?, dynamicItem: SVGADynamicEntity?) {
        if (videoItem == null) {
            setImageDrawable(null)
            return
        }
        val d = SVGADrawable(videoItem, dynamicItem ?: SVGADynamicEntity())
        d.cleared = false
        setImageDrawable(d)
    }

    fun startAnimation() {
        startAnimation(null, false)
    }

    @JvmOverloads
    fun startAnimation(range: SVGARange?, reverse: Boolean = false) {
        stopAnimation(false)
        val d = svgaDrawable ?: return
        val total = d.videoItem.frames
        if (total <= 0) return
        startFrame = (range?.location ?: 0).coerceIn(0, total - 1)
        endFrame = (if (range != null) range.location + range.length - 1 else total - 1).coerceIn(startFrame, total - 1)
        d.cleared = false
        d.scaleType = scaleType
        val frameCount = endFrame - startFrame + 1
        val a = if (reverse) ValueAnimator.ofInt(endFrame, startFrame) else ValueAnimator.ofInt(startFrame, endFrame)
        a.interpolator = LinearInterpolator()
        a.duration = (frameCount * 1000L / d.videoItem.FPS.coerceAtLeast(1)).coerceAtLeast(1L)
        a.repeatCount = if (loops <= 0) ValueAnimator.INFINITE else loops - 1
        a.addUpdateListener {
            val frame = it.animatedValue as Int
            d.currentFrame = frame
            callback?.onStep(frame, (frame + 1).toDouble() / total)
        }
        a.addListener(object : AnimatorListenerAdapter() {
            private var canceled = false
            override fun onAnimationRepeat(animation: Animator) {
                callback?.onRepeat()
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (canceled || animator !== animation) return
                animator = null
                isAnimating = false
                when {
                    clearsAfterStop || fillMode == FillMode.Clear -> d.cleared = true
                    fillMode == FillMode.Backward -> d.currentFrame = startFrame
                    else -> d.currentFrame = endFrame
                }
                callback?.onFinished()
            }
        })
        animator = a
        isAnimating = true
        a.start()
    }

    fun pauseAnimation() {
        val a = animator ?: return
        animator = null
        a.cancel()
        isAnimating = false
        callback?.onPause()
    }

    fun stopAnimation() {
        stopAnimation(clearsAfterStop)
    }

    fun stopAnimation(clear: Boolean) {
        val a = animator
        animator = null
        a?.cancel()
        isAnimating = false
        if (clear) svgaDrawable?.cleared = true
    }

    /** Shows the given frame; with andPlay the animation goes on from there to the last frame. */
    fun stepToFrame(frame: Int, andPlay: Boolean) {
        pauseAnimation()
        val d = svgaDrawable ?: return
        val total = d.videoItem.frames
        if (frame < 0 || frame >= total) return
        d.cleared = false
        d.currentFrame = frame
        if (andPlay) startAnimation(SVGARange(frame, total - frame), false)
    }

    fun clear() {
        svgaDrawable?.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterDetached)
    }
}
