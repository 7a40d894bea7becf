/*
 * Manages emoji groups stored under the app's base path: a group config JSON that lists the
 * groups, and one folder per group unpacked from a downloaded zip. getEmojiConfig(callback) hands
 * back the cached config first, then asks the server using the cached version, and saves and
 * re-delivers the reply when its version differs. checkDownloadEmojiZipFile compares each group's
 * zip_version with the version recorded in SPUtils under the group id, and calls downloadZipFile
 * when they differ or the group folder is missing. The version is recorded only after a zip
 * unpacks, and that record is the state the next check reads.
 */
package com.fenrivel.android.chat_input_library.managers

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
import com.fenrivel.android.chat_input_library.WeEmojiService
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.model_library.model.im.EmojiGroupConfig
import com.fenrivel.android.model_library.model.im.WeCustomMsgEmoji
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class WeEmojiConfigManager private constructor() {

    companion object {
        /**
         * Computed once, when the companion is initialised, from BaseApp.BasePath.
         * getBaseEmojiPath instead rebuilds the same path on every call.
         */
        var EMOJI_SAVE_PATH = BaseApp.BasePath + LOCAL_PATH_EMOJI
        const val EMOJI_ASSETS_BASE = "game_emoji"
        const val EMOJI_CONFIG = "$EMOJI_ASSETS_BASE/emoji_config.json"
        const val LOCAL_PATH_EMOJI = "/Download/.emoji"
        const val PARTY_GET_EMOJI = "v1/party/getemojis"
        const val LOCAL_PATH_EMOJI_JSON = "/emoji_config_v2.json"
        const val LOCAL_PATH_EMOJI_GROUP_ICON = "/groupIcon.png"

        /**
         * SYNCHRONIZED makes concurrent first calls to getInstance share one instance.
         */
        private val instance: Lazy<WeEmojiConfigManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WeEmojiConfigManager()
        }

        fun getInstance(): WeEmojiConfigManager = instance.value
    }

    /**
     * Creates the emoji root directory on demand, so every path builder that goes through this
     * method can assume the root exists.
     */
    fun getBaseEmojiPath(): String {
        val rootPath = "${BaseApp.BasePath}${LOCAL_PATH_EMOJI}"
        val rootDir = File(rootPath)
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }

        return rootPath
    }

    fun getEmojiConfigJsonPath(): String {
        return getBaseEmojiPath()+ LOCAL_PATH_EMOJI_JSON
    }

    //group 相关
    fun getEmojiDirFile(emojiId: String?): File? {
        val rootPath = getBaseEmojiPath()
        val emojiDir = File("$rootPath${File.separator}$emojiId")
        if (!emojiDir.exists()) {
            return null
        }

        return emojiDir
    }

    /**
     * The value is the zip_version that downloadZipFile stored under this group id. A null id
     * returns null without touching storage.
     */
    fun getVersionById(id: String?): String?
    {
        return if (id != null) {
            SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag).getString(id)
        } else {
            null
        }
    }

    fun getGroupIconFilePath(emojiId: String?): String {
        return getBaseEmojiPath() + File.separator + emojiId + File.separator + LOCAL_PATH_EMOJI_GROUP_ICON
    }

    //属性相关

    fun getIconFilePath(giftId: String?, iconPath: String?): String? {
        val rootPath = getBaseEmojiPath()+File.separator+giftId
        val filePath = rootPath+File.separator + iconPath
        val icon = File(filePath)
        if(!icon.exists())
            return null
        return filePath
    }

    //获取组 config
    fun getEmojiConfig(emojiId: String?): List<WeCustomMsgEmoji>? {
        if (emojiId != null) {
            val confilFile = File(getBaseEmojiPath()+File.separator + emojiId+File.separator + "config.json")
            if (confilFile.exists()) {
                val string = JsonUtils.getJsonFileStr(confilFile.path)
                    ?: return null
                val list = JsonUtils.getList(string.toString(), WeCustomMsgEmoji::class.java)
                return list
            }
        }
        return null
    }

    /**
     * Does a linear search of the cached config and returns the first group whose id equals id.
     * Null entries are dropped first, and a null id can only match a group whose id is also null.
     */
    fun getEmojiConfigById(id: String?) : EmojiGroupConfig.EmojiGroup? {
        val emoJiConfig = getEmojiConfigJson()
        val eList = emoJiConfig?.emoji_list?.filterNotNull()
        if(!eList.isNullOrEmpty())
            eList?.forEach {
                if(id == it.id)
                return it
            }

        return null
    }

    /**
     * Gives null when no emoji_config_v2.json has been saved yet.
     */
    fun getEmojiConfigJson(): EmojiGroupConfig? {
        val store = File(getBaseEmojiPath())
        if (!store.exists()) {
            store.mkdirs()
            return null
        }
        val file = File(getEmojiConfigJsonPath())
        var eConfig: EmojiGroupConfig? = null
        if (file.exists()) {
            eConfig = JsonUtils.fromJsonFile(file.path,EmojiGroupConfig::class.java)
        }
        return eConfig
    }

    /**
     * Writes the raw JSON as is. The write is skipped if checkAndCreateFile did not leave a file
     * at the config path.
     */
    fun saveLocalEmojiConfigJson(emojiGroupConfigJson: String?) {
        if(null != emojiGroupConfigJson) {
            val file = File(getEmojiConfigJsonPath())
            FileUtil.checkAndCreateFile(getBaseEmojiPath(),getEmojiConfigJsonPath())
            if (file.exists()) {
                FileUtil.witeJsonFile(file, emojiGroupConfigJson)
            }
        }
    }

    /**
     * Same as the String overload, except the object is serialised with JsonUtils.toJson first.
     */
    fun saveLocalEmojiConfigJson(emojiGroupConfig: EmojiGroupConfig?) {
        if(null != emojiGroupConfig) {
            val file = File(getEmojiConfigJsonPath())
            FileUtil.checkAndCreateFile(getBaseEmojiPath(),getEmojiConfigJsonPath())
            val emojiGroupConfigJson: String = JsonUtils.toJson(emojiGroupConfig)
                if (file.exists()) {
                    FileUtil.witeJsonFile(file, emojiGroupConfigJson)
                }
            }
        }

    /**
     * The callback can fire twice: once straight away on the calling thread with a cached config
     * that has a non-empty emoji_list, and again on an IO thread if the server returns a different
     * version.
     */
    fun getEmojiConfig(callback: ((downloadOk: EmojiGroupConfig?) -> Unit)?) {
        val localVersion = getEmojiConfigJson()
        if(null != localVersion && !localVersion?.emoji_list.isNullOrEmpty()) {
            callback?.invoke(localVersion)
        }
        val mParam: MutableMap<String, Any> = HashMap()
        // The server only receives config_version when a cached config with a version exists.
        localVersion?.version?.let {
            mParam["config_version"] = it
        }

        // Failures of the request itself are captured by runCatching below. This handler logs
        // anything else that escapes, such as an exception thrown by the callback or while saving.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }) {
            val result = runCatching {
                val baseUrl = BaseApp.baseUrl
                // If building the client with false throws, the failure is logged and the client
                // is built again with true.
                val weEmojiService = runCatching {
                    RetrofitClient.getInStance(false, WeEmojiService::class.java, baseUrl)
                        .service as WeEmojiService
                }.onFailure {
                    LogUtils.w(it)
                }.getOrElse {
                    RetrofitClient.getInStance(true, WeEmojiService::class.java, baseUrl)
                        .service as WeEmojiService
                }

                weEmojiService.getEmojiConfig(mParam)
            }

            result.onSuccess {
                if (it.isSucces()) {
                    it.data.run {
                        //非最新版才提示
                        if (this.version != null && this.version != localVersion?.version) {
                            saveLocalEmojiConfigJson(it.data)
                            callback?.invoke(it.data)
                        }
                    }
                } else {
                    LogUtils.e("getEmojiConfig-->onFailure=${it.error}")
                }
            }.onFailure {
                LogUtils.e("getEmojiConfig-->onFailure=${it.message}")
            }
        }
    }

    /**
     * For example, stored version "2" and group zip_version "3" goes straight to download. With
     * "3" and "3" it downloads only if the group folder is missing, and otherwise reports true
     * without any network call.
     */
    fun checkDownloadEmojiZipFile(emojiGroup: EmojiGroupConfig.EmojiGroup?, callback: ((downloadOk: Boolean?) -> Unit)?) {
        if (null == emojiGroup)
            return
        val localzipVersion = getVersionById(emojiGroup.id)
        if (emojiGroup.zip_version == localzipVersion) {
            val emojiDir = getEmojiDirFile(emojiGroup.id)
            if (emojiDir == null) {
                // runCatching swallows any exception thrown while starting the download. A failed
                // download itself is reported through the callback as false.
                CoroutineScope(Dispatchers.IO).runCatching {
                    downloadZipFile(emojiGroup, callback)
                }
            } else {
                callback?.invoke(true)
            }
        } else {
            CoroutineScope(Dispatchers.IO).runCatching {
                downloadZipFile(emojiGroup, callback)
            }
        }
    }

    /**
     * 下载并解压表情组压缩包
     */
    fun downloadZipFile(emojiGroup: EmojiGroupConfig.EmojiGroup?, callback: ((downloadOk: Boolean?) -> Unit)?) {
        // An empty or null zip_url fails at once, without a request.
        if (TextUtils.isEmpty(emojiGroup?.zip_url)) {
            callback?.invoke(false)
            return
        }
        // The archive URL is the zip_url appended to BaseConstants.baseUrl, not to
        // BaseApp.baseUrl.
        val url = "${BaseConstants.baseUrl}${emojiGroup?.zip_url}"
        LogUtils.d("downloadZipFile-->zip_url=$url")
        val downloadFile = AndroidDownloadManager(BaseApp.context, url)
        downloadFile.setListener(object :
            DownloadManagerListener {
            override fun onPrepare() {
            }
            override fun onSuccess(path: String?) {
                LogUtils.d("downloadZipFile-->path=$path")
                try {
                    // Unpacks into the emoji root, not into a per-group folder, so the archive's
                    // own layout decides which folder getEmojiDirFile will find.
                    ZipUtils.UnZipFolder(path, getBaseEmojiPath())
                    emojiGroup?.let {
                        // The version is saved only after unzipping succeeds. If unzipping throws,
                        // the old value stays, so the next check downloads again.
                        it.zip_version?.let { zip_version ->
                            SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag).put(it.id!!, zip_version)
                        }
                    }
                    callback?.invoke(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.invoke(false)
                }
            }
            // Network failures report false and leave the stored version untouched.
            override fun onFailed(throwable: Throwable) {
                LogUtils.d("downloadZipFile-->onFailed=${throwable?.message}")
                callback?.invoke(false)
            }
        })
        downloadFile.download()
    }

}
