/*
 * Shows a bottom-anchored tribe menu whose entries depend on the user's role and on whether they
 * have already signed. initView sizes and anchors the window and calls initRole to set entry
 * visibility. initEvent makes each entry report the tapped view's id through onItemClick and then
 * close the dialog, while cancel only closes it.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogTribeMenuLayoutBinding

/**
 * mRole defaults to 1; null or a value outside 0 to 3 matches no branch in initRole, leaving the
 * layout's visibility unchanged.
 */
class TribeMenuDialog(private val mRole: Int? = 1, private val mIsSign: Boolean = false) : AvatalkBaseDialog<Nothing>() {
    private val binding: DialogTribeMenuLayoutBinding by FragmentViewBinding(DialogTribeMenuLayoutBinding::class.java, this)

    /**
     * Cancel never invokes this, so callers never receive the cancel view's id.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun resourceId() = R.layout.dialog_tribe_menu_layout

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
        initRole()
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.menuCancel?.clickWithTrigger {
            dismiss()
        }
        binding.tribeSetting?.clickWithTrigger {
            onItemClick?.invoke(it.id)
            dismiss()
        }
        binding.leaveTribe?.clickWithTrigger {
            onItemClick?.invoke(it.id)
            dismiss()
        }
        binding.sign.clickWithTrigger {
            onItemClick?.invoke(it.id)
            dismiss()
        }
    }

    private fun initRole() {
        when (mRole) {
            3 -> {
                binding.tribeSetting?.visibility = View.VISIBLE
                binding.leaveTribe?.visibility = View.GONE
                // Only role 3 consults mIsSign: role 3 with mIsSign true hides sign, and with
                // false shows it; roles 1 and 2 leave sign as the layout sets it.
                binding.sign.visibility = if (mIsSign) View.GONE else View.VISIBLE
            }
            2 -> {
                binding.tribeSetting?.visibility = View.VISIBLE
                binding.leaveTribe?.visibility = View.VISIBLE
            }

            1 -> {
                binding.tribeSetting?.visibility = View.GONE
                binding.leaveTribe?.visibility = View.VISIBLE
            }

            // Role 0 hides every entry initEvent wires except cancel.
            0 -> {
                binding.sign.visibility = View.GONE
                binding.tribeSetting.visibility = View.GONE
                binding.leaveTribe.visibility = View.GONE
            }
        }
    }
    override fun viewModelClass(): Nothing? = null
}
