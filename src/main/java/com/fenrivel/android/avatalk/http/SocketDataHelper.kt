/*
 * Routes incoming socket messages to the parts of the app that react to them. The raw JSON text
 * and an already parsed SocketModel come in through onSocketMessage, which dispatches on the
 * model's type. Each handler then branches on the model's action and either re-parses the raw
 * message or the model's data into a concrete bean. The result goes out through EventBus events,
 * LiveData posts on WecoEventViewModel, the single onRtmMessageListener callback, singleton
 * managers, or the local feed database. Profile, VIP, noble and device-report updates run on fresh
 * IO coroutine scopes, and forced logout is posted to the main thread.
 */
package com.fenrivel.android.avatalk.http

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.agora.model.GrowUpLevelBean
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.agora.model.RtmBaseBean
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.dao.FeedDataDao
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.log.LogManager
import com.fenrivel.android.avatalk.manager.BroadcastManager
import com.fenrivel.android.avatalk.manager.LevelUpgradeManager
import com.fenrivel.android.avatalk.manager.MedalSocketManager
import com.fenrivel.android.avatalk.manager.MessageRTMEventManager
import com.fenrivel.android.avatalk.manager.SocketRechargeRewardsManager
import com.fenrivel.android.model_library.model.AppActionModel
import com.fenrivel.android.avatalk.model.BroadChatRoomModel
import com.fenrivel.android.avatalk.model.GoldUpdateModel
import com.fenrivel.android.avatalk.model.NewHomeResponse
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.config.HomeTabConfig
import com.fenrivel.android.avatalk.model.message.HomeHallUpdate
import com.fenrivel.android.avatalk.model.message.SocketModel
import com.fenrivel.android.avatalk.model.message.UnReadInfo
import com.fenrivel.android.avatalk.model.message.WorldFeedUpdate
import com.fenrivel.android.avatalk.model.push.PushModel
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtmMessageModel
import com.fenrivel.android.avatalk.mvvm.dao.model.RedDotDataModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallBroadcastManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.model.BroadCastModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallActionEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallWecoGameTogetherModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallWecogameTogetherStatus
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.TribeRTMMessageHandle
import com.fenrivel.android.avatalk.ui.chatroom.type.GameActionEnum
import com.fenrivel.android.avatalk.ui.chatroom.type.PartyActionEnum
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ErrorUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale

object SocketDataHelper {
    /**
     * Log tag shared by the dispatch logging and the hall signalling logs.
     */
    private var TAG = "SocketDataHelperTAG"
    /**
     * Single receiver for hall, party and game signalling built in onSocketTypeByHall; assigning
     * it replaces any earlier receiver, and while it is null those messages are parsed and then
     * dropped.
     */
    var onRtmMessageListener: ((RtmMessageModel) -> Unit)? = null

    /**
     * Entry point for both socket connections; the flag only chooses the log line, and routing
     * uses socketModel.type alone.
     */
    fun onSocketMessage(
        isGoWebSocket: Boolean,
        message: String,
        socketModel: SocketModel<*>,
        mEventViewModel: WecoEventViewModel?
    ) {
        if (isGoWebSocket) {
            LogUtils.i(TAG, "Go的Socket接收到消息:$message")
        } else {
            LogUtils.i(TAG, "PHP的Socket接收到消息:$message")
        }
        // Type matching is exact and case-sensitive, so "APP" must arrive uppercase while most
        // other types are lowercase; a type with no branch is logged above and otherwise ignored.
        when (socketModel.type) {
            "index" -> {
                onSocketTypeByHomePage(message, socketModel)
            }
            "feed" -> {
                onSocketTypeByWorld(message, socketModel)
            }
            "message" -> {
                onSocketTypeByMessage(message, socketModel, mEventViewModel)
            }
            "conversation" -> {
                onSocketTypeByCall(message)
            }
            "broadcast" -> {
                onSocketTypeByBroadcast(message, socketModel)
            }
            "user" -> {
                onSocketTypeByUser(message, socketModel)
            }
            "hall".uppercase(Locale.ROOT) -> {
                onSocketTypeByHall(message, socketModel)
            }
            "growing" -> {
                onSocketTypeByGrowing(message, socketModel)
            }
            "tribe" -> {
                onSocketTypeByTribe(message)
            }
            "report" -> {
                onSocketTypeByReport(message, socketModel)
            }
            "recharge" -> {
                onRechargeRewards(message, socketModel)
            }
            "medal" -> {
                onMedalObtain(message, socketModel)
            }
            "vip" -> {
                onSocketTypeUpdateVipState(message, socketModel)
            }
            "noble" -> {
                onSocketTypeUpdateNobleState(message, socketModel)
            }
            "APP" -> {
                onAppMessageAction(socketModel)
            }
            "sud_game" -> {
                onSudGameAction(socketModel, mEventViewModel)
            }
            "reddot" -> {
                onRedDotAction(socketModel, mEventViewModel)
            }
            "system" -> {
                onSystemAction(socketModel, mEventViewModel)
            }
        }
    }

