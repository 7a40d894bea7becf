/*
 * Handles a failed deduction confirmation by showing its error message as a toast and writing it
 * to the log.
 */
package com.fenrivel.android.webview

import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.base.ext.loge

class CurrencyDeductError( private val activity: BaseGameWebViewActivity) : (NetworkException) -> Unit {
    override fun invoke(error: NetworkException) {
        // If loadDialog is null, the safe call skips the toast, but the log line still runs.
        activity.loadDialog?.showErrToast(activity, activity.loadDialog, error.errorMsg)
        "getPlayConfigs currencyDeductConfirm -- err: ${error.errorMsg}".loge("WebViewActivity_TAG")
    }
}
