/*
 * Contract for the app configuration service. It hands out base addresses, share text and the
 * clipboard whitelist, and it loads, holds and stores the AppConfigs model. getConfig delivers its
 * result through GetConfigCallback, while getConfigModel returns what is held now, which may be
 * null.
 */
package com.fenrivel.android.avatalk.base.service.game

import com.fenrivel.android.model_library.model.config.AppConfigs

interface IConfigManagerService {
    /**
     * 获取接口地址
     */
    fun getSocket(): String

    /**
     * 获取静态资源地址
     */
    fun getBaseResourceUrl(): String

    /**
     * 获取H5地址
     */
    fun getBaseH5Url(): String

    /**
     * 获取音视频 socket
     */
    fun getBaseSocketUrl(): String

    /**
     * 是否打开上传崩溃信息
     */
    fun needUploadLog(): AppConfigs.AppInfo.LogConfig?

    /**
     * 获取拼接地址
     */
    fun getResourceUrl(url: String): String

    /**
     * 获取分享文案
     */
    fun getShareText(): String

    /**
     * 获取配置
     */
    fun getConfig(configCallback: GetConfigCallback<AppConfigs?>, forceCheck: Boolean)

    /**
     * 获取配置
     */
    fun getConfigModel(): AppConfigs?

    /**
     * 本地储存配置
     */
    fun saveConfigModel(configModel: AppConfigs)

    /**
     * 获取剪切板白名单
     */
    fun getClipboardWhitelist(): MutableList<String>?

    /**
     * 保存分享文本
     */
    fun saveShareText(share_link_text: String)

    /**
     * Generic so callers choose the payload type. getConfig uses it with a nullable AppConfigs, so
     * callback may receive null.
     */
    interface GetConfigCallback<T> {
        fun callback(configModel: T)
    }
}
