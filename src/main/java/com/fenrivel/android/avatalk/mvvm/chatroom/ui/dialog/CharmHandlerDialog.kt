/*
 * Shows a dialog with no view model that offers cancel, reset and close actions on the charm
 * value. Reset and close pass the literal "reset" or "close" to handleClickListener and then
 * dismiss, while cancel only dismisses. The window spans the full window width and sits at the
 * bottom with no dimming behind it. It closes on an outside touch and uses the bottom dialog
 * animation.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.dialog

import android.view.Gravity

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogCharmHandlerBinding

/**
 * @Desc: 魅力值操作弹窗（重置/关闭）
 *
 */
class CharmHandlerDialog : AvatalkBaseDialog<Nothing>() {
    private val binding: DialogCharmHandlerBinding by FragmentViewBinding(
        DialogCharmHandlerBinding::class.java,
        this
    )
    /**
     * The host sets this callback before the user acts. It receives only "reset" or "close", and
     * while it is null those buttons just dismiss the dialog.
     */
    var handleClickListener: ((String) -> Unit)? = null

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.dialog_charm_handler
    }

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = DisplayUtils.getWindowWidth(activity)
            gravity = Gravity.BOTTOM
            // A dimAmount of 0 leaves the screen behind the dialog at full brightness.
            dimAmount = 0f
        }

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)

    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.cancel?.clickWithTrigger {
            dismiss()
        }

        binding.reset?.clickWithTrigger {
            // The listener runs before dismiss(), so the host receives the action while the dialog
            // is still shown.
            handleClickListener?.invoke("reset")
            dismiss()
        }

        binding.close?.clickWithTrigger {
            handleClickListener?.invoke("close")
            dismiss()
        }

    }
}
