/*
 * Fetches the app's remote configuration, keeps it in memory and in a JSON file, and serves
 * settings built from it and from shared preferences. getConfig builds a map of versions and
 * tokens and calls the config endpoint on an IO coroutine. On success the result goes to the
 * pre-download manager, then saveConfigModel, then several preference keys, and finally the
 * main-thread event and callback. getConfigModel and saveConfigModel share the configModel field
 * and the model file path, so a read checks memory first and then the file. The other getters
 * build base URLs with built-in defaults, a signed socket URL, and voice options from stored or
 * embedded JSON.
 */
package com.fenrivel.android.avatalk.base

import android.text.TextUtils
import com.androidnetworking.TokenHelper
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.manager.ResPreDownloadManager
import com.fenrivel.android.avatalk.model.config.AppConfigs
import com.fenrivel.android.avatalk.model.config.FeaturesConfig
import com.fenrivel.android.avatalk.model.config.GiftGiveSceneModel
import com.fenrivel.android.avatalk.model.config.RotationTips
import com.fenrivel.android.avatalk.model.config.VoiceConfig
import com.fenrivel.android.avatalk.model.config.VoiceInfo
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.utils.AppUpdateHelper
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.avatalk.utils.FileUtils
import com.fenrivel.android.avatalk.utils.MD5Utils
import com.fenrivel.android.avatalk.utils.Sha256HmacUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigManager {

    companion object {

        /**
         * Returns the same lazily created singleton as instance; the lazy delegate already
         * synchronizes its creation.
         */
        @JvmStatic
        @Synchronized
        fun newInstance(): ConfigManager {
            return instance
        }

        /**
         * Created once on first access, so all callers share one configModel cache.
         */
        val instance: ConfigManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ConfigManager()
        }
        /**
         * Resolved once when the companion is initialised: BaseApp.BasePath if it is non-null,
         * otherwise FileUtil's base path. LOCAL_PATH_CONFIG_MODEL is computed from it at the same
         * moment, so reassigning LOCAL_PATH_CONFIG later does not move the model file.
         */
        var LOCAL_PATH_CONFIG: String = BaseApp.BasePath ?: FileUtil.getAppBasePath("")
        var LOCAL_PATH_CONFIG_MODEL: String =
            "$LOCAL_PATH_CONFIG/ConfigModelV4.json"

    }

    /**
     * Fixed at 5 and returned unchanged by getInterestTagsLimit; no config value overrides it.
     */
    private val interestTagsLimit: Int = 5

    /**
     * Passes null for both the known config and the version. As a result, every version field in
     * the request map is sent as an empty string and ConfigVersion is never written.
     */
    fun getConfig(configCallback: GetConfigCallback<AppConfigs>?) {
        checkNewConfig(configCallback, null, null)
    }

    /**
     * appConfigs supplies the versions the client already holds. config_version, when non-null, is
     * stored under ConfigVersion only after a successful response that includes app_info.
     */
    private fun checkNewConfig(
        configCallback: GetConfigCallback<AppConfigs>?,
        appConfigs: AppConfigs?,
        config_version: String?,
    ) {
        val map =
            HashMap<String, String?>()

        // Each version key is always present; a missing or empty value becomes "" rather than
        // being left out. For example, svga_info.version "12" with no emoji_info gives
        // svga_version="12" and emoji_version="".
        map["config_version"] =
            if (!appConfigs?.app_info?.config_version.isNullOrEmpty()) appConfigs?.app_info?.config_version else ""
        map["svga_version"] =
            if (!appConfigs?.svga_info?.version.isNullOrEmpty()) appConfigs?.svga_info?.version else ""
        map["emoji_version"] =
            if (!appConfigs?.emoji_info?.version.isNullOrEmpty()) appConfigs?.emoji_info?.version else ""
        map["h5_pre_version"] =
            if (!appConfigs?.h5_info?.version.isNullOrEmpty()) appConfigs?.h5_info?.version else ""


        // device_token and notify_type are added only when preferences hold a non-empty value;
        // otherwise the keys are absent rather than empty.
        val token = SPUtils.getInstance().getString("device_token")

        if (!TextUtils.isEmpty(token))
            map["device_token"] = token

        val notifyType =
            SPUtils.getInstance().getString("push_channel_type")
        if (!TextUtils.isEmpty(notifyType))
            map["notify_type"] = notifyType


        // Runs on a new IO scope that is not tied to any lifecycle. The handler only logs
        // exceptions that escape the runCatching below, such as ones thrown inside the success
        // branch.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            loge("Request failure: $throwable")
        }) {
            // A failed request ends in this Result, which has no onFailure branch, so
            // configCallback is not invoked in that case.
            kotlin.runCatching {
                val baseUrl = BaseApp.baseUrl
                // Falls back to the alternative client when the first one cannot be created
                runCatching {
                    RetrofitClient.getInStance(
                        false,
                        ApiService::class.java,
                        baseUrl
                    ).service as ApiService
                }.getOrElse {
                    // Reached only if obtaining the first client's service throws. getAppConfigs
                    // is then called on whichever service was obtained, so an error from the call
                    // itself does not trigger a retry with the second client.
                    LogUtils.w(it)
                    RetrofitClient.getInStance(
                        true,
                        ApiService::class.java,
                        baseUrl
                    ).service as ApiService
                }.getAppConfigs(map)
            }.onSuccess { apiResult ->
                withContext(Dispatchers.IO) {
                    // A success status with null data saves nothing and does not invoke the
                    // callback.
                    if (apiResult.isSucces()) {
                        LogUtils.d("getConfigModel-->result=${apiResult.data}")
                        // The pre-download manager gets the data first. The config is then cached
                        // and written to disk before the preferences and the callback run, so a
                        // callback that calls getConfigModel sees the new config.
                        apiResult.data?.let { data ->
                            ResPreDownloadManager.getInstance().saveConfigAndDownload(data)
                            saveConfigModel(data)
                            // Update info goes to AppUpdateHelper, and BaseApp.NEED_LOG changes
                            // only when log_info.enable is present; absent fields keep whatever
                            // was set before.
                            data.app_info?.let {
                                if (null != config_version) {
                                    SPUtils.getInstance()
                                        .put("ConfigVersion", config_version)
                                }
                                //更新信息
                                it.update_info?.let { updateInfo ->
                                    AppUpdateHelper.saveVersionInfo(updateInfo)
                                }
                                //日志开关
                                it.log_info?.let { log_config ->
                                    log_config.enable?.let { enable ->
                                        BaseApp.NEED_LOG = enable
                                    }
                                }

                            }
                            // Stores the noble and task-center objects that getNobleConfig and
                            // getTaskCenterH5 read back; a missing section leaves any earlier
                            // entry in place.
                            data.h5_info?.let { h5Info ->
                                h5Info.noble_info?.let { nobleInfo ->
                                    SPUtils.getInstance()
                                        .put("KEY_NOBLE_CONFIG", nobleInfo)
                                }
                                h5Info.task_center_info?.let { taskcenterInfo ->
                                    SPUtils.getInstance()
                                        .put("KEY_TASK_CENTER_H5", taskcenterInfo)
                                }
                            }
                            // Switching to Main here is what makes configCallback run on the main
                            // thread; postValue alone could be called from IO.
                            withContext(Dispatchers.Main) {
                                WecoEventViewModel.getInstance().gameTabToggle.postValue(
                                    data
                                )
                                configCallback?.callback(data)
                            }
                        }
                    } else {
                        // The path string only labels the failing endpoint for ErrorUtil, along
                        // with the status and error from the result.
                        ErrorUtil.handleError(
                            BaseApp.context,
                            "agg/v4/config",
                            apiResult.status.toString(),
                            apiResult.error
                        )
                    }
                }
            }
        }


    }

    /**
     * In-memory copy shared by getConfigModel, saveConfigModel and getShareText. Null means
     * nothing has been loaded yet or no file was found.
     */
    private var configModel: AppConfigs? = null

    /**
     * Once the cache is non-null, the file is never re-read. A null result means the next call
     * checks the file again.
     */
    fun getConfigModel(): AppConfigs? {
        if (configModel != null) return configModel
        val file = File(LOCAL_PATH_CONFIG_MODEL)
        if (file.exists()) {
            configModel = JsonUtils.fromJsonFile(file.path, AppConfigs::class.java)
        }
        return configModel
    }

    /**
     * Sets the cache even when the argument is null, then always deletes and recreates the file
     * empty before writing the new JSON.
     */
    fun saveConfigModel(configModel: AppConfigs?) {
        this.configModel = configModel
        val file = File(LOCAL_PATH_CONFIG_MODEL)
        checkAndCreateFile()
        val jsonStr: String = JsonUtils.toJson(configModel)
        // Writes only if checkAndCreateFile managed to create the file; otherwise only the
        // in-memory copy is updated.
        if (file.exists()) {
            FileUtils.witeJsonFile(file, jsonStr)
        }
    }

    /**
     * Makes sure the directory exists and leaves an empty model file. IO errors are printed and
     * swallowed, so the caller notices a failure only through file.exists().
     */
    private fun checkAndCreateFile() {
        try {
            val floderFile = File(LOCAL_PATH_CONFIG)
            if (!floderFile.exists()) {
                floderFile.mkdirs()
            }
            val outFile = File(LOCAL_PATH_CONFIG_MODEL)
            if (!outFile.exists()) {
                outFile.createNewFile()
            } else {
                outFile.delete()
                outFile.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a trailing slash so relative paths can be appended directly; a stored "x/res" becomes
     * "x/res/". An empty or missing stored value gives the built-in default.
     */
    fun getBaseResourceUrl(): String {
        var url = SPUtils.getInstance().getString("KEY_IMAGE_BASE")
        if (!TextUtils.isEmpty(url)) {
            if (!url.endsWith("/")) {
                url = "$url/"
            }
        } else {
            url = "https://cdn.app.example/"
        }
        return url
    }

    fun getResourceUrl(url: String): String {
        return UrlUtils.formatPath(url, null)
    }

    /**
     * Same rules as getBaseResourceUrl, applied to the stored H5 base.
     */
    fun getBaseH5Url(): String {
        var url = SPUtils.getInstance().getString("KEY_H5_BASE")
        if (!TextUtils.isEmpty(url)) {
            if (!url.endsWith("/")) {
                url = "$url/"
            }
        } else {
            url = "https://h5.app.example/"
        }
        return url
    }

    /**
     * Unlike the two base URLs above, the stored socket address is returned as it is, with no
     * slash added; getSocketUrl appends "?" straight after it.
     */
    fun getBaseSocketUrl(): String {
        var url = SPUtils.getInstance().getString("KEY_SOCKET_BASE")
        if (!TextUtils.isEmpty(url)) {
            return url
        } else {
            url = "wss://socket.app.example/ws"
        }
        return url
    }

    /**
     * Builds a new list on each call. An "all" entry built from its label and true comes first,
     * followed by CHATROOM and CHAT entries, each pairing a scene key with its localized label.
     */
    fun getGiftGiveScene(): List<GiftGiveSceneModel> {
        val list: MutableList<GiftGiveSceneModel> =
            ArrayList<GiftGiveSceneModel>()
        list.add(
            GiftGiveSceneModel(
                ResourcesUtils.getStr(R.string.all),
                true
            )
        )
        list.add(
            GiftGiveSceneModel(
                "CHATROOM",
                ResourcesUtils.getStr(R.string.chat_room)
            )
        )
        list.add(
            GiftGiveSceneModel(
                "CHAT",
                ResourcesUtils.getStr(R.string.chat)
            )
        )
        return list
    }

    /**
     * Produces base?access_token=…&device_id=…&timestamp=…&signature=…. The access_token value is
     * TokenHelper's refreshToken. The signature is the MD5 of the token, device id, millisecond
     * timestamp and HTTP sign key, concatenated in that order. All values are appended as they
     * are.
     */
    fun getSocketUrl(): String? {
        val baseSocketUrl = getBaseSocketUrl()
        if (TextUtils.isEmpty(baseSocketUrl)) return null
        LogUtils.d("baseSocketUrl=$baseSocketUrl")
        val accessToken = TokenHelper.instance.refreshToken
        val deviceId = DeviceUtils.getDeviceId()
        val timestamp = System.currentTimeMillis()
        val signature = MD5Utils.getMD5(accessToken + deviceId + timestamp + Sha256HmacUtils.getHttpSignKey())
        val socketUrl = StringBuilder()
        socketUrl.append(baseSocketUrl)
        socketUrl.append("?")
        socketUrl.append("access_token=")
        socketUrl.append(accessToken)
        socketUrl.append("&")
        socketUrl.append("device_id=")
        socketUrl.append(deviceId)
        socketUrl.append("&")
        socketUrl.append("timestamp=")
        socketUrl.append(timestamp)
        socketUrl.append("&")
        socketUrl.append("signature=")
        socketUrl.append(signature)
        return socketUrl.toString()
    }

    /**
     * Stores the config as JSON under voice_change; null is ignored and serialization errors are
     * only printed. getVoiceConfig does not read this key.
     */
    fun saveVoiceConfig(voiceConfig: VoiceConfig?) {
        if (voiceConfig == null) return
        try {
            SPUtils.getInstance().put("voice_change", JsonUtils.toJson(voiceConfig))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a new VoiceInfo with voice_type 0 on each call; this entry is not part of
     * getVoiceConfig's lists.
     */
    fun getOriginalVoice(): VoiceInfo {
        val voiceInfo = VoiceInfo()
        voiceInfo.setVoice_type(0)
        voiceInfo.setEn_voice_name("Original")
        voiceInfo.setAr_voice_name("الأصل")
        return voiceInfo
    }

    /**
     * Pairs with getSelectVoice through the SelectVoice key; a null selection leaves the previous
     * one stored.
     */
    fun saveSelectVoice(voiceInfo: VoiceInfo?) {
        if (voiceInfo == null) return
        try {
            SPUtils.getInstance()
                .put("SelectVoice", JsonUtils.toJson(voiceInfo))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed.
     */
    fun getSelectVoice(): VoiceInfo? {
        var voiceInfo: VoiceInfo? = null
        val selectVoiceStr = SPUtils.getInstance().getString("SelectVoice")
        if (!TextUtils.isEmpty(selectVoiceStr)) {
            try {
                voiceInfo = JsonUtils.fromJson(selectVoiceStr, VoiceInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return voiceInfo
    }

    /**
     * Reads the features key, which nothing in this class writes; returns null when it is empty or
     * fails to parse.
     */
    fun getFeaturesConfig(): FeaturesConfig? {
        var featuresConfig: FeaturesConfig? = null
        val selectVoiceStr = SPUtils.getInstance().getString("features")
        if (!TextUtils.isEmpty(selectVoiceStr)) {
            try {
                featuresConfig = JsonUtils.fromJson(selectVoiceStr, FeaturesConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return featuresConfig
    }

    /**
     * Stored under rotation_tips; this class has no matching getter.
     */
    fun saveRotation(rotationTips: RotationTips?) {
        if (rotationTips == null) return
        SPUtils.getInstance().put("rotation_tips", JsonUtils.toJson(rotationTips))
    }

    /**
     * Null or empty text is skipped, so the previously stored text stays.
     */
    fun saveShareText(share_link_text: String?) {
        if (TextUtils.isEmpty(share_link_text)) return
        SPUtils.getInstance().put("share_link_text", share_link_text ?: "")
    }

    /**
     * Checks only the configModel field, not getConfigModel, so this method never loads the file.
     */
    fun getShareText(): String {
        var share_link_text =
            SPUtils.getInstance().getString("share_link_text")

        if (TextUtils.isEmpty(share_link_text) && configModel != null) {
            share_link_text = ""
        }

        return share_link_text
    }

    /**
     * Loads through getConfigModel, so it can read the file. Returns null when the config,
     * app_info or whitelist is missing or empty. Otherwise it returns a new list with nulls
     * dropped: ["a", null] gives ["a"], and [null] gives an empty list because emptiness is
     * checked before filtering.
     */
    fun getClipboard_whitelist(): List<String>? {
        val configModel = getConfigModel()
        val isEmpty =
            configModel?.app_info?.clipboard_whitelist.isNullOrEmpty()
        var data = configModel?.app_info?.clipboard_whitelist?.let {
            if (!isEmpty) {
                ArrayList(it.filterNotNull())
            } else null
        }
        return data;
    }

    /**
     * Reads back the object checkNewConfig stores under KEY_NOBLE_CONFIG.
     */
    fun getNobleConfig(): AppConfigs.H5Info.NobleInfo? {
        return SPUtils.getInstance()
            .get("KEY_NOBLE_CONFIG", AppConfigs.H5Info.NobleInfo::class.java)
    }

    /**
     * Reads back the object checkNewConfig stores under KEY_TASK_CENTER_H5.
     */
    fun getTaskCenterH5(): AppConfigs.H5Info.TaskCenterInfo? {
        return SPUtils.getInstance().get(
            "KEY_TASK_CENTER_H5",
            AppConfigs.H5Info.TaskCenterInfo::class.java
        )
    }

    fun getInterestTagsLimit(): Int {
        return interestTagsLimit
    }

    /**
     * Parses fixed embedded JSON on each call: a man group and a woman group of three entries
     * each, independent of the server and the voice_change preference.
     */
    fun getVoiceConfig(): VoiceConfig {
        val voiceConfigStr = "{\n" +
                "            \"man\": [\n" +
                "                {\n" +
                "                    \"ar_voice_name\": \"رجل ناضج\",\n" +
                "                    \"en_voice_name\": \"Mature Man\",\n" +
                "                    \"voice_type\": 3\n" +
                "                },\n" +
                "                {\n" +
                "                    \"ar_voice_name\": \"أوتاكو\",\n" +
                "                    \"en_voice_name\": \"Otaku\",\n" +
                "                    \"voice_type\": 8\n" +
                "                },\n" +
                "                {\n" +
                "                    \"ar_voice_name\": \"جبان المتأنق\",\n" +
                "                    \"en_voice_name\": \"Stylish Guy\",\n" +
                "                    \"voice_type\": 6\n" +
                "                }\n" +
                "            ],\n" +
                "            \"woman\": [\n" +
                "                {\n" +
                "                    \"ar_voice_name\": \"لوليتا\",\n" +
                "                    \"en_voice_name\": \"Lorita\",\n" +
                "                    \"voice_type\": 2\n" +
                "                },\n" +
                "                {\n" +
                "                    \"ar_voice_name\": \"الأطفال\",\n" +
                "                    \"en_voice_name\": \"Child\",\n" +
                "                    \"voice_type\": 1\n" +
                "                },\n" +
                "                {\n" +
                "                    \"ar_voice_name\": \"خادم\",\n" +
                "                    \"en_voice_name\": \"Minions\",\n" +
                "                    \"voice_type\": 5\n" +
                "                }\n" +
                "            ]\n" +
                "        }"
        return JsonUtils.fromJson(voiceConfigStr, VoiceConfig::class.java)
    }

    /**
     * Goes through getConfigModel, so a previously saved file answers this before any network
     * refresh.
     */
    fun getNeedUploadLog(): AppConfigs.AppInfo.LogConfig? {
        return getConfigModel()?.app_info?.log_info
    }

}
