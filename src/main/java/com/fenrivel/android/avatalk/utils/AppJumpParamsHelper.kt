/*
 * Holds, in one shared instance, the jump data that an app launch or a notification tap brings,
 * and later turns it into in-app navigation. parseAppStartBundleExtra logs the launch bundle. It
 * stores the payload from a scheme link, a HUAWEI push or a Google push as JSON text with its
 * channel and push id. It also parses a TIM offline message's "ext" into a BannerModel. Once an
 * activity exists, the two check methods pass that data to AppJumpHelper only when
 * UserInfoManager.checkIsLogin passes. The stored values stay until the clear methods reset them,
 * so parsing has to come before the checks.
 */
package com.fenrivel.android.avatalk.utils

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.json.JSONException
import org.json.JSONObject

class AppJumpParamsHelper {

    /**
     * Holds the JSON text of the last stored scheme or push payload; a later source in the same
     * bundle replaces an earlier one.
     */
    var pushExtraJsonData: String? = null
    /**
     * The parser sets this to "Scheme", "HUAWEI" or "Google".
     */
    var pushChanel: String? = null
    var pushPid: String? = null
    /**
     * Filled only from the bundle's "ext" key and kept separately from the push fields, so one
     * bundle can set both.
     */
    var timOfflineMessageBannerModel: BannerModel? = null

    companion object {

        const val TAG = "PushJumpHelper"

        var umPushHelper: AppJumpParamsHelper? = null

        /**
         * Creates the instance on the first call and returns that same instance after that.
         */
        fun getInstance(): AppJumpParamsHelper? {
            if (umPushHelper == null) {
                umPushHelper = AppJumpParamsHelper()
            }
            return umPushHelper
        }

    }

    /**
     * 打印bundle -> 接收点击推送过来的数据
     */
    fun parseAppStartBundleExtra(bundle: Bundle) {
        LogUtils.i(TAG, "-----------------------------------------")
        bundle.keySet().forEach { key ->
            LogUtils.i(TAG, "Bundle附带参数：-> [$key, ${bundle.get(key)}]")
        }
        LogUtils.i(TAG, "-----------------------------------------")
        // This id is read once and used for the scheme and HUAWEI sources. The Google source takes
        // push_pid from its own JSON instead.
        val pushId = JsonUtils.parseHuaPushParamsPushId(bundle)
        //第一种-> Scheme唤醒
        val schemeData = bundle.getString("scheme_custom_data")
        // The sources are checked in the order scheme, HUAWEI, Google. Each one calls
        // setAppStartPushExtraParams, so when a bundle matches several, the last match wins.
        if (!TextUtils.isEmpty(schemeData)) {
            LogUtils.i(TAG, "外部Scheme打开App:$schemeData")
            setAppStartPushExtraParams(schemeData, "Scheme", pushId)
        }

        //华为推送
        bundle.get("_hw_from")?.apply {
            val jsonStr = JsonUtils.parseHuaPushParams(bundle)
            if (null != jsonStr) {
                LogUtils.i(TAG, "HuaWeiPush jsonStr：-------->$jsonStr")
                setAppStartPushExtraParams(jsonStr, "HUAWEI", pushId)
            }
        }

        //Google推送
        bundle.getString("collapse_key")?.apply {
            // This branch is taken only when collapse_key equals the app's own package name.
            if (!TextUtils.isEmpty(this) && this == WecoModule.instance.packageName) {
                LogUtils.i(TAG, "Google推送通知打开")
                val jsonStr = bundle.getString("extra")
                if (!TextUtils.isEmpty(jsonStr)) {
                    LogUtils.i(TAG, "GooglePush jsonStr:$jsonStr")
                    // A malformed "extra" or a non-numeric push_pid is logged and ignored.
                    try {
                        val jsonObject = JSONObject(jsonStr!!)
                        setAppStartPushExtraParams(
                            jsonStr,
                            "Google",
                            if (jsonObject.has("push_pid")) jsonObject.getInt("push_pid")
                                .toString() else null
                        )
                    } catch (e: JSONException) {
                        LogUtils.i(TAG, "GooglePush extra parse failed:$e")
                    }
                }
            }

        }

        //TIM离线消息 -> 从App容器取出参数
        LogUtils.i(TAG, "-----------------TIM离线消息------------------------")
        val pushExtra: String? = bundle.getString("ext")
        if (pushExtra != null) {
            LogUtils.i(TAG, "pushExtra:$pushExtra")
            // An empty "ext" yields null here, which clears any model stored earlier.
            timOfflineMessageBannerModel = getOfflineMessageBeanFromContainer(pushExtra)
        }
    }

