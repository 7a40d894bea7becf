/*
 * Shows a non-focusable guide bubble above an anchor view, near the right screen edge. The
 * constructor inflates the layout at wrap-content size, and show measures it before placing it
 * from the anchor's screen location.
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
import com.fenrivel.android.avatalk.databinding.PopupUserPageGuideBinding

class UserPagePopup(context: Context?) : PopupWindow(context) {

    var binding: PopupUserPageGuideBinding? = null

    init {
        // Needs a non-null context; a null one makes this cast throw.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.popup_user_page_guide, null)
        binding = PopupUserPageGuideBinding.bind(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        binding?.guideView?.visibility = View.VISIBLE
    }

    fun show(anchor: View) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = intArrayOf(0, 0)
        anchor.getLocationOnScreen(location)
        // The bottom edge lands 30dp below the anchor's top, so the bubble overlaps the anchor,
        // and x leaves 35dp on the right. Example: an anchor top of 500px, a 200px-tall popup and
        // 30dp as 90px give y = 390.
        showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            DisplayUtils.getWindowWidth() - contentView.measuredWidth - DisplayUtils.dp2px(35f),
            location[1] - contentView.measuredHeight + DisplayUtils.dp2px(30f)
        )
    }
}
