package com.fenrivel.android.common.download.gamecenter.download

/**
 * Progress and result of one DownLoadManager.downLoad call. tag and key are the values the call
 * was given; on success md5 is the key again (the expected MD5 when the caller passed one).
 */
interface OnDownLoadListener {

    fun onDownLoadPrepare(key: String)

    /** progress is 0..100; count is -1 when the server sends no length. */
    fun onUpdate(tag: String, key: String, progress: Int, read: Long, count: Long, done: Boolean)

    fun onDownLoadSuccess(key: String, path: String, size: Long, tag: String, md5: String)

    fun onDownLoadError(tag: String, key: String, throwable: Throwable)

    fun onDownLoadPause(key: String)
}
