/*
 * Collects deep-link and push data passed to the app in its launch Bundle and holds it until the
 * app can act on it. parseAppStartBundleExtra checks four sources: scheme, Huawei push, Google
 * push and TIM offline message. It stores a JSON string with a channel and pid, or a parsed
 * BannerModel. Later, appStartCheckPushExtraParams or appStartCheckFCMExtraParams turns that state
 * into a jump through AppJumpHelper, but only for a logged-in user. The state lives on one shared
 * instance, so parsing must run before the check calls, and the clear methods reset it.
 */
package com.fenrivel.android.game_common.router

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.model.BannerModel
import org.json.JSONException
import org.json.JSONObject

class AppJumpParamsHelper {

    companion object {
        const val TAG = "PushJumpHelper"
        var umPushHelper: AppJumpParamsHelper? = null
        /**
         * Built on the first read and reused after that.
         */
        val instance: AppJumpParamsHelper
            get() {
                if (umPushHelper == null) {
                    umPushHelper = AppJumpParamsHelper()
                }
                return umPushHelper!!
            }
    }

    /**
     * 形式：
     * {"name":"push","type":1,"triggerTime":0,"content":{"view":1,"pid":21030,"mediaId":""}, "publisherId":0,"counter":0,"status":0}
     */
    //推送的extra
    var pushExtraJsonData: String? = null
    var pushChanel: String? = null
    var pushPid: String? = null

    //TIM 离线消息
    var timOfflineMessageBannerModel: BannerModel? = null

    /**
     * 解析App启动时携带的Bundle参数
     */
    fun parseAppStartBundleExtra(bundle: Bundle) {
        LogUtils.i(TAG, "-----------------------------------------")
        for (s in bundle.keySet()) {
            LogUtils.i(TAG, "Bundle附带参数：-> [$s, ${bundle[s]}]")
        }
        LogUtils.i(TAG, "-----------------------------------------")

        // Read once and used as the pid for the Scheme and Huawei sources; the Google source takes
        // its pid from push_pid.
        val pushId = JsonUtils.parseHuaPushParamsPushId(bundle)

        //1、Scheme scheme://com.fenrivel.ilu/link?pid=21057
        val schemeParams = bundle.getString("scheme_custom_data")
        // The sources are checked in this order, and each match overwrites the stored extra,
        // channel and pid. If several are present, Google wins over Huawei, and Huawei wins over
        // Scheme.
        if (!TextUtils.isEmpty(schemeParams)) {
            LogUtils.i(TAG, "外部Scheme打开App:$schemeParams")
            setAppStartPushExtraParams(schemeParams, "Scheme", pushId)
        }

        //2、华为推送
        if (bundle["_hw_from"] != null) {
            var jsonStr = JsonUtils.parseHuaPushParams(bundle)
            if (jsonStr != null) {
                LogUtils.i(TAG, "HuaWeiPush jsonStr：-------->$jsonStr")
                setAppStartPushExtraParams(jsonStr, "HUAWEI", pushId)
            }
        }

        //3、Google推送
        val googlePack = bundle.getString("collapse_key")
        // Counts as a Google notification only when collapse_key equals this app's package name;
        // the JSON payload is in "extra".
        if (!TextUtils.isEmpty(googlePack) && googlePack == BaseApp.context.packageName) {
            LogUtils.i(TAG, "Google推送通知打开")
            val collapseKey = bundle.getString("extra")
            if (!TextUtils.isEmpty(collapseKey)) {
                LogUtils.i(TAG, "GooglePush jsonStr:$collapseKey")
                // Malformed JSON, or a push_pid that is not an int, is logged and ignored. A
                // missing push_pid gives a null pid.
                try {
                    // For example, an extra of {"push_pid":21030} stores channel "Google" and pid
                    // "21030".
                    val jsonObject = JSONObject(collapseKey!!)
                    setAppStartPushExtraParams(
                        collapseKey, "Google",
                        if (jsonObject.has("push_pid")) jsonObject.getInt("push_pid")
                            .toString() else null
                    )
                } catch (e: JSONException) {
                    LogUtils.i(TAG, "GooglePush extra parse failed:$e")
                }
            }
        }

        LogUtils.i(TAG, "-----------------TIM离线消息------------------------")
        //4、TIM离线消息

        //离线消息逻辑: 推送消息块携带的extra:{"view":1,"link":"scheme://com.fenrivel.ilu/link?pid=70025", ...}
        //取出目标参数
        val pushExtra = bundle.getString("ext")
        // TIM data goes into its own field, so it can sit alongside an extra stored by the sources
        // above.
        if (pushExtra != null) {
            LogUtils.i(TAG, "pushExtra:$pushExtra")
            //保存数据，处理跳转
            timOfflineMessageBannerModel = getOfflineMessageBeanFromContainer(pushExtra)
        }

    }

