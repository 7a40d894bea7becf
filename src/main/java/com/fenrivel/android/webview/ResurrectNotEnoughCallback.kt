/*
 * Runs when a resurrect cannot be paid for. It calls getAdAward with false for the request, then
 * toasts the localized not-enough-balance message through the activity's load dialog.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.common.R
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData

class ResurrectNotEnoughCallback( private val activity: BaseGameWebViewActivity, private val req: XinjieJSOperationData) :
    () -> Unit {
    override fun invoke() {
        activity.getAdAward(false, req)
        activity.loadDialog?.showErrToast(
            activity,
            activity.loadDialog, ResourcesUtils.getStrFromLocale(R.string.balance_is_not_enough_error_tip)
        )
    }
}
