/*
 * Base bottom sheet that gives its dialog a window animation, shows or hides a shared progress
 * dialog as its view model's showLoading value toggles, and forwards statistics events to
 * StatisticsUtil.
 */
package com.fenrivel.android.avatalk.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.dialog.KotlinBottomSheetDialog
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager

abstract class AvatalkBaseBottomSheetDialog<T : AvatalkBaseViewModel> : KotlinBottomSheetDialog<T>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.dialogAnim
        return dialog
    }

    open fun dismissProgressDialog() {
        ProgressDialogManager.instance.dismissProgressDialog()
    }

    open fun showProgressDialog() {
        ProgressDialogManager.instance.showProgressDialog(null, childFragmentManager)
    }

    open fun showProgressDialog(msg: String?) {
        ProgressDialogManager.instance.showProgressDialog(msg, childFragmentManager)
    }

    /**
     * True only while an attached activity exists and is neither finishing nor destroyed.
     */
    open fun isSafeRunning(): Boolean {
        return activity != null && !activity!!.isFinishing && activity != null && !activity!!.isDestroyed
    }


    override fun initObserve() {
        // Observing with this fragment as owner ties the subscription to its lifecycle; a null
        // view model or showLoading means no progress dialog is ever shown.
        this.viewModel?.showLoading?.observe(this) { show ->
            if (show) {
                this.showProgressDialog()
            } else {
                this.dismissProgressDialog()
            }

        }
    }

    fun onEvent(event: String) {
        StatisticsUtil.onEvent(event)
    }

    fun onEvent(event: String, channel: String) {
        StatisticsUtil.onEvent(event, channel)
    }

    override
    fun onDismiss(dialog: DialogInterface) {
        // Hides the progress dialog before the base dismissal so it does not outlive the sheet.
        dismissProgressDialog()
        super.onDismiss(dialog)
    }
}
