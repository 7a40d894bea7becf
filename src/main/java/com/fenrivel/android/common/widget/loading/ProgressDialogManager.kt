/*
 * Keeps at most one loading dialog open per manager, and the manager is shared through a lazily
 * created singleton. The activity overload first checks that the activity is in the foreground and
 * not finishing or destroyed, then hands its fragment manager to the main overload. That overload
 * keeps a dialog that is already resumed and visible. Otherwise it dismisses the old one, creates
 * a new ProgressFragmentDialog and shows it. dismissProgressDialog clears the reference, so the
 * next show starts fresh.
 */
package com.fenrivel.android.common.widget.loading

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.utils.AppUtils

class ProgressDialogManager private constructor() {

    private var progressDialog: ProgressFragmentDialog? = null

    fun dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                // If dismissing throws, the exception is only printed and the reference is kept.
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
        if (!AppUtils.isForeground(activity) || !isSafeRunning(activity)) {
            return
        }
        val fragmentManager = activity.supportFragmentManager ?: return
        showProgressDialog(message, fragmentManager)
    }

    fun showProgressDialog(message: String?, supportFragmentManager: FragmentManager) {
        // A dialog that exists but is not resumed or not visible is replaced, not reused.
        if (progressDialog != null && progressDialog?.isResumed == true
            && (progressDialog?.isVisible == true)
        ) {
            return
        }
        dismissProgressDialog()
        progressDialog = ProgressFragmentDialog()
        // A null or empty message leaves loadingText at the dialog's own default.
        if (!TextUtils.isEmpty(message)) {
            progressDialog?.loadingText = message
        }
        // This calls the override in ProgressFragmentDialog, which commits with state loss
        // allowed.
        progressDialog?.showNow(supportFragmentManager, "progressDialog")
    }

    fun isSafeRunning(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    companion object {
        /**
         * Java callers get an instance() getter, and getInstance() returns the same object; the
         * synchronized lazy creates it only once even across threads.
         */
        @get:JvmName("instance")
        val instance: ProgressDialogManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ProgressDialogManager()
        }

        @JvmStatic
        fun getInstance(): ProgressDialogManager = instance
    }
}
