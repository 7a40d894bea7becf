// Replaces SVGAPlayer-Android's com.opensource.svgaplayer.SVGAParser (library not served): reads an
// .svga movie from the app's assets, a URL (through its FileDownloader) or a stream on a worker
// thread, decodes it into an SVGAVideoEntity and reports onComplete or onError on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    /** Fetches the bytes behind a URL; the returned function cancels the download. */
    open class FileDownloader {
        var noCache = false

        open fun resume(
            url: URL,
            complete: (inputStream: InputStream) -> Unit,
            failure: (e: Exception) -> Unit
        ): () -> Unit {
            var cancelled = false
            executor.execute {
                try {
                    val connection = url.openConnection()
                    connection.connectTimeout = 20_000
                    connection.readTimeout = 20_000
                    connection.useCaches = !noCache
                    if (connection is HttpURLConnection && connection.responseCode >= 400) {
                        throw java.io.IOException("HTTP ${connection.responseCode}")
                    }
                    connection.getInputStream().use { stream ->
                        if (!cancelled) complete(stream)
                    }
                } catch (e: Exception) {
                    if (!cancelled) failure(e)
                }
            }
            return { cancelled = true }
        }
    }

    private var appContext: Context? = context?.applicationContext ?: context
    var fileDownloader = FileDownloader()

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmOverloads
    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val context = appContext
        if (context == null) {
            post { callback?.onError() }
            return
        }
        executor.execute {
            val bytes = try {
                context.assets.open(name).use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            deliver(bytes, callback)
        }
    }

    @JvmOverloads
    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null): (() -> Unit)? {
        return fileDownloader.resume(url, { stream ->
            val bytes = try {
                stream.readBytes()
            } catch (e: Exception) {
                null
            }
            deliver(bytes, callback)
        }, {
            post { callback?.onError() }
        })
    }

    @JvmOverloads
    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        playCallback: PlayCallback? = null,
        alias: String? = null
    ) {
        executor.execute {
            val bytes = try {
                inputStream.readBytes()
            } catch (e: Exception) {
                null
            } finally {
                if (closeInputStream) runCatching { inputStream.close() }
            }
            deliver(bytes, callback)
        }
    }

    private fun deliver(bytes: ByteArray?, callback: ParseCompletion?) {
        val entity = try {
            bytes?.let { SVGAVideoEntity.decode(it) }
        } catch (e: Exception) {
            null
        }
        post {
            if (entity != null) callback?.onComplete(entity) else callback?.onError()
        }
    }

    companion object {
        private val executor: ExecutorService = Executors.newCachedThreadPool { r ->
            Thread(r, "SVGAParser").apply { isDaemon = true }
        }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val shared = SVGAParser(null)

        @JvmStatic
        fun shareParser(): SVGAParser = shared

        private fun post(block: () -> Unit) {
            mainHandler.post(block)
        }
    }
}
