/*
 * Plays a single ripple through a MotionLayout transition each time addCircle is called, ignoring
 * calls while one is running. The transition listener keeps runningAnim in step and rewinds
 * progress to 0 on completion so the next call can start again. checkTimeout force-resets the
 * progress and flag once more than TIME_OUT_DURATION ms have passed since the last start. The
 * SMALL size type shrinks the ripple to 30dp in the start constraint set.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.constraintlayout.motion.widget.MotionLayout

import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewVoiceRippleviewBinding

class VoiceRippleView : RelativeLayout {
    /**
     * Time of the last started ripple; starting at 0 means the first call always passes the
     * timeout reset.
     */
    private var lastCallTime: Long = 0
    var runningAnim = false

    var binding: ViewVoiceRippleviewBinding? = null

    companion object {
        const val TIME_OUT_DURATION = 1000
        const val DEFAULT = 0
        const val SMALL = 1
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
            : super(context, attrs) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceRippleView)
        // Only SMALL changes the size.
        val size_type = typeArray.getInt(R.styleable.VoiceRippleView_VoiceRippleView_size_type, DEFAULT)
        binding = ViewVoiceRippleviewBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_voice_rippleview, this, true))
        binding?.motionLayout?.addTransitionListener(object : MotionLayout.TransitionListener{
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int)
            {
                runningAnim = true
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int,
                progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Rewinding to 0 lets the progress == 0f check in addCircle pass for the next
                // ripple.
                binding?.motionLayout?.progress = 0f
                runningAnim = false
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int,
                                             positive: Boolean, progress: Float)
            {
            }
        })

        // Any other size_type value keeps the layout's own size.
        if (size_type == SMALL) {
            val constraintSet = binding?.motionLayout?.getConstraintSet(R.id.start)
            constraintSet?.constrainWidth(R.id.rippleView, DisplayUtils.dp2px(30f))
            constraintSet?.constrainHeight(R.id.rippleView, DisplayUtils.dp2px(30f))
        }
        typeArray.recycle()
    }

    fun addCircle() {
        // Runs before the runningAnim check, so a flag still set over a second after the last
        // start is cleared instead of blocking every later call.
        checkTimeout()
        if (runningAnim) return

        if (binding?.motionLayout?.progress == 0f) {
            binding?.motionLayout?.transitionToEnd()
            lastCallTime = System.currentTimeMillis()
        }
    }

    private fun checkTimeout() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastCallTime > TIME_OUT_DURATION) {
            binding?.motionLayout?.progress = 0f
            runningAnim = false
        }
    }

}
