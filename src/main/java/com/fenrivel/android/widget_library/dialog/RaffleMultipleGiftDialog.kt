/*
 * Shows a centered, cancelable dialog that lists every reward of a GetRewardResp in a
 * RecyclerView. show() places the response in the arguments under KEY_DATA. onViewCreated reads
 * it, gives the rewards and reward_map to RaffleMultipleGiftAdapter, plays the signed sound once
 * it loads, and wires the play-again button. The SoundPool field is released in onDismiss, which
 * also invokes the close callback on every dismissal.
 */
package com.fenrivel.android.widget_library.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.model.login.GetRewardResp
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogRaffleMultipleGiftBinding
import com.fenrivel.android.widget_library.dialog.adapter.RaffleMultipleGiftAdapter

/**
 * 抽卡奖励弹窗(多个奖励)
 */
class RaffleMultipleGiftDialog : DialogFragment() {
    companion object {
        const val TAG = "RaffleGiftDialog"
        const val KEY_DATA = "data"

        /**
         * The arguments carry the response, so it is available again after recreation; the
         * returned instance lets callers set the callbacks.
         */
        fun show(manager: FragmentManager, reward: GetRewardResp): RaffleMultipleGiftDialog {
            val dialog = RaffleMultipleGiftDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_DATA, reward)
            }
            dialog.show(manager, TAG)
            return dialog
        }
    }


    private val viewBinding: DialogRaffleMultipleGiftBinding by FragmentViewBinding(DialogRaffleMultipleGiftBinding::class.java, this)

    /**
     * Assigned in onViewCreated; reading it before then throws an uninitialized-property
     * exception.
     */
    private lateinit var adapter: RaffleMultipleGiftAdapter

    /**
     * Both callbacks are held only in fields, so an instance recreated by the system has neither.
     */
    private var onClose: (() -> Unit)? = null

    private var onPlayAgain: (() -> Unit)? = null

    fun setOnClose(listener: (() -> Unit)?) {
        onClose = listener
    }

    fun setOnPlayAgain(listener: (() -> Unit)?) {
        onPlayAgain = listener
    }

    private var pool: SoundPool? = null

    /**
     * The window wraps its content, is centered on a transparent background and dims the screen
     * behind it by 0.8; this is done in onStart, when the dialog's window exists.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            this.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.setGravity(Gravity.CENTER)
            this.setDimAmount(0.8f)
        }
        // Back presses and outside touches dismiss the dialog, which ends in onDismiss.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tvTitle.text = getString(R.string.sign_reward_gift_title)

        viewBinding.tvTitle.colors = (
            intArrayOf(
                requireContext().compatColor(R.color.sign_title_start),
                requireContext().compatColor(R.color.sign_title_end)
            )
        )

        val data = arguments?.getParcelable<GetRewardResp>(KEY_DATA)

        // The adapter is attached before any data arrives, so without rewards the list is simply
        // empty.
        adapter = RaffleMultipleGiftAdapter(requireContext())
        viewBinding.rvGift.adapter = adapter

        // With a null rewards list the adapter gets no data and no height callback, so the list
        // keeps its layout height. A null reward_map becomes an empty map.
        data?.rewards?.let {
            adapter.map = data.reward_map ?: emptyMap()
            // Each itemHeight reported afterwards sets the list height to three rows, for example
            // 120 px items give a 360 px list, and longer lists scroll inside it.
            adapter.setData(it)
            // 列表高度为三个条目的高度
            adapter.onHeightChanged = { itemHeight ->
                viewBinding.rvGift.layoutParams.height = itemHeight * 3
            }
        }

        val pool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .build()
        this.pool = pool

        // Loading is asynchronous; the listener below starts playback only after a successful
        // load, which it signals with status 0.
        pool.load(requireContext(), R.raw.signed, 1)

        pool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if (status == 0) {
                // Plays once at full volume on both channels with priority 0 and normal rate.
                soundPool.play(sampleId, 1f, 1f, 0, 0, 1f)
                LogUtils.i(TAG, "play success")
            } else {
                LogUtils.i(TAG, "play error")
            }
        }

        // Dismissal happens first, so onClose also fires through onDismiss when play again is
        // tapped.
        viewBinding.tvPlayAgain.clickWithTrigger {
            dismissAllowingStateLoss()
            this@RaffleMultipleGiftDialog.onPlayAgain?.invoke()
        }
    }

    /**
     * The inflater is unused; the returned view is the root of the delegated binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    /**
     * The pool is released on every dismissal, so the sound stops with the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.pool?.release()
        this.onClose?.invoke()
    }
}
