/*
 * Keeps the app's remote AppConfigs in a per-instance memory field backed by a JSON file,
 * refreshes it from the server, and serves values derived from it and from SPUtils preferences.
 * getConfig either returns the cached model or calls checkNewConfig. checkNewConfig builds request
 * parameters from the cached model and preferences and runs the request on an IO coroutine. On
 * success it hands the model to resPreDownloadManager, saves it through configManager(), copies
 * some fields into preferences and then calls back. The URL, voice, share-text and whitelist
 * accessors read those preferences or the cached model on every call.
 */
package com.fenrivel.android.game_common.manager

import android.text.TextUtils
import com.androidnetworking.TokenHelper
import com.androidnetworking.http.HttpUtils
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.IConfigManagerService
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.service.game.resPreDownloadManager
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.Sha256HmacUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.common.update.AppUpdateHelper
import com.fenrivel.android.common.utils.ErrorUtil
import com.fenrivel.android.game_common.R
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.model_library.model.GiftGiveSceneModel
import com.fenrivel.android.model_library.model.config.AppConfigs
import com.fenrivel.android.model_library.model.im.VoiceConfig
import java.io.File
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * getInstant builds a new instance on every call, so configModel and lastCallTime are held per
 * instance, not shared between callers.
 */
class ConfigManager private constructor() : IConfigManagerService {
    /**
     * Memory copy of the config; it stays null until getConfigModel reads the file or
     * saveConfigModel stores a model.
     */
    private var configModel: AppConfigs? = null

    override fun getConfig(
        configCallback: IConfigManagerService.GetConfigCallback<AppConfigs?>,
        forceCheck: Boolean,
    ) {
        var configModel: AppConfigs? = getConfigModel()
        if (null != configModel) {
            val currentTime: String =
                TimeUtils.getTime(Date(), TimeUtils.DATE_FORMAT_YYYYMMDD_HM)
            // Calls that yield the same formatted time string get the cached model with no
            // request; forceCheck or a changed string starts a fetch.
            if (!forceCheck && currentTime == this.lastCallTime) {
                configCallback?.callback(configModel)
            } else {
                // The time is recorded before the request is sent, so another call with the same
                // time string returns the old cache while the fetch is still running.
                this.lastCallTime = currentTime
                val config_version =
                    SPUtils.getInstance().getString("ConfigVersion")
                checkNewConfig(configCallback, configModel, config_version)
            }
        } else {
            // With no cached config, a failed fetch calls back with null.
            checkNewConfig(configCallback, null, null)
        }
    }

    /**
     * Formatted time of the last fetch; it starts as null, so the first call that finds a cached
     * model always fetches.
     */
    private var lastCallTime: String? = null

