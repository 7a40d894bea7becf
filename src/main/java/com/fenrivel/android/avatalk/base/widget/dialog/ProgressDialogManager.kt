/*
 * Keeps at most one loading dialog through a lazily created singleton that holds the current
 * ProgressFragmentDialog. Show calls do nothing for an Activity that is in the background or
 * closing, and return early while the held dialog is resumed and visible. Otherwise they dismiss
 * any held dialog before creating and showing a new one. dismissProgressDialog clears the
 * reference.
 */
package com.fenrivel.android.avatalk.base.widget.dialog

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.utils.AppUtils

class ProgressDialogManager private constructor() {
    private var progressDialog: ProgressFragmentDialog? = null

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProgressDialogManager() }
    }

    fun dismissProgressDialog() {
        // If dismissing throws, the exception is only printed and the reference is kept.
        try {
            if (progressDialog != null) {
                progressDialog?.dismissAllowingStateLoss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgressDialog(activity: FragmentActivity) {
        showProgressDialog(null, activity)
    }

    fun showProgressDialog(message: String?, activity: FragmentActivity) {
        if (!AppUtils.isForeground(activity) || !isSafeRunning(activity)) return

        val supportFragmentManager = activity.supportFragmentManager
        supportFragmentManager?.let {
            showProgressDialog(message, it)
        }
    }

    fun showProgressDialog(message: String?, supportFragmentManager: FragmentManager) {
        // While the held dialog is resumed and visible, a new call is ignored, so a different
        // message is not applied.
        if (progressDialog != null && progressDialog?.isResumed == true &&  progressDialog?.isVisible == true  ) return

        // A held dialog that is not yet resumed or visible is dismissed and replaced.
        dismissProgressDialog()

        progressDialog = ProgressFragmentDialog()

        if (!TextUtils.isEmpty(message)) {
            // The message is stored before showNow, so it survives until the view is created.
            progressDialog?.setMessage(message)
        }
        progressDialog?.showNow(supportFragmentManager, "progressDialog")
    }

    fun isSafeRunning(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
}
