package com.fenrivel.android.common.utils

import android.app.Activity
import android.content.Context
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.common.R

/**
 * Shows a failed server answer to the user: its message as a toast, or as a dialog when asked and
 * a live activity is at hand. Answers without a message are only logged.
 */
object ErrorUtil {
    private const val TAG = "ErrorUtil"

    /**
     * [url] names the failed call for the log; the message is shown as a toast.
     */
    @JvmStatic
    fun handleError(context: Context?, url: String?, errorCode: String?, error: String?) {
        LogUtils.e(TAG, "request failed: url=$url code=$errorCode error=$error")
        handleError(context, false, errorCode, error)
    }

    /**
     * [showDialog] shows the message in a dialog with an OK button instead of a toast.
     */
    @JvmStatic
    fun handleError(context: Context?, showDialog: Boolean, errorCode: String?, error: String?) {
        LogUtils.e(TAG, "server error: code=$errorCode error=$error")
        if (error.isNullOrEmpty()) return
        val activity = context as? Activity
        if (showDialog && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            DialogUtil.showCommonDialogNotCancel(activity, error, activity.getString(R.string.ok), null)
        } else {
            ToastUtil.showToast(error)
        }
    }

    /**
     * The text shown for a failed purchase: the store's own message, else the generic one, each
     * followed by the store's response code.
     */
    @JvmStatic
    fun getPayFailureStr(code: Int, error: String?): String {
        val text = if (error.isNullOrEmpty()) BaseApp.context.getString(R.string.str_payment_failure) else error
        return "$text ($code)"
    }
}
