package com.fenrivel.android.avatalk.location.utils

import org.json.JSONObject

/**
 * AVATalkLocation
 * com.fenrivel.android.avatalk.location.utils
 * LocationHttpHelper
 */
class LocationHttpHelper private constructor() {
    /**
     * The constructor is private, so INSTANCE is the only instance, and the cache time and
     * callbacks are process-wide state shared by every caller.
     */
    companion object {
        /**
         * cachedCountryListTime starts at 0, so the first getAllData call always finds over a
         * minute elapsed and sends the request.
         */
        val INSTANCE = LocationHttpHelper()
    }

    //缓存国家列表的时间，避免反复请求
    var cachedCountryListTime: Long = 0

    //注册的http请求通道
    var registerHttpRequest: LocationHttpHelperListener? = null

    //获取当前图片根路径
    var onImageBaseUrlGet: (() -> String)? = null

    //获取地址语言
    var onIsEnglishGet: (() -> Boolean)? = null

    //获取已选城市名称
    var onLastCountryNameGet: (() -> String)? = null

    /**
     * http请求监听
     */
    interface LocationHttpHelperListener {
        /**
         * 请求[url]
         * @param url String 请求地址
         * @param bodyParameter JSONObject？ 需要提供的请求[url]数据，可为null
         * @param callback LocationHttpHelperCallbackListener 回调
         */
        fun post(
            url: String,
            bodyParameter: JSONObject? = null,
            callback: LocationHttpHelperCallbackListener
        )
    }

    /**
     * 网络请求回调
     */
    interface LocationHttpHelperCallbackListener {
        /**
         * 请求成功
         * @param url String 请求的地址
         * @param result String 成功返回的数据
         */
        fun onSuccess(url: String = "", result: String = "")

        /**
         * 请求失败
         * @param url String 请求的地址
         * @param errorCode String 错误码
         * @param error String 错误信息
         * @param result String 结果信息
         */
        fun onFailure(
            url: String = "",
            errorCode: String = "",
            error: String = "",
            result: String = ""
        )
    }
}
