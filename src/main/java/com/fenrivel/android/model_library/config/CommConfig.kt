package com.fenrivel.android.model_library.config

import kotlin.properties.Delegates

/**
 * Every property must be assigned before its first read. There are no defaults: lateinit fields
 * throw UninitializedPropertyAccessException and notNull delegates throw IllegalStateException.
 */
object CommConfig {
    /** 是否调试模式 */
    var DEBUG: Boolean by Delegates.notNull()

    /** 请求API地址 */
    lateinit var BASE_URL: String

    /** 请求资源响应地址 */
    lateinit var BASE_RESOURCE_URL: String

    /** OSS存储的地址 */
    lateinit var OSS_ENDPOINT: String

    /** OSS存储的桶名 */
    lateinit var OSS_BUCKET: String

    /** app端请求 Signature 签名密钥 */
    lateinit var HTTP_SIGN_KEY: String

    /** Socket链接地址 */
    lateinit var SOCKET_BASE_URL: String

    /** 渠道分包 */
    lateinit var APP_CHANNEL: String

    /** H5链接地址 */
    lateinit var BASE_H5_URL: String

    /** hCaptcha key */
    lateinit var HCAPTCHA_KEY: String

    /** 腾讯IM appId */
    var TIM_APP_ID: Int by Delegates.notNull()

    /** 声网appId */
    lateinit var AGORA_APP_ID: String

    /** 是否为WeGame的包 */
    var isWeGame: Boolean by Delegates.notNull()

    /** 渠道flavor平台 */
    lateinit var FLAVOR_platform: String

    /** 数数的AppId*/
    lateinit var THINK_DATA_APP_ID: String
}
