/*
 * A bottom dialog with three choices: forward one by one, combine and forward, or cancel. Each
 * button calls its optional callback and then dismisses. The caller sets the callbacks before
 * showing the dialog. onStart places the window at the bottom at full width and sets its
 * animation.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogfragmentForwardBinding

class ForwardDialogFragment : AvatalkBaseDialog<Nothing>() {

    private val binding :  DialogfragmentForwardBinding by FragmentViewBinding(DialogfragmentForwardBinding::class.java,this)

    var onOneByOneForwardClick : (()->Unit)? = null
    var onCombineAndForwardClick : (()->Unit)? = null
    var onCancelClick : (()->Unit)? = null

    /**
     * The dialog's type argument is Nothing and no ViewModel class is returned.
     */
    override fun viewModelClass() = null

    override fun resourceId(): Int = R.layout.dialogfragment_forward

    override fun initView() {

    }

    override fun initEvent() {
        binding.oneByOneForward.clickWithTrigger {
            // The callback runs before dismiss. With no callback set, the button only dismisses.
            onOneByOneForwardClick?.invoke()
            dismiss()
        }

        binding.combineAndForward.clickWithTrigger {
            onCombineAndForwardClick?.invoke()
            dismiss()
        }

        binding.cancel.clickWithTrigger {
            onCancelClick?.invoke()
            dismiss()
        }
    }

    override fun initData() {
    }

    /**
     * The window settings are made in onStart, when the dialog window exists. A tap outside
     * cancels the dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val params=dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The changed attributes are assigned back so the window applies them.
        dialog?.window?.attributes=params
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
    }
}
