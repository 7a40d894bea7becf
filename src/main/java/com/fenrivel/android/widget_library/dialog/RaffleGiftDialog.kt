/*
 * Shows a centered, cancelable dialog for a single reward taken from a GetRewardResp passed in the
 * fragment arguments. show() stores the response under KEY_DATA. onViewCreated reads it back, sets
 * the gradient title, plays the signed sound once it has loaded, and fills the gift area from the
 * first reward's entry in reward_map. The SoundPool is kept in a field so onDismiss can release
 * it, and onDismiss also fires the close callback on every dismissal, including the one started by
 * play again.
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
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.login.GetRewardResp
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogRaffleGiftBinding

/**
 * 抽卡奖励弹窗
 */
class RaffleGiftDialog : DialogFragment() {
    companion object {
        const val TAG = "RaffleGiftDialog"
        const val KEY_DATA = "data"

        /**
         * The response goes into the arguments before showing, so it is available again if the
         * fragment is recreated; the instance is returned so callers can attach the callbacks.
         */
        fun show(manager: FragmentManager, reward: GetRewardResp): RaffleGiftDialog {
            val dialog = RaffleGiftDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_DATA, reward)
            }
            dialog.show(manager, TAG)
            return dialog
        }
    }


    private val viewBinding: DialogRaffleGiftBinding by FragmentViewBinding(DialogRaffleGiftBinding::class.java, this)

    /**
     * The callbacks live only in fields, not in the arguments, so an instance recreated by the
     * system starts with both set to null.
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
     * The window is configured here because the dialog's window exists by onStart: it wraps its
     * content, sits centered on a transparent background and dims the screen behind it by 0.8.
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
        // A back press and a touch outside both dismiss the dialog, which routes through
        // onDismiss.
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

        // A missing argument gives null data and an empty map, so the gift area stays at its
        // layout defaults.
        val data = arguments?.getParcelable<GetRewardResp>(KEY_DATA)
        val propsMap = data?.reward_map ?: emptyMap()

        val pool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .build()
        this.pool = pool

        // Loading is asynchronous, so playback waits for the load-complete listener below.
        pool.load(requireContext(), R.raw.signed, 1)

        pool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if (status == 0) {
                // Plays at full volume on both channels with priority 0, no loop and normal rate;
                // a status of 0 means the sample loaded.
                soundPool.play(sampleId, 1f, 1f, 0, 0, 1f)
                LogUtils.i(TAG, "play success")
            } else {
                LogUtils.i(TAG, "play error")
            }
        }

        if (data != null
            && data.rewards?.isNotEmpty() == true
        ) {
            // Only the first reward is shown. Its id must be a key in reward_map with a non-null
            // value, otherwise the text and image are left unchanged.
            val reward = data.rewards!!.first()!!
            if (propsMap.containsKey(reward.id)) {
                val props = propsMap[reward.id]
                if (props != null) {
                    viewBinding.gift.tvContent.text = reward.largeText(props)
                    GlideUtil.loadMiddleImage(
                        requireContext(),
                        UrlUtils.formatPath(props.material?.getImg(props, reward)),
                        0,
                        false,
                        0,
                        viewBinding.gift.ivGift,
                    )
                }
            }
        }

        // Dismisses first, so onDismiss releases the sound and calls onClose in addition to
        // onPlayAgain.
        viewBinding.tvPlayAgain.clickWithTrigger {
            dismissAllowingStateLoss()
            this@RaffleGiftDialog.onPlayAgain?.invoke()
        }
    }

    /**
     * The inflater is not used; the view comes from the viewBinding delegate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.pool?.release()
        this.onClose?.invoke()
    }
}
