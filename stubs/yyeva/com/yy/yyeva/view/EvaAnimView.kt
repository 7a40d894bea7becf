// Replaces YYEVA-Android's com.yy.yyeva.view.EvaAnimView (library not served). The real view
// renders alpha-channel MP4 animations with OpenGL; this stand-in reads the video with
// MediaMetadataRetriever, shows its frames in an ImageView at the video's frame rate for the
// requested number of loops and reports config-ready, start, render, restart, complete, destroy
// and failure to its listener on the main thread.
package com.yy.yyeva.view

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.util.ScaleType
import java.io.File

open class EvaAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val frameView = ImageView(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: IEvaAnimListener? = null
    private var videoMode = 0
    private var loop = 1
    @Volatile
    private var session = 0
    @Volatile
    private var running = false

    val isRunning: Boolean
        get() = running

    init {
        frameView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(frameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAnimListener(listener: IEvaAnimListener?) {
        this.listener = listener
    }

    fun setVideoMode(mode: Int) {
        videoMode = mode
    }

    fun setLoop(playLoop: Int) {
        loop = if (playLoop <= 0) 1 else playLoop
    }

    fun setScaleType(type: ScaleType) {
        frameView.scaleType = when (type) {
            ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
            ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
            ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
        }
    }

    fun startPlay(file: File) {
        play { it.setDataSource(file.absolutePath) }
    }

    fun startPlay(assetManager: AssetManager, assetsPath: String) {
        play { retriever ->
            assetManager.openFd(assetsPath).use { fd ->
                retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
        }
    }

    /** Stops playback; the last shown frame stays. */
    fun pause() {
        stop()
    }

    private fun stop() {
        session++
        if (running) {
            running = false
            listener?.onVideoDestroy()
        }
    }

    private fun play(source: (MediaMetadataRetriever) -> Unit) {
        stop()
        val id = ++session
        running = true
        val loops = loop
        val mode = videoMode
        Thread({ runPlayback(id, loops, mode, source) }, "EvaAnimView").apply { isDaemon = true }.start()
    }

    private fun runPlayback(id: Int, loops: Int, mode: Int, source: (MediaMetadataRetriever) -> Unit) {
        val retriever = MediaMetadataRetriever()
        try {
            try {
                source(retriever)
            } catch (e: Exception) {
                fail(id, 10001, "open failed: ${e.message}")
                return
            }
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            if (width <= 0 || height <= 0 || durationMs <= 0) {
                fail(id, 10002, "no video track")
                return
            }
            val frameCount = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toIntOrNull()
                ?: (durationMs * DEFAULT_FPS / 1000).toInt()
            val totalFrames = frameCount.coerceAtLeast(1)
            val fps = (totalFrames * 1000L / durationMs).toInt().coerceIn(1, 60)
            val config = EvaAnimConfig(width, height, fps, totalFrames, mode)
            var proceed = false
            onMain(id) { proceed = listener?.onVideoConfigReady(config) ?: true }
            if (!proceed) {
                onMain(id) { stop() }
                return
            }
            onMain(id) { listener?.onVideoStart() }
            val frameMs = 1000L / fps
            for (round in 0 until loops) {
                if (round > 0) onMain(id) { listener?.onVideoRestart() }
                for (frame in 0 until totalFrames) {
                    if (session != id) return
                    val started = System.currentTimeMillis()
                    val bitmap: Bitmap? = runCatching {
                        retriever.getFrameAtTime(frame * frameMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
                    }.getOrNull()
                    post(id) {
                        if (bitmap != null) frameView.setImageBitmap(bitmap)
                        listener?.onVideoRender(frame, config)
                    }
                    val left = frameMs - (System.currentTimeMillis() - started)
                    if (left > 0) Thread.sleep(left)
                }
            }
            post(id) {
                running = false
                listener?.onVideoComplete(true)
                listener?.onVideoDestroy()
            }
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        } finally {
            runCatching { retriever.release() }
        }
    }

    private fun fail(id: Int, type: Int, msg: String) {
        post(id) {
            running = false
            listener?.onFailed(type, msg)
        }
    }

    private fun post(id: Int, block: () -> Unit) {
        mainHandler.post { if (session == id) block() }
    }

    /** Runs block on the main thread and waits for it (used where the answer decides what follows). */
    private fun onMain(id: Int, block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (session == id) block()
            return
        }
        val done = java.util.concurrent.CountDownLatch(1)
        mainHandler.post {
            try {
                if (session == id) block()
            } finally {
                done.countDown()
            }
        }
        done.await()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    private companion object {
        const val DEFAULT_FPS = 30
    }
}
