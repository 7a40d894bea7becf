/*
 * Shows a hint bubble for a new game mode, which hides itself when tapped. updatePosition places
 * the bubble so its tvTips text sits horizontally centred over an anchor view. It does this by
 * turning the anchor's window x position into an end or start margin on the bubble's
 * RelativeLayout parameters.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.ViewNewGameGuideBinding

/**
 *Description: 新玩法提示引导气泡
 */

class NewGameGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    var binding: ViewNewGameGuideBinding? = null

    companion object {
        const val TAG = "NewGameGuideView="
    }

    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.view_new_game_guide, this, true)

        // Binds to the root that was just inflated into this view, so binding is set before any
        // call to updatePosition.
        binding = ViewNewGameGuideBinding.bind(inflate)
        setOnClickListener {
            visibility = View.GONE
        }
    }

    /**
     * 更新调整View的位置居中于anchor
     */
    fun updatePosition(anchor: View) {
        // 获取新提示文本View的宽度
        val w = binding?.tvTips?.run {
            // measure(0, 0) passes UNSPECIFIED specs, giving the text's natural width even before
            // the bubble has been laid out.
            measure(0, 0)
            measuredWidth
        } ?: return

        // anchor的规定宽度
        val anchorW = DisplayUtils.dp2px(36f)

        // 根据anchor的坐标算出它的中心点坐标
        val pos = intArrayOf(0, 0)
        anchor.getLocationInWindow(pos)
        val anchorX = pos[0]
        val anchorCenterX = anchorX + anchorW / 2

        // 算出新提示"弹窗"的边距
        val endMargin = DisplayUtils.getWindowWidth() - anchorCenterX - w / 2

        LogUtils.d(TAG, "======updatePosition====")
        LogUtils.d(TAG, "w=$w")
        LogUtils.d(TAG, "anchorX=$anchorX")
        LogUtils.d(TAG, "anchorW=$anchorW")
        LogUtils.d(TAG, "anchorCenterX=$anchorCenterX")

        (layoutParams as? RelativeLayout.LayoutParams)?.let {
            // In RTL the start side is the right edge, so the same right-side distance is applied
            // as marginStart, with the view left at its default start alignment.
            if (isRtl()) {
                it.removeRule(ALIGN_PARENT_END)
                it.marginStart = endMargin
                // Assigning the params back makes the new rule and margin take effect on the next
                // layout.
                layoutParams = it
            } else {
                it.addRule(ALIGN_PARENT_END)
                it.marginEnd = endMargin
                layoutParams = it
            }
        }
    }
}
