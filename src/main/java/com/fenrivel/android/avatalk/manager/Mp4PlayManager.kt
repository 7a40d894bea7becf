/*
 * Plays gift animations in an EvaAnimView from MP4 files, fetching them on demand. playMp4 checks
 * the gift and the view, then derives a per-gift folder under ResPreDownloadManager.LOCAL_PATH_MP4
 * and a cache key built from the zip path and the version t. It plays the cached file when a
 * preload entry or a saved SPUtils flag vouches for it. Otherwise it downloads the zip into the
 * context cache dir, unzips it on IO, deletes the zip, sets the flag and plays on Main. The nested
 * listeners log every callback, and the finishing one posts a callback to its view when playback
 * ends or fails.
 */
package com.fenrivel.android.avatalk.manager

import android.view.View
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.ZipUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.download.DownLoadManager
import com.fenrivel.android.avatalk.mvvm.gamecenter.download.OnDownLoadListener
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object Mp4PlayManager {
    const val logTag = "playMp4"

    /**
     * Passed to DownLoadManager and checked in onDownLoadSuccess, so only a success carrying this
     * tag leads to unzipping.
     */
    const val mp4_download_tag = "gift_mp4"
    /**
     * %s takes the gift id, so id "123" gives "weco/party/gift/mp4/123.zip".
     */
    private const val URL_PATH = "weco/party/gift/mp4/%s.zip"

    /**
     * True only when mp4_info exists with a non-empty id; the view checks in playMp4 are not made
     * here.
     */
    fun isMp4Available(model: GiftModel?): Boolean {
        if (model == null) return false
        val mp4Info = model.mp4_info
        val mp4GiftId = mp4Info?.id
        return !mp4GiftId.isNullOrEmpty()
    }

    /**
     * @param giftModel 必要参数：id、t 。其中 t 是版本号，用于判断版本。
     */
    fun playMp4(evaAnim: EvaAnimView?, giftModel: GiftModel?, listener: IEvaAnimListener?): Boolean {
        // Each failed precondition calls onFailed with errorType 0 and returns false; true means
        // playback or a download was started, not that anything has played yet.
        if (giftModel == null)  {
            listener?.onFailed(0, "giftModel is null")
            return false
        }
        if (evaAnim == null)  {
            listener?.onFailed(0, "eavAnim is null")
            return false
        }
        // A busy view rejects the new request instead of interrupting or queueing it.
        if (evaAnim.isRunning) {
            listener?.onFailed(0,"isRunning")
            return false
        }
        val mp4Info = giftModel.mp4_info
        if (mp4Info == null) {
            listener?.onFailed(0, "mp4Info is null")
            return false
        }
        val giftId: String? = mp4Info.id
        if (giftId.isNullOrEmpty()) {
            listener?.onFailed(0, "giftId is null")
            return false
        }
        // The unzip targets LOCAL_PATH_MP4 itself, so the archive must hold <giftId>/<giftId>.mp4
        // for targetFile to appear.
        val localPath = ResPreDownloadManager.LOCAL_PATH_MP4 + "/" + giftId

        val path = String.format(URL_PATH, giftId)
        // The hash covers the version, e.g. "weco/party/gift/mp4/123.zip?t=5", so a new t gives a
        // new key and an existing file without its flag is downloaded again.
        val mp4CacheKey = MD5Utils.getMD5(path + "?t=" + mp4Info.t)
        val url = UrlUtils.formatPath(path)
        val preConfig = ResPreDownloadManager.getInstance().findMp4Item(giftId)

        val files = File(localPath)
        if (!files.exists()) {
            files.mkdirs()
        }
        val mp4FileName = "$giftId.mp4"
        val targetFile = File(files, mp4FileName)

        // A preload entry trusts the file whatever its version; without one, only the flag for
        // this exact key does.
        if (targetFile.exists() && preConfig != null) {
            LogUtils.i(logTag, "有预加载配置-有缓存：" + targetFile)
            playMp4ByFile(evaAnim, targetFile, listener)
        } else if (targetFile.exists() && SPUtils.getInstance().getBoolean(mp4CacheKey)) {
            LogUtils.i(logTag, "没有预加载配置-有缓存：" + targetFile + ", mp4CacheKey=" + mp4CacheKey)
            playMp4ByFile(evaAnim, targetFile, listener)
        }
        else {
            val coroutineScope = MainScope()
            coroutineScope.launch {
                // A millisecond timestamp is the download name, keeping parallel downloads in the
                // shared cache dir apart.
                val name = System.currentTimeMillis().toString()
                val dir = evaAnim.context.cacheDir.absolutePath
                LogUtils.i(logTag, "没有缓存，开始下载；url: $url" + ", dir=" + dir + ", name=" + name)

                DownLoadManager.downLoad(mp4_download_tag, "", url, dir, name, true, object: OnDownLoadListener {
                    override fun onDownLoadPrepare(key: String) {
                        LogUtils.i(logTag, "下载预备")
                    }

                    override fun onUpdate(
                        tag: String,
                        key: String,
                        progress: Int,
                        read: Long,
                        count: Long,
                        done: Boolean
                    ) {
                    }

                    override fun onDownLoadPause(key: String) {
                    }

                    // Download errors reach the listener with errorType 0, like the precondition
                    // failures.
                    override fun onDownLoadError(tag: String, key: String?, throwable: Throwable) {
                        LogUtils.i(logTag, "下载失败：" + throwable.message)
                        listener?.onFailed(0, "download failed")
                    }

                    override fun onDownLoadSuccess(
                        key: String,
                        path: String,
                        size: Long,
                        tag: String,
                        md5: String
                    ) {
                        // A success with another tag is ignored and the listener is not called.
                        if (tag == mp4_download_tag) {
                            LogUtils.i(logTag, "下载成功")
                            val file = File(path)
                            if (file.exists()) {
                                // Unzip and delete run on IO as a child of the MainScope
                                // coroutine.
                                this@launch.launch(Dispatchers.IO) {
                                    LogUtils.i(logTag, "开始解压： " + ResPreDownloadManager.LOCAL_PATH_MP4)
                                    ZipUtils.UnZipFolder(path, ResPreDownloadManager.LOCAL_PATH_MP4)
                                    file.delete()
                                    // Success is judged by whether the expected MP4 exists after
                                    // unzipping; only then is the flag stored, so the next call
                                    // plays from cache.
                                    if (targetFile.exists()) {
                                        LogUtils.i(logTag, "解压完成: " + targetFile.absolutePath)
                                        SPUtils.getInstance().put(mp4CacheKey, true)
                                        // Playback goes back to Main because it drives the view;
                                        // the onFailed call below still runs on IO.
                                        launch(context = Dispatchers.Main) {
                                            playMp4ByFile(evaAnim, targetFile, listener)
                                        }
                                    } else {
                                        LogUtils.i(logTag, "解压失败")
                                        listener?.onFailed(0, "download zip failed")
                                    }
                                }
                            } else {
                                LogUtils.i(logTag, "下载失败，文件不存在")
                                listener?.onFailed(0, "download2 failed")
                            }
                        }
                    }
                })
            }
        }
        return true
    }

    /**
     * Plays a file from the app assets with the same mode and scaling as playMp4ByFile; there is
     * no isRunning check here.
     */
    fun playMp4ByAssets(
        evaAnim: EvaAnimView,
        path: String?,
        listener: IEvaAnimListener?
    ): Boolean {
        if (path == null) return false

        // 播放assets中mp4
        evaAnim.setVideoMode(1)
        evaAnim.setScaleType(ScaleType.CENTER_CROP)
        evaAnim.setAnimListener(listener)
        val am = evaAnim.context.assets
        evaAnim.startPlay(am, path)
        return true
    }

    /**
     * Returns false without calling the listener when the file or view is missing, and has no
     * isRunning check of its own.
     */
    fun playMp4ByFile(
        evaAnim: EvaAnimView?,
        file: File?,
        listener: IEvaAnimListener?
    ): Boolean {
        if (file == null) return false
        if (evaAnim == null) return false
        if (!file.exists()) return false

        LogUtils.i(logTag, "play: " + file.absolutePath)
        evaAnim.setVideoMode(1)
        evaAnim.setScaleType(ScaleType.CENTER_CROP)
        evaAnim.setAnimListener(listener)
        evaAnim.startPlay(file)
        return true
    }

    /**
     * Logs every callback; subclasses override only what they need and call super to keep the log.
     */
    abstract class SimpleIEvaAnimListener: IEvaAnimListener {
        override fun onVideoConfigReady(config: EvaAnimConfig): Boolean {
            LogUtils.i(logTag, "onVideoConfigReady: " + config)
            // The return value comes from the interface's own default.
            return super.onVideoConfigReady(config)
        }

        override fun onVideoStart() {
            LogUtils.i(logTag, "onVideoStart")
        }

        override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
            LogUtils.i(logTag, "onVideoRender")
        }

        override fun onVideoComplete(lastFrame: Boolean) {
            LogUtils.i(logTag, "onVideoComplete")
        }

        override fun onVideoDestroy() {
            LogUtils.i(logTag, "onVideoDestroy")
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            LogUtils.i(logTag, "onFailed: errorType=" + errorType + ", errorMsg=" + errorMsg)
        }

        override fun onVideoRestart() {
            LogUtils.i(logTag, "onVideoRestart")
        }
    }

    /**
     * Runs onFinish after either completion or failure, e.g. so the caller can hide or remove the
     * view in both cases.
     */
    class FinishIEvaAnimListener(val view: View?, val onFinish: (View) -> Unit): SimpleIEvaAnimListener()  {

        override fun onVideoComplete(lastFrame: Boolean) {
            super.onVideoComplete(lastFrame)

            // Posting runs onFinish on the view's thread; with a null view nothing happens.
            view?.post {
                onFinish(view)
            }
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            super.onFailed(errorType, errorMsg)

            view?.post {
                onFinish(view)
            }
        }
    }
}
