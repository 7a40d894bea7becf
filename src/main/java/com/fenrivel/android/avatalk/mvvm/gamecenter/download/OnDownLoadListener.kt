/*
 * Extends DownLoadProgressListener with callbacks for success, error, pause and prepare; only the
 * error callback may receive a null key.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.download

interface OnDownLoadListener : DownLoadProgressListener {

    fun onDownLoadSuccess(key: String, path: String, size: Long, tag: String, md5: String)

    fun onDownLoadError(tag: String, key: String?, throwable: Throwable)

    fun onDownLoadPause(key: String)

    fun onDownLoadPrepare(key: String)

}