    private fun onMedalObtain(message: String, socketModel: SocketModel<*>) {
        MedalSocketManager
            .getInstance()
            .notifyBySocket(message, socketModel)
    }

    private fun onRechargeRewards(message: String, socketModel: SocketModel<*>) {
        SocketRechargeRewardsManager
            .getInstance()
            .notifyBySocket(message, socketModel)
    }

    private fun onSocketTypeByHomePage(message: String, socketModel: SocketModel<*>) {
        // Each action re-parses the full raw message into a typed SocketModel and posts only when
        // its data is non-null, each with its own MessageEvent code; other actions do nothing.
        when (socketModel.action) {
            "update" -> {
                val model = JsonUtils.fromJsonArray(
                    message,
                    SocketModel::class.java,
                    NewHomeResponse::class.java,
                    2
                )
                model?.data?.let {
                    EventBus.getDefault().post(MessageEvent(8, model.data))
                }
            }
            "update_config" -> {
                val model = JsonUtils.fromJsonArray(
                    message,
                    SocketModel::class.java,
                    HomeTabConfig::class.java,
                    2
                )
                model?.data?.let {
                    EventBus.getDefault().post(MessageEvent(9, model.data))
                }
            }
            "updateHall" -> {
                val model = JsonUtils.fromResultJson(
                    message,
                    SocketModel::class.java,
                    HomeHallUpdate::class.java
                )
                model?.data?.let {
                    EventBus.getDefault().post(MessageEvent(65, model.data))
                }
            }
        }
    }

    private fun onSocketTypeByWorld(message: String, socketModel: SocketModel<*>) {
        // "feed_list" posts its event and writes to the database on the same call; the event is
        // posted even when the parsed data is null, and updateFeedInfo then returns at once.
        when (socketModel.action) {
            "feed_list" -> {
                val model = JsonUtils.fromResultJson(
                    message,
                    SocketModel::class.java,
                    WorldFeedUpdate::class.java
                )
                model?.let {
                    EventBus.getDefault().post(MessageEvent(51, model.data))
                    updateFeedInfo(model.data as WorldFeedUpdate?)
                }
            }
            "thumbs", "comment" -> {
                val model = JsonUtils.fromResultJson(
                    message,
                    SocketModel::class.java,
                    UnReadInfo::class.java
                )
                model?.let {
                    val unReadInfo = it.data as UnReadInfo?
                    EventBus.getDefault().post(MessageEvent(2, unReadInfo))
                }
            }
        }
    }

    private fun onSocketTypeByMessage(
        message: String,
        socketModel: SocketModel<*>,
        mEventViewModel: WecoEventViewModel?
    ) {
        // Only "unread" is handled, and it notifies two ways: an EventBus event for subscribers
        // and a LiveData post on the passed view model, which is skipped when no view model is
        // given.
        when (socketModel.action) {
            "unread" -> {
                val model = JsonUtils.fromJsonArray(
                    message,
                    SocketModel::class.java,
                    UnReadInfo::class.java,
                    2
                )
                model?.let {
                    val unReadInfo = it.data as UnReadInfo?
                    EventBus.getDefault().post(MessageEvent(2, unReadInfo))
                    mEventViewModel?.unReadEvent?.postValue(unReadInfo)
                }
            }
        }
    }

