/*
 * Declares the hooks a page's chrome client offers: bind progress and title views, and receive
 * load-finished and progress callbacks.
 */
package com.fenrivel.android.avatalk.widget.webview.common

import android.widget.ProgressBar
import android.widget.TextView

interface ComWebChromeClient {
    fun setFaProgress(faProgress : ProgressBar?)

    fun setH5Title( titleView : TextView?)

    fun setLoadFinish(listener: () -> Unit)

    fun getLoadingProgress(loading: (Int) -> Unit)
}
