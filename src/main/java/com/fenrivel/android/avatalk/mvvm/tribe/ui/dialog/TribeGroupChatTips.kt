/*
 * Popup tip for tribe group chat, placed relative to a TribeManagerView. The constructor inflates
 * and binds the layout, sizes it to its content and makes it focusable and dismissible by outside
 * touch. show measures the content and positions it on screen.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.PopupTribeGroupChatTipsBinding
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.TribeManagerView

/**
 * effect : 兴趣群聊提示框
 */
class TribeGroupChatTips(context: Context?) : PopupWindow(context) {


    var binding: PopupTribeGroupChatTipsBinding? = null

    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.popup_tribe_group_chat_tips, null)

        binding = PopupTribeGroupChatTipsBinding.bind(contentView)


        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)

        binding?.guideView?.let {
            it.visibility = View.VISIBLE
        }

    }

    fun show(tribeManagerView: TribeManagerView) {
        // Measure specs of 0 are unspecified, so measuredWidth and measuredHeight give the natural
        // size before the popup is shown.
        contentView.measure(0, 0)
        var location = IntArray(2) { 0 }
        tribeManagerView.getLocationOnScreen(location)
        // Right-aligns with a 50dp margin: a 1080px window, 400px popup and 150px margin give x =
        // 530.
        val xOffset = DisplayUtils.getWindowWidth() - contentView.measuredWidth - DisplayUtils.dp2px(50f)
        // The anchor's top on screen plus the popup's own height; NO_GRAVITY makes both offsets
        // count from the top-left.
        val yOffset = location[1] + contentView.measuredHeight
        showAtLocation(tribeManagerView, Gravity.NO_GRAVITY, xOffset, yOffset)

    }
}
