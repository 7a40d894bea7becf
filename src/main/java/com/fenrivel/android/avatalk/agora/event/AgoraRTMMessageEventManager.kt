/*
 * Routes incoming real-time signalling messages, delivered as JSON strings, to the app's managers,
 * event bus and view models. onMessage parses each payload into a PartyRtmModel and first branches
 * on its type: guild payloads go to the tribe handler and game payloads to onSudGameAction. It
 * then branches again on the action, whatever the type was. Actions it does not recognise are
 * parsed a second time as a SocketModel and passed to the generic socket handler. Work that needs
 * the main thread or the network is moved onto a main-thread Handler or onto new coroutine scopes
 * that are not tied to any lifecycle; a device-info request ends in a POST built by
 * uploadDeviceInfo.
 */
package com.fenrivel.android.avatalk.agora.event

import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.agora.model.GrowUpLevelBean
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.agora.model.RtmBaseBean
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.SudMatchGameInfo
import com.fenrivel.android.avatalk.base.model.SudMatchGameResult
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.chat.ChatManager
import com.fenrivel.android.avatalk.chat.audio.Audio1V1FloatManager
import com.fenrivel.android.avatalk.chat.audio.Audio1V1Manager
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.http.SocketDataHelper
import com.fenrivel.android.avatalk.manager.LevelUpgradeManager
import com.fenrivel.android.avatalk.manager.MessageRTMEventManager
import com.fenrivel.android.model_library.model.AppActionModel
import com.fenrivel.android.avatalk.model.GoldUpdateModel
import com.fenrivel.android.avatalk.model.message.SocketModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.GameMatchManager
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.tribe.TribeRTMMessageHandle
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.logger_library.LogManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Holds no state apart from the log tag, so any instance handles messages the same way.
 */
class AgoraRTMMessageEventManager {

    val TAG = "AgoraRTMMessageEventManager"

