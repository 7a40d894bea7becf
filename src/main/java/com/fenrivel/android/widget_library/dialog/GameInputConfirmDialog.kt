/*
 * A centered game dialog that shows a title, an input field and a right-hand icon, and hands the
 * current input text back through callback properties. The companion show puts the title string
 * into the fragment arguments. initData later reads that string into titleTv. The base dialog
 * calls initView, initEvent and initData to set up drawable backgrounds, click handlers and the
 * title. onStart sizes the window and turns off back-press and outside-touch cancelling, so only
 * the confirm and cancel buttons close it.
 */
package com.fenrivel.android.widget_library.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogGameInputConfirmBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable
import com.fenrivel.android.widget_library.setMIsVisible

open class GameInputConfirmDialog : AvatalkBaseDialog<Nothing>() {


    protected val viewBinding: DialogGameInputConfirmBinding by FragmentViewBinding(
        DialogGameInputConfirmBinding::class.java,
        this
    )

    /**
     * The getter always returns a non-null String, even when the field is empty. The setter also
     * hides the input field when given null or an empty string.
     */
    var inputText: String?
        get() = viewBinding.inputEdt.text.toString()
        set(value) {
            viewBinding.inputEdt.setMIsVisible(!value.isNullOrEmpty())
            viewBinding.inputEdt.setText(value)
        }

    override fun initEvent() {
        // Each listener reads the callback when the click happens, so callbacks can still be
        // assigned after show returns.
        viewBinding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke(viewBinding.inputEdt.text.toString())
        }

        viewBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
        // Unlike confirm and cancel, the icon click leaves the dialog open. It passes the current
        // text as it is.
        viewBinding.rightIcon.clickWithTrigger {
            onInputRightIconClick?.invoke(viewBinding.inputEdt.text.toString())
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val screenWidth = resources.displayMetrics.widthPixels
            // Converts 40dp to pixels with +0.5 rounding. For example, at density 3.0 this gives
            // 120px, so a 1080px screen gets a 960px-wide dialog.
            val paddingHorizontal = (40.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
            val dialogWidth = screenWidth - paddingHorizontal

            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)

            // The minimum height is half the dialog width, so 960px wide gives a 480px minimum.
            viewBinding.root.minHeight = (dialogWidth * 0.5).toInt()
        }

        // With both of these off, the dialog can only be closed from code or through tvConfirm and
        // tvCancel.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        const val KEY_CONTENT = "content"

        /**
         * The string parameter becomes the title via KEY_CONTENT. Callbacks should be set on the
         * returned instance.
         */
        fun show(
            fragmentManager: FragmentManager,
            context: String,
            tag: String = "GameConfirmDialog"

        ): GameInputConfirmDialog {
            val dialog = GameInputConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, context)
                }
            }
            dialog.show(fragmentManager, tag)
            return dialog
        }
    }

    override fun initView() {
        // Each dp value is turned into pixels with +0.5 rounding before it is passed as a float.
        viewBinding.root.background = ColorClipDrawable(
            ResourcesCompat.getColor(resources, R.color.page_layer_color_card_bg, context?.theme),
            (14.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f,
            intArrayOf()
        )
        viewBinding.tvConfirm.background = ColorClipDrawable(
            requireContext().compatColor(R.color.dialog_confirm_bg),
            (5.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            2f,
            intArrayOf(requireContext().compatColor(R.color.dialog_confirm_broder_bg))
        )
        viewBinding.tvCancel.background = GradientClipDrawable(
            intArrayOf(
                requireContext().compatColor(R.color.gradient_color_primary_start),
                requireContext().compatColor(R.color.gradient_color_primary_end)
            ),
            (5.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f,
            intArrayOf()
        )
    }

    override fun initData() {
        // Falls back to an empty title when no arguments or no KEY_CONTENT entry exist.
        viewBinding.titleTv.text = arguments?.getString(KEY_CONTENT) ?: ""
    }

    override fun viewModelClass(): Nothing? = null

    override fun resourceId(): Int = R.layout.dialog_game_input_confirm

    var onConfirm: ((String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onInputRightIconClick: ((String) -> Unit)? = null

}
