/*
 * Keeps downloadable animation, video, web-page and emoji packs on the device in step with a
 * server config. saveConfigAndDownload merges the server config with the one stored last, writes
 * it to disk and passes it to createDownloadWork, which builds one sequential WorkManager chain of
 * requests for anything missing or with a new version. Two configs are kept in memory and in JSON
 * files: the last accepted config and the list of items queued for download. The check methods
 * compare these two. The getters find downloaded SVGA packs and MP4 files on disk, trying the app
 * base folder first and then a fallback folder.
 */
package com.fenrivel.android.avatalk.manager

import android.os.Environment
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.config.AppConfigs
import com.fenrivel.android.avatalk.model.config.AppConfigs.H5Info
import com.fenrivel.android.avatalk.model.config.AppConfigs.Mp4Info
import com.fenrivel.android.avatalk.model.config.AppConfigs.SvgaInfo
import com.fenrivel.android.avatalk.model.config.LevelEnum
import com.fenrivel.android.avatalk.model.config.SvgaModel
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.utils.FileUtils
import com.fenrivel.android.avatalk.work.EmojiDownLoadWorker
import com.fenrivel.android.avatalk.work.EmptyWorker
import com.fenrivel.android.avatalk.work.H5DownLoadWorker
import com.fenrivel.android.avatalk.work.ResDownloadWorker
import com.fenrivel.android.im.uikit.component.face.FaceConfigManager
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroup
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroupConfig
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Comparator
import java.util.concurrent.TimeUnit

/**
 * Singleton reached through instance or getInstance; the private constructor loads both stored
 * configs, so the first access reads files from disk.
 */
class ResPreDownloadManager private constructor() {

    companion object {
        const val TAG = "DownloadManager"
        const val FILE_SVGA_CONFIG_JSON = "svga_config.json"
        /**
         * Renames the Kotlin getter for Java callers so it does not clash with the explicit
         * getInstance function below; both return the same lazily created object.
         */
        @get:JvmName("lazyInstance")
        val instance: ResPreDownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ResPreDownloadManager()
        }

