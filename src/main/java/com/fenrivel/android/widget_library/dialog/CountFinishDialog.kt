/*
 * Shows a centered prompt that offers a VIP subscription or a recharge, with one phrase of its
 * message colored. The caller sets three nullable callbacks before showing it: one for each of the
 * two buttons and one for close. Each of these buttons calls its callback and then dismisses the
 * dialog. onViewCreated wires the buttons, builds the colored message and gives the recharge
 * button a custom drawable. onStart fixes the window to 330dp wide, centered and dimmed.
 */
package com.fenrivel.android.widget_library.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogCountFinishBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable

/**
 * 充值提示Dialog
 */
class CountFinishDialog : DialogFragment() {

    private val viewBinding by FragmentViewBinding(DialogCountFinishBinding::class.java, this)

    @set:JvmName("assignOnSubscribeVip")
    var onSubscribeVip: (() -> Unit)? = null

    /**
     * Each callback property has a renamed setter, so the explicit setOn method keeps the plain
     * JVM name without a signature clash.
     */
    fun setOnSubscribeVip(value: (() -> Unit)?) {
        onSubscribeVip = value
    }
    @set:JvmName("assignOnRecharge")
    var onRecharge: (() -> Unit)? = null

    fun setOnRecharge(value: (() -> Unit)?) {
        onRecharge = value
    }
    @set:JvmName("assignOnClose")
    var onClose: (() -> Unit)? = null

    fun setOnClose(value: (() -> Unit)?) {
        onClose = value
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This sizing matches the game dialog base: at density 3.0 the width is 330*3.0+0.5 =
        // 990.5, truncated to 990 px. Taps outside the dialog do not close it.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                // 330dp 转换为像素
                (330.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        // The callback is optional and runs before dismissing. With no callback set, the button
        // just dismisses.
        viewBinding.ivClose.clickWithTrigger {
            onClose?.invoke()
            dismissAllowingStateLoss()
        }
        viewBinding.tvSubscribeVip.clickWithTrigger {
            onSubscribeVip?.invoke()
            dismissAllowingStateLoss()
        }
        viewBinding.tvRecharge.clickWithTrigger {
            onRecharge?.invoke()
            dismissAllowingStateLoss()
        }
        val diamondTxt = getString(R.string.count_finish_dialog_message_highlight)
        val contentTxt = getString(R.string.count_finish_dialog_message, diamondTxt)
        // The formatted message must contain the highlight text, because its first occurrence sets
        // the colored range. For example, a highlight of length 4 found at index 10 colors
        // characters 10 to 14.
        val startIndex = contentTxt.indexOf(diamondTxt)
        val spanableStr = SpannableString(contentTxt)
        spanableStr.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.vip_color,
                    requireActivity().theme
                )
            ),
            startIndex,
            startIndex + diamondTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvContent.text = spanableStr
        // Unlike the window width, these pixel values are not truncated. At density 3.0, 5dp gives
        // 15.5 px and 2dp gives 6.5 px.
        viewBinding.tvRecharge.background = ColorClipDrawable(
            requireContext().compatColor(R.color.dialog_confirm_bg),
            // 5dp 圆角、2dp 边框宽度，转换为像素
            (5.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            2f,
            intArrayOf(requireContext().compatColor(R.color.dialog_confirm_broder_bg))
        )
    }

}
