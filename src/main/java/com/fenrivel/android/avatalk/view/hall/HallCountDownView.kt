/*
 * Shows a digit-by-digit countdown by replaying a single motion transition once per digit, with
 * sound effects. startAnimation shows the first digit, starts the countdown sound and runs the
 * transition. Each completed transition then lowers countDownFrom, swaps the digit image and
 * replays the transition until the index drops below zero. stopAnimation detaches the listener,
 * which ends the loop.
 */
package com.fenrivel.android.avatalk.view.hall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.DialogfragmentPkCountdownBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioTypeEnum

class HallCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {


    /**
     * Index i holds the drawable for digit i, so valid indexes are 0 to 9.
     */
    private val countdownNums = arrayOf(
        R.drawable.pk_countdown_0,
        R.drawable.pk_countdown_1,
        R.drawable.pk_countdown_2,
        R.drawable.pk_countdown_3,
        R.drawable.pk_countdown_4,
        R.drawable.pk_countdown_5,
        R.drawable.pk_countdown_6,
        R.drawable.pk_countdown_7,
        R.drawable.pk_countdown_8,
        R.drawable.pk_countdown_9
    )

    /**
     * This is the digit currently shown. It is lowered after every completed transition and
     * neither start nor stop resets it, so it must be set within 0 to 9 before startAnimation.
     */
    var countDownFrom = 9


    private var binding: DialogfragmentPkCountdownBinding? = null

    init {


        // With attachToRoot true, inflate returns this view, and bind looks up the child views
        // inside it.
        binding = LayoutInflater.from(context)
            .inflate(R.layout.dialogfragment_pk_countdown, this, true)?.run {
                DialogfragmentPkCountdownBinding.bind(this)
            }


    }


    private val listener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {}

        override fun onTransitionChange(
            layout: MotionLayout?, startId: Int, endId: Int, progress: Float
        ) {
        }

        // Starting from 9, the ninth completion shows digit 0 and replays once more. The tenth
        // completion brings the value to -1, so there is no replay and the countdown ends.
        override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
            countDownFrom--
            if (countDownFrom >= 0) {
                binding?.ivNum?.setImageResource(countdownNums[countDownFrom])

                // The progress must go back to 0 first, because otherwise transitionToEnd has
                // nothing left to animate.
                layout?.progress = 0.0f
                layout?.transitionToEnd()
            }

            LogUtils.i("countdowntag", "--最后10秒动画倒计时--${countDownFrom}")

            // The countdown sound stops once the digit 1 is reached.
            if (countDownFrom == 1) {
                AudioPlayManager.instance.stopEffect(AudioTypeEnum.PK_COUNT_DOWN)
            }

            // This runs only once per countdown, when digit 0 appears.
            if (countDownFrom == 0) {
                AudioPlayManager.instance.singlePlayEffect(AudioTypeEnum.PK_COUNT_DOWN_FINISH)
            }

        }

        override fun onTransitionTrigger(
            layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
        ) {
        }

    }

    /**
     * countDownFrom must be within 0 to 9 here, because it indexes countdownNums directly.
     */
    fun startAnimation() {

        AudioPlayManager.instance.singlePlayEffect(AudioTypeEnum.PK_COUNT_DOWN)

        binding?.ivNum?.setImageResource(countdownNums[countDownFrom])

        binding?.motionLayout?.progress = 0.0f

        // Removing the listener before adding it keeps repeated starts from registering it twice,
        // which would lower the count twice per transition.
        binding?.motionLayout?.removeTransitionListener(listener)

        binding?.motionLayout?.addTransitionListener(listener)


        binding?.motionLayout?.transitionToEnd()


    }

    /**
     * Once the listener is gone, completed transitions no longer lower countDownFrom or replay the
     * transition.
     */
    fun stopAnimation() {

        AudioPlayManager.instance.stopEffect(AudioTypeEnum.PK_COUNT_DOWN)

        binding?.motionLayout?.progress = 0.0f

        binding?.motionLayout?.removeTransitionListener(listener)
    }

}
