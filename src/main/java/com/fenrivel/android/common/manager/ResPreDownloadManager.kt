/*
 * Turns an AppConfigs into a chain of WorkManager download jobs for H5 packages, and saves that
 * config as JSON under the app's base path. Construction reads two saved configs from disk and
 * sets the external downloads path. saveConfigAndDownload writes the config and then calls
 * createDownloadWork. createDownloadWork starts a chain with an EmptyWorker, appends one
 * H5DownLoadWorker request for each package not yet present locally, and enqueues the chain only
 * if it appended at least one. Each request is tagged with its zip URL, and any earlier work under
 * that tag is cancelled first, so a repeated run replaces pending downloads.
 */
package com.fenrivel.android.common.manager

import android.os.Environment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.service.game.IResPreDownloadManagerService
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.download.h5.H5Manager
import com.fenrivel.android.common.work.EmptyWorker
import com.fenrivel.android.common.work.H5DownLoadWorker
import com.fenrivel.android.common.work.ResDownloadWorker
import com.fenrivel.android.model_library.model.H5DownLoadModel
import com.fenrivel.android.model_library.model.config.AppConfigs
import com.fenrivel.android.model_library.model.level.LevelEnum
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The constructor is private and getInstant builds a new instance on every call, so each caller
 * re-reads both config files from disk.
 */
class ResPreDownloadManager private constructor() : IResPreDownloadManagerService {

    private var localConfigJson: AppConfigs? = null
    private var saveConfigJson: AppConfigs? = null

    /**
     * Inside the class this instance property shadows the companion's TAG, so the log calls here
     * print "DownloadWorker".
     */
    val TAG = "DownloadWorker"

    /**
     * getLocalConfigJson returns null when a file is absent, so either config field can stay null
     * after this block; findH5ConfigItem reads saveConfigJson.
     */
    init {
        if (localConfigJson == null) {
            localConfigJson = getLocalConfigJson(LOCAL_PATH_SVGA_JSON)
        }
        if (saveConfigJson == null) {
            saveConfigJson = getLocalConfigJson(SAVE_PATH_SVGA_JSON)
        }
        LOCAL_PATH_SVGA_LAST =
            BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + "/.svga"
    }

    companion object {
        const val TAG = "DownloadManager"

        const val FILE_SVGA_CONFIG_JSON = "svga_config.json"
        val LOCAL_PATH_SVGA = BaseApp.BasePath + "/.svga"
        val LOCAL_PATH_SVGA_JSON = LOCAL_PATH_SVGA + "/svga_config_v2.json"
        val SAVE_PATH_SVGA_JSON = LOCAL_PATH_SVGA + "/save_svga_config_v2.json"
        val LOCAL_PATH_MP4 = BaseApp.BasePath + "/.mp4"
        var LOCAL_PATH_SVGA_LAST =""
        /**
         * Initial delay in seconds for every request built by initWorker and initH5Worker; it
         * lives on the companion, so a change affects every request built afterwards by any
         * instance.
         */
        var intervals: Long = 30

        fun getInstant(): ResPreDownloadManager = ResPreDownloadManager()
    }

    override fun saveConfigAndDownload(appConfig: AppConfigs) {
        LogUtils.d(TAG, "开启资源下载任务: $appConfig")
        // The config is written before work is built, to the same path that init reads into
        // localConfigJson when the next instance is created.
        saveConfigJson(appConfig, LOCAL_PATH_SVGA_JSON)
        createDownloadWork(appConfig)
    }

    override fun createDownloadWork(configJson: AppConfigs) {
        LogUtils.d(TAG, "createDownloadWork:onStart-->")
        //初始化workRequest链
        var workerList: List<OneTimeWorkRequest>?
        var tempWorkerBuilder: OneTimeWorkRequest = OneTimeWorkRequest.Builder(EmptyWorker::class.java).build()
        // A chain needs a head before then() can append to it, so an EmptyWorker stands in as the
        // first step.
        var tempWork = WorkManager.getInstance(BaseApp.context).beginWith(tempWorkerBuilder)
        // Counts the requests appended to the chain; if it stays 0, nothing is enqueued, not even
        // the EmptyWorker head.
        var isExist = 0
        if(null!=configJson) {
            if (null != configJson.h5_info) {
                // h5_info entries carry a page URL; the game_config entries below carry none but
                // supply an md5.
                workerList = createH5DownLoadWorker(if(null!=configJson.h5_info?.h5_list){ configJson.h5_info?.h5_list?.map { H5DownLoadModel(it?.h5_url,it?.dir_name,it?.h5_zip_url,it?.h5_version,null) } }else{ null })
                workerList?.forEach {
                    // then() makes each request wait for the one before; with two h5 packages and
                    // one game package the chain is EmptyWorker → A → B → C.
                    tempWork = tempWork.then(it)
                    isExist++
                }
                LogUtils.d(TAG, "createDownloadWork with h5:enqueue-->workerList.size=${workerList?.size}")
            }
            if (null != configJson.game_config) {
                workerList = createH5DownLoadWorker(if (null != configJson.game_config?.h5_config) {
                    // The game entry's id becomes the directory name.
                    configJson.game_config?.h5_config?.map { H5DownLoadModel(
                        url = null,
                        zip_url = it?.zip_url,
                        dirName = it?.id,
                        version = it?.version,
                        zip_md5 = it?.zip_md5
                    ) }
                } else {
                    null
                })
                workerList?.forEach {
                    tempWork = tempWork.then(it)
                    isExist++
                }
                LogUtils.d(TAG, "createDownloadWork with game_config:enqueue-->workerList.size=${workerList?.size}")
            }
            if (isExist>0) {
                tempWork.enqueue()
            }
        }
    }

