/*
 * Shows a full-width dialog pinned to the top of the screen with a two-colour gradient title. The
 * close button only dismisses it. The guide button dismisses it, runs the caller's onGuideClick
 * callback, and then logs an analytics event. The dialog has no view model and does no data
 * loading.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogAnchorAccessLayoutBinding
import com.fenrivel.android.avatalk.ext.setGradientVertical

class AnchorAccessDialog : AvatalkBaseDialog<Nothing>() {
    private val binding by FragmentViewBinding(DialogAnchorAccessLayoutBinding::class.java, this)

    override fun resourceId(): Int = R.layout.dialog_anchor_access_layout

    override fun initView() {
        dialog?.window?.attributes?.also {
            // The dialog spans the screen width and sits at the top.
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.TOP
        }
        binding.title.setGradientVertical(Color.parseColor("#FF3ADD"), Color.parseColor("#9C57FF"))
    }

    override fun initEvent() {
        binding.close.clickWithTrigger {
            dismiss()
        }
        binding.guide.clickWithTrigger {
            dismiss()
            // The callback runs after dismiss() has been called. When no callback was assigned,
            // the safe call skips it, and the event is still logged.
            onGuideClick?.invoke()
            onEvent("anchor_apply_result_guide_click_event")
        }
    }

    override fun initData() {

    }

    /**
     * The dialog is typed with Nothing, so there is no view-model class to return.
     */
    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    /**
     * The caller assigns this after creating the dialog. It is read only when the guide button is
     * tapped, so any assignment made before that tap is used.
     */
    var onGuideClick: (() -> Unit)? = null
}
