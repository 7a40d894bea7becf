/*
 * Builds a bottom-anchored action sheet for acting on one tribe member. It shows only the actions
 * allowed by the pair of roles passed to the constructor. initView sizes and anchors the window,
 * then calls initRole to set which entries are visible. initEvent wires each entry so a tap
 * reports the tapped view's id through onItemClick and closes the dialog. The caller compares that
 * id against the layout's view ids to decide what to do.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogTribeMemberHandleLayoutBinding

/**
 * Both roles default to 1; null or any value not handled in initRole matches no branch, so those
 * views keep the visibility the layout gives them.
 */
class TribeMemberHandleDialog (private val mHandleRole: Int? = 1, private val mMemberRole: Int? = 1) : AvatalkBaseDialog<Nothing>() {
    private val binding: DialogTribeMemberHandleLayoutBinding by FragmentViewBinding(DialogTribeMemberHandleLayoutBinding::class.java, this)

    /**
     * Receives the id of the tapped view; when left null, taps still close the dialog but nothing
     * is reported.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun resourceId() = R.layout.dialog_tribe_member_handle_layout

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
        // Unlike the other entries, cancel dismisses first and then reports its id, so the
        // callback runs while the dialog is already closing.
        binding.handleCancel?.clickWithTrigger {
            dismiss()
            onItemClick?.invoke(it.id)
        }
        binding.enterRoom?.clickWithTrigger {
            onItemClick?.invoke(it.id)
            dismiss()
        }
        binding.enterUserInfo?.clickWithTrigger {
            onItemClick?.invoke(it.id)
            dismiss()
        }
        binding.toManager?.clickWithTrigger {
            onItemClick?.invoke(it.id)
            dismiss()
        }
        binding.toMember?.clickWithTrigger {
            onItemClick?.invoke(it.id)
            dismiss()
        }
        binding.kickOut?.clickWithTrigger {
            onItemClick?.invoke(it.id)
            dismiss()
        }
    }

    // The offered actions depend on the handling user's role and the selected member's role
    fun initRole() {
        // enterRoom is hidden before the role checks, whatever the roles are.
        binding.enterRoom.visibility = View.GONE
        when (mHandleRole) {
            3 -> {
                binding.enterUserInfo?.visibility = View.VISIBLE
                // Example: handle role 3 with member role 2 shows user info, toMember and kickOut;
                // a member role other than 1 or 2 makes only user info visible.
                when (mMemberRole) {
                    1 -> {
                        binding.toManager?.visibility = View.VISIBLE
                        binding.kickOut?.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.toMember?.visibility = View.VISIBLE
                        binding.kickOut?.visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                binding.enterUserInfo?.visibility = View.VISIBLE
                // Handle role 2 can kick only a member whose role is 1; other member roles get
                // just the user info entry.
                when (mMemberRole) {
                    1 -> {
                        binding.kickOut?.visibility = View.VISIBLE
                    }
                }
            }

            // Roles 1 and 0 are only offered the user info entry, whatever the member's role.
            1,
            0 -> {
                binding.enterUserInfo?.visibility = View.VISIBLE
            }
        }
    }

    override fun viewModelClass(): Nothing? = null
}
