package com.fenrivel.android.common.download.gamecenter.download

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads one file over HTTP into filePath/fileName, reporting to an OnDownLoadListener. The
 * file is written to a ".tmp" sibling first and renamed when complete, so a broken download never
 * leaves a partial file under the final name.
 */
object DownLoadManager {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * With [reDownLoad] false an existing file is reported as downloaded at once; with true it is
     * fetched again. Runs on the IO dispatcher and returns when the download has ended; the
     * listener is called on that thread.
     */
    suspend fun downLoad(
        tag: String,
        key: String,
        url: String,
        filePath: String,
        fileName: String,
        reDownLoad: Boolean,
        listener: OnDownLoadListener
    ) = withContext(Dispatchers.IO) {
        val target = File(filePath, fileName)
        if (!reDownLoad && target.isFile && target.length() > 0) {
            listener.onDownLoadSuccess(key, target.absolutePath, target.length(), tag, key)
            return@withContext
        }
        listener.onDownLoadPrepare(key)
        val temp = File(filePath, "$fileName.tmp")
        try {
            target.parentFile?.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body ?: throw IOException("empty body for $url")
                val count = body.contentLength()
                var read = 0L
                var lastProgress = -1
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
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
                listener.onUpdate(tag, key, 100, read, count, true)
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot move download to $target")
        } catch (e: CancellationException) {
            temp.delete()
            throw e
        } catch (e: Exception) {
            temp.delete()
            listener.onDownLoadError(tag, key, e)
            return@withContext
        }
        listener.onDownLoadSuccess(key, target.absolutePath, target.length(), tag, key)
    }
}
