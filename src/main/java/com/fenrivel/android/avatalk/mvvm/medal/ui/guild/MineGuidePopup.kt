/*
 * Shows a non-focusable guide bubble near the right screen edge, placed relative to an anchor
 * view. The constructor inflates the layout at wrap-content size; show measures it, then positions
 * it from the anchor's screen location.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.guild

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.PopupMineGuideBinding

class MineGuidePopup(context: Context?) : PopupWindow(context) {

    var binding: PopupMineGuideBinding? = null

    init {
        // A null context makes this cast throw, so callers must pass one.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.popup_mine_guide, null)
        binding = PopupMineGuideBinding.bind(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        binding?.guideView?.visibility = View.VISIBLE
    }

    /**
     * 显示
     */
    fun show(anchor: View) {
        // Must come first: the measuredWidth and measuredHeight read below stay zero until
        // measured.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = intArrayOf(0, 0)
        anchor.getLocationOnScreen(location)
        // Right-aligned with a 10dp margin; the top sits one popup height below the anchor's top,
        // less 20dp. Example: a 1080px window, 400px-wide popup and 10dp as 30px give x = 650.
        showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            DisplayUtils.getWindowWidth() - contentView.measuredWidth - DisplayUtils.dp2px(10f),
            location[1] + contentView.measuredHeight - DisplayUtils.dp2px(20f)
        )
    }
}
