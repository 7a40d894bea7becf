/*
 * Passes WebView page progress and title events on to views and callbacks set through the setters.
 * Each setter replaces what was stored before. onProgressChanged sends every progress value to the
 * callback, fires the finish listener at 100, and hides the progress bar at 100 or shows and
 * updates it below that. Events that arrive before a setter is called are not replayed.
 */
package com.fenrivel.android.avatalk.widget.webview.defaultbridge

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.fenrivel.android.avatalk.widget.webview.common.ComWebChromeClient

class DefWebChromeClient : WebChromeClient(), ComWebChromeClient {

    private var progressCallback: ((Int) -> Unit)? = null

    private var faProgress: ProgressBar? = null

    private var titleView: TextView? = null


    override fun getLoadingProgress(loading: (Int) -> Unit) {
        progressCallback = loading
    }

    override fun setFaProgress(faProgress: ProgressBar?) {
        this.faProgress = faProgress
    }

    override fun setH5Title(titleView: TextView?) {
        this.titleView = titleView
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // A null title view means titles are ignored.
        titleView?.run {
            this.text = title
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressCallback?.invoke(newProgress)
        // Runs only on exactly 100, so a load that never reaches 100 never fires it.
        if (newProgress == LOAD_FINISH && mLoadFinishListener != null) {
            mLoadFinishListener?.invoke()
        }
        faProgress?.run {
            // At 100 the bar is hidden without being set to 100 first.
            if (newProgress == LOAD_FINISH) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                faProgress!!.setProgress(newProgress)
            }
        }

    }

    private var mLoadFinishListener:(() -> Unit)?=null

    private val LOAD_FINISH = 100

    override fun setLoadFinish(listener: () -> Unit) {
        mLoadFinishListener = listener
    }
}
