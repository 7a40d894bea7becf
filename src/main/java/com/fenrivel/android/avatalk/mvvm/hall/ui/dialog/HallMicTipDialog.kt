/*
 * Shows a centered, full-width tip dialog with the styled message from the constructor and one
 * guide button. The button closes the dialog and then runs an optional callback that the caller
 * sets. The dialog uses no view model.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.text.Spanned
import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogHallLayoutBinding

class HallMicTipDialog(val msg: Spanned?) : AvatalkBaseDialog<Nothing>() {

    private val binding by FragmentViewBinding(DialogHallLayoutBinding::class.java, this)
    var onGuideClick: (() -> Unit )? = null


    override fun resourceId(): Int {
        return R.layout.dialog_hall_layout
    }

    override fun initView() {
        // A null message leaves the layout's own text in place.
        msg?.let {
            binding.content.text = msg
        }

        binding.guide.text = getString(R.string.go_to_check)

        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initEvent() {
        // The dialog is dismissed before the callback runs. The callback is read at click time, so
        // it may be set after the dialog is built.
        binding.guide.clickWithTrigger {
            dismiss()
            onGuideClick?.invoke()
        }
    }

    override fun initData() {
    }

    override fun viewModelClass(): Nothing? {
        return null
    }
}
