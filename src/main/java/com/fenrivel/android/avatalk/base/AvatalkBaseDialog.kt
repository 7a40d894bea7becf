/*
 * Base dialog fragment that adds a window animation and a shared progress dialog, driven either by
 * showLoading or by the loadingChange events of any view models passed to addLoadingObserve. It
 * applies an optional soft input mode on resume and when shown again. Its navigation lookup and
 * dismissal log errors instead of throwing.
 */
package com.fenrivel.android.avatalk.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.dialog.KotlinBaseDialog
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager

abstract class AvatalkBaseDialog<T : AvatalkBaseViewModel> : KotlinBaseDialog<T>() {

      val TAG = "AvatalkBaseDialog"
     /**
      * Each view model's showDialog message opens the progress dialog and dismissDialog closes it;
      * calling this twice for one view model adds duplicate observers.
      */
     protected fun addLoadingObserve(vararg viewModels:AvatalkBaseViewModel){
            for (baseViewModel in viewModels) {
                baseViewModel.loadingChange.showDialog.observe(this){
                    showProgressDialog(it)

                }
                baseViewModel.loadingChange.dismissDialog .observe(this){
                    dismissProgressDialog()
                }
            }
        }

    override fun onResume() {
        super.onResume()
        setCurrentSoftInputMode()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            setCurrentSoftInputMode()
    }

    private fun setCurrentSoftInputMode() {
        // -1 means no mode; a subclass returning any other value has it set on both the activity
        // window and this dialog's window each time the dialog is resumed or unhidden.
        if (getSoftInputMode() != -1) {
            activity?.window?.setSoftInputMode(getSoftInputMode())
            dialog?.window?.setSoftInputMode(getSoftInputMode())
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.dialogAnim
        return dialog
    }

    protected open fun nav(): NavController? {
         // findNavController throws when no NavController is reachable; the error is logged and
         // null is returned, so callers must handle null.
         try {
             return NavHostFragment.findNavController(this)
         }
         catch (e:Throwable){
             LogUtils.printStackTrace(TAG,e)
         }
        return null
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

    open fun isSafeRunning(): Boolean {
        return activity != null && !activity!!.isFinishing && activity != null && !activity!!.isDestroyed
    }

    override fun initObserve() {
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
        // Failures hiding the progress dialog are logged so the base dismissal still runs.
        try {
            dismissProgressDialog()
        }
        catch (e:Throwable){
            LogUtils.printStackTrace(TAG,e)
        }

        super.onDismiss(dialog)
    }



    override fun dismiss() {
        // Dismissal allows state loss, so it does not throw after the state has been saved; any
        // other error is logged.
        try {
            dismissAllowingStateLoss()
        }
        catch (e:Throwable){
            LogUtils.printStackTrace(TAG,e)
        }
    }

    open fun getSoftInputMode(): Int {
        return -1
    }
}
