/*
 * Shows a modal dialog that asks the user to confirm spending an amount, with the amount shown
 * next to a coin or ticket icon. The companion show() stores the message, the currency type and
 * the amount as fragment arguments. initView reads these arguments directly, so initData is left
 * empty. Sizing, non-cancelable behaviour, and the dismiss-then-callback button handling match the
 * plain confirmation dialog. Here, however, tvConfirm gets the gradient drawable and tvCancel gets
 * the outlined one.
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
import com.fenrivel.android.widget_library.databinding.DialogGameDeductionConfirmBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

open class GameDeDuctionConfirmDialog : AvatalkBaseDialog<Nothing>() {

    protected val viewBinding by FragmentViewBinding(DialogGameDeductionConfirmBinding::class.java, this)

    override fun resourceId() = R.layout.dialog_game_deduction_confirm

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setLayout(
                    resources.displayMetrics.widthPixels - (40.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
                setDimAmount(0.8f)
            }
        }

        // With cancelling disabled, the dialog leaves the screen only through tvConfirm or
        // tvCancel.
        dialog?.setCancelable(false)

        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        // The card background uses 14dp and 4dp, converted as dp × density + 0.5. The fraction is
        // kept by toFloat, so at density 2 the values are 28.5f and 8.5f.
        viewBinding.root.background = ColorClipDrawable(
            ResourcesCompat.getColor(resources, R.color.page_layer_color_card_bg, context?.theme),
            (14.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f, intArrayOf()
        )

        viewBinding.tvCancel.background = ColorClipDrawable(
            requireContext().compatColor(R.color.dialog_confirm_bg),
            (BaseApp.context.resources.displayMetrics.density * 5.0 + 0.5).toFloat(),
            (BaseApp.context.resources.displayMetrics.density * 2.0 + 0.5).toFloat(),
            2f, intArrayOf(requireContext().compatColor(R.color.dialog_confirm_broder_bg))
        )

        viewBinding.tvConfirm.background = GradientClipDrawable(
            intArrayOf(
                requireContext().compatColor(R.color.gradient_color_primary_start),
                requireContext().compatColor(R.color.gradient_color_primary_end)
            ),
            (5.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f, intArrayOf()
        )

        // Argument binding happens here, after the backgrounds are set, instead of in initData.
        arguments?.apply {
            // The amount and icon are applied only when a type value exists. show() always
            // supplies one, because its typeValue parameter is non-null.
            getString(KEY_TYPE_VALUE)?.let {
                viewBinding.tvNum.text = it
                // A missing type falls back to "", and any type other than "gold_coin" or "ticket"
                // leaves tvNum with just its text and no start icon. The icon uses its intrinsic
                // bounds and goes on the start side, so it follows layout direction.
                when (getString(KEY_TYPE, "")) {
                    "gold_coin" -> viewBinding.tvNum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_gold_coin,
                        0,
                        0,
                        0
                    )
                    "ticket" -> viewBinding.tvNum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_ticket,
                        0,
                        0,
                        0
                    )
                }
            }
            // Without a content argument, tvContent keeps the text from the layout.
            getString(KEY_CONTENT)?.apply {
                viewBinding.tvContent.text = this
            }
        }
    }

    override fun initEvent() {
        // Dismissing comes before the callback, and the state-loss variant lets the click work
        // even after the host has saved its state.
        viewBinding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        viewBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
    }

    override fun initData() {}

    override fun viewModelClass(): Nothing? {
        return null
    }

    /**
     * The JVM setter is renamed so it does not collide with setOnConfirm. The callbacks are plain
     * fields, so a dialog recreated by the FragmentManager starts with them null.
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
        /**
         * These keys are private, so they are filled only through show(). KEY_CONTENT stays
         * public.
         */
        private const val KEY_TYPE_VALUE = "type_value"
        private const val KEY_TYPE = "type"

        /**
         * 快速显示弹窗
         */
        fun show(
            fragmentManager: FragmentManager,
            context: String,
            type: String,
            typeValue: String,
            tag: String = "GameDeductionConfirmDialog"
        ): GameDeDuctionConfirmDialog {
            return GameDeDuctionConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, context)
                    putString(KEY_TYPE, type)
                    putString(KEY_TYPE_VALUE, typeValue)
                }
            }.also { it.show(fragmentManager, tag) }
        }
    }

}
