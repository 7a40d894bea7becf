/*
 * Wraps an inflated button layout and re-derives its text, text size in sp, enabled state,
 * background, text colour and horizontal padding in dp from four properties, each of whose setters
 * stores the value and calls updateUI. Touches on the inner layout switch pressed backgrounds and
 * feed a GestureDetector, whose tap callback drives the stored click listener.
 */
package com.fenrivel.android.avatalk.base.widget.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.WidgetWeb3CommonButtonBinding

class Web3CommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var paddingHorizontal = 0f
        set(value) {
            field = value
            updateUI()
        }

    var text: String? = ""
        set(value) {
            field = value
            updateUI()
        }

    var textSize: Float = 15f
        set(value) {
            field = value
            updateUI()
        }

    var buttonEnabled = true
        set(value) {
            field = value
            updateUI()
        }

    /**
     * Calls the stored listener on tap-up only while btnLayout is enabled, so a disabled button
     * swallows taps without reporting a click.
     */
    val listener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (binding?.btnLayout?.isEnabled == true) {
                mOnClickListener?.onClick(this@Web3CommonButton)
            }
            return super.onSingleTapUp(e)
        }
    }


    private var gestureDetector: GestureDetector? = null
    var mOnClickListener: OnClickListener? = null

    private var binding: WidgetWeb3CommonButtonBinding? = null

    init {
        gestureDetector = GestureDetector(context, listener)
        binding = WidgetWeb3CommonButtonBinding.inflate(LayoutInflater.from(context), this, true)?.apply {
            // The listener returns true for every event, so btnLayout consumes the whole gesture
            // and clicks arrive only through the gesture detector.
            btnLayout.setOnTouchListener { v, event ->
                when (event.action) {
                    // The pressed background is shown only when enabled; up or cancel then restore
                    // the normal or disabled background from the current enabled state.
                    MotionEvent.ACTION_DOWN -> if (v.isEnabled) v.setBackgroundResource(R.drawable.web3_button_light_click)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.setBackgroundResource(
                        if (v.isEnabled) R.drawable.web3_button_light else R.drawable.web3_button_light_click_un
                    )
                }
                gestureDetector?.onTouchEvent(event)
                true
            }
        }
        // Property initializers set the backing fields without running their setters, so this
        // first call applies the defaults to the views.
        updateUI()
    }

    /**
     * The listener is stored rather than registered on the view, so the gesture detector's tap
     * path is the only thing that fires it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mOnClickListener = listener
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding goes to the text view, not this container; the next updateUI replaces it with
        // paddingHorizontal on both sides and zero top and bottom.
        binding?.btnText?.setPadding(left, top, right, bottom)

    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        binding?.btnText?.setPaddingRelative(start, top, end, bottom)
    }


    private fun updateUI() {
        binding?.text = text
        binding?.btnText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

        binding?.btnLayout?.isEnabled = buttonEnabled;
        if (buttonEnabled) {
            binding?.btnLayout?.setBackgroundResource(R.drawable.web3_button_light);
            binding?.btnText?.setTextColor(ResourcesUtils.getColor(R.color.web3_text_main_color));
        } else {
            binding?.btnLayout?.setBackgroundResource(R.drawable.web3_button_light_click_un);
            binding?.btnText?.setTextColor(ResourcesUtils.getColor(R.color.web3_text_normal_color));
        }
        binding?.btnText?.setPadding(
            DisplayUtils.dp2px(paddingHorizontal),
            0,
            DisplayUtils.dp2px(paddingHorizontal),
            0
        )
    }

}
