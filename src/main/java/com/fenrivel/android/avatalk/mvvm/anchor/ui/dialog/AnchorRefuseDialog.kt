/*
 * Shows a full-width dialog pinned to the top of the screen with a two-colour gradient title and a
 * single ok button. Tapping ok dismisses the dialog and then follows the navigation action
 * applyFailureDialogToApplyFragment. The dialog has no view model, and initData does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogAnchorRefuseLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.setGradientVertical

class AnchorRefuseDialog : AvatalkBaseDialog<Nothing>() {
    private val binding by FragmentViewBinding(DialogAnchorRefuseLayoutBinding::class.java, this)

    override fun resourceId(): Int = R.layout.dialog_anchor_refuse_layout

    override fun initView() {
        dialog?.window?.attributes?.also {
            // A full-width dialog anchored to the top edge.
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.TOP
        }
        binding.title.setGradientVertical(Color.parseColor("#5BC9FF"), Color.parseColor("#9A4AFF"))
    }

    override fun initEvent() {
        binding.ok.clickWithTrigger {
            dismiss()
            // Navigation is attempted only after dismiss(). If nav() yields null, the safe call
            // skips navigation, so the tap just closes the dialog.
            nav()?.runCatchingNavigate(R.id.applyFailureDialogToApplyFragment)
        }
    }

    override fun initData() {

    }

    /**
     * There is no view-model class to return because the dialog is typed with Nothing.
     */
    override fun viewModelClass(): Class<Nothing>? {
        return null
    }
}
