/*
 * Declares one no-argument callback for signalling that loading has finished.
 */
package com.fenrivel.android.avatalk.widget.webview.listener

interface ILoadFinishListener {
    fun loadFinish()
}
