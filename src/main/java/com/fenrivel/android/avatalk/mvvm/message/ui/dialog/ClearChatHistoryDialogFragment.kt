/*
 * Bottom-anchored confirmation sheet with a clear-history action and a cancel action. Each button
 * calls its optional callback, then dismisses the dialog, so the caller sets onClearChatHistory
 * and onCancelClick before showing it.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogfragmentClearChatHistoryBinding

class ClearChatHistoryDialogFragment : AvatalkBaseDialog<Nothing>() {

    private val binding : DialogfragmentClearChatHistoryBinding by FragmentViewBinding(DialogfragmentClearChatHistoryBinding::class.java,this)
    override fun resourceId(): Int = R.layout.dialogfragment_clear_chat_history

    override fun initView() {


    }


    override fun initEvent() {
        binding.clearChatHistory.clickWithTrigger {
            onClearChatHistory?.invoke()
            dismiss()
        }
        binding.cancel.clickWithTrigger {
            onCancelClick?.invoke()
            dismiss()
        }
    }

    /**
     * Anchors the window to the bottom at full width; tapping outside cancels the dialog without
     * calling either callback.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val attributes = dialog?.window?.attributes
        attributes?.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.setAttributes(attributes)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
    }

    /**
     * Both may stay null; the dialog still closes on each tap.
     */
    var onClearChatHistory:(()->Unit)?=null
    var onCancelClick:(()->Unit)?=null

    override fun initData() {

    }

    override fun viewModelClass() = null

}
