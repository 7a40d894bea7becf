/*
 * Shows a merged message's forwarded history in a bottom sheet 550dp tall. initView sizes the
 * window, slides the view in, sets the title from the message's merger element and embeds
 * ChatroomChatForwardHistoryFragment in the container. The close icon, outside taps and the back
 * key all go through closeDialog, which plays the exit slide and dismisses only when the slide
 * ends. animationRunning keeps a new exit animation from starting while one is playing.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.app.Dialog
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.FragmentDialogMergeDetailBinding
import com.fenrivel.android.avatalk.dialog.OutsideClickDialog
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatroomChatForwardHistoryFragment
import com.fenrivel.android.im.uikit.model.MessageInfo

class MergeDetailDialogFragment(var messageInfo: MessageInfo? = null) : AvatalkBaseDialog<Nothing>() {


    override fun viewModelClass(): Nothing? {
        return null
    }

    val binding by FragmentViewBinding(FragmentDialogMergeDetailBinding::class.java,this)
    override fun resourceId(): Int {
        return R.layout.fragment_dialog_merge_detail
    }

    /**
     * Both listeners route to closeDialog and return true, so outside taps and the back key share
     * the animated close.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = OutsideClickDialog(requireContext(), theme)
        dialog.setOnOutsideClickListener {
            closeDialog()
            true
        }
        dialog.setOnBackClickListener {
            closeDialog()
            true
        }

        return dialog
    }

    override fun initView() {
        dialog?.window?.attributes?.run {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = DisplayUtils.dp2px(550f)
            this.gravity = Gravity.BOTTOM
        }
        dialog?.setCanceledOnTouchOutside(true)
        enterAnimation()
        // If messageInfo or its merger element is null, the title resolves to null and the title
        // view shows no text.
        val mergerElem = messageInfo?.timMessage?.mergerElem
        val title = mergerElem?.title
        binding.dialogTitle.text = title

        fillChatFragment()


    }

    /**
     * commitAllowingStateLoss lets the replace go through even after state is saved; the child
     * fragment is built from messageInfo, which may be null.
     */
    private fun fillChatFragment() {
        childFragmentManager.beginTransaction()
            .replace(R.id.layoutChatContainer, ChatroomChatForwardHistoryFragment.newFragment(messageInfo))
            .commitAllowingStateLoss()
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.iconfClose.clickWithTrigger {
            closeDialog()
        }
    }

    private fun closeDialog() {
        exitAnimation {
            dismissAllowingStateLoss()
        }

    }

    private fun enterAnimation() {
        // Plays the bottom-enter animation on the root view; nothing plays if the view does not
        // exist yet.
        val slideIn = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_dialog_enter)
        view?.startAnimation(slideIn)
    }

    /**
     * True from the exit animation's start until its end, and reset before the dismiss callback
     * runs.
     */
    private var animationRunning = false

    private fun exitAnimation(endCallback: () -> Unit) {
        // Ignore repeated close requests while the exit animation is playing
        if (animationRunning) return

        val slideOut = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_dialog_exit)
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                animationRunning = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                animationRunning = false
                endCallback.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view?.startAnimation(slideOut)

    }

}