    private fun onSocketTypeByCall(message: String) {

    }

    private fun onSocketTypeByBroadcast(message: String, socketModel: SocketModel<*>) {
        when (socketModel.action) {
            "part" -> {
                // Broadcast room entries are queued in BroadcastManager only when the parsed data
                // is present; the cast on the next lines relies on that null check.
                val model = JsonUtils.fromJsonArray(
                    message,
                    SocketModel::class.java,
                    BroadChatRoomModel::class.java,
                    2
                )
                model?.let {
                    if (model.data != null) {
                        val roomModel = it.data as BroadChatRoomModel
                        BroadcastManager.addData(roomModel)
                    }
                }
            }
            "marquee" -> {
                // Marquee data goes to HallBroadcastManager, a separate queue from the "part"
                // branch above.
                val model = JsonUtils.fromResultJson(
                    message,
                    SocketModel::class.java,
                    BroadCastModel::class.java
                )
                model?.data?.let {
                    HallBroadcastManager.addData(it as BroadCastModel)
                }
            }
        }
    }


    private fun onSocketTypeByUser(message: String, socketModel: SocketModel<*>) {
        // Some actions parse the whole raw message while others parse only socketModel.data; a
        // payload whose shape does not match gives a null bean and the branch does nothing.
        when (socketModel.action) {
            "follow" -> {
                val model = JsonUtils.fromJsonArray(
                    message,
                    SocketModel::class.java,
                    UserInfo::class.java,
                    2
                )
                model?.let {
                    val userInfo = it.data as UserInfo?
                    if (userInfo != null) {
                        // Only the fan count is copied from the parsed user; other fields in the
                        // payload are ignored.
                        UserInfoManager.getInstance()
                            .updateUserInfoFansCount(userInfo.fans_count)
                    }
                }
            }
            "delete_action" -> {
                val bean = JsonUtils.fromJson(socketModel?.data, RtmBaseBean::class.java)
                // The deletion callback fires only while a user is logged in, with the uid from
                // the payload.
                if (bean != null && UserInfoManager.getInstance().isLogin) {
                    MessageRTMEventManager.INSTANCE
                        .notifyDeleteUserCallback(bean.uid)
                }
            }
            "update_gold" -> {
                val model = JsonUtils.fromJson(socketModel?.data, GoldUpdateModel::class.java)
                if (model != null) {
                    // Gold and diamond are updated together from one payload.
                    UserInfoManager.getInstance()
                        .updateGoldAndDiamond(model.gold_coin, model.diamond)
                }
            }
            "force_logout" -> {
                val bean = JsonUtils.fromJson(socketModel.data, RtmBaseBean::class.java)
                if (bean != null) {
                    // Logout happens only when the forced uid is the current logged-in user, so a
                    // notice meant for another account is ignored.
                    if (UserInfoManager.getInstance().isLogin
                        && UserInfoManager.getInstance().isMySelf(bean.uid)
                    ) {
                        // logout is posted to the main looper because socket messages may arrive
                        // on a background thread; the handler returns before logout runs.
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.post { //在主线程中执行
                            UserInfoManager.getInstance().logout(WecoModule.context, "Socket")
                        }
                    }
                }
            }

        }
    }