    private fun checkNewConfig(
        configCallback: IConfigManagerService.GetConfigCallback<AppConfigs?>?,
        appConfigs: AppConfigs?,
        config_version: String?,
    ) {
        val params = HashMap<String, String>()
        // A missing version is sent as an empty string, so config_version, h5_pre_version and
        // channel are always in the map.
        val lastVersion = appConfigs?.app_info?.config_version?.ifEmpty { "" } ?: ""
        params["config_version"] = lastVersion
        val h5_pre_version = appConfigs?.h5_info?.version?.ifEmpty { "" } ?: ""
        params["h5_pre_version"] = h5_pre_version
        params["channel"] = CommConfig.APP_CHANNEL
        val device_token = SPUtils.getInstance().getString("device_token")
        // device_token and notify_type are sent only when their stored values are non-empty.
        if (!TextUtils.isEmpty(device_token)) {
            params["device_token"] = device_token
        }
        val notifyType = SPUtils.getInstance().getString("push_channel_type")
        if (!TextUtils.isEmpty(notifyType)) {
            params["notify_type"] = notifyType
        }

        // Each call makes its own unmanaged scope, so overlapping calls run separate requests and
        // each one calls back on its own.
        val scope = CoroutineScope(Dispatchers.IO)
        // The handler only logs exceptions thrown outside runCatching, such as those from saving
        // or from the callback.
        scope.launch(CoroutineExceptionHandler { _, th ->
            "Request failure: $th".loge()
        }) {
            // runCatching also catches a failure of the fallback client, so a request error
            // calls back with the cached config (null without one).
            val getH5InfoMode = runCatching {
                val baseUrl = BaseApp.baseUrl
                // Fall back to the alternate client when the default one cannot be created
                val configService = try {
                    RetrofitClient.getInStance(
                        false,
                        ConfigService::class.java,
                        baseUrl,
                    ).service as ConfigService
                } catch (_throwable: Throwable) {
                    LogUtils.w(_throwable)
                    RetrofitClient.getInStance(
                        true,
                        ConfigService::class.java, baseUrl
                    ).service as ConfigService
                }
                configService.getAppConfigs(params)
            }
            getH5InfoMode.onSuccess { result ->
                withContext(Dispatchers.IO) {
                    // A non-success result goes to ErrorUtil under the fixed path "agg/v4/config"
                    // and calls back with the cached config.
                    if (result.isSucces()) {
                        LogUtils.d("getConfigModel-->result=${result.data}")
                        val configModel = result.data
                        // When a successful result has null data, no callback is made.
                        configModel?.let {
                            // The pre-download manager gets the model first; the save, the
                            // preference writes and then the callback follow in that order, so the
                            // callback runs after everything is stored.
                            resPreDownloadManager().saveConfigAndDownload(
                                it
                            )
                            configManager().saveConfigModel(it)
                            it.app_info?.apply {
                                // A null version is stored as an empty string; getConfig reads
                                // this key on each fetch.
                                SPUtils.getInstance().put(
                                    "ConfigVersion",
                                    this.config_version ?: "",
                                )
                                update_info?.run { AppUpdateHelper.saveVersionInfo(this) }
                                log_info?.enable?.let {
                                    // BaseApp.NEED_LOG changes only when the server sends a
                                    // non-null enable flag.
                                    BaseApp.NEED_LOG = it
                                }
                            }
                            // Stored under the key that getTaskCenterH5 reads back.
                            it.h5_info?.task_center_info?.let {
                                SPUtils.getInstance()
                                    .put("KEY_TASK_CENTER_H5", it)
                            }
                            it.game_config?.apply {

                            }
                            configCallback?.callback(configModel)
                        }
                    } else {
                        ErrorUtil.handleError(
                            BaseApp.context,
                            "agg/v4/config",
                            result.status.toString(),
                            result.error
                        )
                        configCallback?.callback(appConfigs)
                    }
                }
            }
            // A thrown request or client error returns the model passed in, which is null when
            // getConfig found no cache.
            getH5InfoMode.onFailure { configCallback?.callback(appConfigs) }
        }
    }


    val interestTagsLimit = 5

    /**
     * Memory is checked first, then the file. While the result is null, every call reads the file
     * again, and with no file it returns null.
     */
    override fun getConfigModel(): AppConfigs? {
        configModel?.apply {
            return this
        }
        val file =
            File(LOCAL_PATH_CONFIG_MODEL)
        if (file.exists()) {
            configModel = JsonUtils.fromJsonFile(
                file.path,
                AppConfigs::class.java
            )
        }
        return configModel
    }

    override fun saveConfigModel(configModel: AppConfigs) {
        // The memory copy is set before any file work, so getConfigModel returns the new model
        // even if the write fails.
        this.configModel = configModel
        val file =
            File(LOCAL_PATH_CONFIG_MODEL)
        // This deletes and recreates the file, so the old contents are gone before the new JSON is
        // written.
        checkAndCreateFile()
        val json = JsonUtils.toJson(configModel)
        // The JSON is written only if the file now exists, meaning the create step worked.
        if (file.exists()) {
            FileUtil.witeJsonFile(file, json)
        }
    }

