/*
 * Shows a modal confirmation dialog with a message and two buttons, and reports which button was
 * pressed through optional callbacks. The companion show() puts the message and the two button
 * labels into the fragment arguments and shows the dialog. initData then reads those arguments
 * back into the views, and initView gives the card and both buttons their drawables. Each button
 * dismisses the dialog first and then calls its callback, if one is set.
 */
package com.fenrivel.android.widget_library

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.widget_library.databinding.DialogGameConfirmBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

open class GameConfirmDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Protected so that subclasses of this open dialog can reach the same bound views.
     */
    protected val viewBinding by FragmentViewBinding(DialogGameConfirmBinding::class.java, this)

    override fun resourceId() = R.layout.dialog_game_confirm

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                // Makes the window the screen width minus 40dp, so there is a 20dp margin on each
                // side. For example, a 1080px-wide screen at density 2.75 gives 40 × 2.75 + 0.5 =
                // 110.5, which truncates to 110, so the window is 970px wide. The height follows
                // the content.
                setLayout(
                    resources.displayMetrics.widthPixels - (40.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
                setDimAmount(0.8f)
            }
        }

        // Back and outside taps cannot close the dialog, so only the two buttons dismiss it.
        dialog?.setCancelable(false)

        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        // Each dp value is converted to pixels as dp × density + 0.5. Here toFloat keeps the
        // fraction, so 14dp at density 3 gives 42.5f rather than a whole number.
        viewBinding.root.background = ColorClipDrawable(
            ResourcesCompat.getColor(resources, R.color.page_layer_color_card_bg, context?.theme),
            (14.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f, intArrayOf()
        )

        viewBinding.tvConfirm.background = ColorClipDrawable(
            requireContext().compatColor(R.color.dialog_confirm_bg),
            (BaseApp.context.resources.displayMetrics.density * 5.0 + 0.5).toFloat(),
            (BaseApp.context.resources.displayMetrics.density * 2.0 + 0.5).toFloat(),
            2f, intArrayOf(requireContext().compatColor(R.color.dialog_confirm_broder_bg))
        )

        viewBinding.tvCancel.background = GradientClipDrawable(
            intArrayOf(
                requireContext().compatColor(R.color.gradient_color_primary_start),
                requireContext().compatColor(R.color.gradient_color_primary_end)
            ),
            (5.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f, intArrayOf()
        )
    }

    override fun initEvent() {
        // The dialog is dismissed with the state-loss variant before the callback runs. Because of
        // this the click still works after the host has saved its state. The callbacks live only
        // in fields and not in the arguments, so a dialog recreated by the FragmentManager has
        // them null.
        viewBinding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        viewBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
    }

    override fun initData() {
        // If there are no arguments or no content entry, the message becomes an empty string.
        viewBinding.tvContent.text = arguments?.getString(KEY_CONTENT) ?: ""
        val positive = arguments?.getString(KEY_POSITIVE)
        val passive = arguments?.getString(KEY_PASSIVE)

        // Empty or missing labels keep the text from the layout, and show() passes "" by default.
        // The positive value labels tvCancel and the passive value labels tvConfirm.
        if (!positive.isNullOrEmpty()) {
            viewBinding.tvCancel.text = positive
        }

        if (!passive.isNullOrEmpty()) {
            viewBinding.tvConfirm.text = passive
        }
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    /**
     * Renaming the property's JVM setter avoids a clash with the explicit setOnConfirm below,
     * which would otherwise have the same JVM signature.
     */
    @set:JvmName("assignOnConfirm")
    var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(value: (() -> Unit)?) {
        onConfirm = value
    }

    @set:JvmName("assignOnCancel")
    var onCancel: (() -> Unit)? = null

    fun setOnCancel(value: (() -> Unit)?) {
        onCancel = value
    }

    companion object {
        const val KEY_CONTENT = "content"
        const val KEY_POSITIVE = "positive"
        const val KEY_PASSIVE = "passive"

        /**
         * 快速显示弹窗
         */
        fun show(
            fragmentManager: FragmentManager,
            context: String,
            passive: String = "",
            positive: String = "",
            tag: String = "GameConfirmDialog"
        ): GameConfirmDialog {
            // The arguments are set before show(), so they are in place when the lifecycle calls
            // initView and initData.
            return GameConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, context)
                    putString(KEY_PASSIVE, passive)
                    putString(KEY_POSITIVE, positive)
                }
            }.also { it.show(fragmentManager, tag) }
        }
    }

}
