/*
 * Shows a centered dialog announcing a sign-in reward. The companion show() packs a GetRewardResp
 * into the arguments and shows the dialog. onViewCreated reads the reward back, sets a gradient
 * title, fills in the first reward's text and image, plays a sound once SoundPool finishes
 * loading, and schedules an automatic dismiss after 2000 ms. onDismiss releases the SoundPool and
 * then calls the listener set through setOnClose.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.login.GetRewardResp
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogSignInGiftBinding

class SignInGiftDialog : DialogFragment() {

    companion object {
        const val TAG = "SignInGiftDialog"
        const val KEY_DATA = "data"
        /**
         * The reward goes into arguments rather than a field, so the fragment framework can
         * restore it if the dialog is re-created; show() is called on the instance before it is
         * returned.
         */
        fun show(manager: FragmentManager, reward: GetRewardResp): SignInGiftDialog {
            return SignInGiftDialog().also {
                val param = Bundle()
                param.putParcelable(KEY_DATA, reward)
                it.arguments = param
                it.show(manager, TAG)
            }
        }
    }

    private val viewBinding: DialogSignInGiftBinding by FragmentViewBinding(DialogSignInGiftBinding::class.java, this)

    /**
     * Invoked from onDismiss, so the caller should set it before the dialog closes, which can
     * happen through the 2-second auto-dismiss.
     */
    private var onClose: (() -> Unit)? = null

    fun setOnClose(listener: (() -> Unit)?) {
        onClose = listener
    }

    /**
     * Created in onViewCreated and released in onDismiss; it exists only between those two points.
     */
    private var pool: SoundPool? = null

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
        // Missing data or a missing map gives an empty map, so the lookup below finds nothing and
        // the text and image stay as laid out.
        val props = data?.reward_map ?: emptyMap()

        pool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .build()
        pool!!.load(requireContext(), R.raw.signed, 1)
        // SoundPool reports status 0 on success; any other status is only logged, so the dialog
        // still appears, just silently.
        pool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if (status == 0) {
                // Plays at full left and right volume, with priority 0, no loop and normal rate
                // 1f.
                soundPool.play(sampleId, 1f, 1f, 0, 0, 1f)
                LogUtils.i(TAG, "play success")
            } else {
                LogUtils.i(TAG, "play error")
            }
        }

        // Only the first reward is used. For example, rewards [id 7] with map keys {7} fills both
        // text and image, while keys {3} leaves both untouched.
        data?.rewards?.firstOrNull()?.let { reward ->
            if (props.containsKey(reward.id)) {
                props[reward.id]?.let { prop ->
                    viewBinding.tvContent.text = reward.largeText(prop)
                    GlideUtil.loadMiddleImage(
                        requireContext(),
                        UrlUtils.formatPath(prop.material?.getImg(prop, reward)),
                        0,
                        false,
                        0,
                        viewBinding.ivGift
                    )
                }
            }
        }
        // isAdded skips a fragment that is already removed, and allowing state loss lets the
        // dismiss run even after state has been saved.
        view.postDelayed({
            if (isAdded) dismissAllowingStateLoss()
        }, 2000L)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root comes from the binding delegate, so the inflater and container go unused.
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The transparent background lets only the layout's own shape show, behind which the
        // screen is dimmed to 0.8.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
        // Back presses and outside taps do not close it; the timer is the only dismiss this class
        // triggers itself.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss path, including the auto-dismiss, and frees the pool before the
        // listener is called.
        pool?.release()
        onClose?.invoke()
    }
}