    /**
     * Builds a ResDownloadWorker request keyed by id, or by zipUrl when id is null. It cancels
     * earlier work under that key and retries with exponential backoff starting at 3 minutes. A
     * null zipUrl yields a bare EmptyWorker instead.
     */
    private fun initWorker(
        id: String?,
        zipUrl:String?,
        isHighLevel: Boolean,
        version:String?,
        unZipFolder: String?
    ): OneTimeWorkRequest {
        if(zipUrl == null) {
            return OneTimeWorkRequest.Builder(EmptyWorker::class.java).build()
        }else{
            WorkManager.getInstance(BaseApp.context).cancelAllWorkByTag(id ?: zipUrl)
            val data = Data.Builder()
                .putString("id", id)
                .putString("zip_url", zipUrl)
                .putString("version", version)
                .putString("unZipFolder", unZipFolder)
                .build()
            // High-level work runs on any connection, other work only on an unmetered one; both
            // also need battery and storage that are not low.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(if (isHighLevel) NetworkType.CONNECTED else NetworkType.UNMETERED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build()
            val request = OneTimeWorkRequest
                .Builder(ResDownloadWorker::class.java)
                .addTag(id ?: zipUrl)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    3,
                    TimeUnit.MINUTES
                )
                .setConstraints(constraints)
                .setInitialDelay(
                    intervals,
                    TimeUnit.SECONDS
                )
                .setInputData(data)
                .build()
            return request
        }
    }

    /**
     * Values that match no enum entry fall back to LOWER, and so do lookups that throw.
     */
    private fun getLevelEnumByValue(value: String): LevelEnum {
        return try {
            LevelEnum.values().firstOrNull { it.value.equals(value) } ?: LevelEnum.LOWER
        } catch (t: Throwable) {
            LogUtils.printStackTrace(TAG, t)
            LevelEnum.LOWER
        }
    }

    /**
     * A missing file yields null rather than an empty config.
     */
    override fun getLocalConfigJson(path: String): AppConfigs? {
        val file = File(path)
        if (!file.exists()) return null
        return JsonUtils.fromJsonFile(file.path, AppConfigs::class.java)
    }

    override fun saveConfigJson(svgaConfig: AppConfigs, path: String) {
        val file = File(path)
        // Creates the directory and file first; the write below runs only if the file exists after
        // that call, so a failed creation skips the write without an error.
        FileUtil.checkAndCreateFile(ResPreDownloadManager.LOCAL_PATH_SVGA, path)
        val json = JsonUtils.toJson(svgaConfig)
        if (file.exists()) {
            FileUtil.witeJsonFile(file, json)
        }
    }

    override fun checkSvgaFile(svgaId: String) {
    }

    override fun checkSvgaFileExist(svgaId: String): Boolean {
        return false
    }

    /**
     * A null or empty list returns null instead of an empty list, and callers use ?.forEach, so no
     * requests are appended. Entries whose page H5Manager already reports for the same directory,
     * zip URL and version are dropped by mapNotNull, and so are entries that initH5Worker rejects.
     */
    private fun createH5DownLoadWorker(h5List: List<H5DownLoadModel?>?): List<OneTimeWorkRequest>? {
        if(null==h5List || h5List.isEmpty()){
            return null
        }else {
            return h5List.mapNotNull {
                if (null != it && !H5Manager.h5PageExist(
                        it.dirName,
                        it.zip_url,
                        it.version
                    )
                ) {
                    initH5Worker(it)?.also {
                        "添加预下载任务".logd("$TAG")
                    }
                }else{
                    null
                }
            }
        }
    }

    private fun findH5ConfigItem(h5Url: String?): AppConfigs.H5Info.H5? {
        // Matches on h5_url against the config loaded at construction; returns null if that file
        // was absent.
        return saveConfigJson?.h5_info?.h5_list?.firstOrNull { h5Url==it?.h5_url }
    }

    private fun initH5Worker(h5Config: H5DownLoadModel?): OneTimeWorkRequest? {
        // Entries that fail the model's own check() get no request.
        if(null==h5Config || !h5Config.check()){
            return null
        }else {
            // Cancelling pending work that shares this zip URL tag means a repeated call replaces
            // the download instead of queueing it twice.
            WorkManager.getInstance(BaseApp.context).cancelAllWorkByTag(h5Config.zip_url!!)
            val data = Data.Builder()
                .putString("url", h5Config?.url)
                .putString("zip_url", h5Config?.zip_url)
                .putString("version", h5Config?.version)
                .putString("file_name", h5Config?.dirName)
                .putString("md5", h5Config?.zip_md5)
                .build()

            // Needs only a network connection, with no battery or storage conditions, unlike
            // initWorker.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            return OneTimeWorkRequest
                .Builder(H5DownLoadWorker::class.java)
                .addTag(h5Config?.zip_url ?: "")
                .setConstraints(constraints)
                .setInitialDelay(
                    intervals,
                    TimeUnit.SECONDS
                )
                .setInputData(data)
                .build()
        }
    }
}
