/*
 * Holds one shared set of nullable hooks that the host app fills in. Through them the UI kit can
 * post HTTP requests, read language, country and image base URL, open a web page or handle a
 * banner jump without depending on app code. Every hook starts null, so callers must check it
 * before invoking. Requests go through LocationHttpHelperListener.post, which reports back through
 * the callback it is given.
 */
package com.fenrivel.android.im.uikit.http

import android.content.Context
import com.fenrivel.android.avatalk.base.model.BannerModel
import org.json.JSONObject

/**
 * 处理 一些commen的http相关配置等。Activity之间的跳转关联.补充：此类属于跳板类,不属于平台类
 */
class ImHttpHelper private constructor() {
    /**
     * 注册跟服务器交互的监听器.注意：此监听器为空，代表其它部分需要此功能的，请注意触发
     */
    var registerHttpRequest: LocationHttpHelperListener? = null

    /**
     * 配置获取app的语言信息的监听器
     */
    var onIsEnglishGet: (() -> Boolean)? = null

    /**
     * 此方法可供外部获取最后的国家信息（在H5的接口需要传国家信息等场景会用到）
     */
    var onLastCountryNameGet: (() -> String)? = null

    /**
     * 获取图片的url路径，此功能用于外嵌图片显示
     */
    var onImageBaseUrlGet: (() -> String)? = null

    /**
     * 公用的跳转弹窗
     */
    var onWebViewActivityCall: ((context: Context, url: String?, title: String?) -> Unit?)? = null

    /**
     * 跳转第三方app
     */
    var onAppJumpHelperCall: ((banner: BannerModel) -> Unit?)? = null

    //国家列表网络缓存的时间
    var cachedCountryListTime = 0L

    companion object {
        /**
         * Created eagerly; the private constructor makes this the only instance.
         */
        val INSTANCE = ImHttpHelper()
    }

    /**
     * 调用服务的监听器
     */
    interface LocationHttpHelperListener {
        /**
         * bodyParameter defaults to null, so a post can pass just a URL and callback.
         */
        fun post(
            url: String,
            bodyParameter: JSONObject? = null,
            callback: LocationHttpHelperCallbackListener
        )
    }

    interface LocationHttpHelperCallbackListener {
        /**
         * Every parameter defaults to an empty string, so implementations may report partial data.
         */
        fun onSuccess(url: String = "", result: String = "");
        fun onFailure(
            url: String = "",
            errorCode: String = "",
            error: String = "",
            result: String = ""
        );
    }
}
