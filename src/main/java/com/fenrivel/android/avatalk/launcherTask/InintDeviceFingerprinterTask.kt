/*
 * Gets a device fingerprint through the NetEase device-security SDK and caches it in SPUtils.
 * run() does nothing when a fingerprint is already stored or the last attempt was under 30 seconds
 * ago, unless forceRequest is set. Otherwise it stamps the attempt time, initialises the SDK and
 * asks it for a token asynchronously. A fresh token goes to reportDeviceToken, which uploads it
 * and saves the fingerprint the server returns. Offline tokens, SDK errors and upload problems go
 * to reportGetTokenFail, which sends a code and message to the server.
 */
package com.fenrivel.android.avatalk.launcherTask

import android.text.TextUtils
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.logw
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils.SP_KEY
import com.fenrivel.android.avatalk.common.CommonService
import com.fenrivel.android.avatalk.model.config.AppTokens
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.launchstarter.InitTask
import com.netease.mobsec.xs.NTESCSConfig
import com.netease.mobsec.xs.NTESCSDevice
import com.netease.mobsec.xs.network.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * 网易易盾设备指纹
 */
class InintDeviceFingerprinterTask(private val forceRequest: Boolean = false) : InitTask() {

    /**
     * Throttle window in seconds; it is multiplied by 1000 to compare with milliseconds.
     */
    val interval: Int = 30

    override fun onlyInMainProcess(): Boolean = true

    override fun run() {
        // Reads the stored device ID, which is the server's fingerprint saved by
        // reportDeviceToken, not the SDK token; once that upload succeeds, later runs stop here
        // unless forceRequest is set.
        val token = SPUtils.getInstance().getString(SP_KEY.KEY_WANGYI_DEVICE_ID)
        if (!TextUtils.isEmpty(token) && !forceRequest) {
            "NTESCSDevice not started as device fingerprint is not empty: $token".logd("NetEase")
            return
        }
        val requestTime = SPUtils.getInstance().getLong(SP_KEY.KEY_WANGYI_DEVICE_REQUEST_TIME, 0L)
        "NTESCSDevice started at: $requestTime".logd("NetEase")
        // With no saved time the default 0 makes the gap huge, so the first run goes ahead; if the
        // last attempt was 12000 ms ago, 12000 < 30000 and the task returns, logging 18000ms
        // remaining.
        val requestInterval = System.currentTimeMillis() - requestTime
        //1：防止高频率多次调用，间隔30s请求一次在请求接口；
        if (requestInterval < interval * 1000 && !forceRequest) {
            "NTESCSDevice will start after: ${interval * 1000 - requestInterval}ms".logd("NetEase")
            return
        }
        // Stamped before init, so a failed or still-pending attempt also blocks retries for the
        // next 30 seconds.
        SPUtils.getInstance().put(SP_KEY.KEY_WANGYI_DEVICE_REQUEST_TIME, System.currentTimeMillis())
        "NTESCSDevice starting".logd("NetEase")
        val cfg = NTESCSConfig()
        //2：设置为true后，将使用海外节点
        cfg.isOverseas = true
        // Returns a status code; any value other than 200 ends the task with no failure report.
        val initV2 = NTESCSDevice.get()
            .initV2(WecoModule.context, "YOUR_NTESCS_PRODUCT_ID", "", cfg)
        "NTESCSDevice initCode : $initV2".logd("NetEase")
        //3：只有初始化成功才进行下面的步骤
        if (initV2 == 200) {
            //3：在请求设备指纹之前，可以通过此接口获取token值
            NTESCSDevice.get().getToken { result ->
                when (result.code) {
                    // Fresh token: cached only when non-empty, but uploaded in either case.
                    200 -> {
                        "NTESCSDevice getTokenAsync code=${result.code}, toke= ${result.token}".logd("NetEase")
                        if (!TextUtils.isEmpty(result.token)) {
                            SPUtils.getInstance()
                                .putString(SP_KEY.KEY_WANGYI_DEVICE_TOKEN, result.token)
                        }
                        //5：把获取到的设备指纹token上报给服务端，由服务端返回设备指纹。
                        reportDeviceToken(result)
                    }

                    // Offline token: it is not uploaded as a fingerprint token, only sent to the
                    // failure endpoint as sdk_token_offline with the message "offline".
                    201 -> {
                        "NTESCSDevice getTokenOffline code=${result.code}, token= ${result.token}".logd("NetEase")
                        reportGetTokenFail(
                            "${result.code}",
                            "offline",
                            tokenOffline = result.token
                        ) //通知服务端offline的token
                    }

                    else -> {
                        "NTESCSDevice getToken error: code=${result.code},msg= ${result.b}".logw("NetEase")
                        // Any other code forwards the SDK's code and its b message.
                        reportGetTokenFail("${result.code}", result.b)//通知服务端获取token失败。
                    }
                }
            }
        }


    }

