/*
 * Shows a confirmation dialog centered on screen, with title and body text taken from fragment
 * arguments stored under KEY_TITLE and KEY_CONTENT. Each of its two buttons dismisses the dialog
 * and then calls its own optional callback, onConfirm or onNo, which the caller assigns; a
 * callback left null means the tap only dismisses.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogGoldGameInviteConfirmBinding

/**
 * Gold game invitation confirmation dialog
 */
class PlayTogetherInviteDialog : AvatalkBaseDialog<Nothing>() {

    private val binding by FragmentViewBinding(DialogGoldGameInviteConfirmBinding::class.java, this)

    /** Callback when the confirm button is tapped */
    var onConfirm: (() -> Unit)? = null

    /** Callback when the cancel button is tapped */
    var onNo: (() -> Unit)? = null

    override fun viewModelClass(): Class<Nothing>? = null

    override fun resourceId(): Int = R.layout.dialog_gold_game_invite_confirm

    override fun initView() {
        // Content is set in initData via arguments
    }

    override fun initData() {
        val title = arguments?.getString(KEY_TITLE) ?: ""
        val content = arguments?.getString(KEY_CONTENT) ?: ""
        // A missing or empty argument keeps whatever text the layout defines instead of clearing
        // the view.
        if (title.isNotEmpty()) binding.tvTitle.text = title
        if (content.isNotEmpty()) binding.tvContent.text = content
    }

    override fun initEvent() {
        binding.tvConfirm.clickWithTrigger {
            // Dismissal comes before the callback and tolerates an already saved state, so a tap
            // after onSaveInstanceState still closes the dialog.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        binding.tvNo.clickWithTrigger {
            dismissAllowingStateLoss()
            onNo?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"
    }
}
