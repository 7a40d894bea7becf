/*
 * Shows a matching countdown inside a rounded, bordered frame and reports when it runs out. A
 * lazily built CountDownTimer ticks once per second, posting the formatted remaining whole seconds
 * to the text view, and calls onFinishCallback when time is up. Detaching the view from its window
 * cancels the timer.
 */
package com.fenrivel.android.game_pk.widget.countdown

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.game_pk.databinding.ViewMatchingCountdownBinding
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

class MatchingCountdownView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    /**
     * Read only once, when the timer is first built by startDownTimer or cancelDownTimer; later
     * changes have no effect on it. Null means 30000 ms.
     */
    var time: Long? = null
    private var countdown = ""
    private val binding = ViewMatchingCountdownBinding.inflate(LayoutInflater.from(context), this, true)

    private val countDownTimer by lazy {
        object : CountDownTimer(time ?: 30000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                post {
                    // Integer division truncates, so 29500 ms remaining is shown as 29 seconds.
                    val tsString = resources.getString(R.string.cancel_countdown, millisUntilFinished / 1000)
                    setCountdown(tsString)
                }
            }

            override fun onFinish() {
                onFinishCallback?.invoke()
            }

        }
    }

    var onFinishCallback: (() -> Unit)? = null

    init {
        // Radii are 6dp and 4dp converted to pixels and rounded
        binding.root.background = GradientClipDrawable(
            intArrayOf(ResourcesCompat.getColor(resources, R.color.white_40A, null)),
            (6.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            1f,
            intArrayOf(ResourcesCompat.getColor(resources, R.color.font_color_content_main, null))
        )
    }

    override fun onDetachedFromWindow() {
        // Cancelling here keeps ticks and the finish callback from running after the view has left
        // the window.
        cancelDownTimer()
        super.onDetachedFromWindow()
    }

    private fun setCountdown(value: String) {
        countdown = value
        binding.countdownText.text = countdown
    }

    fun startDownTimer() {
        countDownTimer.start()
    }

    fun cancelDownTimer() {
        // Calling this before startDownTimer still builds the timer, fixing its duration from the
        // current value of time.
        countDownTimer.cancel()
    }


}
