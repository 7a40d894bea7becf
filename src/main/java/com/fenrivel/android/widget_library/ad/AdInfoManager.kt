package com.fenrivel.android.widget_library.ad

import android.content.Context
import com.fenrivel.android.avatalk.base.config.BaseConstants
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.model_library.model.ad.AdModel
import com.fenrivel.android.model_library.model.ad.AdModelResp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The rewarded ads the server hands out (/api/v1/play/ad): kept in memory and in the "ad_info"
 * store, so the last list serves until the server answers or when it fails; their videos are
 * downloaded ahead into the cache directory. Ads are shown in turn.
 */
object AdInfoManager {
    private const val TAG = "AdInfoManager"
    private const val SP_NAME = "ad_info"
    private const val KEY_AD_INFO = "ad_model_resp"
    private const val CACHE_DIR = "incentive_ad"

    var adModelResp: AdModelResp? = null
        private set

    private var nextIndex = 0
    private val client by lazy { OkHttpClient() }
    private var cacheDir: File? = null

    fun setAdModelResp(resp: AdModelResp?) {
        adModelResp = resp
    }

    /** Keeps the current list for later sessions. */
    fun storeAdInfo() {
        adModelResp?.let { SPUtils.getInstance(SP_NAME).put(KEY_AD_INFO, JsonUtils.toJson(it)) }
    }

    /** Takes back the list kept by [storeAdInfo]; nothing changes when none was kept. */
    fun restoreAdInfo() {
        val json = SPUtils.getInstance(SP_NAME).getString(KEY_AD_INFO)
        if (json.isEmpty()) return
        JsonUtils.fromJson(json, AdModelResp::class.java)?.let { adModelResp = it }
    }

    /** Before the server answers, the kept list is the default one; its videos are cached. */
    fun storeDefaultAd(context: Context) {
        if (adModelResp == null) restoreAdInfo()
        cacheAll(context)
    }

    fun isAvailable(): Boolean = ads().isNotEmpty()

    /** The ad to show now; each call moves on to the next one. */
    fun nextAd(): AdModel? {
        val ads = ads()
        if (ads.isEmpty()) return null
        return ads[nextIndex++ % ads.size]
    }

    /** Full address of an ad's media, as the server may give paths. */
    fun fullUrl(url: String?): String = BaseConstants.getFullPath(url)

    /** The downloaded copy of a video, or null while it is not (yet) cached. */
    fun cachedFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        return cacheDir?.let { File(it, MD5Utils.getMD5(url)) }?.takeIf { it.isFile && it.length() > 0 }
    }

    /** Downloads every ad video not yet cached, in the background. */
    fun cacheAll(context: Context) {
        val dir = File(context.cacheDir, CACHE_DIR).also { it.mkdirs() }
        cacheDir = dir
        val urls = ads().mapNotNull { it.url }.filter { cachedFile(it) == null }
        if (urls.isEmpty()) return
        CoroutineScope(Dispatchers.IO).launch {
            urls.forEach { url ->
                runCatching {
                    client.newCall(Request.Builder().url(fullUrl(url)).build()).execute().use { response ->
                        if (!response.isSuccessful) return@use
                        val part = File(dir, MD5Utils.getMD5(url) + ".part")
                        response.body?.byteStream()?.use { input -> part.outputStream().use { input.copyTo(it) } }
                        part.renameTo(File(dir, MD5Utils.getMD5(url)))
                    }
                }.onFailure { LogUtils.w(TAG, "cache ad $url failed: ${it.message}") }
            }
        }
    }

    private fun ads(): List<AdModel> = adModelResp?.ad_list?.filterNotNull()?.filter { !it.url.isNullOrEmpty() }.orEmpty()
}
