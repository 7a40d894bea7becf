/*
 * Combo control that pairs a combo button child with a count label drawn in a font loaded from
 * assets. Count, reset, release and init calls are passed straight to the child. bindComboListener
 * hooks the child's callbacks and adds a short scale pulse on the label before each click reaches
 * the caller. mockComboClick fakes a tap by sending a down and an up event to the child.
 */
package com.fenrivel.android.avatalk.view.combo

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.databinding.ViewComboLayoutBinding

class ComboView : ConstraintLayout {
    private val binding: ViewComboLayoutBinding
    /**
     * Also serves as the busy flag: it is non-null only while a pulse is running.
     */
    private var clickScaleAnimation: ScaleAnimation? = null
    private var comboViewClickListener: (() -> Unit)? = null
    private var comboViewCountListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewComboLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The font is loaded again for every instance; if the asset is missing, construction
        // fails.
        val typeface = Typeface.createFromAsset(resources.assets, "combo.otf")
        binding.comboCount.typeface = typeface
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewComboLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        val typeface = Typeface.createFromAsset(resources.assets, "combo.otf")
        binding.comboCount.typeface = typeface
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewComboLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        val typeface = Typeface.createFromAsset(resources.assets, "combo.otf")
        binding.comboCount.typeface = typeface
    }

    fun bindTextView(count: Int?) {
        if (count != null) {
            // For example, 12 shows as "x12" and null clears the label.
            binding.comboCount.text = "x${count.toInt()}"
        } else {
            binding.comboCount.text = ""
        }
    }

    private fun clickScaleAnimation(scaleFactor: Float) {
        // Clicks made during a running pulse start no new one; three taps within 200 ms give a
        // single pulse.
        if (clickScaleAnimation != null)
            return

        // 缩放动画
        clickScaleAnimation = ScaleAnimation(
            1.0f,
            scaleFactor,
            1.0f,
            scaleFactor,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 200
        }

        clickScaleAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.comboCount.clearAnimation()
                // Resetting the field lets the next click start a fresh pulse.
                clickScaleAnimation = null
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        clickScaleAnimation?.let {
            binding.comboCount.startAnimation(it)
        }
    }

    /**
     * 模拟点击
     */
    fun mockComboClick() {
        val location = IntArray(2)
        // The child's top-left screen position is used as the touch point for both events.
        binding.comboButtonView.getLocationOnScreen(location)
        val downTime = SystemClock.uptimeMillis()
        // Both events are taken from the MotionEvent pool and have to be recycled after they are
        // dispatched.
        val downEvent = MotionEvent.obtain(
            downTime,
            SystemClock.uptimeMillis() + 100L,
            MotionEvent.ACTION_DOWN,
            location[0] * 1f,
            location[1] * 1f,
            0
        )

        val upEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis() + 100,
            MotionEvent.ACTION_UP,
            location[0] * 1f,
            location[1] * 1f,
            0
        )

        // Down is sent before up, synchronously, so the child receives a complete tap before this
        // method returns.
        binding.comboButtonView.dispatchTouchEvent(downEvent)
        binding.comboButtonView.dispatchTouchEvent(upEvent)

        downEvent.recycle()
        upEvent.recycle()
    }

    fun bindComboCount(count: Int) {
        binding.comboButtonView.bindCount(count)
    }

    fun resetComboView() {
        binding.comboButtonView.reset()
    }

    /**
     * These forwarders only delegate; their ordering rules belong to the child.
     */
    fun releaseComboView() {
        binding.comboButtonView.release()
    }

    fun initComboButtonView() {
        binding.comboButtonView.initCombo()
    }

    fun bindComboListener(
        conditionCallback: (Int?) -> Boolean,
        comboViewClickListener: ((count: Int) -> Unit)?,
        comboViewCountListener: ((count: Int) -> Unit)?,
        comboViewIdolListener: (() -> Unit)?,
        comboViewDebounceClickListener: ((count: Int) -> Unit)?,
    ) {
        // The caller's predicate is handed to the child unchanged, and the child decides what its
        // Boolean result means.
        binding.comboButtonView.conditionCallback {
            conditionCallback(it)
        }

        binding.comboButtonView.bindClickListener { count ->
            //combo触发扩大放大动画
            clickScaleAnimation(1.45f)
            comboViewClickListener?.invoke(count)
        }

        binding.comboButtonView.bindCountListener { count ->
            comboViewCountListener?.invoke(count)
        }

        binding.comboButtonView.bindIdolListener {
            comboViewIdolListener?.invoke()
        }

        // Forwards the child's debounced click count; a null listener makes this a no-op.
        binding.comboButtonView.bindDebounceClickListener {
            comboViewDebounceClickListener?.invoke(it)
        }
    }
}
