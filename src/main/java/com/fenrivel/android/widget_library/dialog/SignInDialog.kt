package com.fenrivel.android.widget_library.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.login.Tier
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogSignInBinding
import com.fenrivel.android.widget_library.dialog.adapter.SignInAdapter

/**
 * The daily sign-in popup: the seven days of the sign-in activity (the seventh as the big prize)
 * and, when known, how many days the user has signed in in all and in a row. Tapping today's day
 * hands its tier to the get-reward callback; the caller claims it and dismisses the dialog.
 */
class SignInDialog(
    private val signDay: Int = 0,
    private val signContinueDay: Int = 0
) : DialogFragment() {

    companion object {
        const val TAG = "SignInDialog"
        const val KEY_DATA = "data"

        fun show(manager: FragmentManager, sign: SignDetailsResp): SignInDialog {
            return SignInDialog().also {
                it.arguments = Bundle().apply { putParcelable(KEY_DATA, sign) }
                it.show(manager, TAG)
            }
        }
    }

    private val viewBinding: DialogSignInBinding by FragmentViewBinding(DialogSignInBinding::class.java, this)

    private var getReward: ((Tier?) -> Unit)? = null
    private var onClose: (() -> Unit)? = null

    /** True once the dialog has been dismissed. */
    var isDismiss = false
        private set

    /** Called with the tapped tier when today's reward is tapped. */
    fun setGetReward(listener: ((Tier?) -> Unit)?) {
        getReward = listener
    }

    /** Called when the dialog goes away. */
    fun setOnClose(listener: (() -> Unit)?) {
        onClose = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitle.text = getString(R.string.sign_in_title)
        viewBinding.tvTitle.colors = intArrayOf(
            requireContext().compatColor(R.color.sign_title_start),
            requireContext().compatColor(R.color.sign_title_end)
        )
        if (signDay > 0) {
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.tvContent.text = getString(R.string.sign_in_days_format, signDay, signContinueDay)
        } else {
            viewBinding.tvContent.visibility = View.GONE
        }
        viewBinding.ivClose.clickWithTrigger { dismissAllowingStateLoss() }

        val sign = arguments?.getParcelable<SignDetailsResp>(KEY_DATA)
        val adapter = SignInAdapter().apply {
            bgImg = sign?.bg_img ?: ""
            getRewardProps = { id -> id?.let { sign?.reward_map?.get(it) } }
            data = sign?.tiers?.toMutableList() ?: mutableListOf()
            clickItem = { tier ->
                if (tier?.isCollected() == true) getReward?.invoke(tier)
            }
        }
        viewBinding.tvGifts.layoutManager = GridLayoutManager(requireContext(), 4).apply {
            // Six small days fill a row and a half; the big seventh day takes the other half.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (position == 6) 2 else 1
            }
        }
        viewBinding.tvGifts.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDismiss = true
        onClose?.invoke()
    }
}
