package com.androidnetworking.http

import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logi
import com.fenrivel.android.avatalk.base.model.OnlinePushModeResp
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.push.PushManager
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.model_library.model.AppActionModel
import com.fenrivel.android.model_library.model.SocketModel
import com.fenrivel.android.model_library.model.agora.RtmBaseBean
import com.fenrivel.android.model_library.model.agora.RtmMessageModel
import com.androidnetworking.report.ReportService
import com.androidnetworking.retrofit.CommonService
import com.androidnetworking.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object SocketDataHelper {

    var onRtmMessageListener:((RtmMessageModel) -> Unit)? = null
    private var TAG = "SocketDataHelperTAG"

    /**
     * Go或者PHP的Socket消息统一分发处理
     */
    fun onSocketMessage(isGoWebSocket: Boolean, message: String, socketModel: SocketModel<*>, mEventViewModel: EventViewModel?) {
        //go过来的数据
        if (isGoWebSocket) {
            LogUtils.i(TAG, "Go的Socket接收到消息:$message")
        } else {
            //php返回的消息
            LogUtils.i(TAG, "PHP的Socket接收到消息:$message")
        }
        // Types other than the ones listed fall through silently; the message has already been
        // logged above for both Go and PHP sources.
        when (socketModel.type) {

            //游戏数据
            "sud_game" -> {
                onSudGameAction(socketModel, mEventViewModel)
            }

            "reddot" -> {
            }

            "report" -> {
                onSocketTypeByReport(message, socketModel)
            }

            //系统服务
            "system" -> {
                onSystemAction(socketModel, mEventViewModel)
            }
            //APP消息
            "APP" -> {
                onAppMessageAction(socketModel)
            }
        }

    }

    private fun onSocketTypeByReport(message: String, socketModel: SocketModel<*>) {
        when (socketModel.action) {
            "report_device_info" -> {
                var rtmBaseBean = JsonUtils.fromJson(socketModel.data, RtmBaseBean::class.java)
            }
        }
    }

    suspend fun uploadDeviceInfo() {

        "reportDeviceInfo".logd("socket")

        val deviceFingerprinter = HttpUtils.getDeviceFingerprinter(true)
        // A null fingerprint skips the wait; only an empty one waits 3000 ms once, and the report
        // is sent afterwards either way.
        if (deviceFingerprinter != null && deviceFingerprinter.isEmpty()) {
            "reportDeviceInfo delay 3000".logd("socket")
            delay(3000)
        }
        // The token, channel type and device info are read once, here, before the background
        // request starts.
        val request: MutableMap<String, Any> = HashMap()
        val device_token = SPUtils.getInstance().getString("device_token")
        request["device_token"] = device_token
        val notify_type = SPUtils.getInstance().getString("push_channel_type")
        request["notify_type"] = notify_type
        val deviceInfo = BaseApp.deviceInfo
        deviceInfo?.let { request["deviceInfo"] = it }
        // A new IO scope per call is not tied to the caller, so this function returns before the
        // request finishes and cancelling the caller does not stop it.
        val scope = CoroutineScope(Dispatchers.IO)
        // Only catches what escapes the runCatching below, such as a throw from the onSuccess
        // callback.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }
        scope.launch(exceptionHandler) {
            val response = runCatching {
                val baseUrl = BaseApp.baseUrl
                // 获取服务失败时记录日志，并以 true 参数重新获取
                val service = runCatching {
                    RetrofitClient.getInStance(false, CommonService::class.java, baseUrl).service as CommonService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, CommonService::class.java, baseUrl).service as CommonService
                }
                service.reportDeviceInfo(
                    request
                )
            }
                .onSuccess { buyerGiveInfo ->
                    if (buyerGiveInfo!=null && buyerGiveInfo.isSucces()){
                        LogUtils.d("reportDeviceInfo-->onSuccess")
                    }else{
                        LogUtils.d("reportDeviceInfo-->onFailure=${buyerGiveInfo?.error}")
                    }
                }
            response.exceptionOrNull()?.let  {
                LogUtils.d("reportDeviceInfo-->onFailure=${it.message}")
            }
        }
    }

    /**
     * 接受消息给APP处理的
     */
    fun onAppMessageAction(socketModel: SocketModel<*>?) {
        if (socketModel!=null) {
            var appActionModel: AppActionModel? = JsonUtils.fromJson(socketModel.data, AppActionModel::class.java)
            when (socketModel.action) {
                "UPLOAD_LOG" -> {
                    if (appActionModel != null) {

                    }
                }
            }
        }
    }

    /**
     * 游戏的数据
     */
    fun onSudGameAction(socketModel: SocketModel<*>?, mEventViewModel: EventViewModel?) {
        if (socketModel!=null) {
            when (socketModel.action) {
                "sud_new_game_socket" -> {
                    mEventViewModel?.unReadGameEvent?.postValue(true)
                }
            }
        }
    }

    /**
     * 系统信息服务
     */
    fun onSystemAction(socketModel: SocketModel<*>?, mEventViewModel: EventViewModel?) {
        if (socketModel!=null) {
            when (socketModel.action) {
                "push_message" -> {
                    // The object keeps the array it was given, so ids added to jarray in the loop
                    // below are part of what is reported.
                    var obj = JSONObject()
                    var jarray = JSONArray()
                    obj.put("event_ids",jarray)
                    var onlinePushModeResp = JsonUtils.fromJson(socketModel.data, OnlinePushModeResp::class.java)
                    // Read once, so every message in one batch is either shown or dropped
                    // together.
                    var runningForeground = ActivityManage.getInstance().isRunningForeground
                    onlinePushModeResp.msgs?.let{
                        for (model in it){
                            if (runningForeground){
                                PushManager.notifyOnlinePush(BaseApp.context,model)
                            }else{
                                LogUtils.i(TAG, "app处于后台，丢弃信令推送消息$model")
                            }
                            // Every event_id is acknowledged, whether it was shown or dropped;
                            // with null msgs the ack still goes out with an empty list.
                            jarray.put(model.event_id)
                        }
                    }
                    reportMsg(obj)
                }
            }
        }
    }

    /**
     * Sends the ack in the background; the result is only logged, never retried.
     */
    private fun reportMsg(request:JSONObject) {
        val scope = CoroutineScope(Dispatchers.IO)
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }
        scope.launch(exceptionHandler) {
            val resp = runCatching {
                val baseUrl = BaseApp.baseUrl
                // 获取服务失败时记录日志，并以 true 参数重新获取
                val service = runCatching {
                    RetrofitClient.getInStance(false, ReportService::class.java, baseUrl).service as ReportService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, ReportService::class.java, baseUrl).service as ReportService
                }
                service
                    .reportPushAck(request)
            }
                .onSuccess { success->
                    "Request success: success=$success".logi()
                }
            resp.exceptionOrNull()?.let {
                "Request failure: $it".loge()
            }
        }
    }

}