    /**
     * Creates the folder if it is missing and leaves an empty file; errors are printed, not
     * thrown, and saveConfigModel then checks that the file exists.
     */
    private fun checkAndCreateFile() {
        try {
            val folder =
                File(LOCAL_PATH_CONFIG)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val file =
                File(LOCAL_PATH_CONFIG_MODEL)
            if (!file.exists()) {
                file.createNewFile()
            } else {
                file.delete()
                file.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A stored base gets a trailing slash, for example "res" becomes "res/"; the CommConfig
     * fallback is returned as it is.
     */
    val _baseResourceUrl: String
        get() {
            var baseResourceUrl = SPUtils.getInstance().getString("KEY_IMAGE_BASE")
            if (!TextUtils.isEmpty(baseResourceUrl)) {
                if (!baseResourceUrl.endsWith("/")) baseResourceUrl += "/"
            } else {
                baseResourceUrl = CommConfig.BASE_RESOURCE_URL ?: ""
            }
            return baseResourceUrl
        }

    override fun getBaseResourceUrl(): String = _baseResourceUrl

    override fun getResourceUrl(url: String): String {
        return UrlUtils.formatPath(url, null)
    }

    /**
     * Same steps as the resource base: a stored value gets a trailing slash, otherwise
     * CommConfig.BASE_H5_URL is used.
     */
    val _baseH5Url: String
        get() {
            var baseH5Url = SPUtils.getInstance().getString("KEY_H5_BASE")
            if (!TextUtils.isEmpty(baseH5Url)) {
                if (!baseH5Url.endsWith("/")) baseH5Url += "/"
            } else {
                baseH5Url = CommConfig.BASE_H5_URL
            }
            return baseH5Url
        }

    override fun getBaseH5Url(): String = _baseH5Url

    /**
     * No slash is added here because _socketUrl appends "?" directly after this base.
     */
    val _baseSocketUrl: String
        get() {
            var baseSocketUrl = SPUtils.getInstance().getString("KEY_SOCKET_BASE")
            if (TextUtils.isEmpty(baseSocketUrl)) {
                baseSocketUrl = CommConfig.SOCKET_BASE_URL
            }
            return baseSocketUrl
        }

    override fun getBaseSocketUrl(): String = _baseSocketUrl

    /**
     * Builds a fresh list each call in a fixed order: the "all" entry, which has the true flag,
     * then CHATROOM, then CHAT, with labels from string resources.
     */
    fun getGiftGiveScene(): List<GiftGiveSceneModel> {
        val sceneModels =
            ArrayList<GiftGiveSceneModel>()
        sceneModels.add(GiftGiveSceneModel(ResourcesUtils.getStr(R.string.all), true))
        sceneModels.add(GiftGiveSceneModel("CHATROOM", ResourcesUtils.getStr(R.string.chat_room)))
        sceneModels.add(GiftGiveSceneModel("CHAT", ResourcesUtils.getStr(R.string.chat)))
        return sceneModels
    }

    /**
     * Builds the base, then "?", then each header as key=value&, then a signature parameter. The
     * signature is an HMAC of a token made from the same headers, using a key derived from
     * CommConfig.HTTP_SIGN_KEY. It returns null when the socket base is empty.
     */
    val _socketUrl: String?
        get() {
            val baseSocketUrl: String = _baseSocketUrl
            if (!TextUtils.isEmpty(baseSocketUrl)) {
                LogUtils.d("baseSocketUrl=$baseSocketUrl")
                val urlBuilder: StringBuilder =
                    StringBuilder()
                        .append(baseSocketUrl)
                        .append("?")
                // A null refresh token is passed on as an empty string, so headers are built even
                // when no one is logged in.
                val appSession: String? = TokenHelper.instance.refreshToken
                val headers = HttpUtils.getHeaders(if (appSession == null) "" else appSession)
                // Request headers are passed as query parameters, followed by their signature
                for ((key, value) in headers) {
                    urlBuilder.append("$key=")
                    urlBuilder.append("$value&")
                }
                val token: String = Sha256HmacUtils.getSignToken(headers, CommConfig.HTTP_SIGN_KEY)
                val signKey: String = Sha256HmacUtils.getHttpSignKey(CommConfig.HTTP_SIGN_KEY)
                val signature: String = Sha256HmacUtils.sha256_HMAC(token, signKey)
                urlBuilder.append("&signature=")
                urlBuilder.append(signature)
                return urlBuilder.toString()
            }
            return null
        }

    /**
     * A null socket URL becomes an empty string.
     */
    override fun getSocket(): String = _socketUrl ?: ""

    /**
     * A null config is ignored; otherwise it is stored as JSON under "voice_change", and errors
     * are printed.
     */
    fun saveVoiceConfig(voiceConfig: VoiceConfig?) {
        if (null == voiceConfig) return
        try {
            SPUtils.getInstance().put("voice_change", JsonUtils.toJson(voiceConfig))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new "Original" entry with voice_type 0 on each call; it is not stored anywhere.
     */
    fun getOriginalVoice(): VoiceConfig.VoiceInfo {
        val voiceInfo: VoiceConfig.VoiceInfo =
            VoiceConfig.VoiceInfo()
        voiceInfo.voice_type = 0
        voiceInfo.en_voice_name = "Original"
        voiceInfo.ar_voice_name = "الأصل"
        return voiceInfo
    }

    fun saveSelectVoice(voiceInfo: VoiceConfig.VoiceInfo?) {
        if (null == voiceInfo) return
        try {
            SPUtils.getInstance()
                .put("SelectVoice", JsonUtils.toJson(voiceInfo))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when nothing is stored or when the stored JSON fails to parse.
     */
    fun getSelectVoice(): VoiceConfig.VoiceInfo? {
        val selectVoice = SPUtils.getInstance().getString("SelectVoice")
        if (!TextUtils.isEmpty(selectVoice)) {
            try {
                return JsonUtils.fromJson(
                    selectVoice,
                    VoiceConfig.VoiceInfo::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Empty text is ignored, so the previously stored text is kept.
     */
    override fun saveShareText(share_link_text: String) {
        if (TextUtils.isEmpty(share_link_text)) {
            return
        }
        SPUtils.getInstance().put("share_link_text", share_link_text ?: "")
    }

    val _shareText: String
        get() {
            var shareText = SPUtils.getInstance().getString("share_link_text")
            if (TextUtils.isEmpty(shareText) && null != configModel) {
                shareText = ""
            }
            return shareText
        }

    override fun getShareText(): String = _shareText

    /**
     * Returns null when the cached list is missing or empty, and drops null entries otherwise;
     * getClipboardWhitelist returns a mutable copy.
     */
    val _clipboard_whitelist: List<String>?
        get() {
            val configModel = getConfigModel()
            return if (configModel?.app_info?.clipboard_whitelist.isNullOrEmpty()) {
                null
            } else {
                configModel?.app_info?.clipboard_whitelist?.filterNotNull()
            }
        }

    override fun getClipboardWhitelist(): MutableList<String>? = _clipboard_whitelist?.toMutableList()


    fun getTaskCenterH5(): AppConfigs.H5Info.TaskCenterInfo? {
        return SPUtils.getInstance()
            .get("KEY_TASK_CENTER_H5", AppConfigs.H5Info.TaskCenterInfo::class.java)
    }

    /**
     * Parses a fixed JSON on each call into three "man" and three "woman" presets with their
     * voice_type values; no server data is used.
     */
    fun getVoiceConfig(): VoiceConfig {
        val json =
            "{\"man\":[{\"ar_voice_name\":\"رجل ناضج\",\"en_voice_name\":\"Mature Man\",\"voice_type\":3},{\"ar_voice_name\":\"أوتاكو\",\"en_voice_name\":\"Otaku\",\"voice_type\":8},{\"ar_voice_name\":\"جبان المتأنق\",\"en_voice_name\":\"Stylish Guy\",\"voice_type\":6}],\"woman\":[{\"ar_voice_name\":\"لوليتا\",\"en_voice_name\":\"Lorita\",\"voice_type\":2},{\"ar_voice_name\":\"الأطفال\",\"en_voice_name\":\"Child\",\"voice_type\":1},{\"ar_voice_name\":\"خادم\",\"en_voice_name\":\"Minions\",\"voice_type\":5}]}"
        return JsonUtils.fromJson<VoiceConfig>(
            json,
            VoiceConfig::class.java
        )
    }

    /**
     * Reads the model through getConfigModel, so it may load the file; it is null when there is no
     * config or no log_info.
     */
    val _needUploadLog: AppConfigs.AppInfo.LogConfig?
        get() = getConfigModel()?.app_info?.log_info

    override fun needUploadLog(): AppConfigs.AppInfo.LogConfig? = _needUploadLog

    companion object {
        /**
         * Set once when the companion is first used, using FileUtil.getAppBasePath("") when
         * BaseApp.BasePath is null. These are vars, so changing them redirects later file reads
         * and writes.
         */
        var LOCAL_PATH_CONFIG = BaseApp.BasePath ?: FileUtil.getAppBasePath("")
        var LOCAL_PATH_CONFIG_MODEL =
            "$LOCAL_PATH_CONFIG/ConfigModelV4.json"

        fun getInstant(): ConfigManager {
            return ConfigManager()
        }
    }
}
