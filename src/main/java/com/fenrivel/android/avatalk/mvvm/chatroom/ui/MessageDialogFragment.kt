/*
 * Shows the chat room conversation list as a full-screen dialog anchored to the bottom, hosting a
 * ChatRoomConversationFragment in a panel that starts one third of the way down. Clicks on items
 * in the hosted fragment are forwarded through onConversationClick. The close icon, the back press
 * and touches above the panel all go through closeDialog, which plays the exit animation first and
 * only then fires onDismissCallback and dismisses.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.FragmentDialogMessageBinding
import com.fenrivel.android.avatalk.dialog.OutsideClickDialog
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatRoomConversationFragment
import com.fenrivel.android.im.uikit.model.ChatInfo

class MessageDialogFragment : AvatalkBaseDialog<Nothing>() {
    val binding by FragmentViewBinding(FragmentDialogMessageBinding::class.java, this)

    /**
     * Created once, on first access in initView, and reused afterwards, so setOffsetY, the
     * container transaction and the click forwarding in initEvent all act on the same instance.
     */
    val mConversationFragment by lazy {
        ChatRoomConversationFragment()
    }
    /**
     * 会话item点击
     */
    var onConversationClick: ((ChatInfo) -> Unit)? = null

    /**
     * 页面关闭回调
     */
    var onDismissCallback: (() -> Unit)? = null
    override fun resourceId(): Int {
        return R.layout.fragment_dialog_message
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = OutsideClickDialog(requireContext(), theme)
        // Touches above the conversation panel close the dialog
        dialog.setOnTouchClickListener { ev ->
            if (ev.y < binding.dialogConversation.top) {
                // Example: with the panel's top at 800 px, a touch at y = 500 closes the dialog
                // and one at y = 900 does not.
                closeDialog()
            }
        }
        dialog.setOnBackClickListener {
            closeDialog()
            true
        }
        return dialog
    }

    /**
     * The Nothing type argument leaves null as the only possible value, so this dialog has no view
     * model.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        // Stretching the window to full size gives the touch listener an area above the panel to
        // detect, because the panel itself starts below its top margin.
        dialog?.window?.attributes?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.BOTTOM
        }
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Example: a 2400 px window height gives an 800 px top margin, so the panel fills the
        // lower two thirds; the conversation fragment receives the same offset.
        layoutParams.topMargin = DisplayUtils.getWindowHeight()/3
        mConversationFragment.setOffsetY(layoutParams.topMargin)
        binding.dialogConversation.layoutParams = layoutParams
        dialog?.setCanceledOnTouchOutside(true)

        //会话页面
        childFragmentManager.beginTransaction()
            .replace(
                R.id.layoutConversationContainer,
                mConversationFragment
            )
            .commitAllowingStateLoss()
        enterAnimation()
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.iconfClose.clickWithTrigger {
            closeDialog()
        }
        // The lambda reads onConversationClick only when an item is clicked, so a callback
        // assigned after initEvent still receives the click.
        mConversationFragment.onConversationClick = {
            onConversationClick?.invoke(it)
        }
    }

    private fun closeDialog() {
        exitAnimation {
            // Runs only after the exit animation ends, and fires before the dialog is dismissed.
            onDismissCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Set only while the exit animation plays; while it is set, further close requests do nothing.
     */
    private var animationRunning = false
    private fun enterAnimation() {

        val animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_bottom_dialog_enter)
        view?.startAnimation(animation)
    }

    /**
     * 退出动画
     * @param endCallback 动画结束回调
     */
    private fun exitAnimation(endCallback : ()->Unit) {
        // A second close request during the exit animation is ignored, so the end callback runs
        // once per animation.
        if (animationRunning) {
            return
        }
        // Without a context nothing is animated, and this path does not dismiss the dialog.
        if (context == null) {
            return
        }
        if (context?.resources == null) {
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_dialog_exit)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animationRunning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                animationRunning = false
                endCallback.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view?.startAnimation(animation)
    }
}
