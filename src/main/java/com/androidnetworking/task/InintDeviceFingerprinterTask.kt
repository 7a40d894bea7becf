/*
 * Obtains a device fingerprint through NTESCSDevice at startup and caches it in SPUtils. run
 * returns early if a fingerprint is already cached or the last attempt was under 30 seconds ago,
 * unless forceRequest is set. Otherwise it records the attempt time, initialises the SDK and
 * requests a token. A code-200 token is stored and sent by reportDeviceToken, and the server's
 * reply supplies the fingerprint that later runs check. Other codes and failed server calls go to
 * reportGetTokenFail. Both report methods launch an IO coroutine without waiting for it, and retry
 * the Retrofit lookup once with reset if the first lookup throws.
 */
package com.androidnetworking.task

import android.text.TextUtils
import com.androidnetworking.retrofit.CommonService
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.logw
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.launchstarter.InitTask
import com.netease.mobsec.xs.NTESCSDevice
import com.netease.mobsec.xs.network.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When forceRequest is true, both the cached-fingerprint check and the 30-second throttle are
 * skipped.
 */
class InintDeviceFingerprinterTask(private val forceRequest:Boolean = false) : InitTask() {

    /**
     * Held in seconds and multiplied by 1000 before it is compared with the millisecond duration.
     */
    val interval = 30  // 相邻两次启动的间隔时间限制（秒）

    override fun run() {
        val ntescsdeviceFp = SPUtils.getInstance().getString(SPUtils.SP_KEY.KEY_WANGYI_DEVICE_ID)
        if(!TextUtils.isEmpty(ntescsdeviceFp) && !forceRequest){
            logd("NTESCSDevice not started as device fingerprint is not empty: $ntescsdeviceFp", "NetEase")
            return
        }

        // The default of 0 makes the first run's duration roughly the whole epoch time, so the
        // throttle never blocks it.
        val requestTime = SPUtils.getInstance().getLong(SPUtils.SP_KEY.KEY_WANGYI_DEVICE_REQUEST_TIME,0)

        logd("NTESCSDevice started at: $requestTime","NetEase")

        val duration: Long = System.currentTimeMillis() - requestTime
        // For example, an attempt 12,000 ms ago gives 12000 < 30000, so the run returns and logs a
        // wait of 18000 ms.
        if (duration < interval * 1000 && !forceRequest) {
            logd("NTESCSDevice will start after: ${interval * 1000 - duration}ms","NetEase")
            return
        }
        // The time is stamped before the SDK call, so a failed or unanswered attempt still
        // throttles the next run.
        SPUtils.getInstance().put(SPUtils.SP_KEY.KEY_WANGYI_DEVICE_REQUEST_TIME,System.currentTimeMillis())
        logd("NTESCSDevice starting","NetEase")
        val isInitSuccess = NTESCSDevice.get()
            .init(BaseApp.context, "YOUR_NTESCS_BUSINESS_ID")
        // If init returns false, nothing more happens, but the request time stays recorded.
        if (isInitSuccess) {
            NTESCSDevice.get().getToken { result ->
                when (result.code) {
                    200 -> {
                        logd("NTESCSDevice getTokenAsync code=${result.code}, toke= ${result.token}","NetEase")
                        if(!TextUtils.isEmpty(result.token))
                            // The raw token is saved here. The device id key is written only after
                            // the server returns a fingerprint.
                            SPUtils.getInstance().putString(SPUtils.SP_KEY.KEY_WANGYI_DEVICE_TOKEN,result.token)
                        reportDeviceToken(result)

                    }
                    // An offline token is not sent through reportDeviceToken. It goes out as a
                    // failure report with sdk_token_offline, so no fingerprint is cached and a
                    // later startup tries again.
                    201 -> { //获取离线结果token成功
                        logd("NTESCSDevice getTokenOffline code=${result.code}, token= ${result.token}","NetEase")
                        reportGetTokenFail(result.code.toString(),"offline",result.token)
                    }
                    else -> { // 获取token失败，需要上报
                        logw("NTESCSDevice getToken error: code=${result.code},msg= ${result.b}","NetEase")
                        reportGetTokenFail(result.code.toString(),result.b)
                    }
                }
            }
        }
    }

