/*
 * Download callbacks: about to enqueue, finished with a path, or failed.
 */
package com.fenrivel.android.avatalk.base.download

interface DownloadManagerListener {
    fun onPrepare()
    fun onSuccess(path: String?)
    fun onFailed(throwable: Throwable)
}
