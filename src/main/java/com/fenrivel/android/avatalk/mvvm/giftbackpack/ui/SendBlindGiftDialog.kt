/*
 * Shows a full-screen, transparent dialog that plays blind-box gift animations taken from the
 * shared send queue of BlindGiftQueueManager. initView stretches the window and hands the
 * binding's animation views to a BlindGiftPlayManager that this dialog owns. initData starts a
 * polling loop, and initEvent turns combo clicks into more sends through GiftViewModel. The player
 * can ask the dialog to close, and onDismiss stops the loop, releases the player and empties both
 * singleton queues.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogSendGiftBinding
import com.fenrivel.android.avatalk.dialog.OutsideClickDialog
import com.fenrivel.android.avatalk.manager.BlindGiftPlayManager
import com.fenrivel.android.avatalk.manager.BlindGiftQueueManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The constructor argument is copied into the mutable partyId property in init, so callers can
 * also change it after construction.
 */
class SendBlindGiftDialog(partyId: String? = "") : AvatalkBaseDialog<Nothing>() {
    var uid: String = ""
        set(value) {
            field = value
            LogUtils.d("SendBlindGiftDialog uid:${value}")
        }
    var partyId: String? = ""
    var onBlindSendCallback: ((blindboxGift: GiftModel, targetList: List<String>) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var fromScene: String? = ""
    init {
        this.partyId = partyId
    }

    override fun resourceId(): Int = R.layout.dialog_send_gift

    /**
     * Builds an OutsideClickDialog that forwards every touch to onTouchClickListener; if there is
     * no context yet, it falls back to the base dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        context?.let {
            val d = OutsideClickDialog(it, theme)
            val window = d.window
            d.setOnTouchClickListener {
                onTouchClickListener?.invoke(it)
            }
            // 设置 Dialog 的背景为透明
            window?.setBackgroundDrawable(
                DrawableHelper.createDrawable(ResourcesUtils.getColor(R.color.transparent))
            )
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
            return d
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Scoped to the host activity, so sends share the GiftViewModel instance of the hosting
     * screen.
     */
    private val mViewModel by sharedViewModel<GiftViewModel>()

    private val binding: DialogSendGiftBinding by FragmentViewBinding(DialogSendGiftBinding::class.java, this)

    /** 对话框触摸事件回调*/
    var onTouchClickListener: ((MotionEvent) -> Unit)? = null

    var giftModel: GiftSendModel.BlindboxInfo? = null

    private var lastPopQueueTime: Long = 0

    private var mBlindGiftPlayManagerSelf = BlindGiftPlayManager()
    private var mHandler : Handler = Handler(Looper.getMainLooper())

    // 每 500ms 检查一次发送队列，当前没有动画在播放时取出队首播放
    private val animLoop = object : Runnable {
        override fun run() {
            // Peeks first and pops only when nothing is playing, so a queued action stays at the
            // head until the current animation ends.
            BlindGiftQueueManager.INSTANCE.getSendTopAction()?.let {
                if (!mBlindGiftPlayManagerSelf.mPlayingAnim) {
                    BlindGiftQueueManager.INSTANCE.popSendAction()
                    mBlindGiftPlayManagerSelf.playAnim(it)
                }
            }
            // Reschedules itself on every run, whether or not anything played; only
            // removeCallbacks in onDismiss stops it.
            mHandler.postDelayed(this, 500)
        }
    }

    override fun initView() {
        dialog?.window?.attributes?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.TOP
            it.dimAmount = 0.0F
            // The dim flag is set, but dimAmount is 0, so the content behind is not darkened.
            it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        mBlindGiftPlayManagerSelf.initWith(
            binding.svgaBoxOpen,
            binding.svgaGiftView,
            binding.svgaPngBg,
            binding.evaBoxOpen,
            binding.evaGiftView,
            binding.evaPngBg,
            binding.giftView,
            binding.starsView,
            binding.comboClickView
        )
    }

    override fun initEvent() {
        // A combo click sends one more gift for partyId. If sends are still queued, it also marks
        // hasClickAgain on the player.
        mBlindGiftPlayManagerSelf.onComboClickCallback = {
            onEvent("mystery_combo_click_event")
            if(BlindGiftQueueManager.INSTANCE.currentSendSize() > 0 ){
                mBlindGiftPlayManagerSelf.hasClickAgain = true
            }
            mViewModel.sendGifts(partyId, 1)
        }
        // The player may ask to close after the dialog is destroyed; dismissing then is skipped.
        mBlindGiftPlayManagerSelf.needDismissCallback = {
            if(lifecycle.currentState != Lifecycle.State.DESTROYED) {
                dismiss()
            }
        }
        mBlindGiftPlayManagerSelf.onAnimPlayStartCallback = {  }
        mBlindGiftPlayManagerSelf.onGiftShowCallback = {  }
        // When the combo window times out, the combo button is disabled and the not-enough-money
        // hint is hidden.
        binding.comboClickView.setOnTimeoutCallback {
            binding.comboClickView.setEnableStatus(false)
            binding.tvNotEnoughMoney.visibility = View.GONE
        }
    }

    override fun initData() {
        // The first queue check comes after 1000 ms, then every 500 ms.
        mHandler.postDelayed(animLoop,1000)
    }

    override fun initObserve() {
        super.initObserve()
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        // The loop is removed before release so it cannot start an animation on a released player.
        mHandler.removeCallbacks(animLoop)
        mBlindGiftPlayManagerSelf.release()
        // These queues belong to the process-wide singleton, so closing this dialog also drops
        // pending actions queued from elsewhere.
        BlindGiftQueueManager.INSTANCE.clearRequestQueue()
        BlindGiftQueueManager.INSTANCE.clearSendQueue()
        super.onDismiss(dialog)
    }
}
