/*
 * Bottom dialog offering actions on one comment. initView sizes the window full-width at the
 * bottom, shows either delete or report depending on ownership, labels the translate action from
 * CommentTranslateManager's cache for comment.cid, and styles the report label by noble status.
 * initEvent forwards each tap to onItemClick with the tapped view's id and the comment, then
 * dismisses.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.databinding.DialogCommentHandleLayoutBinding
import com.fenrivel.android.avatalk.mvvm.world.CommentTranslateManager
import com.fenrivel.android.avatalk.mvvm.world.model.CommentBaseModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 * 评论的处理
 */
class CommentHandleDialog(var comment: CommentBaseModel) : AvatalkBaseDialog<Nothing>() {
    //全局变量--------
    private val binding by FragmentViewBinding(DialogCommentHandleLayoutBinding::class.java, this)

    override fun resourceId(): Int {
        return R.layout.dialog_comment_handle_layout
    }

    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    /**
     * Receives the tapped view's id (tvReport, tvDelete or tvTranslate) plus the comment, and the
     * host tells the actions apart by that id. If it is left null, taps only dismiss the dialog.
     */
    var onItemClick: ((Int, CommentBaseModel) -> Unit)? = null

    override fun initView() {
        val window: Window? = dialog?.window
        val layoutParams = window?.attributes
        // Skipped when there is no window, which leaves the default size and gravity.
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.apply {
            setCanceledOnTouchOutside(true)
        }

        //处理举报以及删除状态的切换
        if (UserInfoManager.getInstance().isMySelf(comment.comment_owner_info?.uid)) {
            binding.reportGroup.visibility = View.GONE
            binding.deleteGroup.visibility = View.VISIBLE
        } else {
            binding.reportGroup.visibility = View.VISIBLE
            binding.deleteGroup.visibility = View.GONE
        }

        //处理翻译与原文的切换
        val translateModel = CommentTranslateManager.INSTANCE.getCacheTranslateModel(comment.cid)
        // With no cached model the label offers translate. Status 1 offers the original text, and
        // status 2 offers translate again. Any other status keeps the layout's existing text.
        if (translateModel == null) {
            binding.tvTranslate.text = ResourcesUtils.getString(R.string.translate)
        } else {
            val status = translateModel.translateStatus
            if (status == 1) {
                binding.tvTranslate.text = ResourcesUtils.getString(R.string.view_original_text)
            } else if (status == 2) {
                binding.tvTranslate.text = ResourcesUtils.getString(R.string.translate)
            }
        }

        //举报文本显示
        if (UserInfoManager.getInstance().getNobleInfo().isNoble()) {
            // Noble users see NobleInfo.nobleQuickReportText in a highlight color instead of the
            // plain report label.
            binding.tvReport.setText(NobleInfo.nobleQuickReportText)
            binding.tvReport.setTextColor(ResourcesUtils.getColor(R.color.color_ffaf4b))
        } else {
            binding.tvReport.setText(R.string.report)
            binding.tvReport.setTextColor(ResourcesUtils.getColor(R.color.textColorBtn))
        }
    }

    override fun initData() {

    }

    override fun initEvent() {

        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        // Each action notifies the callback first and then dismisses, so the callback runs while
        // the dialog is still showing.
        binding.tvReport.clickWithTrigger {
            onItemClick?.invoke(binding.tvReport.id, comment)
            dismiss()
        }

        binding.tvDelete.clickWithTrigger {
            onItemClick?.invoke(binding.tvDelete.id, comment)
            dismiss()
        }

        binding.tvTranslate.clickWithTrigger {
            onItemClick?.invoke(binding.tvTranslate.id, comment)
            dismiss()
        }
    }
}
