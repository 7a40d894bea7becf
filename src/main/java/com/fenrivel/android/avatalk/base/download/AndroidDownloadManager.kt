/*
 * Downloads one URL through the system DownloadManager into a Download folder under
 * BaseApp.BasePath and reports to a DownloadManagerListener. download() moves the work to an IO
 * coroutine. download(needTimeStamp) builds and enqueues the request, keeps the id and target
 * path, then registers a completion receiver. On each completion broadcast, that receiver queries
 * the stored id, calls the listener on success or failure, and then unregisters itself. Set the
 * listener before downloading so that onPrepare is seen.
 */
package com.fenrivel.android.avatalk.base.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

/**
 * name defaults to the last URL segment without its query string.
 */
class AndroidDownloadManager @JvmOverloads constructor(private val context: Context, private val url: String, private val name: String = getFileNameByUrl(url)) {
    private var downloadManager: DownloadManager? = null
    /**
     * Holds the id of the latest enqueue. The receiver filters by it, so a second download call
     * replaces the download being tracked.
     */
    private var downloadId //下载id
            : Long = 0
    private var listener: DownloadManagerListener? = null

    /**
     * Absolute target path, recorded before enqueue and passed to onSuccess.
     */
    private var path: String? = null

    fun setListener(listener: DownloadManagerListener): AndroidDownloadManager {
        this.listener = listener
        return this
    }

    fun download() {
        // Errors that escape download(true) are only logged, and the listener is not told. The
        // scope is created on each call and not kept.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, exception ->
            loge("Request failure: $exception")
        }) {
            download(true)
        }
    }

    fun download(needTimeStamp: Boolean) {
        try {
            val request = DownloadManager.Request(Uri.parse(url))
            request.setAllowedOverRoaming(false) //默认为true漫游网络也允许下载
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN) //设置通知
            request.setVisibleInDownloadsUi(false) //是否用于显示下载管理器UI
            val timeStamp = Date().time.toString()
            val file: File
            // Example: name app.apk with timestamp 1700000000000 gives 1700000000000_app.apk, so
            // repeated downloads get distinct files. Without the timestamp, the same file name is
            // reused.
            if (needTimeStamp) {
                file = File(BaseApp.BasePath + "/Download/", timeStamp + "_" + name)
            } else {
                file = File(BaseApp.BasePath + "/Download/", name)
            }
            request.setDestinationUri(Uri.fromFile(file))
            path = file.absolutePath
            if (downloadManager == null) {
                downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            }
            // onPrepare fires just before enqueue, on the calling thread. That is an IO thread
            // when the download starts through download().
            if (downloadManager != null) {
                if (listener != null) {
                    listener!!.onPrepare()
                }
                downloadId = downloadManager!!.enqueue(request)
            }
            // The receiver is registered only after enqueue succeeds. If anything above throws, it
            // is never registered and onFailed is called instead.
            context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFailed(e)
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs for any completed download broadcast, so it reads only the row for its own
        // downloadId.
        override fun onReceive(context: Context, intent: Intent) {
            val query = DownloadManager.Query()
            var cursor: Cursor? = null
            try {
                query.setFilterById(downloadId)
                cursor = downloadManager!!.query(query)
                if (cursor == null) {
                    return
                }
                if (cursor.moveToFirst()) {
                    // Statuses other than success and failure, such as pending or running, leave
                    // the receiver registered for a later broadcast.
                    when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            if (listener != null) {
                                listener!!.onSuccess(path)
                            }
                            cursor.close()
                            context.unregisterReceiver(this)
                        }
                        DownloadManager.STATUS_FAILED -> {
                            if (listener != null) {
                                listener!!.onFailed(Exception("下载失败"))
                            }
                            cursor.close()
                            context.unregisterReceiver(this)
                        }
                    }
                } else {
                    // No row: the download is gone, so no later broadcast can finish it.
                    context.unregisterReceiver(this)
                }
            } catch (e: Exception) {
                // Errors here are only printed. The receiver stays registered and the listener is
                // not called.
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
    }

    companion object {
        private fun getFileNameByUrl(url: String): String {
            // Example: a/b/app.apk?v=2 becomes app.apk?v=2, and cutting at the question mark gives
            // app.apk. A URL with no slash keeps the whole string, and one ending in a slash gives
            // an empty name.
            var filename = url.substring(url.lastIndexOf("/") + 1)
            //判断是否包含参数，如果包含，把参数截掉
            var endIndex: Int
            if (filename.indexOf("?").also { endIndex = it } == -1) {
                endIndex = filename.length
            }
            filename = filename.substring(0, endIndex)
            return filename
        }
    }
}
