package com.fenrivel.android.avatalk.mvvm.gamecenter.download

/**
 * Progress of a download of DownLoadManager: progress in percent, read of count bytes, done once
 * the whole body is read.
 */
interface DownLoadProgressListener {
    fun onUpdate(tag: String, key: String, progress: Int, read: Long, count: Long, done: Boolean)
}