    /**
     * 解析TIM离线消息的ext -> BannerModel
     */
    private fun getOfflineMessageBeanFromContainer(ext: String): BannerModel? {
        if (TextUtils.isEmpty(ext)) {
            return null
        }
        val impandMessageBean = JsonUtils.fromJson(ext, BannerModel::class.java)
        LogUtils.i(TAG, "xxxxx->$impandMessageBean")
        return impandMessageBean
    }

    /**
     * All three fields are replaced together, including with null values.
     */
    fun setAppStartPushExtraParams(
        pushExtra: String?,
        channel: String,
        pushPid: String?
    ) {
        this.pushExtraJsonData = pushExtra
        this.pushChanel = channel
        this.pushPid = pushPid
    }

    fun clearPushExtraParams() {
        pushExtraJsonData = null
        pushChanel = null
        pushPid = null
    }

    fun clearTIMExtraParams() {
        timOfflineMessageBannerModel = null
    }

    /**
     * 根据保存的推送参数跳转到对应路由
     */
    fun appStartCheckPushExtraParams(activity: FragmentActivity?) {
        // The stored params are not cleared here; clearPushExtraParams must be called, or a later
        // call would jump again.
        checkExtraParams(activity, pushExtraJsonData, pushChanel, pushPid)
    }

    /**
     * 根据TIM离线消息跳转到对应路由
     */
    fun appStartCheckFCMExtraParams(
        activity: FragmentActivity?,
        callBack: (result: Boolean) -> Unit
    ) {
        // Reuses the pushPid stored by the push path, which may be null or may come from another
        // source.
        checkFcmExtraParams(activity, timOfflineMessageBannerModel, pushPid, callBack)
    }

    /**
     * 处理推送跳转
     * @param extraData pushExtra
     * @param pushChanel push渠道
     * @param pushId 推送返回的推送id（和数据无关）
     */
    private fun checkExtraParams(
        activity: FragmentActivity?,
        extraData: String?,
        pushChanel: String?,
        pushId: String?
    ) {
        if (!TextUtils.isEmpty(extraData)) {
            LogUtils.i(TAG, "checkExtraParams()->extraData:$extraData")
            // The JSON is parsed again on every call. If the model is null or the login check
            // fails, the method does nothing and gives no result.
            val bannerModel = JsonUtils.fromJson(extraData!!, BannerModel::class.java)
            if (null != bannerModel && UserInfoManager.getInstance().checkIsLogin(activity)) {
                // A missing channel is reported as an empty string.
                AppJumpHelper.appJumpByPushOnEvent(bannerModel, pushId, pushChanel ?: "")
                AppJumpHelper.jumpAction(activity, bannerModel, "push通知")
            }
        }
    }

    /**
     * 处理 FCM Push 消息的点击跳转
     * @param bannerModel 跳转数据
     * @param pushId 推送返回的推送id（和数据无关）
     */
    private fun checkFcmExtraParams(
        activity: FragmentActivity?, bannerModel: BannerModel?,
        pushId: String?,
        callBack: (result: Boolean) -> Unit
    ) {
        // The callback runs only on success, with true; otherwise it is never invoked. Clearing
        // the model afterwards makes a repeated call do nothing.
        if (null != bannerModel && UserInfoManager.getInstance().checkIsLogin(activity)) {
            AppJumpHelper.appJumpByPushOnEvent(bannerModel, pushId, "Google")
            AppJumpHelper.jumpAction(activity, bannerModel, "push通知")
            clearTIMExtraParams()
            callBack.invoke(true)
        }
    }
}