    /**
     * Posts the token as fp_token with scenes ["fp"]. A reply with a non-empty fp_info.fp becomes
     * the cached device id that makes run return early afterwards.
     */
    private fun reportDeviceToken(result: Result){
        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            loge("Request failure: $throwable")
        }

        // Each call creates its own scope that is not tied to any lifecycle. The handler only logs
        // throwables that escape runCatching.
        CoroutineScope(Dispatchers.IO).launch(handler) {
            runCatching {
                val map = hashMapOf<String, Any>()
                map["scenes"] = arrayListOf("fp")
                map["fp_token"] = result.token
                val baseUrl = BaseApp.baseUrl
                // If the non-reset lookup throws, the cause is logged and one retry is made with
                // reset=true. If the retry also throws, the error reaches onFailure and is
                // reported as 5002.
                val commonService = try {
                    RetrofitClient.getInStance(
                        reset = false,
                        serviceClass = CommonService::class.java,
                        host = baseUrl
                    ).service as CommonService
                } catch (cause: Throwable) {
                    LogUtils.w(cause)
                    RetrofitClient.getInStance(
                        reset = true,
                        serviceClass = CommonService::class.java,
                        host = baseUrl
                    ).service as CommonService
                }

                commonService.reportDeviceFingerprinter(map)
            }.onSuccess { responseApp ->
                // 仅在请求成功时读取返回的指纹
                val deviceTokenModel: DeviceTokenModel? =
                    if (responseApp?.isSucces() == true) responseApp.data else null
                val fp = deviceTokenModel?.fp_info?.fp

                // All conditions must hold, so a successful response whose fp is null or empty is
                // reported as 5001.
                if (responseApp!= null && responseApp?.isSucces()==true && !fp.isNullOrEmpty()) {
                    logd("NTESCSDevice reportDeviceFingerprinter-->onSuccess $fp", "NetEase")
                    SPUtils.getInstance().putString(SPUtils.SP_KEY.KEY_WANGYI_DEVICE_ID,fp)
                } else {
                    reportGetTokenFail("5001","Response has no fp data: ${responseApp?.error}")
                    logd("NTESCSDevice reportDeviceFingerprinter-->onFailure=${responseApp?.error}","NetEase")
                }

            }.onFailure { e ->
                reportGetTokenFail("5002","Request is failure: ${e.message}")
                // Network errors and client-construction errors both end here after being
                // reported.
                loge("NTESCSDevice reportDeviceFingerprinter-->onFailure=${e.message}","NetEase")
            }
        }
    }
    /**
     * Reports an SDK or server failure. A null msg is sent as an empty string, and
     * sdk_token_offline is added only when tokenOffline is non-empty. The outcome is only logged
     * and never retried.
     */
    private fun reportGetTokenFail(code:String="",msg:String?="",tokenOffline:String?=""){
        //上报失败情况
        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            loge("Request failure: $throwable")
        }

        CoroutineScope(Dispatchers.IO).launch(handler) {
            runCatching {
                val map = hashMapOf<String, Any>()
                map["sdk_code"] = code
                map["sdk_msg"] = msg?:""
                if(!tokenOffline.isNullOrEmpty()){
                    map["sdk_token_offline"] = tokenOffline
                }
                val baseUrl = BaseApp.baseUrl
                val commonService = try {
                    RetrofitClient.getInStance(
                        reset = false,
                        serviceClass = CommonService::class.java,
                        host = baseUrl
                    ).service as CommonService
                } catch (cause: Throwable) {
                    LogUtils.w(cause)
                    RetrofitClient.getInStance(
                        reset = true,
                        serviceClass = CommonService::class.java,
                        host = baseUrl
                    ).service as CommonService
                }
                // This call is made from reportDeviceToken's handlers as well, so a failed
                // fingerprint report triggers a second request to this endpoint.
                commonService.reportDeviceTokenFailStatus(map)
            }.onSuccess { responseApp ->
                if (responseApp!= null && responseApp?.isSucces()==true) {
                    logd("NTESCSDevice reportDeviceTokenFailStatus-->onSuccess", "NetEase")
                } else {
                    loge("NTESCSDevice reportDeviceTokenFailStatus-->onFailure=${responseApp?.error}","NetEase")
                }

            }.onFailure { e ->
                loge("NTESCSDevice reportDeviceTokenFailStatus-->onFailure=${e.message}","NetEase")
            }
        }
    }

    override fun onlyInMainProcess(): Boolean = true
}
