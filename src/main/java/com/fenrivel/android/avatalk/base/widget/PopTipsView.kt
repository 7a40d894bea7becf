/*
 * Focusable popup with outside touches enabled that shows the given text from a bound layout;
 * showAsUpLeft places it above and left of an anchor.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.PopTipsViewBinding

class PopTipsView(val content: String, context: Context) : PopupWindow(context) {

    var binding: PopTipsViewBinding? = null

    init {
        binding =
            PopTipsViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_tips_view, null, false))
        contentView = binding?.root
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        binding?.content = content

    }

    fun showAsUpLeft(anchor: View) {
        // Measuring first supplies the measuredHeight used for the y position.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2) { 0 }
        anchor.getLocationOnScreen(location)
        val textWidth = binding?.tvContent?.paint?.measureText(content) ?: 0f
        // Left edge sits textWidth minus 25dp left of the anchor, bottom 5dp below its top; e.g.
        // anchor (500, 800), 200px text, height 120, density 3 gives x 375, y 695.
        showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            (location[0] - textWidth + DisplayUtils.dp2px(25f)).toInt(),
            (location[1] - contentView.measuredHeight + DisplayUtils.dp2px(5f))
        )

    }


}
