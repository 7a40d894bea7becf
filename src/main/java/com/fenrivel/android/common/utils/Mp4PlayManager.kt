/*
 * Plays MP4 gift animations in EVA animation views, from app assets, from a local file or from a
 * URL. Every play call gives the view the same setup before it starts: video mode 1, center-crop
 * scaling and the caller's listener. The URL path looks for a cache file in the view context's
 * cache directory; a hit is posted to the view and played through playMp4ByFile, while a miss
 * starts a download whose success callback reports the load and then plays the file the same way.
 * The two nested listener classes log every callback, and FinishIEvaAnimListener also runs a
 * finish action.
 */
package com.fenrivel.android.common.utils

import android.os.SystemClock
import android.view.View
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.common.download.gamecenter.download.DownLoadManager
import com.fenrivel.android.common.download.gamecenter.download.OnDownLoadListener
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimView
import com.yy.yyeva.view.EvaAnimViewV3
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object Mp4PlayManager {
    const val logTag = "playMp4"
    /**
     * True only when mp4_info has a non-empty id; a null model, a null mp4_info or a null or empty
     * id all give false.
     */
    fun isMp4Available(model: GiftModel?): Boolean {
        if (model == null) return false
        return model.mp4_info?.id?.isNotEmpty() == true
    }

    /**
     * Returns false only for a null path, which is read through the view context's AssetManager;
     * true means playback was started, and the outcome arrives later through the listener.
     */
    fun playMp4ByAssets(evaAnim: EvaAnimView, path: String?, listener: IEvaAnimListener?): Boolean {
        if (path == null) return false
        evaAnim.let {
            it.setVideoMode(1)
            it.setScaleType(ScaleType.CENTER_CROP)
            it.setAnimListener(listener)
            it.startPlay(it.context.assets, path)
        }
        return true
    }

    /**
     * @param evaAnim  不能为null
     */
    fun playMp4ByAssets(evaAnim: EvaAnimViewV3, path: String?, listener: IEvaAnimListener?): Boolean {
        if (path == null) return false
        evaAnim.let {
            it.setVideoMode(1)
            it.setScaleType(ScaleType.CENTER_CROP)
            it.setAnimListener(listener)
            it.startPlay(it.context.assets, path)
        }
        return true
    }

    /**
     * 播放本地Mp4动画
     * @param file     必须要能读取
     */
    fun playMp4ByFile(evaAnim: EvaAnimView?, file: File?, listener: IEvaAnimListener?): Boolean {
        if (file == null) return false
        if (evaAnim == null) return false
        if (!file.exists()) return false
        LogUtils.i(logTag, "play: ${file.absolutePath}")
        evaAnim.setVideoMode(1)
        evaAnim.setScaleType(ScaleType.CENTER_CROP)
        evaAnim.setAnimListener(listener)
        evaAnim.startPlay(file)
        return true
    }

    /**
     * 播放本地Mp4动画
     * @param file     必须要能读取
     */
    fun playMp4ByFile(evaAnim: EvaAnimViewV3?, file: File?, listener: IEvaAnimListener?): Boolean {
        if (file == null) return false
        if (evaAnim == null) return false
        if (!file.exists()) return false
        LogUtils.i(logTag, "play: ${file.absolutePath}")
        evaAnim.setVideoMode(1)
        evaAnim.setScaleType(ScaleType.CENTER_CROP)
        evaAnim.setAnimListener(listener)
        evaAnim.startPlay(file)
        return true
    }

    /**
     *
     * @param evaAnim Eva动画播放界面
     * @param url 动画下载地址
     * @param tag 下载Tag
     */
    fun playMp4ByUrl(evaAnim: EvaAnimViewV3, url: String?, tag: String, listener: IEvaAnimListener?): Boolean {
        if (url.isNullOrEmpty()) return false
        val targetUrl = UrlUtils.formatPath(url)
        // The cache file is named only from the formatted url's file name, so urls that give the
        // same name share one cached file.
        val fileName = UrlUtils.getFileName(targetUrl)
        val saveDir = evaAnim.context.cacheDir.absolutePath
        val file = File(saveDir, fileName)
        // Only existence is checked here; the size is just logged, so any existing file counts as
        // a cache hit.
        if (file.exists()) {
            val size = file.length()
            LogUtils.i(logTag, "有预加载配置-有缓存：$file size = $size")
            // Posting defers playback to the view's message queue, so it runs after this method
            // has returned true.
            evaAnim.post {
                playMp4ByFile(evaAnim, file, listener)
            }
        } else {
            // A new main-thread scope is created for each download request.
            MainScope().launch {
                LogUtils.i(logTag, "没有缓存，开始下载；url: $targetUrl, save_dir=$saveDir, name=$fileName")
                val startTime = SystemClock.elapsedRealtime()
                // Copied because the callback's own tag parameter shadows the method's tag inside
                // onDownLoadSuccess.
                val requestTag = tag
                val onDownlad = object : OnDownLoadListener {
                    override fun onDownLoadPause(key: String) {
                    }

                    override fun onDownLoadPrepare(key: String) {
                        LogUtils.i(logTag, "下载预备:$key")
                    }

                    override fun onDownLoadError(tag: String, key: String, throwable: Throwable) {
                        LogUtils.i(logTag, "下载失败：:$key : ${throwable.message}")
                        listener?.onFailed(0, "download failed")
                    }

                    override fun onUpdate(tag: String, key: String, progress: Int, read: Long, count: Long, done: Boolean) {
                    }

                    override fun onDownLoadSuccess(key: String, path: String, size: Long, tag: String, md5: String) {
                        // Success events carrying another tag are ignored, and this listener then
                        // gets neither playback nor a failure callback.
                        if (tag == requestTag) {
                            LogUtils.i(logTag, "下载成功:$key")
                            val f = File(path)
                            if (f.exists()) {
                                val endTime = SystemClock.elapsedRealtime()
                                // The cost in milliseconds runs from coroutine start to success;
                                // for example, a start of 1000 and an end of 3500 report 2500.
                                val cost = endTime - startTime
                                val fileSize = f.length()
                                //上报加载记录
                                ThinkDataManager.getInstance().imgLoadReport(targetUrl, fileSize, cost)
                                evaAnim.post {
                                    //在主线程中播放
                                    playMp4ByFile(evaAnim, f, listener)
                                }
                            } else {
                                LogUtils.i(logTag, "下载失败，文件不存在::$key")
                                listener?.onFailed(0, "download2 failed")
                            }
                        }
                    }
                }
                // The listener passed here is the only route by which the downloaded file reaches
                // playback.
                DownLoadManager.downLoad(tag, "", targetUrl, saveDir, fileName, true, onDownlad)
            }
        }
        return true
    }

    /**
     * Gives logging defaults for every IEvaAnimListener callback, so subclasses override only what
     * they need and call super to keep the log.
     */
    abstract class SimpleIEvaAnimListener : IEvaAnimListener {

        override fun onVideoStart() {
            LogUtils.i(logTag, "onVideoStart")
        }

        override fun onVideoDestroy() {
            LogUtils.i(logTag, "onVideoDestroy")
        }

        override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
        }

        override fun onVideoConfigReady(config: EvaAnimConfig): Boolean {
            LogUtils.i(logTag, "onVideoConfigReady: $config")
            // Returns the interface's default result, so logging does not change how the config is
            // handled.
            return super.onVideoConfigReady(config)
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            LogUtils.i(logTag, "onFailed: errorType=$errorType, errorMsg=$errorMsg")
        }

        override fun onVideoComplete(lastFrame: Boolean) {
            LogUtils.i(logTag, "onVideoComplete")
        }

        override fun onVideoRestart() {
            LogUtils.i(logTag, "onVideoRestart")
        }
    }

    /**
     * onFinish runs on each failure or completion, posted to the view, and receives the same view;
     * with a null view it never runs.
     */
    class FinishIEvaAnimListener(val view: View?, val onFinish: (View) -> Unit) : SimpleIEvaAnimListener() {

        override fun onFailed(errorType: Int, errorMsg: String?) {
            super.onFailed(errorType, errorMsg)
            view?.post {
                onFinish(view)
            }
        }

        override fun onVideoComplete(lastFrame: Boolean) {
            super.onVideoComplete(lastFrame)
            view?.post {
                onFinish(view)
            }
        }
    }

    private const val URL_PATH = "weco/party/gift/mp4/%s.zip"
    const val mp4_download_tag = "Mp4PlayManager"
}
