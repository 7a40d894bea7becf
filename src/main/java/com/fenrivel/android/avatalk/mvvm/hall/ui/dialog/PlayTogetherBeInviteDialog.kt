/*
 * Centered dialog for an invitation that shows who invited the user to which game and lets them
 * accept or decline. The caller passes both names as string arguments under the companion keys and
 * sets onAccept and onNo, and each button dismisses the dialog before running its callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogGoldGameBeInviteConfirmBinding

/**
 * desc: 一起玩 被邀请界面
 */
class PlayTogetherBeInviteDialog : AvatalkBaseDialog<Nothing>() {
    companion object {
        const val KEY_USER_NAME = "userName"
        const val KEY_GAME_NAME = "gameName"
    }

    private val binding by FragmentViewBinding(DialogGoldGameBeInviteConfirmBinding::class.java, this)

    var onAccept: (() -> Unit)? = null
    var onNo: (() -> Unit)? = null


    override fun resourceId() = R.layout.dialog_gold_game_be_invite_confirm

    override fun viewModelClass(): Class<Nothing>? = null

    override fun initEvent() {
        binding.run {
            tvAccept.clickWithTrigger {
                // dismissAllowingStateLoss avoids the exception that plain dismiss throws once the
                // host's state has been saved.
                dismissAllowingStateLoss()
                onAccept?.invoke()
            }
            tvNo.clickWithTrigger {
                dismissAllowingStateLoss()
                onNo?.invoke()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun initData() {
        val userName = arguments?.getString(KEY_USER_NAME, "") ?: ""
        val gameName = arguments?.getString(KEY_GAME_NAME, "") ?: ""
        val fullText = getString(R.string.play_together_be_invite_content, userName, gameName)
        val spannableString = SpannableString(fullText)

        // Two separate span objects are needed, because attaching the same span again only moves
        // it to the new range.
        val boldStyle1 = StyleSpan(Typeface.BOLD)
        val boldStyle2 = StyleSpan(Typeface.BOLD)

        // This assumes the formatted text starts with the user name, so offsets 0 to
        // userName.length cover it; an empty name gives an empty span.
        spannableString.setSpan(boldStyle1, 0, userName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Bold the quoted game name
        val startIndex2 = fullText.indexOf('“')
        // The +1 moves the exclusive end past the closing quote, so both quotes are bold; both
        // quote characters must appear in the text.
        val endIndex2 = fullText.lastIndexOf('”') + 1
        spannableString.setSpan(boldStyle2, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
    }

    override fun initView() {
    }
}
