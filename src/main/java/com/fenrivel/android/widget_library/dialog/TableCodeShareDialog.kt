/*
 * A full-screen, non-cancelable dialog that shows a table code passed in through build(), with
 * confirm, cancel and copy controls that forward to callbacks set by the caller. The base class
 * gets the layout id from resourceId and no view model. initView paints the card and cancel
 * backgrounds, initEvent wires the clicks, and initData writes the code. Each callback has a
 * property with a renamed JVM setter plus a separate setX function.
 */
package com.fenrivel.android.widget_library.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogTableCodeShareBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable

class TableCodeShareDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * The property's generated setter would share its JVM signature with setOnConfirm below, so it
     * is renamed; both paths assign the same field.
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
    @set:JvmName("assignOnCopyClick")
    var onCopyClick: (() -> Unit)? = null

    fun setOnCopyClick(value: (() -> Unit)?) {
        onCopyClick = value
    }

    private val viewBinding: DialogTableCodeShareBinding by FragmentViewBinding(
        DialogTableCodeShareBinding::class.java, this
    )

    companion object {

        private const val KEY_CODE = "code"
        // The code travels in arguments so it is restored with the fragment; the caller must still
        // show the returned dialog.
        fun build(code: String): TableCodeShareDialog {
            val dialog = TableCodeShareDialog()
            val bundle = Bundle()
            bundle.putString(KEY_CODE, code)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Covers the whole window with 0.8 dimming behind it.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setDimAmount(0.8f)
        }
        // Back presses and outside taps do nothing, so only confirm or cancel close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun resourceId(): Int {
        return R.layout.dialog_table_code_share
    }

    override fun initView() {
        // Radii are dp values converted to px and rounded
        viewBinding.contentV.background = ColorClipDrawable(
            ResourcesCompat.getColor(
                resources,
                R.color.page_layer_color_card_bg,
                context?.theme
            ),
            (14.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            broderWidth = 0F,
            broderColors = IntArray(0)
        )

        // The cancel button gets a 2F border in one colour, while the card above passes zero width
        // and an empty colour array.
        viewBinding.tvCancel.background = ColorClipDrawable(
            requireContext().compatColor(R.color.dialog_confirm_bg),
            (5.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            broderWidth = 2F,
            broderColors = intArrayOf(requireContext().compatColor(R.color.dialog_confirm_broder_bg))
        )

    }

    override fun initEvent() {
        viewBinding.tvConfirm.clickWithTrigger {
            // The dismiss is requested before the callback runs, so the callback cannot keep the
            // dialog open.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        viewBinding.tvCancel.clickWithTrigger() {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
        // Copying leaves the dialog open; any actual copying is up to the callback.
        viewBinding.copyIcon.clickWithTrigger() {
            onCopyClick?.invoke()
        }
    }

    /**
     * Because the type argument is Nothing, null is the only value this can return.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initData() {
        // Missing arguments or a missing code show empty text.
        viewBinding.codeTv.text = arguments?.getString(KEY_CODE) ?: ""
    }

}
