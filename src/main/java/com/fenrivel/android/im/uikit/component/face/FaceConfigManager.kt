/*
 * Keeps the emoji group configuration in a local JSON file, syncs it with the server, downloads
 * and unzips each group's emoji pack, and builds paths to the unpacked files. getEmojiConfig first
 * passes back the cached config, then sends its version to the server and saves and passes back
 * any newer config. checkDownloadEmojiZipFile compares a group's zip_version with the version
 * stored in SPUtils under the group id, and downloads when they differ or the group folder is
 * missing. downloadZipFile stores that version only after a checked unzip succeeds. Every path
 * helper goes through getBaseEmojiPath, which creates the base folder as a side effect.
 */
package com.fenrivel.android.im.uikit.component.face

import android.text.TextUtils
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.config.BaseConstants
import com.fenrivel.android.avatalk.base.download.AndroidDownloadManager
import com.fenrivel.android.avatalk.base.download.DownloadManagerListener
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ZipUtils
import com.fenrivel.android.im.uikit.component.face.data.EmojiConfig
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroup
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroupConfig
import com.fenrivel.android.im.uikit.component.face.data.FaceService
import com.androidnetworking.retrofit.RetrofitClient
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 表情包配置文件获取，并保存到本地
 * */
class FaceConfigManager private constructor() {

    companion object {
        const val PARTY_GET_EMOJI = "v1/party/getemojis"

        const val LOCAL_PATH_EMOJI = "/Download/.emoji"

        const val LOCAL_PATH_EMOJI_JSON = "/emoji_config_v2.json"

        const val LOCAL_PATH_EMOJI_GROUP_ICON = "/groupIcon.png"

        /**
         * A single shared instance, created on first use under a lock.
         */
        private val sInstance: FaceConfigManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FaceConfigManager()
        }

        /**
         * This is computed once, when the companion object loads; getBaseEmojiPath rebuilds the
         * same path from BaseApp.BasePath on every call.
         */
        var EMOJI_SAVE_PATH: String = BaseApp.BasePath + LOCAL_PATH_EMOJI