    /**
     * The peerId parameter is not read; only the message body decides what happens.
     */
    fun onMessage(message: String?, peerId: String?) {
        val pid = Process.myPid()
        LogUtils.i("Rtm-message", "init-process-id=$pid")
        LogUtils.i("Rtm-message", message.toString())
        // A null or empty body is logged and then dropped before any parsing.
        if (TextUtils.isEmpty(message)) return

        // The payload is parsed with Any as the data type, so each branch below converts data
        // again into its own bean with JsonUtils.fromJson.
        val socketModel = JsonUtils.fromResultJson(message, PartyRtmModel::class.java, Any::class.java)
        // This type switch is not exclusive with the action switch below, so a "Guild" or
        // "sud_game" message that also carries an action is handled twice. It also sits outside
        // the try block.
        when (socketModel.type) {
            "Guild" -> {
                TribeRTMMessageHandle.getInstance().handleTribeMsg(message)
            }
            "sud_game" -> {
                onSudGameAction(socketModel)
            }
        }
        // Messages with no action stop here, so pure type-based messages such as guild payloads
        // end after the type switch.
        if (TextUtils.isEmpty(socketModel?.action)) {
            return
        }
        try {
            // Every exception thrown while decoding or handling an action is caught and logged
            // below, so one bad payload never reaches the caller.
            when (socketModel?.action) {
                "UPLOAD_LOG" -> {
                   //上传日志操作
                    val bean = JsonUtils.fromJson(socketModel?.data, AppActionModel::class.java)
                    bean?.let { appAction ->
                        LogManager.INSTANCE.uploadLogFile(appAction.type)
                    }
                }
                "update_gold" -> {
                    val bean = JsonUtils.fromJson(socketModel?.data, GoldUpdateModel::class.java)
                    bean?.let {
                        UserInfoManager.getInstance().updateGoldAndDiamond(bean.gold_coin, bean.diamond)
                    }
                }
                "force_logout" -> {
                    val bean = JsonUtils.fromJson(socketModel?.data, RtmBaseBean::class.java)
                    bean?.let {
                        // Logout happens only if a user is logged in and the uid in the payload is
                        // the current user. A force_logout aimed at another uid is ignored.
                        if (UserInfoManager.getInstance().isLogin && UserInfoManager.getInstance().isMySelf(bean.uid)) {
                            // The logout is posted to the main looper, so it runs on the main
                            // thread whatever thread delivered the message.
                            Handler(Looper.getMainLooper()).post {
                                UserInfoManager.getInstance().logout(WecoModule.context, "声网回调")
                            }
                        }
                    }
                }
                "delete_action" -> {
                    val bean = JsonUtils.fromJson(socketModel?.data, RtmBaseBean::class.java)
                    bean?.let {
                        // Unlike force_logout, this action does not check that the uid is the
                        // current user. Any uid is forwarded to the delete-user callback while
                        // logged in.
                        if (UserInfoManager.getInstance().isLogin) {
                            MessageRTMEventManager.INSTANCE.notifyDeleteUserCallback(bean.uid)
                        }
                    }
                }
                "report_device_info" -> {//上报设备信息
                    val bean = JsonUtils.fromJson(socketModel?.data, RtmBaseBean::class.java)
                    bean?.let {
                        if (UserInfoManager.getInstance().isLogin && UserInfoManager.getInstance().isMySelf(bean.uid)) {
                            // The upload runs in a fresh IO scope, so onMessage returns at once.
                            // Failures from the suspend function are only logged by the exception
                            // handler.
                            CoroutineScope(Dispatchers.IO).launch(
                                CoroutineExceptionHandler { _, throwable ->
                                    "Request failure: $throwable".loge()
                                }
                            ) {
                                uploadDeviceInfo()
                            }
                        }
                    }
                }
                "grow_up_level_msg" -> {//成长体系的升级提醒
                    LogUtils.i("ll_xl_rtm", "------成长体系的升级提醒----->信令")
                    val bean = JsonUtils.fromJson(socketModel?.data, GrowUpLevelBean::class.java)
                    bean?.let {
                        LevelUpgradeManager.INSTANCE.notifyShowUpgradeDialog(bean)
                    }
                }
                "meetu_voice_on" -> {
                    // This branch and the next three re-serialise the raw data object to JSON and
                    // post it on the default EventBus. The only difference between them is the
                    // integer code given to MessageEvent.
                    EventBus.getDefault().post(MessageEvent(33, JsonUtils.toJson(socketModel?.data)))
                }
                "party_send_gift" -> {
                    EventBus.getDefault().post(MessageEvent(25, JsonUtils.toJson(socketModel?.data)))
                }
                "blind_receive_gift" -> {
                    EventBus.getDefault().post(MessageEvent(64, JsonUtils.toJson(socketModel?.data)))
                }
                "matched_stop" -> {
                    EventBus.getDefault().post(MessageEvent(36, JsonUtils.toJson(socketModel?.data)))
                    // matched_stop is the only forwarded action that also records a statistics
                    // event.
                    StatisticsUtil.onEvent("meetu_call_interrupted_event")
                }
                else -> {
                    // Fallback for unknown actions: the whole original message, not just data, is
                    // parsed again into a SocketModel. It is handed on together with the
                    // WecoEventViewModel taken from the module instance acting as
                    // ViewModelStoreOwner.
                    if (message != null) {
                        val socketMessage = JsonUtils.fromResultJson(message, SocketModel::class.java, Any::class.java) as SocketModel<*>
                        socketMessage?.let {
                            SocketDataHelper.onSocketMessage(true, message, socketMessage, ViewModelProvider(WecoModule.instance as ViewModelStoreOwner).get(WecoEventViewModel::class.java))
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtils.printStackTrace(TAG, e)
        }
    }

    /**
     * Game游戏动作
     */
    fun onSudGameAction(socketModel: PartyRtmModel<*>?) {
        // Called for every message whose type is "sud_game". Actions other than the three below
        // are ignored here.
        socketModel?.let {
            when (socketModel.action) {
                "sud_match" -> {//被动匹配
                    LogUtils.i("GameMatchManager", "信令->收到Game被动匹配~")
                    LogUtils.i("GameMatchManager", socketModel.data.toString())
                    // If a chat is in progress, the log call runs and the return inside let leaves
                    // onSudGameAction entirely, so the incoming match invitation is dropped.
                    if (ChatManager.isChatting()) LogUtils.i("GameMatchManager", "信令->收到Game被动匹配~    拦截！！！").let { return }
                    JsonUtils.fromJson(socketModel.data, SudMatchGameInfo::class.java)?.let { matchInfo ->
                        if (UserInfoManager.getInstance().isLogin) {
                            // The accept dialog is shown from a Main-dispatcher coroutine, because
                            // this method can be reached from whatever thread delivered the
                            // message.
                            CoroutineScope(Dispatchers.Main).launch(
                                CoroutineExceptionHandler { _, throwable ->
                                    "Request failure: $throwable".loge()
                                }
                            ) {
                                GameMatchManager.get().showGameAcceptMatchDialog(matchInfo)
                            }
                        }
                    }
                }
                "sud_match_success" -> {//主动匹配成功
                    LogUtils.i("GameMatchManager", "信令->游戏主动匹配成功~")
                    if (ChatManager.isChatting()) LogUtils.i("GameMatchManager", "信令->游戏主动匹配成功~    拦截！！！").let { return }
                    // As with sud_match, a successful match is only passed on when not chatting
                    // and logged in. Unlike the dialog above, it is called directly on the current
                    // thread.
                    JsonUtils.fromJson(socketModel.data, SudMatchGameResult::class.java)?.let {
                        if (UserInfoManager.getInstance().isLogin) {
                            GameMatchManager.get().gameRandomMatchSuccess(it)
                        }
                    }
                }
                "sud_new_game_socket" -> {//未读红点更新
                    LogUtils.i("GameMatchManager", "信令->Game的未读红点更新~")
                    // postValue is used instead of setValue, so it is safe to call off the main
                    // thread. The flag is only raised here and is never cleared.
                    WecoEventViewModel.getInstance().unReadGameEvent?.postValue(true)
                }
            }
        }
    }

    /**
     * Does nothing unless Audio1V1Manager reports a session online. In that case it leaves the
     * chat room and then tears down the floating window.
     */
    fun extiMeetuRoom() {
        if (Audio1V1Manager.isOnline) {
            //结束语聊
            Audio1V1Manager.leaveChatRoom()
            Audio1V1FloatManager.onDestory()
        }
    }

    //上报设备信息
    private suspend fun uploadDeviceInfo() {
        "reportDeviceInfo".logd("RTM")
        // The fingerprint result is only checked for emptiness. An empty or null result adds a
        // 3000 ms pause, and the report is still sent afterwards.
        val deviceResponse = HttpUtils.getDeviceFingerprinter(true)
        if (deviceResponse.isNullOrEmpty()) {
            "reportDeviceInfo delay 3000".logd("RTM")
            delay(3000L)
        }
        // Push token and channel type come from shared preferences. deviceInfo is added only when
        // BaseApp holds one, so the map has either two or three keys.
        val deviceFields = HashMap<String, Any>()
        deviceFields["device_token"] = SPUtils.getInstance().getString("device_token")
        deviceFields["notify_type"] = SPUtils.getInstance().getString("push_channel_type")
        BaseApp.deviceInfo?.let {
            deviceFields["deviceInfo"] = it
        }
        // The request is launched in yet another IO scope, so uploadDeviceInfo returns before the
        // network call finishes. The outer coroutine only covers the fingerprint step and the
        // delay.
        CoroutineScope(Dispatchers.IO).launch(
            CoroutineExceptionHandler { _, throwable ->
                "Request failure: $throwable".loge()
            }
        ) {
            runCatching {
                val baseUrl = BaseApp.baseUrl
                // The first attempt calls getInStance with false. If that throws, the failure is
                // logged and the call is retried with true.
                val loginService = runCatching {
                    RetrofitClient.getInStance(false, LoginService::class.java, baseUrl).service as LoginService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, LoginService::class.java, baseUrl).service as LoginService
                }
                loginService.reportDeviceInfo(deviceFields)
            }.onSuccess {
                // A response counts as successful only when isSucces returns true. Any other
                // response goes to ErrorUtil with its code and message, with the non-error flag
                // set to false.
                if (it?.isSucces() == true) {
                    LogUtils.d("reportDeviceInfo-->onSuccess")
                } else {
                    ErrorUtil.handleError(WecoModule.context, false, it.getResponseCode().toString(), it.getResponseMsg())
                    LogUtils.e("reportDeviceInfo-->onFailure=" + it?.error)
                }
            }.onFailure {
                // Exceptions from building the service or from the call itself end here and are
                // only logged, so no retry follows.
                LogUtils.e("reportDeviceInfo-->onFailure=" + it.message)
            }
        }
    }
}
