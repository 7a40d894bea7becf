/*
 * A bottom-anchored dialog collects a display title and a URL and hands both to
 * onLinkConfirmCallback. initView binds the layout and sets the window to full width at the
 * bottom, with an animation and dismissal on an outside tap. It then moves focus and the soft
 * keyboard to the link field. initEvent wires the buttons, the paste action and text watchers on
 * both fields. Each watcher recomputes whether the confirm button is enabled, and that check looks
 * only at the link.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.FragmentToolbarLinkBinding
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.utils.RegexUtils
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil

/**
 * @Desc : 插入链接弹框
 */
class LinkEditDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Called with (display text, link) only when the link is non-blank. The display text falls
     * back to the link when the title is blank.
     */
    var onLinkConfirmCallback: ((String?, String?) -> Unit)? = null

    private var binding: FragmentToolbarLinkBinding? = null

    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.fragment_toolbar_link
    }

    override fun initView() {
        // Left null if the fragment has no view, in which case every later binding?. call does
        // nothing.
        binding = view?.let { FragmentToolbarLinkBinding.bind(it) }

        //尺寸
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM

        //设置动画
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)

        //点击外面消失的区域
        dialog?.setCanceledOnTouchOutside(true)

        // Focus and keyboard are requested 100 ms later on the field's queue, not immediately.
        // Binding is read again inside the lambda because it runs later.
        binding?.editLink?.postDelayed({
            binding?.editLink?.requestFocus()
            SoftKeyBoardUtil.showSoftKeyBoard(binding?.editLink)
        }, 100)

    }

    override fun initEvent() {
        binding?.btCancel?.clickWithTrigger {
            dismiss()
        }

        binding?.btConfirm?.clickWithTrigger {
            val title = binding?.editTitle?.text?.toString()
            val link = binding?.editLink?.text?.toString()

            if (!link.isNullOrBlank()) {
                var showText = title
                if (showText.isNullOrBlank()) {
                    showText = link
                }
                onLinkConfirmCallback?.invoke(showText, link)
            }
            dismiss()
        }

        binding?.editTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Title edits also trigger the check, though the result depends on the link field
                // alone.
                updateConfirmStatus()
            }
        })

        binding?.editLink?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateConfirmStatus()
            }
        })

        //粘贴复制的链接
        binding?.tvPaste?.clickWithTrigger{
            val copyLink = ClipboardHelper.getCopyContent(activity)
            // setText fires the link field's watcher, so pasted text updates the confirm button
            // straight away.
            binding?.editLink?.setText(copyLink)
        }
    }

    private fun updateConfirmStatus() {
        // Enabled only when the link is non-empty and RegexUtils.isURL accepts it. This is
        // separate from the non-blank guard in the confirm handler.
        binding?.btConfirm?.isEnabled =
            binding?.editLink?.text?.isNotEmpty() == true && RegexUtils.isURL(binding?.editLink?.text?.toString())
    }

    override fun initData() {

    }

}
