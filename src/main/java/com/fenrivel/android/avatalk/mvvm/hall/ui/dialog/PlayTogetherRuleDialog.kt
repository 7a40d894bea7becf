/*
 * Shows a rule dialog centered on screen whose one button, tvConfirm, dismisses it without a
 * state-loss check and then calls onConfirm if set. The layout supplies all content, so initView
 * and initData do nothing.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogGoldGameRuleBinding

/**
 * Play Together game rule introduction dialog
 */
class PlayTogetherRuleDialog : AvatalkBaseDialog<Nothing>() {

    private val binding by FragmentViewBinding(DialogGoldGameRuleBinding::class.java, this)

    /** Callback when the confirm button is tapped */
    private var onConfirm: (() -> Unit)? = null

    override fun viewModelClass(): Class<Nothing>? = null

    override fun resourceId(): Int = R.layout.dialog_gold_game_rule

    override fun initView() {}

    override fun initData() {}

    override fun initEvent() {
        binding.tvConfirm.clickWithTrigger {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // Gravity is applied in onStart, when the dialog and its window exist; if either is null
        // the call is skipped.
        dialog?.window?.setGravity(Gravity.CENTER)
    }
}
