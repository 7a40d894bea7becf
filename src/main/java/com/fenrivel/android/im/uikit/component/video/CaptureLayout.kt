package com.fenrivel.android.im.uikit.component.video

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.im.uikit.util.ScreenUtil

/**
 * The shutter bar of the camera: a round white button.
 */
class CaptureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var onCaptureClick: (() -> Unit)? = null

    init {
        val size = ScreenUtil.getPxByDp(64f)
        val button = View(context)
        button.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
        button.setOnClickListener { onCaptureClick?.invoke() }
        addView(button, LayoutParams(size, size, Gravity.CENTER))
    }
}
