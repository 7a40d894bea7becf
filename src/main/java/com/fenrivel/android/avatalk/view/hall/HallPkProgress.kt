/*
 * A PK bar widget that first plays an opening MotionLayout transition with left and right SVGA
 * fire, then swaps to a second MotionLayout used as a progress bar with a middle SVGA fire.
 * startAnimation resets and runs the opening transition. Its completion listener hides the opening
 * views, shows the bar and centres it. Callers then move the bar with setProgress. The two vote
 * buttons forward clicks to public callbacks.
 */
package com.fenrivel.android.avatalk.view.hall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ViewHallPkProgressBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HallPkProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var binding: ViewHallPkProgressBinding? = null
    var onVoteBlueBtnClickListener: (() -> Unit)? = null
    var onVoteRedBtnClickListener: (() -> Unit)? = null
    var onAnimationEnd: (() -> Unit)? = null

    /**
     * One shared parser serves all three fire animations, and each show call decodes its asset
     * again.
     */
    private var mSVGAParser: SVGAParser? = SVGAParser.shareParser()

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_hall_pk_progress, this, true)
        binding = ViewHallPkProgressBinding.bind(rootView)
        binding?.run {
            // The lambda reads the callback property when the click happens, so callers can assign
            // the callbacks any time after construction.
            pkBlueBtn2?.clickWithTrigger {
                onVoteBlueBtnClickListener?.invoke()
            }
            pkRedBtn2?.clickWithTrigger {
                onVoteRedBtnClickListener?.invoke()
            }
        }

    }

    /**
     * 开场动画结束后切换到进度条显示
     */
    private val listener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        }

        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        }

        // Runs when the opening transition reaches its end state. onAnimationEnd is invoked before
        // the views swap, and 0.5 leaves the bar at its midpoint.
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            onAnimationEnd?.invoke()
            showStartAnimation(false)
            showLeftRightFire(false)
            showProgress(true)
            showProgressFireAnimation(true)
            setProgress(0.5f)
        }

        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
        }
    }

    /**
     * 显示进度条及中间火焰动画
     */
    fun showProgress() {
        showProgress(true)
        showProgressFireAnimation(true)
    }

    /**
     * 隐藏进度条及中间火焰动画
     */
    fun hiddenProgress() {
        showProgress(false)
        showProgressFireAnimation(false)
    }

    fun startAnimation() {
        binding?.run {
            // Removing before adding keeps a single registration when startAnimation is called
            // repeatedly. Otherwise each call would add another copy, and the completion work
            // would run once per copy.
            motionLayoutBeginAnimation?.removeTransitionListener(listener)
        }
        binding?.run {
            motionLayoutBeginAnimation?.addTransitionListener(listener)
        }

        showStartAnimation(true)
        showLeftRightFire(true)
        showProgress(false)
        showProgressFireAnimation(false)

        showLeftRightFire(true)
        binding?.motionLayoutBeginAnimation?.visibility = View.VISIBLE
        // Resetting to 0 lets transitionToEnd replay from the start even when an earlier run
        // already left the layout at its end state.
        binding?.motionLayoutBeginAnimation?.progress = 0f
        binding?.motionLayoutBeginAnimation?.transitionToEnd()
    }

    fun setProgress(progress: Float) {
        binding?.motionLayoutProgress?.visibility = View.VISIBLE
        // The value is the transition fraction of the progress MotionLayout, normally 0 to 1. For
        // example, 0.5 places it halfway between its start and end constraint sets.
        binding?.motionLayoutProgress?.progress = progress
    }

    private fun showStartAnimation(_show: Boolean) {
        binding?.motionLayoutBeginAnimation?.visibility = if (_show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showProgress(_show: Boolean) {
        binding?.motionLayoutProgress?.visibility = if (_show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showLeftRightFire(_show: Boolean) {
        // Showing the fires makes them visible at once, but they only animate after the
        // asynchronous asset decode completes. Hiding stops them before removing them from layout.
        if (_show) {
            binding?.pkLeftFire?.visibility = View.VISIBLE
            binding?.pkRightFire?.visibility = View.VISIBLE
            showSVGA(binding?.pkLeftFire, "hall/pk/pk_left_fire.svga")
            showSVGA(binding?.pkRightFire, "hall/pk/pk_right_fire.svga")
        } else {
            binding?.pkLeftFire?.stopAnimation()
            binding?.pkRightFire?.stopAnimation()
            binding?.pkLeftFire?.visibility = View.GONE
            binding?.pkRightFire?.visibility = View.GONE
        }
    }

    /**
     * Keeps the middle fire in step with the progress bar, which showProgress and hiddenProgress
     * toggle together with it.
     */
    private fun showProgressFireAnimation(_show: Boolean) {
        binding?.middleFire?.visibility = if (_show) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (_show) {
            showSVGA(binding?.middleFire, "hall/pk/pk_progress_middle_fire.svga")
        } else {
            binding?.middleFire?.stopAnimation()
        }
    }

    /**
     * Decodes the asset from the app's assets and starts the drawable in the completion callback.
     * On a parse error nothing is shown, and a null view discards the result.
     */
    private fun showSVGA(svgaImageView: SVGAImageView?, svgaPath: String) {
        mSVGAParser?.decodeFromAssets(svgaPath, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                svgaImageView?.setImageDrawable(drawable)
                svgaImageView?.startAnimation()
            }

            override fun onError() {
            }
        })
    }

}
