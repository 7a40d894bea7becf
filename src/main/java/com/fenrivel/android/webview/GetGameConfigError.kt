/*
 * Error handler that shows the request's error message as a toast through the activity's load
 * dialog and then logs it.
 */
package com.fenrivel.android.webview

import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.base.ext.loge

class GetGameConfigError( private val activity: BaseGameWebViewActivity) : (NetworkException) -> Unit {
    override fun invoke(error: NetworkException) {
        // A null loadDialog skips the toast, but the message is still logged.
        activity.loadDialog?.showErrToast(activity, activity.loadDialog, error.errorMsg)
        "getPlayConfigs currencyDeductConfirm - err: ${error.errorMsg}".loge("WebViewActivity_TAG")
    }
}
