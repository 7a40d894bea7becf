/*
 * A base bottom-sheet dialog fragment that gives its window the shared dialogAnim animation, ties
 * a loading spinner to its view model's showLoading flag, and forwards analytics events to
 * StatisticsUtil. The spinner lives in the child fragment manager through the shared
 * ProgressDialogManager instance, and onDismiss hides it before the sheet itself goes away.
 */
package com.fenrivel.android.common.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.fenrivel.android.avatalk.base.dialog.KotlinBottomSheetDialog
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.common.R
import com.fenrivel.android.common.widget.loading.ProgressDialogManager

abstract class AvatalkBaseBottomSheetDialog<T : AvatalkBaseViewModel> : KotlinBottomSheetDialog<T>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The animation is set after the base dialog is built; a dialog without a window keeps its
        // default animation.
        dialog.window?.attributes?.windowAnimations = R.style.dialogAnim
        return dialog
    }

    open fun dismissProgressDialog() {
        ProgressDialogManager.getInstance().dismissProgressDialog()
    }

    open fun showProgressDialog() {
        // Hosting the spinner in childFragmentManager ties it to this fragment rather than to the
        // activity.
        ProgressDialogManager.getInstance().showProgressDialog(null, childFragmentManager)
    }

    open fun showProgressDialog(msg: String?) {
        ProgressDialogManager.getInstance().showProgressDialog(msg, childFragmentManager)
    }

    /**
     * A null activity makes both comparisons false, so this is true only when attached and neither
     * finishing nor destroyed.
     */
    open fun isSafeRunning(): Boolean = activity?.isFinishing == false && activity?.isDestroyed == false

    /**
     * 观察ViewModel的showLoading，显示或关闭加载框
     */
    override fun initObserve() {
        // With no view model, no observer is registered and the spinner is never driven.
        viewModel?.apply {
            showLoading.observe(this@AvatalkBaseBottomSheetDialog) {
                if (it) showProgressDialog() else dismissProgressDialog()
            }
        }
    }

    fun onEvent(event: String) {
        StatisticsUtil.onEvent(event)
    }

    fun onEvent(event: String, channel: String) {
        StatisticsUtil.onEvent(event, channel)
    }

    /**
     * 对话框关闭时同时关闭加载框
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The spinner is closed first so it does not outlive the sheet.
        dismissProgressDialog()
        super.onDismiss(dialog)
    }
}
