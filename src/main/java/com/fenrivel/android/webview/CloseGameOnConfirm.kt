/*
 * Confirm action for the leave dialog that pauses the game WebView, if there is one, and then
 * finishes the activity.
 */
package com.fenrivel.android.webview

class CloseGameOnConfirm(  private val activity: BaseGameWebViewActivity) :  () -> Unit {
    override fun invoke() {
        if (activity.mH5GameViewModel.mWebview != null) {
            activity.mH5GameViewModel.mWebview?.onPause()
        }
        activity.finish()
    }
}
