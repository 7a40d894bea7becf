/*
 * Shows an enlarged animated preview of an emoji in a square popup above the pressed item. The
 * caller sets bean and then calls show(itemView). show highlights the item's container, loads the
 * image, places the popup centred 5dp above the item and moves the arrow so it points at the item
 * near the screen edges. container is shared between show and dismiss, which clears the highlight.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.PopupFacePreviewBinding
import com.fenrivel.android.avatalk.im.helper.InputLayoutFaceManager
import com.fenrivel.android.im.uikit.component.face.data.Emoji
import org.jetbrains.anko.backgroundDrawable

class FacePreviewPopup(context: Context?) : PopupWindow(context) {

    companion object {
        /**
         * Computed once, this sets both the width and the height of the popup.
         */
        val BG_SIZE = DisplayUtils.dp2px(160f)
        const val TAG = "FacePreviewPopup"
    }

    private var binding: PopupFacePreviewBinding? = null

    var bean: Emoji? = null

    var container: View? = null

    init {
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PopupFacePreviewBinding.bind(layoutInflater.inflate(R.layout.popup_face_preview, null))
        contentView = binding?.root

        width = BG_SIZE
        height = BG_SIZE
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)

    }

    fun show(itemView: View) {
        // If the item has no view with this id, container is null and no highlight is set or
        // cleared.
        container = itemView.findViewById(R.id.container)
        container?.setBackgroundResource(R.drawable.chat_input_face_bg)
        loadGif()
        val location = intArrayOf(0,0)
        itemView.getLocationOnScreen(location)
        // For example, an item at x=300 and 100px wide, with a 480px popup, gives
        // 300-(480-100)/2=110. Near the left edge the result can be negative.
        val offsetX = location[0] - (width - itemView.width)/2
        val offsetY = location[1] - height - DisplayUtils.dp2px(5f)
        LogUtils.d(TAG,"x:$offsetX, y:$offsetY")
        showAtLocation(itemView, Gravity.NO_GRAVITY, offsetX,offsetY)
        // This is half of the item width minus the arrow width, for example (100-30)/2=35. It is
        // reduced by 5dp below.
        val leastMargin = (itemView.width - (binding?.downBorderArrow?.width ?: 0))/2
        // 三角形居中约束
        (binding?.downBorderArrow?.layoutParams as RelativeLayout.LayoutParams).let {
            // Passing 0 removes the rule. The layout params are reused on each show, so rules left
            // from an earlier placement must be cleared first.
            it.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            it.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
            it.marginStart = 0
            it.marginEnd = 0
            // For example, offsetX 800 on a 1080px window gives about 0.74, so the arrow is pinned
            // to the end.
            val ratio = offsetX.toFloat() / DisplayUtils.getWindowWidth()
            if(offsetX < 0) {
                it.marginStart =  leastMargin - DisplayUtils.dp2px(5f)
            } else if(ratio > 0.65) {
                it.addRule(RelativeLayout.ALIGN_PARENT_END)
                it.marginEnd = leastMargin - DisplayUtils.dp2px(5f)
            } else {
                it.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            // Setting the params again makes the arrow lay out with the new rules.
            binding?.downBorderArrow?.layoutParams = it
        }


    }

    override fun dismiss() {
        super.dismiss()
        // This clears the highlight set in show.
        container?.backgroundDrawable = null
    }

    private fun loadGif() {
        bean?.let {
            // A local file found for the emoji's filter is used first; otherwise the image is
            // loaded from gif_url. With bean null, nothing is loaded.
            val file = InputLayoutFaceManager.getInstance().getEmojiFile(it.filter)
            if(file != null && file.exists()) {
                GlideUtil.loadMiddleImage(contentView?.context, file.absolutePath, isGift = true, imageView = binding?.icon)
            } else {
                GlideUtil.loadMiddleImage(contentView?.context, it.gif_url, isGift = true, imageView = binding?.icon)
            }
        }
    }
}
