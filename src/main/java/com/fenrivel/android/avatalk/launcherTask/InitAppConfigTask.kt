package com.fenrivel.android.avatalk.launcherTask

import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.host.HostManager
import com.fenrivel.android.launchstarter.InitTask
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.model_library.constans.FlavorPlatform

/**
 * The app's configuration at start. [initCommonConfig] fills CommConfig and points the app at its
 * servers; the task itself then fetches the app config (agg/v4/config) through ConfigManager.
 *
 * Which servers the app talks to is a setting, not code: each CommConfig value can be given as the
 * Java system property "avatalk." + its name (for example avatalk.BASE_URL=http://127.0.0.1:8080/,
 * avatalk.BASE_RESOURCE_URL, avatalk.BASE_H5_URL, avatalk.SOCKET_BASE_URL, avatalk.HTTP_SIGN_KEY),
 * and avatalk.HOST_FILE_URL names the host list HostManager reads. A value not given keeps the
 * release build's.
 */
class InitAppConfigTask : InitTask() {

    override fun run() {
        ConfigManager.instance.getConfig(null)
    }

    companion object {
        private const val TAG = "InitAppConfigTask"
        private const val PROPERTY_PREFIX = "avatalk."

        // The release build's values.
        private const val RELEASE_BASE_URL = "https://api.example/"
        private const val RELEASE_RESOURCE_URL = "https://img.example/"
        private const val RELEASE_H5_URL = "https://h5.app.example/"
        private const val RELEASE_SOCKET_URL = "wss://socket.app.example/ws"
        private const val RELEASE_HOST_FILE_URL = "https://config.example/conf/pro-host.json"
        private const val RELEASE_OSS_ENDPOINT = "https://oss-me-east-1.aliyuncs.com"
        private const val RELEASE_OSS_BUCKET = "YOUR_OSS_BUCKET"
        private const val RELEASE_HTTP_SIGN_KEY = "YOUR_HTTP_SIGN_KEY"
        private const val RELEASE_HCAPTCHA_KEY = "YOUR_HCAPTCHA_SITE_KEY"
        private const val RELEASE_AGORA_APP_ID = "YOUR_AGORA_APP_ID"
        private const val RELEASE_THINK_DATA_APP_ID = "YOUR_THINK_DATA_APP_ID"
        private const val RELEASE_CHANNEL = "GOOGLE"
        private const val RELEASE_TIM_APP_ID = 0

        /**
         * Fills every CommConfig value and sets the API base (BaseApp.baseUrl), the file base
         * (BaseApp.imageBaseUrl) and the H5, socket and image bases ConfigManager reads, from the
         * settings; runs before anything reads them.
         */
        fun initCommonConfig() {
            val apiBase = setting("BASE_URL") ?: runCatching { BaseApp.baseUrl }.getOrNull() ?: RELEASE_BASE_URL
            val resourceBase = setting("BASE_RESOURCE_URL")
                ?: runCatching { BaseApp.imageBaseUrl }.getOrNull() ?: RELEASE_RESOURCE_URL
            val h5Base = setting("BASE_H5_URL") ?: RELEASE_H5_URL
            val socketUrl = setting("SOCKET_BASE_URL") ?: RELEASE_SOCKET_URL

            BaseApp.baseUrl = apiBase
            BaseApp.imageBaseUrl = resourceBase

            CommConfig.DEBUG = setting("DEBUG")?.toBoolean() ?: false
            CommConfig.BASE_URL = apiBase
            CommConfig.BASE_RESOURCE_URL = resourceBase
            CommConfig.BASE_H5_URL = h5Base
            CommConfig.SOCKET_BASE_URL = socketUrl
            CommConfig.OSS_ENDPOINT = setting("OSS_ENDPOINT") ?: RELEASE_OSS_ENDPOINT
            CommConfig.OSS_BUCKET = setting("OSS_BUCKET") ?: RELEASE_OSS_BUCKET
            CommConfig.HTTP_SIGN_KEY = setting("HTTP_SIGN_KEY") ?: RELEASE_HTTP_SIGN_KEY
            CommConfig.APP_CHANNEL = setting("APP_CHANNEL") ?: RELEASE_CHANNEL
            CommConfig.HCAPTCHA_KEY = setting("HCAPTCHA_KEY") ?: RELEASE_HCAPTCHA_KEY
            CommConfig.TIM_APP_ID = setting("TIM_APP_ID")?.toIntOrNull() ?: RELEASE_TIM_APP_ID
            CommConfig.AGORA_APP_ID = setting("AGORA_APP_ID") ?: RELEASE_AGORA_APP_ID
            CommConfig.FLAVOR_platform = setting("FLAVOR_platform") ?: FlavorPlatform.WECO
            CommConfig.isWeGame = CommConfig.FLAVOR_platform == FlavorPlatform.WEGAME
            CommConfig.THINK_DATA_APP_ID = setting("THINK_DATA_APP_ID") ?: RELEASE_THINK_DATA_APP_ID
            HostManager.hostFileUrl = setting("HOST_FILE_URL") ?: RELEASE_HOST_FILE_URL

            // ConfigManager takes the image, H5 and socket bases from here (HostManager updates
            // them when it finds a better host).
            SPUtils.getInstance().put("KEY_IMAGE_BASE", resourceBase)
            SPUtils.getInstance().put("KEY_H5_BASE", h5Base)
            SPUtils.getInstance().put("KEY_SOCKET_BASE", socketUrl)
            LogUtils.i(TAG, "API $apiBase, files $resourceBase, H5 $h5Base, socket $socketUrl")
        }

        private fun setting(name: String): String? =
            System.getProperty(PROPERTY_PREFIX + name)?.trim()?.takeIf { it.isNotEmpty() }
    }
}
