package com.fenrivel.android.widget_library.ad

import android.content.Context
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.common.download.gamecenter.download.DownLoadManager
import com.fenrivel.android.common.download.gamecenter.download.OnDownLoadListener
import com.fenrivel.android.model_library.model.ad.AdModel
import com.fenrivel.android.model_library.model.ad.AdModelResp
import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The rewarded video ads the server hands out (AdModelResp): kept in memory, saved in the
 * preferences so the last list survives a restart, and their videos downloaded into the app's
 * cache. An ad can be shown once its video is on disk.
 */
object AdInfoManager {
    private const val TAG = "AdInfoManager"
    private const val SP_KEY_AD_INFO = "KEY_INCENTIVE_VIDEO_AD_INFO"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO +
            CoroutineExceptionHandler { _, e -> LogUtils.e(TAG, "ad cache failed: $e") })

    private var cacheDir: File? = null
    private var nextIndex = 0

    /** The ad list in force, or null before any is known. */
    var adModelResp: AdModelResp? = null
        private set

    /**
     * Sets where the videos are cached and, until the server answers, falls back to the list
     * saved last time.
     */
    fun storeDefaultAd(context: Context) {
        cacheDir = File(context.applicationContext.cacheDir, "incentive_ad")
        if (adModelResp == null) restoreAdInfo()
    }

    fun setAdModelResp(resp: AdModelResp?) {
        adModelResp = resp
    }

    /** Saves the list in force. */
    fun storeAdInfo() {
        val resp = adModelResp ?: return
        SPUtils.getInstance().put(SP_KEY_AD_INFO, Gson().toJson(resp))
    }

    /** Takes the saved list, if there is one. */
    fun restoreAdInfo() {
        val json = SPUtils.getInstance().getString(SP_KEY_AD_INFO)
        if (json.isNullOrEmpty()) return
        runCatching { Gson().fromJson(json, AdModelResp::class.java) }
            .onSuccess { adModelResp = it }
            .onFailure { LogUtils.e(TAG, "saved ad info unreadable: $it") }
    }

    /** Downloads every ad video that is not cached yet. */
    fun cacheAll(context: Context) {
        if (cacheDir == null) cacheDir = File(context.applicationContext.cacheDir, "incentive_ad")
        val dir = cacheDir ?: return
        ads().filter { !fileOf(dir, it).exists() }.forEach { ad ->
            val url = ad.url ?: return@forEach
            scope.launch {
                DownLoadManager.downLoad(url, url, UrlUtils.formatPath(url), dir.absolutePath, fileOf(dir, ad).name, false,
                    object : OnDownLoadListener {
                        override fun onDownLoadPrepare(key: String) {}
                        override fun onUpdate(tag: String, key: String, progress: Int, read: Long, count: Long, done: Boolean) {}
                        override fun onDownLoadSuccess(key: String, path: String, size: Long, tag: String, md5: String) {
                            LogUtils.i(TAG, "ad cached: $path")
                        }
                        override fun onDownLoadError(tag: String, key: String, throwable: Throwable) {
                            LogUtils.e(TAG, "ad download failed: $key $throwable")
                        }
                        override fun onDownLoadPause(key: String) {}
                    })
            }
        }
    }

    /** True when at least one ad video is cached. */
    fun isAvailable(): Boolean = cachedAds().isNotEmpty()

    /** The cached video to show next; the cached ads take turns. */
    fun nextAdFile(): File? {
        val cached = cachedAds()
        if (cached.isEmpty()) return null
        val file = cached[nextIndex % cached.size]
        nextIndex++
        return file
    }

    private fun ads(): List<AdModel> = adModelResp?.ad_list?.filterNotNull()?.filter { !it.url.isNullOrEmpty() } ?: emptyList()

    private fun cachedAds(): List<File> {
        val dir = cacheDir ?: return emptyList()
        return ads().map { fileOf(dir, it) }.filter { it.isFile && it.length() > 0 }
    }

    /** One file per ad URL and version (t), so a new version of a video is fetched again. */
    private fun fileOf(dir: File, ad: AdModel): File {
        val digest = MessageDigest.getInstance("MD5").digest("${ad.url}#${ad.t}".toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) } + ".mp4")
    }
}
