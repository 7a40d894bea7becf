/*
 * Shows a small non-focusable tip popup just above an anchor view. The constructor inflates the
 * tips layout and sets wrap-content size, outside-touch dismissal and no background. show() then
 * measures that content so its height is known before the popup is placed at screen coordinates
 * taken from the anchor.
 */
package com.fenrivel.android.avatalk.ui.goldcoin.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.ViewRechargeHomeTipsBinding

class RechargeHomeTipsPopup(context: Context) : PopupWindow(context) {

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        layoutInflater?.inflate(R.layout.view_recharge_home_tips, null, false)?.let {
            ViewRechargeHomeTipsBinding.bind(it).also { view ->
                contentView = view.root
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isFocusable = false
                isOutsideTouchable = true
                setBackgroundDrawable(null)
            }
        }
    }

    fun show(parent: View) {
        val location = intArrayOf(0, 0)
        parent.getLocationOnScreen(location)
        // The content has not been laid out before it is shown, so it is measured here to get a
        // real measuredHeight. Without this the height would be 0 and the popup would overlap the
        // anchor.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Puts the popup's bottom 5dp above the anchor's top edge. For example, an anchor top at
        // 800px, content 60px high and 5dp = 10px give y = 730.
        val y = location[1] - contentView.measuredHeight - DisplayUtils.dp2px(5f)
        // With NO_GRAVITY the x value is counted from the window's left edge. RTL layouts use a
        // 130dp offset and others use 150dp.
        if (parent.isRtl()) {
            showAtLocation(parent, Gravity.NO_GRAVITY, DisplayUtils.dp2px(130f), y)
        } else {
            showAtLocation(parent, Gravity.NO_GRAVITY, DisplayUtils.dp2px(150f), y)
        }
    }
}