    /**易盾获取设备指纹
     * @param result token
     */
    private fun reportDeviceToken(result: Result) {
        // Work runs on Dispatchers.IO, so the SDK callback returns without waiting for the
        // network.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // Only logs exceptions that escape runCatching; request errors are handled in onFailure
        // below.
        val errorHandle = CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }
        coroutineScope.launch(errorHandle) {
            runCatching {
                val map = HashMap<String, Any>()
                // Request body: a single scene "fp" plus the SDK token.
                map["scenes"] = arrayListOf("fp")
                map["fp_token"] = result.token
                val baseUrl = BaseApp.baseUrl
                // 先用默认客户端，失败后改用备用客户端
                val apiService = runCatching {
                    // Falls back to the second client only if getting or casting the first one
                    // throws; a failed request is not retried.
                    RetrofitClient.getInStance(false, CommonService::class.java, baseUrl).service as CommonService
                }.getOrElse { e ->
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, CommonService::class.java, baseUrl).service as CommonService
                }
                // Its response feeds onSuccess; any exception in this block, including one from
                // the network call, lands in onFailure as code 5002.
                apiService.reportDeviceFingerprinter(map)
            }.onSuccess { responseBean: Response<AppTokens>? ->
                val deviceId = if (responseBean?.isSucces() == true) {
                    responseBean.data?.fp_info?.fp
                } else null
                if (!deviceId.isNullOrEmpty()) {
                    "NTESCSDevice reportDeviceFingerprinter-->onSuccess $deviceId".logd("NetEase")
                    // Storing this makes later run() calls return early.
                    SPUtils.getInstance().putString(SP_KEY.KEY_WANGYI_DEVICE_ID, deviceId)
                } else {
                    // 5001 marks a server that answered but returned no fingerprint; the
                    // response's error text is sent as the message.
                    reportGetTokenFail("5001", "Response has no fp data: ${responseBean?.error}")
                    "NTESCSDevice reportDeviceFingerprinter-->onFailure=${responseBean?.error}".logd("NetEase")
                }
            }.onFailure { throwable ->
                reportGetTokenFail("5002", "Request is failure: ${throwable.message}")
                "NTESCSDevice reportDeviceFingerprinter-->onFailure=${throwable.message}".loge("NetEase")
            }

        }
    }

    /**token获取失败处理
     * @param code sdk状态码
     * @param msg 错误信息
     * @param tokenOffline 离线token
     */
    private fun reportGetTokenFail(code: String = "", msg: String? = "", tokenOffline: String? = "") {
        // Uses the same IO launch and client fallback as reportDeviceToken, so it can be called
        // from the SDK callback or from inside that coroutine.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        val errorHandle = CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }
        coroutineScope.launch(errorHandle) {
            runCatching {
                val map = HashMap<String, Any>()
                map["sdk_code"] = code
                // A null SDK message is sent as an empty string.
                map["sdk_msg"] = msg ?: ""
                // The offline token is attached only when present, which happens on the 201 path.
                if (!tokenOffline.isNullOrEmpty()) {
                    map["sdk_token_offline"] = tokenOffline
                }
                val baseUrl = BaseApp.baseUrl
                // 先用默认客户端，失败后改用备用客户端
                val apiService = runCatching {
                    RetrofitClient.getInStance(false, CommonService::class.java, baseUrl).service as CommonService
                }.getOrElse { e ->
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, CommonService::class.java, baseUrl).service as CommonService
                }
                apiService.reportDeviceTokenFailStatus(map)
            }.onSuccess { responseBean: Response<Void>? ->
                if (responseBean?.isSucces() == true) {
                    "NTESCSDevice reportDeviceTokenFailStatus-->onSuccess".logd("NetEase")
                } else {
                    // A non-success reply goes to the app's shared error handler, with its
                    // response code as text and its message; no retry follows.
                    ErrorUtil.handleError(
                        WecoModule.context,
                        false,
                        responseBean!!.getResponseCode().toString(),
                        responseBean.getResponseMsg()
                    )
                    "NTESCSDevice reportDeviceTokenFailStatus-->onFailure=${responseBean.error}".loge("NetEase")
                }
            }.onFailure {
                "NTESCSDevice reportDeviceTokenFailStatus-->onFailure=${it.message}".loge("NetEase")
            }
        }
    }

}
