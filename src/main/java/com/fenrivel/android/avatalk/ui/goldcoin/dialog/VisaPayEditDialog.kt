/*
 * Shows a full-width dialog docked to the bottom of the screen, with no view model, that closes
 * when touched outside and slides in with the bottom animation. initView binds the layout into a
 * public binding. The window settings are reapplied in onStart, and initData and initEvent add no
 * behaviour.
 */
package com.fenrivel.android.avatalk.ui.goldcoin.dialog

import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.databinding.DialogVisaPayEditBinding

class VisaPayEditDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Stays null until initView runs.
     */
    var binding : DialogVisaPayEditBinding? = null
    override fun resourceId(): Int {
        return R.layout.dialog_visa_pay_edit
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        binding = view?.let { bind -> DialogVisaPayEditBinding.bind(bind) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Assigning the changed attributes back to the window applies the new gravity and width.
        dialog?.window?.attributes = params
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
    }

    override fun initData() {

    }

    override fun initEvent() {
    }
}
