/*
 * Shows a full-screen, transparent dialog that plays received blind-gift animations, taking them
 * one at a time from the shared receive queue. initView sizes the window and binds the play
 * manager to its SVGA and EVA views. initData then starts animLoop, which peeks at the queue every
 * 500 ms and pops an action only when no animation is playing. The manager's dismiss callback
 * closes the dialog. onDismiss stops the polling, releases the manager and clears the queue.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogReceiveGiftBinding
import com.fenrivel.android.avatalk.dialog.OutsideClickDialog
import com.fenrivel.android.avatalk.manager.BlindGiftPlayManager
import com.fenrivel.android.avatalk.manager.BlindGiftQueueManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiveBlindGiftDialog : AvatalkBaseDialog<Nothing>(){

    override fun resourceId(): Int {
        return R.layout.dialog_receive_gift
    }

    private var giftModel: GiftSendModel? = null

    private val binding by FragmentViewBinding(DialogReceiveGiftBinding::class.java, this)

    private val mViewModel: GiftViewModel by viewModel()

    private var mBlindGiftPlayManagerOther = BlindGiftPlayManager()

    private var mHandler: Handler = Handler(Looper.getMainLooper())

    override fun viewModelClass(): Nothing? {
        return null
    }

    /**
     * With a context, this builds an OutsideClickDialog that forwards raw touch events to
     * onTouchClickListener. Without one, it falls back to the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        return if (null != context) {
            OutsideClickDialog(context, theme).apply {
                setOnTouchClickListener {
                    onTouchClickListener?.invoke(it)
                }
                window?.setBackgroundDrawable(
                    DrawableHelper.createDrawable(
                        ResourcesUtils.getColor(
                            R.color.transparent
                        )
                    )
                )
                window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
            }
        } else super.onCreateDialog(savedInstanceState)
    }

    override fun initView() {
        // FLAG_DIM_BEHIND is set, but dimAmount is 0, so nothing behind the dialog is darkened.
        // Together with the transparent background, only the animations are visible.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
            dimAmount = 0f
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }

        // The manager must be bound to these views before animLoop first calls playAnim.
        mBlindGiftPlayManagerOther.initWith(
            binding.svgaBoxOpen,
            binding.svgaGiftView,
            binding.svgaPngBg,
            binding.evaBoxOpen,
            binding.evaGiftView,
            binding.evaPngBg,
            binding.giftView
        )
    }

    fun getGiftModel(): GiftSendModel? {
        return giftModel
    }

    fun setGiftModel(giftModel: GiftSendModel?) {
        this.giftModel = giftModel
    }

    override fun initEvent() {
        // The lifecycle check skips dismiss once the dialog is destroyed, because the manager can
        // still fire the callback after that.
        mBlindGiftPlayManagerOther.needDismissCallback = {
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                dismiss()
            }
        }
    }

    override fun initData() {
        // The first poll runs 1000 ms after initData. Later polls run every 500 ms.
        mHandler.postDelayed(animLoop,1000)
    }

    // Polls the receive queue and plays the next gift once the previous animation has finished
    val animLoop: Runnable = object : Runnable{
        override fun run() {
            // The loop peeks before it pops, so a waiting action stays queued while an animation
            // plays. For example, with two actions queued, the second is popped at the first 500
            // ms tick after mPlayingAnim turns false.
            BlindGiftQueueManager.INSTANCE.getRecieveTopAction()?.let {
                if (!mBlindGiftPlayManagerOther.mPlayingAnim) {
                    BlindGiftQueueManager.INSTANCE.popReceiveAction()
                    mBlindGiftPlayManagerOther.playAnim(it)
                }
            }
            // The loop reschedules itself even when the queue is empty. Only removeCallbacks in
            // onDismiss stops it.
            mHandler.postDelayed(this, 500)
        }
    }
    /**
     * Set to true in onDismiss.
     */
    var hasDismiss = false
    var onTouchClickListener: ((ev: MotionEvent?) -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        hasDismiss = true
        // Polling stops before the release, so no action is popped and played on a released
        // manager. Clearing the queue drops any actions that were never shown.
        mHandler.removeCallbacks(animLoop)
        mBlindGiftPlayManagerOther.release()
        BlindGiftQueueManager.INSTANCE.clearReceiveQueue()
        super.onDismiss(dialog)
    }
}
