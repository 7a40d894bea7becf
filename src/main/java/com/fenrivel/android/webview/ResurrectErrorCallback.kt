/*
 * On a resurrect network failure, calls getAdAward with false for the request and then toasts the
 * error message through the load dialog.
 */
package com.fenrivel.android.webview

import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData

class ResurrectErrorCallback(private val activity: BaseGameWebViewActivity, private val req: XinjieJSOperationData) :
    (NetworkException) -> Unit {
    override fun invoke(error: NetworkException) {
        activity.getAdAward(false, req)
        activity.loadDialog?.showErrToast(activity, activity.loadDialog, error.errorMsg)

    }
}
