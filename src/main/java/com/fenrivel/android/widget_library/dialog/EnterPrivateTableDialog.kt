/*
 * Asks the user to type or paste a code in a centered dialog that the back key and outside touches
 * cannot close. The base dialog inflates the layout from resourceId and uses no view model.
 * initView focuses the field, opens the keyboard and starts with confirm disabled, and a text
 * watcher enables confirm whenever the text is not blank. initEvent wires the buttons: confirm and
 * cancel dismiss first and then pass on the typed code or the cancel, while the stick icon hands
 * over the current text and leaves the dialog open. setInputText fills the field from outside and
 * goes through the same watcher.
 */
package com.fenrivel.android.widget_library.dialog

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.lxj.xpopup.util.KeyboardUtils
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogEnterPrivateTableBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable

class EnterPrivateTableDialog : AvatalkBaseDialog<Nothing>() {


    private val viewBinding: DialogEnterPrivateTableBinding by FragmentViewBinding(
        DialogEnterPrivateTableBinding::class.java, this
    )

    var onCancel: (() -> Unit)? = null
    /**
     * Renaming the generated setter for Java keeps it from clashing with the explicit setOnConfirm
     * below, which has the same JVM signature; stickIconClick follows the same pattern.
     */
    @set:JvmName("assignOnConfirm")
    var onConfirm: ((String) -> Unit)? = null

    fun setOnConfirm(value: ((String) -> Unit)?) {
        onConfirm = value
    }

    @set:JvmName("assignStickIconClick")
    var stickIconClick: ((String) -> Unit)? = null

    fun setStickIconClick(value: ((String) -> Unit)?) {
        stickIconClick = value
    }

    override fun resourceId(): Int {
        return R.layout.dialog_enter_private_table
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val screenWidth = resources.displayMetrics.widthPixels
            // 左右各 20dp
            val margin = (40.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
            // Leaves 20dp on each side: on a 1080px-wide screen at density 3.0, the margin is
            // 120px, the width is 960px and the content's minimum height is 480px.
            val width = screenWidth - margin
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setLayout(width, height)
            it.setGravity(Gravity.CENTER)
            it.setDimAmount(0.8f)
            viewBinding.root.minHeight = (width * 0.5).toInt()
        }

        dialog?.setCancelable(false) //使返回键不起作用
        dialog?.setCanceledOnTouchOutside(false) //点击外部不取消dialog
        val window = dialog?.window
        // Asks for the keyboard to be shown when this window gets focus, in line with the
        // showSoftInput call in initView.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }


    override fun initView() {
        KeyboardUtils.showSoftInput(viewBinding.inputEdt)
        viewBinding.inputEdt.requestFocus()
        // Confirm stays disabled until the watcher below sees non-blank text, so the button cannot
        // be used for an empty or whitespace-only code.
        setConfirmButtonEnable(false)
        val density = BaseApp.context.resources.displayMetrics.density
        viewBinding.root.background = ColorClipDrawable(
            ResourcesCompat.getColor(resources, R.color.page_layer_color_card_bg, context?.theme),
            (14.0 * density + 0.5).toFloat(),
            (4.0 * density + 0.5).toFloat(),
            0f
        )

        viewBinding.tvCancel.background = ColorClipDrawable(
            requireContext().compatColor(R.color.dialog_confirm_bg), (5.0 * density + 0.5).toFloat(), (2.0 * density + 0.5).toFloat(), 2f,
            intArrayOf(requireContext().compatColor(R.color.dialog_confirm_broder_bg))
        )

        viewBinding.inputEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setConfirmButtonEnable(!s.isNullOrBlank())
                // Moves the cursor to the end after every change, including text set through
                // setInputText.
                viewBinding.inputEdt.setSelection(s?.length ?: 0)
            }
        })

        viewBinding.inputEdt.apply {
            val textSpannable = this.resources.getString(R.string.enter_or_paste_code)
            val textSize = 16
            val ssb = SpannableString(textSpannable)
            // The true flag makes 16 a dip size, and the span covers the whole hint string, so
            // only the hint gets this size and typed text does not.
            val span = AbsoluteSizeSpan(textSize, true)
            ssb.setSpan(span, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.hint = SpannedString.valueOf(ssb)
        }

    }

    fun setConfirmButtonEnable(enable: Boolean) {
        viewBinding.tvConfirm.isEnabled = enable
    }

    override fun initData() {

    }

    override fun initEvent() {
        viewBinding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke(viewBinding.inputEdt.text.toString())
        }

        viewBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }

        // Unlike confirm, this passes the current text without closing the dialog, and it uses
        // clickWithTrigger instead of a plain click listener.
        viewBinding.stickIcon.clickWithTrigger {
            stickIconClick?.invoke(viewBinding.inputEdt.text.toString())
        }
    }

    fun setInputText(text: String?) {
        viewBinding.inputEdt.setText(text)
    }

}
