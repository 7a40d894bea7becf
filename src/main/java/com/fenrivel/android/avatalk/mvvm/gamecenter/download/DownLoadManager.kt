package com.fenrivel.android.avatalk.mvvm.gamecenter.download

import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads of game packages and animation files, one at a time per tag. The body is written to
 * path/fileName (through a ".tmp" file, renamed when complete) on the IO dispatcher; progress goes to
 * the listener from there, the end (success with key as its md5, pause or error) on the caller's
 * dispatcher. pause and cancel stop a running download of the tag; a cancelled one reports nothing.
 */
object DownLoadManager {

    private const val TAG = "DownLoadManager"

    private val client by lazy { OkHttpClient() }

    /** tag -> the running call of that tag */
    private val calls = ConcurrentHashMap<String, Call>()

    /** tags stopped by pause or cancel, until their download ends */
    private val paused = ConcurrentHashMap.newKeySet<String>()
    private val cancelled = ConcurrentHashMap.newKeySet<String>()

    /**
     * Without reDownLoad an existing non-empty file is reported as downloaded at once.
     */
    suspend fun downLoad(
        tag: String,
        key: String,
        url: String,
        path: String,
        fileName: String,
        reDownLoad: Boolean,
        downLoadListener: OnDownLoadListener
    ) {
        downLoadListener.onDownLoadPrepare(key)
        val target = File(path, fileName)
        if (!reDownLoad && target.exists() && target.length() > 0) {
            downLoadListener.onUpdate(tag, key, 100, target.length(), target.length(), true)
            downLoadListener.onDownLoadSuccess(key, target.absolutePath, target.length(), tag, key)
            return
        }
        paused.remove(tag)
        cancelled.remove(tag)
        val result = withContext(Dispatchers.IO) {
            runCatching { fetch(tag, key, url, target, downLoadListener) }
        }
        calls.remove(tag)
        result.onSuccess {
            downLoadListener.onDownLoadSuccess(key, it.absolutePath, it.length(), tag, key)
        }.onFailure {
            when {
                cancelled.remove(tag) -> LogUtils.i(TAG, "download $tag cancelled")
                paused.remove(tag) -> downLoadListener.onDownLoadPause(key)
                else -> {
                    LogUtils.e(TAG, "download $tag failed: ${it.message}")
                    downLoadListener.onDownLoadError(tag, key, it)
                }
            }
        }
    }

    private fun fetch(tag: String, key: String, url: String, target: File, listener: OnDownLoadListener): File {
        val call = client.newCall(Request.Builder().url(url).build())
        calls.put(tag, call)?.cancel()
        call.execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            val body = response.body ?: throw IOException("empty body for $url")
            val count = body.contentLength()
            target.parentFile?.mkdirs()
            val temp = File(target.parentFile, target.name + ".tmp")
            var read = 0L
            var lastProgress = -1
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        val progress = if (count > 0) (read * 100 / count).toInt() else 0
                        if (progress != lastProgress) {
                            lastProgress = progress
                            listener.onUpdate(tag, key, progress, read, count, false)
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) {
                throw IOException("cannot move ${temp.path} to ${target.path}")
            }
            listener.onUpdate(tag, key, 100, read, if (count > 0) count else read, true)
            return target
        }
    }

    /**
     * Stops the running download of tag; its listener gets onDownLoadPause.
     */
    fun pause(tag: String) {
        calls.remove(tag)?.let {
            paused.add(tag)
            it.cancel()
        }
    }

    /**
     * Stops the running download of tag without a report.
     */
    fun cancel(tag: String) {
        calls.remove(tag)?.let {
            cancelled.add(tag)
            it.cancel()
        }
    }

    fun doDownLoadPauseAll() {
        calls.keys.toList().forEach { pause(it) }
    }
}