        @JvmStatic
        fun getInstance(): ResPreDownloadManager = instance
        /**
         * Downloaded SVGA packs live here in one subfolder per id, and both stored config files
         * are written into this folder too.
         */
        val LOCAL_PATH_SVGA = BaseApp.BasePath + "/.svga"
        /**
         * MP4 downloads are looked up in this folder as <id>.mp4 by getMp4File.
         */
        val LOCAL_PATH_MP4 = BaseApp.BasePath + "/.mp4"
        /**
         * Holds the last merged server config; it is read into localConfigJson at start-up and
         * rewritten by saveConfigAndDownload.
         */
        val LOCAL_PATH_SVGA_JSON = "$LOCAL_PATH_SVGA/svga_config_v2.json"
        /**
         * Holds the items queued for download; it is read into saveConfigJson and rewritten while
         * createDownloadWork adds requests.
         */
        val SAVE_PATH_SVGA_JSON = "$LOCAL_PATH_SVGA/save_svga_config_v2.json"
        /**
         * Fallback SVGA folder, empty until the constructor sets it; getSvgaModel and svgaBasePath
         * try it after LOCAL_PATH_SVGA.
         */
        var LOCAL_PATH_SVGA_LAST: String = ""
        //启动任务延迟执行时间，单位秒，默认每次延迟30秒启动任务
        var intervals: Long = 30
    }

    val TAG = "DownloadWorker"

    /**
     * SVGA items handed to downloadZipFile, keyed by svga_id; while an id is present,
     * checkSvgaFile, checkSvgaFileExist and downloadZipFile treat it as handled and queue nothing
     * more for it.
     */
    val downloadMap = HashMap<String, SvgaInfo.Svga>()

    /**
     * Last written state of the download-queue file; it stays null until that file exists or
     * createDownloadWork first saves one.
     */
    private var saveConfigJson: AppConfigs? = null
    /**
     * Config accepted on the previous run; createDownloadWork compares server items against it
     * before saveConfigAndDownload replaces it.
     */
    private var localConfigJson: AppConfigs? = null

    /**
     * A missing file leaves its config null, which createDownloadWork and the check methods treat
     * as having no stored items.
     */
    init {
        if (localConfigJson == null) {
            localConfigJson = getLocalConfigJson(LOCAL_PATH_SVGA_JSON)
        }
        if (saveConfigJson == null) {
            saveConfigJson = getLocalConfigJson(SAVE_PATH_SVGA_JSON)
        }
        LOCAL_PATH_SVGA_LAST =
            "${WecoModule.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/.svga"
    }

    /**
     * Order matters here: createDownloadWork still sees the previous localConfigJson when it
     * compares items, and only afterwards does the merged config become current. With no stored
     * config, the server config is saved and used as sent.
     */
    fun saveConfigAndDownload(appConfig: AppConfigs) {
        LogUtils.d(TAG, "开启资源下载任务: $appConfig")
        // Each section is merged on its own. When the stored and server versions match, or the
        // server sends no list, the stored list is kept. Example: stored svga version 5 with ten
        // items and server version 5 with two items gives the ten stored items, while server
        // version 6 with two items keeps those two.
        localConfigJson?.also {
            LogUtils.d(TAG, "本地资源配置: $it")
            //只要列表或者版本号变化了，就全部更新替换掉，以服务端给出来的为准
            if (it.h5_info?.version == appConfig.h5_info?.version ||
                appConfig.h5_info?.h5_list.isNullOrEmpty()
            ) {
                // Reusing the stored list keeps the same item objects, so version updates made
                // later in the download pass change the stored entries directly.
                appConfig.h5_info?.h5_list = it.h5_info?.h5_list
            }
            if (it.emoji_info?.version == appConfig.emoji_info?.version ||
                appConfig.emoji_info?.emoji_list.isNullOrEmpty()
            ) {
                appConfig.emoji_info?.emoji_list = it.emoji_info?.emoji_list
            }
            if (it.svga_info?.version == appConfig.svga_info?.version ||
                appConfig.svga_info?.svga_list.isNullOrEmpty()
            ) {
                appConfig.svga_info?.svga_list = it.svga_info?.svga_list
            }
            if (it.mp4_info?.version == appConfig.mp4_info?.version ||
                appConfig.mp4_info?.mp4_list.isNullOrEmpty()
            ) {
                appConfig.mp4_info?.mp4_list = it.mp4_info?.mp4_list
            }
            // A section that is missing from the server config altogether is copied from the
            // stored one, so it is not dropped from the saved file and the download pass does not
            // skip it.
            if (appConfig.h5_info == null) {
                appConfig.h5_info = it.h5_info
            }
            if (appConfig.emoji_info == null) {
                appConfig.emoji_info = it.emoji_info
            }
            if (appConfig.svga_info == null) {
                appConfig.svga_info = it.svga_info
            }
            if (appConfig.mp4_info == null) {
                appConfig.mp4_info = it.mp4_info
            }
        }
        // Written before any download runs, so the merged config is kept even if the requests fail
        // later.
        saveConfigJson(appConfig, LOCAL_PATH_SVGA_JSON)
        createDownloadWork(appConfig)
        // Only now does it become the baseline; the next call compares against this merged config.
        localConfigJson = appConfig
    }

    /**
     * Returns null for an empty list and otherwise a list that may be empty. A group is queued
     * when its zip_version differs from the version FaceConfigManager records for its id, or when
     * the versions match but its folder is missing. Example: stored version 2 and server version 3
     * queues it; both at 3 with no folder also queues it.
     */
    fun createEmojiDownloadWorker(emojiConfig: EmojiGroupConfig): List<OneTimeWorkRequest>? {
        if (emojiConfig.emoji_list.isNullOrEmpty()) {
            return null
        }
        val workerList = ArrayList<OneTimeWorkRequest>()
        emojiConfig.emoji_list?.filterNotNull()?.forEach {
            val version = FaceConfigManager.getInstance().getVersionById(it.id)
            if (it.zip_version != version) {
                LogUtils.d(TAG, "download Emoji-->id=${it.id},version=${it.zip_version}")
                // initEmojiWorker returns null when the group fails check(), so such groups are
                // dropped.
                initEmojiWorker(it)?.also { it1 -> workerList.add(it1) }
            } else {
                if (FaceConfigManager.getInstance().getEmojiDirFile(it.id) == null) {
                    LogUtils.d(TAG, "download Emoji-->id=${it.id},version=${it.zip_version}")
                    initEmojiWorker(it)?.also { it1 -> workerList.add(it1) }
                }
            }
        }
        LogUtils.d(TAG, "createDownloadEmoji:enqueue-->workerList.size=${workerList.size}")
        return workerList
    }

    /**
     * 创建下载任务
     * @param configJson 配置文件
     */
    fun createDownloadWork(configJson: AppConfigs?) {
        // Every request is added with then(), so WorkManager runs them one after another in the
        // order added: H5, then MP4, then SVGA, then emoji.
        LogUtils.d(TAG, "createDownloadWork:onStart-->")
        //先用空任务开启任务链条，方便后续追加任务
        var continuation: WorkContinuation? = null
        // The empty first request lets every later step call then() on an existing continuation
        // without a special first case.
        val request: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(EmptyWorker::class.java).build()
        continuation = WorkManager.getInstance(WecoModule.context).beginWith(request)
        configJson?.also { config ->
            var workCount: Int = 0
            // workCount counts every request added to the chain and decides at the end whether the
            // chain is enqueued.
            config.h5_info?.also { h5 ->
                createH5DownLoadWorker(h5.h5_list)?.forEach {
                    continuation = continuation!!.then(it)
                    workCount++
                }
            }
            LogUtils.d(TAG, "createDownloadWork with h5:enqueue-->workerList.size=$workCount")
            // MP4 items are sorted by level first, so they are chained in order of priority.
            config.mp4_info?.apply {
                sortConfigListOfMp4(this.mp4_list?.filterNotNull())?.also { serviceList ->
                    val localList = saveConfigJson?.mp4_info?.mp4_list ?: ArrayList()
                    // Snapshot of the count before this section. Once any MP4 request is added,
                    // workCount stays above it, so the queue file is rewritten after that item and
                    // after every later item in this loop.
                    val lastCount = workCount
                    serviceList.forEach { mp4 ->
                        val mp4Service = findMp4Item(mp4.id)
                        // Items are matched by id against the previously accepted config, not
                        // against the queue file.
                        if (mp4Service != null) {//本地配置有就进行校验
                            // A changed version overwrites the stored item's version before the
                            // request is queued, so the stored config already shows the new
                            // version.
                            if (mp4Service.version != mp4.version) {
                                mp4Service.version = mp4.version
                                workCount++
                                continuation = continuation!!.then(
                                    initWorker(
                                        mp4.id,
                                        mp4.zip_url,
                                        mp4.level == LevelEnum.HIGH.value,
                                        "",
                                        LOCAL_PATH_MP4
                                    )
                                )
                            } else {
                                "资源配置信息已存在，且版本号相同，检查文件...${mp4.id}".logd(TAG)
                                //版本号相同，检查文件是否存在
                                if (!mp4.id.isNullOrEmpty() && getMp4File(mp4.id!!) == null) {//文件不存在，重新下载
                                    "资源配置信息已存在，检查文件不存在，重新下载 ${mp4.id}".logd(TAG)
                                    // Same version but no <id>.mp4 on disk, so the item is queued
                                    // again with the same request settings.
                                    workCount++
                                    mp4Service.version = mp4.version
                                    continuation = continuation!!.then(
                                        initWorker(
                                            mp4.id,
                                            mp4.zip_url,
                                            mp4.level == LevelEnum.HIGH.value,
                                            "",
                                            LOCAL_PATH_MP4
                                        )
                                    )
                                } else {
                                    "资源配置信息已存在，检查文件已存在 ${mp4.id}".logd(TAG)
                                }
                            }
                        } else {//本地配置没有就添加
                            // A new id goes into the queue list; when saveConfigJson already has
                            // an mp4 list, this adds to that same list object.
                            localList.add(mp4)
                            workCount++
                            continuation = continuation!!.then(
                                initWorker(
                                    mp4.id,
                                    mp4.zip_url,
                                    mp4.level == LevelEnum.HIGH.value,
                                    "",
                                    LOCAL_PATH_MP4
                                )
                            )
                        }
                        if (workCount > lastCount) {//先保存下未下载完成的配置文件
                            // When saveConfigJson is null, this assignment does nothing and a new
                            // AppConfigs is written instead and kept in the field, so each later
                            // save in this run updates it.
                            saveConfigJson?.mp4_info?.mp4_list = localList
                            // When a stored queue config exists, it is rewritten in place. The
                            // fallback branch below builds one from the server config that holds
                            // only the queued MP4 items.
                            saveConfigJson?.also {
                                saveConfigJson(it, SAVE_PATH_SVGA_JSON)
                            } ?: also {
                                saveConfigJson(
                                    AppConfigs(
                                        config.app_info,
                                        config.emoji_info,
                                        config.h5_info,
                                        config.svga_info,
                                        AppConfigs.Mp4Info(
                                            mp4_list = localList,
                                            version = config.mp4_info?.version
                                        )
                                    ).also { saved -> saveConfigJson = saved }, SAVE_PATH_SVGA_JSON
                                )
                            }
                        }
                    }
                }
            }
            LogUtils.d(TAG, "createDownloadWork with mp4:enqueue-->workerList.size=$workCount")
            // Same pattern as the MP4 section, but existing items are checked with
            // checkSvgaFileExist, which also counts an id still in downloadMap as present.
            config.svga_info?.also { svga ->
                // 对配置文件进行优先级，重要性排序
                sortConfigList(svga.svga_list?.filterNotNull())?.also { serviceList ->
                    // 已保存的配置列表
                    val localList = saveConfigJson?.svga_info?.svga_list ?: ArrayList()
                    // Snapshot as in the MP4 section; the save repeats for every item after the
                    // first one queued.
                    val lastCount = workCount
                    serviceList.filterNotNull().forEach { svga ->
                        // 以svgaId作为唯一标识来检查本地是否有资源，以版本号决定是否需要重新下载
                        val svgaItem = findSvgaItem(svga.svga_id, localConfigJson?.svga_info)
                        if (svgaItem != null) { // 本地配置有就进行校验
                            if (svgaItem.svga_version != svga.svga_version) { //版本号不相同，重新下载
                                svgaItem.svga_version = svga.svga_version
                                // Queued with the SVGA folder as the unzip target; initWorker
                                // first cancels any pending request tagged with the same id.
                                workCount++
                                continuation = continuation!!.then(
                                    initWorker(
                                        svga.svga_id,
                                        svga.svga_zip_url,
                                        svga.level == LevelEnum.HIGH.value,
                                        "",
                                        LOCAL_PATH_SVGA
                                    )
                                )
                            } else {
                                "资源配置信息已存在，且版本号相同，检查文件...${svga.svga_id}".logd(TAG)
                                // 版本号相同，检查文件是否存在
                                if (!checkSvgaFileExist(svga.svga_id)) { // 文件不存在，重新下载
                                    "资源配置信息已存在，检查文件不存在，重新下载 ${svga.svga_id}".logd(TAG)
                                    // Re-queued because getSvgaModel found no readable config in
                                    // either SVGA folder and the id is not in downloadMap.
                                    workCount++
                                    svgaItem.svga_version = svga.svga_version
                                    continuation = continuation!!.then(
                                        initWorker(
                                            svga.svga_id,
                                            svga.svga_zip_url,
                                            svga.level == LevelEnum.HIGH.value,
                                            "",
                                            LOCAL_PATH_SVGA
                                        )
                                    )
                                } else {
                                    "资源配置信息已存在，检查文件已存在 ${svga.svga_id}".logd(TAG)
                                }
                            }
                        } else { // 本地配置没有就添加
                            // Unknown ids are added to the queue list so that checkSvgaFile later
                            // finds them in saveConfigJson.
                            localList?.add(svga)
                            workCount++
                            continuation = continuation!!.then(
                                initWorker(
                                    svga.svga_id,
                                    svga.svga_zip_url,
                                    svga.level == LevelEnum.HIGH.value,
                                    "",
                                    LOCAL_PATH_SVGA
                                )
                            )
                        }
                        // 数量增长时，就保存本地下载列表
                        if (workCount > lastCount) { // 先保存下未下载完成的配置文件
                            // Works like the MP4 save. The fallback branch below builds the queue
                            // config from the server's other sections plus only the queued SVGA
                            // items.
                            saveConfigJson?.svga_info?.svga_list = localList
                            saveConfigJson?.also {
                                saveConfigJson(it, SAVE_PATH_SVGA_JSON)
                            } ?: also {
                                saveConfigJson(
                                    AppConfigs(
                                        config.app_info,
                                        config.emoji_info,
                                        config.h5_info,
                                        AppConfigs.SvgaInfo(
                                            svga_list = localList,
                                            version = config.svga_info?.version
                                        ),
                                        config.mp4_info
                                    ).also { saved -> saveConfigJson = saved }, SAVE_PATH_SVGA_JSON
                                )
                            }
                        }
                    }
                }
            }
            LogUtils.d(TAG, "createDownloadWork with svga:enqueue-->workerList.size=$workCount")
            // Emoji requests come from createEmojiDownloadWorker, which compares against
            // FaceConfigManager's records rather than the configs kept here.
            config.emoji_info?.also { emoji ->
                createEmojiDownloadWorker(emoji).also { workList ->
                    if (workList == null) return@also
                    workList.forEach {
                        continuation = continuation!!.then(it)
                        workCount++
                    }
                    // The emoji config is stored as soon as the request list is non-null, before
                    // any of those downloads has run.
                    FaceConfigManager.getInstance().saveLocalEmojiConfigJson(config.emoji_info)
                }
            }
            LogUtils.d(TAG, "createDownloadWork with emoji:enqueue-->workerList.size=$workCount")
            // Nothing is enqueued when no request was added, so the leading empty request never
            // runs alone.
            if (workCount > 0) {
                continuation!!.enqueue()
            }
        }
    }

    /**
     * Builds one download request for a zip. A null zipUrl yields an EmptyWorker request, so
     * callers can always chain the result.
     */
    private fun initWorker(
        id: String?,
        zipUrl: String?,
        isHighLevel: Boolean,
        version: String,
        unZipFolder: String,
        replacePending: Boolean = true
    ): OneTimeWorkRequest =
        zipUrl?.let {
            // The tag is the id, or the url when id is null. Cancelling that tag first drops any
            // earlier pending request for the same resource, and the new request is then tagged
            // the same way.
            if (replacePending) WorkManager.getInstance(WecoModule.context).cancelAllWorkByTag(id ?: it)
            // ResDownloadWorker reads these keys; every caller here passes an empty version.
            val data =
                Data.Builder().putString("id", id).putString("zip_url", zipUrl)
                    .putString("version", version)
                    .putString("unZipFolder", unZipFolder)
                    .build()
            // HIGH level items may download on any connection, while the others wait for an
            // unmetered network; all of them wait until battery and storage are not low.
            val constraints = Constraints.Builder().setRequiredNetworkType(
                if (isHighLevel) NetworkType.CONNECTED else NetworkType.UNMETERED
            )
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build()
            // Retries back off exponentially from three minutes. The first attempt waits intervals
            // seconds, which is 30 unless it was changed before this call.
            OneTimeWorkRequest.Builder(ResDownloadWorker::class.java)
                .addTag(id ?: it)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 3, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInitialDelay(intervals, TimeUnit.SECONDS)
                .setInputData(data)
                .build()
        } ?: kotlin.run {
            OneTimeWorkRequest.Builder(EmptyWorker::class.java).build()
        }

    /**
     * 使用同步锁，并不影响子线程的下载操作
     */
    @Synchronized
    fun checkSvgaFile(svgaId: String?) {
        // Starts an on-demand download when the accepted config lists the id but the pack is
        // missing, is absent from the queue file, or has a different version there. Example: queue
        // file version 3 and accepted version 4 downloads, while an empty queue version with the
        // pack on disk does nothing.
        if (svgaId.isNullOrEmpty()) return
        if (downloadMap[svgaId] != null) return
        // svgaNew comes from the accepted config and svgaOld from the queue file; the version
        // check below compares them.
        val svgaModel = getSvgaModel(svgaId)
        val svgaNew = findSvgaItem(svgaId, localConfigJson?.svga_info)
        val svgaOld = findSvgaItem(svgaId, saveConfigJson?.svga_info)
        //本地配置没有这条数据，不处理
        if (svgaNew == null) return
        //本地配置有这条数据，但是没有下载到本地，重新下载
        if (svgaModel == null || svgaOld == null) {
            downloadZipFile(svgaNew)
            return
        }
        //版本号都存在，但是不相同，重新下载
        if (!TextUtils.isEmpty(svgaOld.svga_version) && svgaOld.svga_version != svgaNew.svga_version) {
            downloadZipFile(svgaNew)
            return
        }
    }

    /**
     * 使用同步锁，并不影响子线程的下载操作
     * 单独只检查文件是否存在
     */
    @Synchronized
    fun checkSvgaFileExist(svgaId: String?): Boolean {
        // Null or empty ids count as present, so callers skip them.
        if (svgaId.isNullOrEmpty()) return true
        // An id that is already downloading on demand counts as present, so createDownloadWork
        // does not queue it twice.
        if (downloadMap[svgaId] != null) return true
        // Only the pack's config JSON is looked for, in either SVGA folder; the animation files
        // inside are not checked.
        getSvgaModel(svgaId).also {
            if (it == null) return false
            return true
        }
    }

    /**
     * 使用同步锁，并不影响子线程的下载操作
     * 下载svga文件
     */
    @Synchronized
    private fun downloadZipFile(newItem: SvgaInfo.Svga?) {
        // Shares the lock with the check methods, so two checks for the same id cannot both pass
        // the downloadMap test.
        newItem?.let {
            // Items that fail check() are ignored and are not recorded in downloadMap.
            if (!it.check()) return
            if (downloadMap[it.svga_id!!] != null) return
            // Recorded before enqueuing so that repeated checks for this id return early.
            downloadMap[it.svga_id!!] = it
            // Urls starting with http are used as given; others are resolved through
            // ConfigManager. If that yields null, initWorker gets no url and an EmptyWorker is
            // enqueued.
            val url = if (it.svga_zip_url?.startsWith("http") == true) {
                it.svga_zip_url
            } else {
                ConfigManager.newInstance()?.getResourceUrl(it.svga_zip_url!!)
            }
            LogUtils.d("downloadZipFile-->id=${it.svga_id},zip_url=${url}")
            // This on-demand download is always built as high level, so it runs on any connected
            // network. It leaves a pending request of the start-up chain in place: cancelling that
            // one would cancel every later request of the chain too.
            WorkManager.getInstance(WecoModule.context)
                .beginWith(initWorker(it.svga_id, url, true, "", LOCAL_PATH_SVGA, false))
                .enqueue()
        }
    }

    /**
     * 对配置文件按照level进行排序，用于作业任务的优先级排序
     */
    private fun sortConfigList(configList: List<SvgaInfo.Svga>?): List<SvgaInfo.Svga>? {
        // Null or empty input gives null, which makes createDownloadWork skip the SVGA section.
        // sortedWith is stable, so items with equal levels keep server order.
        return if (configList.isNullOrEmpty()) null else configList.sortedWith(comparator)
    }

    /**
     * 对配置文件按照level进行排序，用于作业任务的优先级排序
     */
    private fun sortConfigListOfMp4(configList: List<Mp4Info.Mp4>?): List<Mp4Info.Mp4>? {
        // Same rule for MP4 items, using comparatorOfMp4.
        return if (configList.isNullOrEmpty()) null else configList.sortedWith(comparatorOfMp4)
    }

    /**
     * 比较器，按照level进行排序，level为空的排在前面
     */
    val comparator = Comparator<SvgaInfo.Svga> { o1, o2 ->
        if (o1.level == o2.level) {
            // The raw strings are compared first, so identical levels tie without a lookup.
            // Otherwise a null level sorts first, and two set levels are lowercased, mapped to
            // LevelEnum and ordered by ascending levelNum, with unknown text mapped to LOWER.
            0
        } else if (o1.level == null) -1 else if (o2.level == null) 1
        else getLevelEnumByValue(o1.level!!.lowercase()).levelNum - getLevelEnumByValue(
            o2.level!!.lowercase()
        ).levelNum
    }

    /**
     * Same ordering as comparator, applied to MP4 items.
     */
    val comparatorOfMp4 = Comparator<Mp4Info.Mp4> { o1, o2 ->
        if (o1.level == o2.level) {
            0
        } else if (o1.level == null) -1 else if (o2.level == null) 1
        else getLevelEnumByValue(o1.level!!.lowercase()).levelNum - getLevelEnumByValue(o2.level!!.lowercase()).levelNum
    }

    /**
     * 我们的level可能下发错误，直接按照枚举匹配，匹配不上就认为是最低等级Lower
     */
    private fun getLevelEnumByValue(value: String): LevelEnum =
        runCatching { LevelEnum.values().firstOrNull { it.value == value } ?: LevelEnum.LOWER }.getOrElse {
            // Any exception during the lookup is logged and also falls back to LOWER.
            LogUtils.printStackTrace(TAG, it)
            LevelEnum.LOWER
        }

    /**
     * 查找本地存在的配置数据
     */
    private fun findSvgaItem(svgaId: String?, configJson: SvgaInfo?): SvgaInfo.Svga? {
        // Linear search that returns the first item whose svga_id equals svgaId, so a null id
        // matches an item with a null id. A null config or list gives null.
        return runCatching {
            configJson?.svga_list?.forEach {
                if (it?.svga_id == svgaId) return it
            }
            null
        }.getOrElse {
            LogUtils.printStackTrace(TAG, it)
            null
        }
    }

    /**
     * Searches only the accepted config's MP4 list and returns the first match by id.
     */
    fun findMp4Item(id: String?): Mp4Info.Mp4? {
        return runCatching {
            localConfigJson?.mp4_info?.mp4_list?.forEach {
                if (it?.id == id) return it
            }
            null
        }.getOrElse {
            LogUtils.printStackTrace(TAG, it)
            null
        }
    }

    /**
     * A missing file gives null; parsing is left to JsonUtils.
     */
    fun getLocalConfigJson(path: String): AppConfigs? {
        val file = File(path)
        if (!file.exists()) return null
        return JsonUtils.fromJsonFile(file.path, AppConfigs::class.java)
    }

    /**
     * 保存配置文件到本地
     */
    fun saveConfigJson(svgaConfig: AppConfigs, path: String) {
        // checkAndCreateFile runs first, and the JSON is written only if the file exists
        // afterwards; otherwise the call does nothing.
        val file = File(path)
        FileUtils.checkAndCreateFile(LOCAL_PATH_SVGA, path)
        val json = JsonUtils.toJson(svgaConfig)
        if (file.exists()) FileUtils.witeJsonFile(file, json)
    }

    /**
     * 获取单个svga模型
     */
    fun getSvgaModel(id: String?): SvgaModel? {
        // A null id gives null. The main SVGA folder is tried before the fallback folder.
        return id?.let {
            getSvgaModel(it, LOCAL_PATH_SVGA) ?: getSvgaModel(it, LOCAL_PATH_SVGA_LAST)
        }
    }

    fun getSvgaModel(id: String, basePath: String): SvgaModel? {
        // Needs a folder named after the id that holds svga_config.json; a plain file with that
        // name gives null.
        val svgaPath = basePath + File.separator + id
        val svgaDir = File(svgaPath)
        if (!svgaDir.exists()) return null
        if (!svgaDir.isDirectory) return null
        return JsonUtils.fromJsonFile(
            svgaPath + File.separator + FILE_SVGA_CONFIG_JSON,
            SvgaModel::class.java
        )
    }

    /**
     * Picks the folder getSvgaModel found the model in, so paths built from it point into that
     * pack's folder. When the main folder has no model, the fallback folder is used.
     */
    private fun svgaBasePath(id: String?): String =
        if (id != null && getSvgaModel(id, LOCAL_PATH_SVGA) != null) LOCAL_PATH_SVGA else LOCAL_PATH_SVGA_LAST

    /**
     * 获取图标路径
     */
    fun getIconFilePath(giftId: String?): String? {
        // The path is built from the model's svga_icon without checking that the icon file exists.
        val model = getSvgaModel(giftId) ?: return null
        val svgaPath = svgaBasePath(model.id) + File.separator + model.id
        val iconPath = svgaPath + File.separator + model.svga_icon
        return iconPath
    }

    /**
     * 获取mp4文件
     */
    fun getMp4File(id: String): File? {
        // MP4 resources are single files named after the id, directly inside LOCAL_PATH_MP4. A
        // missing file gives null, which createDownloadWork reads as needing a download.
        val mp4File = File(LOCAL_PATH_MP4, "$id.mp4")
        if (!mp4File.exists()) return null
        return mp4File
    }

    /**
     * 获取svga文件输入流
     */
    fun getSvgaFile(svgaModel: SvgaModel?): InputStream? {
        // An empty id or file name, or a missing file, gives null. The caller owns the returned
        // stream and must close it.
        return svgaModel?.let {
            if (TextUtils.isEmpty(it.id)) return null
            if (TextUtils.isEmpty(it.svga_file)) return null
            val svgaPath = svgaBasePath(it.id) + File.separator + it.id
            val svgaFile = File(svgaPath + File.separator + it.svga_file)
            if (!svgaFile.exists()) return null
            runCatching {
                FileInputStream(svgaFile)
            }.getOrElse { e ->
                LogUtils.printStackTrace(TAG, e)
                null
            }
        }
    }

    /**
     * 获取盲盒投放svga文件输入流
     */
    fun getSvgaBlindboxDropDownFile(svgaModel: SvgaModel?): InputStream? {
        // Same lookup as getSvgaFile but for svga_drop; the caller closes the stream.
        return svgaModel?.let {
            if (TextUtils.isEmpty(it.id)) return null
            if (TextUtils.isEmpty(it.svga_drop)) return null
            val path = svgaBasePath(it.id) + File.separator + it.id
            val file = File(path + File.separator + it.svga_drop)
            if (!file.exists()) return null
            runCatching {
                FileInputStream(file)
            }.getOrElse { e ->
                LogUtils.printStackTrace(TAG, e)
                null
            }
        }
    }

    /**
     * 获取盲盒开启svga文件输入流
     */
    fun getSvgaBlindboxOpenFile(svgaModel: SvgaModel?): InputStream? {
        // Same lookup for svga_open; failures to open the file are logged and give null.
        return svgaModel?.let {
            if (TextUtils.isEmpty(it.id)) return null
            if (TextUtils.isEmpty(it.svga_open)) return null
            val path = svgaBasePath(it.id) + File.separator + it.id
            val file = File(path + File.separator + it.svga_open)
            if (!file.exists()) return null
            runCatching {
                FileInputStream(file)
            }.getOrElse { e ->
                LogUtils.printStackTrace(TAG, e)
                null
            }
        }
    }

    /**
     * 获取播放音频文件
     */
    fun getSvgaSong(svgaModel: SvgaModel?): File? {
        // Unlike the stream getters, this returns the File without checking that it exists.
        return svgaModel?.let {
            if (TextUtils.isEmpty(it.id)) return null
            if (TextUtils.isEmpty(it.svga_song)) return null
            val path = svgaBasePath(it.id) + File.separator + it.id
            return File(path + File.separator + it.svga_song)
        }
    }

    /**
     * Null entries and pages that H5Manager reports as present are skipped. The result is null
     * only for empty input and may otherwise be empty.
     */
    private fun createH5DownLoadWorker(h5List: List<H5Info.H5?>?): List<OneTimeWorkRequest>? {
        if (h5List.isNullOrEmpty()) return null
        val workerList = ArrayList<OneTimeWorkRequest>()
        h5List.forEach {
            if (it != null && !H5Manager.h5PageExist(it.dir_name, it.h5_zip_url)) {
                initH5Worker(it)?.also { it1 -> workerList.add(it1) }
            }
        }
        return workerList
    }

    /**
     * 保存的配置表中查找H5的配置项目
     */
    private fun findH5ConfigItem(h5Url: String?): H5Info.H5? {
        saveConfigJson?.h5_info?.h5_list?.forEach { if (it?.h5_url == h5Url) return it }
        return null
    }

    /**
     * Keyed by h5_zip_url: pending work with that tag is cancelled and the new request takes the
     * same tag. It needs only a connection, with no battery or storage constraint, and waits
     * intervals seconds.
     */
    private fun initH5Worker(h5Config: H5Info.H5?): OneTimeWorkRequest? {
        return h5Config?.takeIf { it.check() }?.let {
            WorkManager.getInstance(WecoModule.context).cancelAllWorkByTag(it.h5_zip_url!!)
            val data =
                Data.Builder().putString("url", it.h5_url).putString("zip_url", it.h5_zip_url)
                    .putString("version", it.h5_version)
                    .putString("file_name", it.dir_name)
                    .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            OneTimeWorkRequest.Builder(H5DownLoadWorker::class.java)
                .addTag(it.h5_zip_url!!)
                .setConstraints(constraints)
                .setInitialDelay(intervals, TimeUnit.SECONDS)
                .setInputData(data)
                .build()
        }
    }

    /**
     * Same shape as initH5Worker, keyed by zip_url, and passes the group id as file_name for
     * EmojiDownLoadWorker.
     */
    private fun initEmojiWorker(emojiConfig: EmojiGroup?): OneTimeWorkRequest? {
        return emojiConfig?.takeIf { it.check() }?.let {
            WorkManager.getInstance(WecoModule.context).cancelAllWorkByTag(it.zip_url!!)
            val data =
                Data.Builder().putString("url", it.icon_url).putString("zip_url", it.zip_url)
                    .putString("version", it.zip_version)
                    .putString("file_name", it.id)
                    .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            OneTimeWorkRequest.Builder(EmojiDownLoadWorker::class.java)
                .addTag(it.zip_url!!)
                .setConstraints(constraints)
                .setInitialDelay(intervals, TimeUnit.SECONDS)
                .setInputData(data)
                .build()
        }
    }
}