    private fun onSocketTypeByHall(message: String, socketModel: SocketModel<*>) {
        // The first four actions parse socketModel.data; any other action falls through to the
        // generic signalling path in the last branch.
        if (socketModel.action == "hall_lucky_box") {
            //福袋信息变化
            val model = JsonUtils.fromJson(socketModel.data, HallLuckyBoxModel::class.java)
            // Passed on even when parsing fails, so LuckyBoxCountDownManager receives a null model
            // in that case.
            LuckyBoxCountDownManager.luckyBoxChange(model)
        } else if (socketModel.action == "hall_wecogame_together_start") {
            //一起玩开始
            val model = JsonUtils.fromJson(
                socketModel.data,
                HallWecoGameTogetherModel::class.java
            )
            if (model == null) return
            // The start and end actions share one model type, and isStart is the only thing that
            // tells them apart for observers of hallWecogameTogether.
            model.isStart = true
            WecoEventViewModel.getInstance().hallWecogameTogether.postValue(model)
        } else if (socketModel.action == "hall_wecogame_together_end") {
            //一起玩结束
            val model = JsonUtils.fromJson(
                socketModel.data,
                HallWecoGameTogetherModel::class.java
            )
            if (model == null) return
            model.isStart = false
            WecoEventViewModel.getInstance().hallWecogameTogether.postValue(model)
        }else if (socketModel.action == "hall_wecogame_together_status") {
            //一起玩状态
            val model = JsonUtils.fromJson(
                socketModel.data,
                HallWecogameTogetherStatus::class.java
            )
            // Unlike start and end, a null status is still posted to the LiveData.
            WecoEventViewModel.getInstance().hallWecogameTogetherStatusLiveData.postValue(model)
        } else {
            // Re-parses the whole raw message to read its own type and action; a failed parse ends
            // handling quietly.
            val any = JsonUtils.fromResultJson(
                message, PartyRtmModel::class.java, Any::class.java
            )
            val rtmModel = any ?: return
            val action = rtmModel.action
            val type = rtmModel.type
            LogUtils.i(TAG, "信令--->:$action")
            LogUtils.i(TAG, "Message--->:$message")
            // Picks the action enum family by the inner type: party and hall game types map
            // through GameActionEnum, "HALL" through HallActionEnum, and any other type, including
            // null, through PartyActionEnum. The raw message travels with the model so the
            // receiver can parse the payload itself.
            when {
                "PARTY_GAME" == type || "HALL_GAME" == type -> {
                    val actionEnum = GameActionEnum.getAction(action)
                    val model = RtmMessageModel(actionEnum, type, message)
                    onRtmMessageListener?.invoke(model)
                }
                "HALL" == type -> {
                    val actionEnum = HallActionEnum.getAction(action)
                    val model = RtmMessageModel(actionEnum, type, message)
                    onRtmMessageListener?.invoke(model)
                }
                else -> {
                    val actionEnum = PartyActionEnum.getAction(action)
                    val model = RtmMessageModel(actionEnum, type, message)
                    onRtmMessageListener?.invoke(model)
                }
            }
        }
    }

    private fun onSocketTypeByGrowing(message: String, socketModel: SocketModel<*>) {
        // Only level-up notices are handled; the dialog request is sent only when the bean parses.
        when (socketModel.action) {
            "grow_up_level_msg" -> {
                val bean = JsonUtils.fromJson(
                    socketModel?.data,
                    GrowUpLevelBean::class.java
                )
                if (bean != null) {
                    LevelUpgradeManager.INSTANCE
                        .notifyShowUpgradeDialog(bean)
                }
            }
        }
    }

    private fun onSocketTypeByTribe(message: String) {
        // Tribe messages are handed over raw, with no parsing here.
        TribeRTMMessageHandle.getInstance().handleTribeMsg(message)
    }

    private fun onSocketTypeByReport(message: String, socketModel: SocketModel<*>) {
        // Device info is re-uploaded only for the logged-in user named in the payload.
        if (socketModel.action == "report_device_info") {
            val bean = JsonUtils.fromJson(socketModel.data, RtmBaseBean::class.java)
            if (bean != null) {
                if (UserInfoManager.getInstance().isLogin
                    && UserInfoManager.getInstance().isMySelf(bean.uid)
                ) {
                    // Each request builds a new IO scope that nothing cancels, so the upload runs
                    // on even after this handler returns; the handler only logs uncaught
                    // exceptions.
                    val scope = CoroutineScope(Dispatchers.IO)
                    val coroutineExceptionHandler =
                        CoroutineExceptionHandler { _, throwable ->
                            loge("Request failure: $throwable")
                        }
                    scope.launch(coroutineExceptionHandler) {
                        uploadDeviceInfo()
                    }
                }
            }
        }
    }

