/*
 * A full-screen dialog that hosts one chat screen for a ChatInfo. It picks a service, single or
 * group chat fragment and puts it in layoutChatContainer. Outside taps, the back key and the close
 * icon all call closeDialog. That method hides the child's soft keyboard, plays the exit animation
 * and dismisses only when the animation ends. initView sets offsetY before fillChatFragment copies
 * it into the child, so that order matters. The single-chat child reports a VIP level back, and
 * the dialog uses it to recolour the title and update vipView.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentDialogChatBinding
import com.fenrivel.android.avatalk.dialog.OutsideClickDialog
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatroomGroupChatFragment
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatroomServiceChatFragment
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatroomSingleChatFragment
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.util.ChatUtil

class ChatDialogFragment(val chatInfo: ChatInfo) : AvatalkBaseDialog<Nothing>() {

    override fun viewModelClass(): Nothing? = null

    override fun resourceId(): Int {
        return R.layout.fragment_dialog_chat
    }

    /**
     * OutsideClickDialog sends outside taps and the back key to the animated close instead of the
     * default cancel. Returning true marks each event as handled.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = OutsideClickDialog(requireContext(), getTheme()).apply {
            setOnOutsideClickListener {
                closeDialog()
                true
            }
            setOnBackClickListener {
                closeDialog()
                true
            }
            setGetInputLayoutResId {
                R.id.chat_input_layout
            }
        }
        return dialog
    }

    val binding by FragmentViewBinding(FragmentDialogChatBinding::class.java, this)

    /**
     * Set in onAnimationStart and cleared in onAnimationEnd, so a repeated close request cannot
     * start a second exit animation.
     */
    private var animationRunning = false

    /**
     * Vertical offset in pixels handed to the child chat fragment. It stays 0 unless initView
     * reaches the window attributes.
     */
    var offsetY = 0

    /**
     * Invoked from onDismiss before the base class handles the dismissal.
     */
    var onDismissCallback: (() -> Unit)? = null


    override fun initView() {
        dialog?.window?.attributes?.apply {
            // The dialog fills the window in both directions.
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
            // This is set inside the attributes block, so if the dialog or its window is null,
            // offsetY stays 0 and the child receives 0.
            offsetY = DisplayUtils.dp2px(50f)
        }
        dialog?.setCanceledOnTouchOutside(true)
        enterAnimation()
        binding.dialogTitle.text = chatInfo.chatName
        // This must run after offsetY is assigned, because each branch copies offsetY into the new
        // fragment.
        fillChatFragment()
    }

    private fun fillChatFragment() {
        // The service check comes first, so a service id gets the service fragment even if
        // isSingleChat is true. Every other non-single chat falls to the group fragment.
        when {
            ChatUtil.isService(chatInfo.id) -> {
                ChatroomServiceChatFragment.newFragment(chatInfo).apply {
                    offsetY = this@ChatDialogFragment.offsetY
                    isFromHallMessageDialog = true
                    sbProfileFragmentHeight = fragmentHeightCalc()
                }.also {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.layoutChatContainer, it)
                        .commitAllowingStateLoss()
                }
            }
            chatInfo.isSingleChat -> {
                ChatroomSingleChatFragment.newFragment(chatInfo).apply {
                    offsetY = this@ChatDialogFragment.offsetY
                    isFromHallMessageDialog = true
                    sbProfileFragmentHeight = fragmentHeightCalc()
                    // showNow adds MergeDetailDialogFragment to this dialog's child manager before
                    // it returns.
                    onMergeItemClick = {
                        MergeDetailDialogFragment(it).showNow(this@ChatDialogFragment.childFragmentManager,"MergeDetailDialogFragment")
                    }
                    // A level above 0 gives vip_color and 0 or less gives no_vip_color. For
                    // example, 3 colours the title as VIP, while 0 does not.
                    onVipResultCallback = {
                        this@ChatDialogFragment.binding.dialogTitle.setTextColor(
                            ResourcesUtils.getColor(
                                if (it > 0) R.color.vip_color else R.color.no_vip_color
                            )
                        )
                        this@ChatDialogFragment.binding.vipView.setUserVipStatus(VipInfo(it))
                    }
                }.also {
                    // replace swaps out any fragment already in the container.
                    // commitAllowingStateLoss does not throw if the state has already been saved.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.layoutChatContainer, it)
                        .commitAllowingStateLoss()
                }
            }
            else -> {
                ChatroomGroupChatFragment.newFragment(chatInfo).apply {
                    offsetY = this@ChatDialogFragment.offsetY
                    isFromHallMessageDialog = true
                    sbProfileFragmentHeight = fragmentHeightCalc()
                    onMergeItemClick = {
                        MergeDetailDialogFragment(it).showNow(this@ChatDialogFragment.childFragmentManager,"MergeDetailDialogFragment")
                    }
                }.also {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.layoutChatContainer, it)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The space left for the child below the title bar and system bars. For example, 2400 − 150
     * title − 80 status bar − 120 navigation bar gives 2050 px.
     */
    private fun fragmentHeightCalc() : Int{
        return DisplayUtils.getWindowRealHeight() - ResourcesUtils.getDimen(R.dimen.chatroom_message_dialog_title_height) -  ImmersionBar.getStatusBarHeight(this) - ImmersionBar.getNavigationBarHeight(this)
    }

    override fun initEvent() {
        binding.iconfClose.clickWithTrigger {
            closeDialog()
        }
    }

    override fun initData() {
    }

    /**
     * The keyboard is hidden before the animation starts. Dismissal happens only in the exit
     * animation's end callback, so when exitAnimation returns early, this call dismisses nothing.
     */
    private fun closeDialog() {
        hideSoftInput()
        exitAnimation {
            dismissAllowingStateLoss()
        }
    }

    private fun hideSoftInput() {
        // When the fragment is not visible, the keyboard step is skipped and the exit animation
        // still runs.
        if(!isVisible){
            return
        }
        // Only the three chat fragment types expose getInputLayout, so any other fragment in the
        // container is left alone.
        val fragment = childFragmentManager.findFragmentById(R.id.layoutChatContainer)
        if(fragment is ChatroomSingleChatFragment){
            fragment.getInputLayout().hideSoftInput()
        }
        if(fragment is ChatroomGroupChatFragment){
            fragment.getInputLayout().hideSoftInput()
        }
        if(fragment is ChatroomServiceChatFragment){
            fragment.getInputLayout().hideSoftInput()
        }
    }

    private fun enterAnimation() {
        AnimationUtils.loadAnimation(context, R.anim.anim_bottom_dialog_enter).also {
            view?.startAnimation(it)
        }
    }

    private fun exitAnimation(endCallback: () -> Unit) {
        // A close request made while the exit animation is running is dropped, so endCallback runs
        // only once per animation.
        if (animationRunning) return
        if (context == null) return
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_dialog_exit)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                animationRunning = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                animationRunning = false
                endCallback.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        view?.startAnimation(animation)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the base dismissal logic.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }


    /**
     * ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the chat input stays
     * above the keyboard.
     */
    override fun getSoftInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

}