        fun getInstance(): FaceConfigManager {
            return sInstance
        }
    }

    /**
     * 获取表情包配置文件
     *
     * @param callback 表情包配置文件获取结果回调
     */
    fun getEmojiConfig(callback: ((EmojiGroupConfig) -> Unit)?) {
        // 1，获取本地表情包配置文件
        val localEmojiGroupConfigJson = getEmojiConfigJson()
        // The callback gets the cached config only when its emoji_list has items; a missing file
        // or an empty list skips this first delivery.
        if (!localEmojiGroupConfigJson?.emoji_list.isNullOrEmpty()) {
            callback?.invoke(localEmojiGroupConfigJson!!)
        }

        // 2，网络调用，判断是否需要更新本地表情包配置文件
        val params = HashMap<String, Any>()
        // With no cached version, the request goes out with empty params.
        localEmojiGroupConfigJson?.version?.let {
            params["config_version"] = it
        }
        // Each call starts a new scope that nothing cancels; the handler only logs exceptions that
        // escape the runCatching below.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }) {
            runCatching {
                val baseLevelUrl = BaseApp.baseUrl
                // If building the service with the false flag throws, the error is logged and the
                // build is retried once with true.
                val serve = runCatching {
                    RetrofitClient.getInStance(
                        false,
                        FaceService::class.java,
                        baseLevelUrl
                    ).service as FaceService
                }.getOrElse { t ->
                    LogUtils.w(t)
                    RetrofitClient.getInStance(
                        true,
                        FaceService::class.java,
                        baseLevelUrl
                    ).service as FaceService
                }
                serve.getEmojiConfig(params)
            }.onSuccess { response ->
                if (response?.isSucces() == true) {
                    response.data?.apply {
                        // The callback may fire a second time here, on an IO thread, and only when
                        // the server version is non-null and differs. For example, cached "3" and
                        // server "4" leads to a save and a callback, while server "3" does
                        // nothing. With no cached config, any non-null server version counts as
                        // new.
                        if (version != null && version != localEmojiGroupConfigJson?.version) {
                            // 保存到本地
                            saveLocalEmojiConfigJson(this)
                            callback?.invoke(this)
                        }
                    }
                } else {
                    LogUtils.e("getEmojiConfig-->onFailure=${response?.error}")
                }
            }.onFailure {
                LogUtils.e("getEmojiConfig-->onFailure=${it.message}")
            }
        }
    }

    /**
     * 判断该主题的表情包ZIP文件是否存在
     * @param emojiGroup 表情包配置
     * @param callback 回调
     * */
    fun checkDownloadEmojiZipFile(emojiGroup: EmojiGroup?, callback: ((Boolean) -> Unit)?) {
        emojiGroup?.let {
            val version = getVersionById(it.id)
            // When nothing is stored for this id, the stored version is null, so any non-null
            // zip_version starts a download.
            if (it.zip_version != version) {
                // runCatching here is called on the scope object, so downloadZipFile runs at once
                // on the calling thread; no coroutine is launched. An exception thrown before the
                // download starts is swallowed, and the callback is not invoked.
                CoroutineScope(Dispatchers.IO).runCatching {
                    downloadZipFile(emojiGroup, callback)
                }
            } else {
                // 本地文件判空，是否需要下载
                if (getEmojiDirFile(emojiGroup.id) == null) {
                    CoroutineScope(Dispatchers.IO).runCatching {
                        downloadZipFile(emojiGroup, callback)
                    }
                } else {
                    // The versions match and the group folder exists, so the pack is treated as
                    // present.
                    callback?.invoke(true)
                }
            }
        }
    }

    /**
     * 下载ZIP文件
     * @param emojiGroup 表情包配置
     * @param callback 回调
     * */
    fun downloadZipFile(emojiGroup: EmojiGroup?, callback: ((Boolean) -> Unit)?) {
        // A null or empty zip_url reports false at once; otherwise the relative zip_url is
        // appended to BaseConstants.baseUrl.
        val realZipUrl = if (TextUtils.isEmpty(emojiGroup?.zip_url)) {
            callback?.invoke(false)
            return
        } else {
            BaseConstants.baseUrl + emojiGroup?.zip_url
        }
        LogUtils.d("downloadZipFile-->zip_url=$realZipUrl")
        val mDownloadManager =
            AndroidDownloadManager(BaseApp.context, realZipUrl)
        mDownloadManager.setListener(object : DownloadManagerListener {
            override fun onPrepare() {

            }

            override fun onSuccess(path: String?) {
                LogUtils.d("downloadZipFile-->path=$path")
                try { // 解压到文件夹
                    // Every entry is validated before anything is extracted. A bad entry throws an
                    // IOException, which the catch below turns into false with nothing unpacked.
                    checkZipEntries(path, getBaseEmojiPath())
                    ZipUtils.UnZipFolder(path, getBaseEmojiPath())
                    //保存版本号
                    emojiGroup?.apply {
                        // The version is recorded only after a successful unzip, so a failed
                        // download or extraction leaves the old value and causes a retry next
                        // time.
                        zip_version?.let {
                            SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag)
                                .put(id!!, it)
                        }
                    }
                    callback?.invoke(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.invoke(false)
                }
            }

            override fun onFailed(throwable: Throwable) {
                LogUtils.d("downloadZipFile-->onFailed=${throwable.message}")
                callback?.invoke(false)
            }
        })
        mDownloadManager.download()
    }

    /**
     * Resolves each entry's canonical path against the canonical destination. With base /b/.emoji,
     * the entry "g1/a.png" resolves to /b/.emoji/g1/a.png and passes, while "../x" resolves to
     * /b/x and throws. Adding the separator to the prefix also rejects a sibling such as
     * /b/.emojiX.
     */
    private fun checkZipEntries(zipPath: String?, destDir: String) {
        if (zipPath == null) return
        val base = File(destDir).canonicalFile
        ZipFile(zipPath).use { zip ->
            for (entry in zip.entries()) {
                val target = File(base, entry.name).canonicalFile
                if (target != base && !target.path.startsWith(base.path + File.separator)) {
                    throw IOException("Zip entry outside target directory: ${entry.name}")
                }
            }
        }
    }

    /**
     * 从本地存储中获取表情包配置文件
     *
     * @return EmojiGroupConfig 表情包配置文件
     */
    fun getEmojiConfigJson(): EmojiGroupConfig? {
        // A missing folder is created and reported as "no cached config".
        val saveDir = File(getBaseEmojiPath())
        if (!saveDir.exists()) {
            saveDir.mkdirs()
            return null
        }
        val giftConfigFile = File(getEmojiConfigJsonPath())
        return if (giftConfigFile.exists()) {
            JsonUtils.fromJsonFile(giftConfigFile.path, EmojiGroupConfig::class.java)
        } else null
    }

    /**
     * 保存表情配置文件到本地存储
     *
     * @param emojiGroupConfigJson 表情配置文件
     */
    fun saveLocalEmojiConfigJson(emojiGroupConfigJson: String?) {
        // Stores the given JSON text as it is. The write happens only if the file exists after
        // checkAndCreateFile.
        emojiGroupConfigJson?.let {
            val giftConfigFile = File(getEmojiConfigJsonPath())
            FileUtil.checkAndCreateFile(getBaseEmojiPath(), getEmojiConfigJsonPath())
            if (giftConfigFile.exists()) {
                FileUtil.witeJsonFile(giftConfigFile, it)
            }
        }
    }

    /**
     * 保存表情配置文件到本地存储
     *
     * @param emojiGroupConfig 表情配置文件
     */
    fun saveLocalEmojiConfigJson(emojiGroupConfig: EmojiGroupConfig?) {
        emojiGroupConfig?.let {
            val giftConfigFile = File(getEmojiConfigJsonPath())
            FileUtil.checkAndCreateFile(getBaseEmojiPath(), getEmojiConfigJsonPath())
            // Serializes the whole config, so the file always holds the latest full server
            // response.
            val emojiGroupConfigJson = JsonUtils.toJson(it)
            if (giftConfigFile.exists()) {
                FileUtil.witeJsonFile(giftConfigFile, emojiGroupConfigJson)
            }
        }
    }

    /**
     * 获取 指定的表情主题的所有表情配置
     * */
    fun getEmojiConfig(emojiId: String?): List<EmojiConfig>? {
        // Reads <base>/<emojiId>/config.json from the unpacked pack as a list. It returns null for
        // a null id, a missing file or unreadable content.
        if (emojiId != null) {
            val file =
                File(getBaseEmojiPath() + File.separator + emojiId + File.separator + "config.json")
            if (file.exists()) {
                val json = JsonUtils.getJsonFileStr(file.path) ?: return null
                return JsonUtils.getList(json.toString(), EmojiConfig::class.java)
            }
        }
        return null
    }

    /**
     * 获取表情包本地目录
     *
     * @return String 表情包本地目录
     */
    fun getBaseEmojiPath(): String {
        // Creates the folder on every call if it is missing, so callers can write under this path
        // directly.
        val basePath = "${BaseApp.BasePath}${LOCAL_PATH_EMOJI}"
        val saveDir = File(basePath)
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        return basePath
    }

    /**
     * 获取本地表情包配置文件路径
     *
     * @return EmojiJsonPath 表情包配置文件路径
     */
    fun getEmojiConfigJsonPath(): String {
        return getBaseEmojiPath() + LOCAL_PATH_EMOJI_JSON
    }

    /**
     * The folder's existence is what checkDownloadEmojiZipFile uses to decide whether a pack is
     * unpacked. A null id is concatenated as the text "null".
     */
    fun getEmojiDirFile(emojiId: String?): File? {
        val file = File(getBaseEmojiPath() + File.separator + emojiId)
        if (!file.exists()) return null
        return file
    }

    /**
     * Reads the zip version that downloadZipFile saved under the group id; a null id gives null.
     */
    fun getVersionById(id: String?): String? {
        return if (id != null) {
            SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag).getString(id)
        } else null
    }

    /**
     * 获取表情包图片地址
     * @param emojiId 表情包ID
     * */
    fun getGroupIconFilePath(emojiId: String?): String {
        // Unlike getIconFilePath, this returns the path without checking that the file exists.
        return getBaseEmojiPath() + File.separator + emojiId + File.separator + LOCAL_PATH_EMOJI_GROUP_ICON
    }

    /**
     * 获取本地表情包图标地址
     * @param giftId 表情包ID
     * @param iconPath 图标地址
     * */
    fun getIconFilePath(giftId: String?, iconPath: String?): String? {
        // Builds <base>/<giftId>/<iconPath> and returns it only if the file is on disk, so null
        // means the pack is not unpacked or lacks that icon.
        val iconFilePath = StringBuilder()
            .append(getBaseEmojiPath())
            .append(File.separator)
            .append(giftId)
            .append(File.separator).append(iconPath)
            .toString()
        return if (!File(iconFilePath).exists()) {
            null
        } else iconFilePath
    }

    /**
     * Rereads and parses the config file on every call, then returns the first group whose id
     * matches, skipping null entries; a null id matches a group whose id is null.
     */
    fun getEmojiConfigById(id: String?): EmojiGroup? {
        val emojiGroupConfig = getEmojiConfigJson()
        val list = emojiGroupConfig?.emoji_list?.filterNotNull()
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                if (id == item.id) {
                    return item
                }
            }
        }
        return null
    }
}