    private fun onSocketTypeUpdateVipState(message: String, socketModel: SocketModel<*>) {
        if (socketModel.action == "vip_expire") {
            // An expiry notice is stored on an IO coroutine only when it parses and a user is
            // logged in.
            val vipInfo = JsonUtils.fromJson(socketModel.data, VipInfo::class.java)
            if (vipInfo != null && UserInfoManager.getInstance().isLogin) {
                val scope = CoroutineScope(Dispatchers.IO)
                val coroutineExceptionHandler =
                    CoroutineExceptionHandler { _, throwable ->
                        loge("Request failure: $throwable")
                    }
                scope.launch(coroutineExceptionHandler) {
                    UserInfoManager.getInstance().putUserVipInfo(vipInfo)
                }
            }
        }
    }

    private fun onSocketTypeUpdateNobleState(message: String, socketModel: SocketModel<*>) {
        if (socketModel.action == "noble_change") {
            // Same flow as the VIP branch, for noble status changes.
            val nobleInfo = JsonUtils.fromJson(socketModel.data, NobleInfo::class.java)
            if (nobleInfo != null && UserInfoManager.getInstance().isLogin) {
                val scope = CoroutineScope(Dispatchers.IO)
                val coroutineExceptionHandler =
                    CoroutineExceptionHandler { _, throwable ->
                        loge("Request failure: $throwable")
                    }
                scope.launch(coroutineExceptionHandler) {
                    UserInfoManager.getInstance().putUserNobleInfo(nobleInfo)
                }
            }
        }
    }

    /**
     * Applies a server feed diff to the local feed table and then tells listeners which feed ids
     * changed. A null diff or an unavailable DAO ends the call with no event.
     */
    fun updateFeedInfo(worldFeedUpdate: WorldFeedUpdate?) {
        worldFeedUpdate ?: return
        val feedDataDao: FeedDataDao = AppDataBase.getInstance().FeedDataDao() ?: return
        // Collects every updated and deleted id so one "UpdateFeed" event covers the whole batch.
        val feedIds: MutableList<String> = ArrayList()

        worldFeedUpdate.update_feed?.forEach {
            // Destructuring by position: component 1 is fid, 11 is views, 13 is thumbs_count, 14
            // is comments_count and 18 is recommend_info; all other positions are skipped.
            val (fid, _, _, _, _, _, _, _, _, _, views, _, thumbs_count, comments_count, _, _, _, recommend_info) = it
            if (!TextUtils.isEmpty(fid)) {
                // Only feeds already stored locally are updated; an update for an unknown fid is
                // dropped and its id is not reported.
                val feedData: FeedData? = feedDataDao.getFeed(fid)
                if (feedData != null) {
                    // Counts always overwrite the stored values, while recommend_info and views
                    // are kept unless the update brings a non-null value or a positive count, so
                    // views of 0 leave the stored count as it is.
                    feedData.thumbs_count = thumbs_count
                    feedData.comments_count = comments_count
                    recommend_info?.let {
                        feedData.recommend_info = it
                    }
                    if (views > 0) {
                        feedData.views = views
                    }
                    feedDataDao.updateFeedData(feedData)
                    feedIds.add(fid)
                }
            }
        }

        // Deletions run after updates, so an id in both lists ends up deleted and appears twice in
        // feedIds.
        worldFeedUpdate.delete_feed?.forEach {
            if (!TextUtils.isEmpty(it)) {
                feedDataDao.deleteFeedByFid(it)
                feedIds.add(it)
            }
        }

        // Example: two updates where only one fid is stored locally, plus one deletion, give
        // feedIds of size 2 and one event; with nothing matched, no event is posted.
        if (feedIds.isNotEmpty()) {
            EventBus.getDefault().post(EventMessage("UpdateFeed", feedIds))
        }
    }