    /**
     * 解析获取TIM推送消息的数据
     */
    private fun getOfflineMessageBeanFromContainer(ext: String): BannerModel? {

        // An empty ext yields no model.
        if (TextUtils.isEmpty(ext)) return null
        val bannerModel = JsonUtils.fromJson(ext, BannerModel::class.java)
        LogUtils.i(TAG, "xxxxx->$bannerModel")
        return bannerModel
    }

    /**
     * 保存App启动时携带的推送扩展数据
     */
    fun setAppStartPushExtraParams(pushExtra: String?, channel: String, pushPid: String?) {
        // All three fields are replaced together, so a pid from an earlier source never remains; a
        // Google extra without push_pid leaves the pid null.
        this.pushExtraJsonData = pushExtra
        this.pushChanel = channel
        this.pushPid = pushPid
    }

    /**
     * 清空推送数据
     */
    fun clearPushExtraParams() {
        // Leaves timOfflineMessageBannerModel untouched; clearTIMExtraParams resets that.
        pushExtraJsonData = null
        pushChanel = null
        pushPid = null
    }

    /**
     * 清空推送数据---TIM
     */
    fun clearTIMExtraParams() {
        timOfflineMessageBannerModel = null
    }

    /*
    校验推送参数
     */
    fun appStartCheckPushExtraParams(activity: FragmentActivity?) {
        // Does not clear the stored data, so the caller must call clearPushExtraParams, or a later
        // call will jump again.
        checkExtraParams(activity, pushExtraJsonData, pushChanel, pushPid)
    }

    fun appStartCheckFCMExtraParams(activity: FragmentActivity?, callBack: (Boolean) -> Unit) {
        // Uses the TIM model but the pid stored by setAppStartPushExtraParams, and reports the
        // channel as "Google".
        checkFcmExtraParams(activity, timOfflineMessageBannerModel, pushPid, callBack)
    }

    /**
     * 检查推送数据并处理
     */
    private fun checkExtraParams(
        activity: FragmentActivity?, extraData: String?, pushChanel: String?, pushId: String?
    ) {
        LogUtils.i(TAG, "checkExtraParams: $extraData")
        // A null or empty extra returns with no jump.
        if (TextUtils.isEmpty(extraData)) return
        LogUtils.i(TAG, "checkExtraParams()->extraData:$extraData")
        val pushBean = JsonUtils.fromJson(extraData!!, BannerModel::class.java)

        // Login is checked against the activity, or the app context if there is none; a logged-out
        // user gets no jump and the stored data stays.
        if (pushBean != null && userInfoManager().checkIsLogin(activity ?: BaseApp.context)) {
            // The push event is reported before the jump is made.
            AppJumpHelper.appJumpByPushOnEvent(pushBean, pushId, pushChanel ?: "")
            AppJumpHelper.jumpAction(activity, pushBean, "push通知")
        }
    }

    private fun checkFcmExtraParams(
        activity: FragmentActivity?, bannerModel: BannerModel?, pushId: String?, callBack: (Boolean) -> Unit
    ) {
        LogUtils.i(TAG, "checkFcmExtraParams: $bannerModel")
        // The callback runs only on this success path and only with true; a null model or a
        // logged-out user never calls it.
        if (bannerModel != null && userInfoManager().checkIsLogin(activity ?: BaseApp.context)) {
            AppJumpHelper.appJumpByPushOnEvent(bannerModel, pushId, "Google")
            AppJumpHelper.jumpAction(activity, bannerModel, "push通知")
            // The TIM model is cleared after the jump so it is used once, while pushPid stays set.
            clearTIMExtraParams()
            callBack.invoke(true)
        }
    }
}