    /**
     * Builds the report body on the calling coroutine, then starts the request in its own IO scope
     * and returns without waiting for the response.
     */
    suspend fun uploadDeviceInfo() {
        logd("reportDeviceInfo", "socket")
        val deviceFingerprinter = HttpUtils.getDeviceFingerprinter(true)
        // Give the fingerprint a moment to become available when it is still empty
        if (deviceFingerprinter?.isEmpty() == true) {
            logd("reportDeviceInfo delay 3000", "socket")
            delay(3000)
        }
        // The body holds the stored device token, the push channel stored under
        // "push_channel_type" sent as "notify_type", and deviceInfo only when BaseApp has one.
        val map: MutableMap<String, Any> = HashMap()
        val deviceToken = SPUtils.getInstance().getString("device_token")
        map["device_token"] = deviceToken
        val pushChannelType = SPUtils.getInstance().getString("push_channel_type")
        map["notify_type"] = pushChannelType
        val deviceInfo = BaseApp.deviceInfo
        if (deviceInfo != null) {
            map["deviceInfo"] = deviceInfo
        }
        val scope = CoroutineScope(Dispatchers.IO)
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                loge("Request failure: $throwable")
            }
        scope.launch(coroutineExceptionHandler) {
            runCatching {
                val baseUrl: String = BaseApp.baseUrl
                var loginService: LoginService
                // If building the client with false throws, it is built again with true; a second
                // failure is caught by runCatching and logged in onFailure.
                loginService = try {
                    RetrofitClient.getInStance(
                        false,
                        LoginService::class.java,
                        baseUrl
                    ).service as LoginService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true,
                        LoginService::class.java,
                        baseUrl
                    ).service as LoginService
                }
                //上报设备信息
                loginService.reportDeviceInfo(map)
            }.onSuccess {
                // Success is logged only when the response reports success; any other response,
                // including null, goes to ErrorUtil.handleError with its code and message, and the
                // false argument is passed through unchanged.
                if (it?.isSucces() == true) {
                    LogUtils.d("reportDeviceInfo-->onSuccess")
                } else {
                    ErrorUtil.handleError(
                        WecoModule.context, false,
                        it.getResponseCode().toString(), it.getResponseMsg()
                    )
                    LogUtils.d("reportDeviceInfo-->onFailure=" + it?.error)
                }
            }.onFailure {
                // Covers thrown exceptions from client creation or the request; these are only
                // logged and never reported to the user.
                LogUtils.d("reportDeviceInfo-->onFailure=" + it.message)
            }
        }
    }

    /**
     * Parses the data before checking the action, and uploads log files only for "UPLOAD_LOG" with
     * a payload that parses, using the type from the payload.
     */
    fun onAppMessageAction(socketModel: SocketModel<*>?) {
        socketModel?.run {
            val model = JsonUtils.fromJson(socketModel.data, AppActionModel::class.java)
            if (socketModel.action == "UPLOAD_LOG" && model != null) {
                LogManager.INSTANCE.uploadLogFile(model.type)
            }
        }
    }

    /**
     * Only raises the game unread flag, and only when a view model is passed; the payload is not
     * read.
     */
    fun onSudGameAction(socketModel: SocketModel<*>?, mEventViewModel: WecoEventViewModel?) {
        if (socketModel != null) {
            if (socketModel.action == "sud_new_game_socket") {
                LogUtils.i("GameMatchManager", "Socket->Game的未读红点更新~")
                mEventViewModel?.unReadGameEvent?.postValue(true)
            }
        }
    }

    /**
     * Badge states are forwarded as the list of scenes to MallHostViewModel; a payload that fails
     * to parse stops the call.
     */
    fun onRedDotAction(socketModel: SocketModel<*>?, mEventViewModel: WecoEventViewModel?) {
        if (socketModel != null) {
            if (socketModel.action == "badge_status") {
                val redDotDataModel =
                    JsonUtils.fromJson(socketModel.data, RedDotDataModel::class.java) ?: return
                MallHostViewModel.handleBadgeStatus(redDotDataModel.scenes)
            }
        }
    }

    /**
     * Online push content is shown only while the app is in the foreground; a push that arrives in
     * the background is dropped.
     */
    fun onSystemAction(socketModel: SocketModel<*>?, mEventViewModel: WecoEventViewModel?) {
        if (socketModel != null) {
            if (socketModel.action == "push_message" && ActivityManage.getInstance().isRunningForeground) {
                PushModel.notifyOnlinePushExt(WecoModule.context, socketModel.data)
            }
        }
    }

}
