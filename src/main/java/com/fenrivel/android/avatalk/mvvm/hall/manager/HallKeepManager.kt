/*
 * Keeps the app's state while the user stays in a hall (voice chat room) but is away from its
 * screen. It holds the current HallModel, attaches a floating view to activities that are not
 * blacklisted, starts a keep service, and tears all of this down on exit. Joining needs
 * setHallInfoModel first, then setKeepJoinHall, which marks the user as in the hall, adds the
 * float view and joins the hall's socket channel. Leaving goes through quitHall or heartTimeout
 * into cleanHall. cleanHall resets local state at once, then leaves the TIM group, RTC and RTM on
 * an IO coroutine, and clears the model only if no newer hall has replaced it. The exit-info
 * requests fetch the server's exit reason and show a delayed dialog that matches it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import android.content.Intent
import android.app.Activity
import android.text.TextUtils
import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.http.WebSocketManager
import com.fenrivel.android.avatalk.http.WebSocketModels
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookKeepManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RtcMessageHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RtmMessageHelper
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallExitEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallActivity
import com.fenrivel.android.avatalk.mvvm.hall.utils.HallGiftReceivedDataManager
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallNewGameViewModel
import com.fenrivel.android.avatalk.service.HallKeepService
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.utils.UIHelper
import com.fenrivel.android.avatalk.view.keep.FloatingMagnetView
import com.fenrivel.android.avatalk.view.keep.FloatingView
import com.fenrivel.android.avatalk.view.keep.MagnetViewListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//大厅保持对象管理类，处理大厅保持的状态管理
class HallKeepManager private constructor() {

    companion object {
        /**
         * Lazy with SYNCHRONIZED creates exactly one instance on the first get(), even when
         * several threads call it at once; the private constructor keeps this the only instance.
         */
        private val instance: HallKeepManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HallKeepManager()
        }

        fun get(): HallKeepManager {
            return instance
        }
    }

    private val TAG = "HallKeepManager"

    private val RETRY_COUNT = 3
    /**
     * Counts the TIM quit-group retries that remain. cleanHall resets it to RETRY_COUNT before
     * each leave, so a failing quit is sent again up to 3 more times, 4 attempts in all. The
     * counter is shared by all quits rather than kept per group.
     */
    private var mTryTimes = RETRY_COUNT
    /**
     * This flag alone is not the in-hall test: isInHall() also needs a non-null hallModel.
     */
    private var isInHall = false//当前是否在大厅
    private var hallIconUrl: String? = null//保持大厅得Icon图片地址
    /**
     * Guards showNotification so the keep service is started only once, until cancelNotification
     * clears the flag.
     */
    private var isShowNotification = false

    //派对预记录
    var game_id: String? = ""
    /**
     * These ids are filled by setHallInfoModel. They become null, not empty, when the model or its
     * game info is null, and requestGameExit leaves null ones out of its request.
     */
    var game_room_id: String? = ""
    var hall_id: String? = ""
    var record_id: String? = ""

    /**
     * Called after quitHall when the floating view's close button is pressed, so an owner can
     * react to that close.
     */
    var onCloseClickCallback: (() -> Unit)? = null

    /**
     * The intent is built once and reused for both startService and stopService, so both calls
     * address the same HallKeepService.
     */
    val hallKeepServiceIntent = Intent(WecoModule.context, HallKeepService::class.java)

    private var hallModel: HallModel? = null

    @Volatile
    private var leavingHallModel: HallModel? = null

    /**
     * Copies the game and hall ids from the model, stores the model, then caches its basic info in
     * the "hall" SPUtils store keyed by hid. getHallBasicInfo can read that cache back after the
     * model is cleared. Passing null clears the ids and the model but leaves the cache untouched.
     */
    fun setHallInfoModel(hallInfo: HallModel?) {
        game_id = hallInfo?.sud_game_info?.game_id
        game_room_id = hallInfo?.sud_game_info?.game_room_id
        hall_id = hallInfo?.basic?.hid
        record_id = hallInfo?.sud_game_info?.recode_id
        hallModel = hallInfo
        val hallId = hall_id
        val hallBaseInfoModel: HallBasicInfoModel? = hallModel?.basic
        if (hallId != null && hallInfo != null && hallBaseInfoModel != null) {
            SPUtils.getInstance("hall").put(hallId, hallBaseInfoModel)
        }
    }

    /**
     * Reads only the cache that setHallInfoModel writes; a null id returns null without touching
     * storage.
     */
    fun getHallBasicInfo(hallId: String?): HallBasicInfoModel? {
        if (hallId != null) {
            return SPUtils.getInstance("hall")
                .get(hallId, HallBasicInfoModel::class.java)
        }
        return null
    }

    fun getHallInfoModel(): HallModel? {
        return hallModel
    }

    /**
     * Matched against activity.javaClass.simpleName in onStartAttach. Entries are therefore bare
     * class names, and a class with the same simple name in any package is excluded too.
     */
    private val keepBlackList: List<String> = arrayListOf(
        "HallActivity",//大厅页面
        "MeetYouActivity",//ula ula音浪页面
        "Audio1V1Activity",//一对一通话页面
        "MeetingMainActivity",//会议群通话页面
        "MeetingFullScreenActivity",//会议群通话全屏页面
        "AlbumHomeActivity",//相册页面（设置头像页面）
        "WebViewDialogActivity",//网页页面
        "AudioBookPlayActivity"//有声书页面
    )

    //当前是否在大厅（会议语音房）房间
    fun isInHall(): Boolean {
        // Both checks are needed. After cleanHall the flag is false at once, while hallModel may
        // stay set until the IO coroutine runs clearData.
        return isInHall && hallModel != null
    }

    //大厅在Keep是的得Icon图片地址
    fun getHallIconUrl(): String {
        return hallIconUrl ?: ""
    }

    //获取当前大厅ID
    fun getHallId(): String? {
        // Returns null outside a hall. The tim id, name, private flag and count getters below read
        // the model whatever isInHall is.
        return if (isInHall()) hallModel?.basic?.hid else null
    }

    //获取大厅所对应的聊天室的tim_id
    fun getHallTimId(): String? {
        // Not gated on isInHall, so it still returns the old group id between cleanHall and
        // clearData.
        return hallModel?.basic?.tim_id
    }

    //获取当前大厅名字
    fun getHallName(): String? {
        return hallModel?.basic?.name
    }

    fun getBoss(): Int {
        return hallModel?.boss_rank ?: 0
    }

    fun getFansBoard(): Int {
        return hallModel?.fans_board_level ?: 0
    }

    //大厅ID
    fun getHallNoId(): Int? {
        // Unlike the other gated getters, this returns 0, not null, when the user is not in a
        // hall. It gives null only inside a hall whose basic info or number is missing.
        return if (isInHall()) hallModel?.basic?.no else 0
    }

    //当前大厅是否为私密大厅
    fun getHallIsPrivate(): Boolean {
        return hallModel?.basic?.private ?: false
    }

    //当前大厅在线人数
    fun getHallOnlineNum(): Int {
        return hallModel?.basic?.mem_cnt ?: 0
    }

    //获取当前大厅房主ID
    fun getHostUId(): String? {
        return if (isInHall()) hallModel?.basic?.owner else null
    }

    //获取当前大厅房主名称
    fun getHostName(): String? {
        return if (isInHall()) hallModel?.basic?.owner_info?.nickname else null
    }

    //获取当前登录用户ID
    fun getMySelfUserId(): String? {
        return UserInfoManager.getInstance().uid
    }

    //判断当前用户ID是否是登录用户
    fun isMySelf(uid: String?): Boolean {
        // A null or empty uid never counts as the logged-in user, so a missing host id makes
        // mySelfIsHost false.
        if (!TextUtils.isEmpty(uid)) {
            return uid == getMySelfUserId()
        }
        return false
    }

    //是否房主
    fun mySelfIsHost(): Boolean {
        return isMySelf(getHostUId())
    }

    //判断当前大厅是不是加入的目标大厅
    fun isCurJoinHall(hallId: String?): Boolean {
        // Empty ids never match, and getHallId is null outside a hall, so this is false whenever
        // the user is not in one.
        return !TextUtils.isEmpty(hallId) && hallId == getHallId()
    }

    //当前页面展示时启动保持浮窗服务
    fun onStartAttach(activity: Activity) {
        // currentHallActivity feeds only the isShow log line; the attach decision is made below.
        val currentHallActivity: Activity? = AppManager.get().getActivity(HallActivity::class.java as Class<Any>)
        val currentActivityName = activity.javaClass.simpleName
        val isShow = currentHallActivity == null
        val isExistBlackList = keepBlackList.contains(currentActivityName)
        LogUtils.i(TAG, "是否显示Keep->:$isShow")
        LogUtils.i(TAG, "当前页面是否黑名单不显示页面->:$isExistBlackList")
        // Attaches only while in a hall and on a page whose simple name is not in keepBlackList.
        // For example, HallActivity itself never gets the float view.
        if (isInHall() && !isExistBlackList) {
            FloatingView.get().attach(activity)
        }
    }

    //当前页面退出时关闭保持浮窗服务
    fun onStopDetach(activity: Activity) {
        // Detaches with no in-hall check, as the counterpart of onStartAttach.
        FloatingView.get().detach(activity)
    }

    //设置、更新進入了大厅
    fun setKeepJoinHall(iconUrl: String?) {
        // The flag is set first so the float view's click handler sees getHallId as non-null.
        // hall_id must already come from setHallInfoModel, or the socket join below is skipped.
        isInHall = true
        AudioBookKeepManager.quit()//进入大厅手动暂停有声书播放
        updateKeepHallFloatIcon(iconUrl)
        hall_id?.let { WebSocketManager.instance.updateSocketChannel4Hall(it, WebSocketModels.UpdateSocketChannelType.JOIN) }
    }

    /**
     * Besides storing the icon URL, each call adds the hall float view again and installs a fresh
     * listener.
     */
    fun updateKeepHallFloatIcon(iconUrl: String?) {
        hallIconUrl = iconUrl
        initAddKeepHallFloatView()
    }

    //退出了大厅（房间语音房）
    fun quitHall() {
        // Sent before cleanHall, because afterwards isInHall() is false and getHallId and
        // getHostName return null.
        ThinkDataManager.getInstance().onEvent(
            "chatroom_leave_event", mapOf(
                Pair<String, Any?>("chatroom_id", getHallId()),
                Pair<String, Any?>("chatroom_name", getHallName()),
                Pair<String, Any?>("owner_name", getHostName()),
                Pair<String, Any?>("amount", getHallOnlineNum()),
                Pair<String, Any?>("is_lock", getHallIsPrivate())
            )
        )
        // cleanHall does not reset hall_id, so it is read here for the socket channel quit.
        hall_id?.let { WebSocketManager.instance.updateSocketChannel4Hall(it, WebSocketModels.UpdateSocketChannelType.QUIT) }
        cleanHall()
        // The server quit request is issued only after the local teardown has run.
        HallBaseViewModel.getHallBaseViewModel().httpHallQuit()
    }

    /**
     * 大厅退出清除相关数据
     * 暂停语音播放
     * 停止保持服务
     * 移除浮窗
     * 清除数据
     */
    fun cleanHall() {
        // Gives this leave's TIM quit the full set of retries. It also snapshots the current
        // model, so clearData can tell whether a different hall has been set before it runs.
        mTryTimes = RETRY_COUNT
        leavingHallModel = hallModel
        // A new scope that nothing cancels. The group quit and the RTC/RTM leave run off the
        // calling thread, and the synchronous steps below do not wait for them.
        CoroutineScope(Dispatchers.IO).launch {
            getHallTimId()?.let { quitGroup(it) }
            quitChatRoomAgora()
        }

        isInHall = false
        pkBgmIsOpen = true
        AudioPlayManager.instance.stopAllEffect()
        // Stopping the service is done here because cancelNotification only resets the flag.
        WecoModule.context.stopService(hallKeepServiceIntent)//停止通知服务
        removeKeepHallFloatView()//移除悬浮窗
        cancelNotification()//移除通知栏
        MusicPlayManager.instance.release()
        HallGuideActionManager.instance.reset()
        HallGiftReceivedDataManager.release()
        HallBaseViewModel.getHallBaseViewModel().setLeaveHall()
    }

    //退出TIM聊天群组
    private fun quitGroup(groupTimId: String) {
        LogUtils.i("require_key_tag", "退群")
        // On error it calls itself again while mTryTimes > 0, decrementing once per retry; on
        // success it only logs.
        V2TIMManager.getInstance().quitGroup(groupTimId, object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                LogUtils.i("require_key_tag", "退出群组失败！-->onError,code=$code,desc=$desc")
                LogUtils.e(TAG, "退出群组失败！-->onError,code=$code,desc=$desc")
                if (mTryTimes > 0) {
                    mTryTimes--
                    quitGroup(groupTimId)
                }
            }

            override fun onSuccess() {
                LogUtils.i("require_key_tag", "退出群组成功~")
                LogUtils.i(TAG, "退出群组成功~")
            }
        })
    }

    //声网和Rtm退出
    private fun quitChatRoomAgora() {
        // Mic off is sent before leaving the RTC channel, then RTM is left and the heartbeat
        // stops. clearData runs last, so the model stays readable until then.
        RtcMessageHelper.get().sendRtcMicOff()
        RtcMessageHelper.get().sendRtcLeaveChatRoom()
        RtmMessageHelper.get().leaveRtmChannel()
        HallHeartBeatManager.instance.stopRunning()
        clearData()
    }

    ////////////////////////////////////////////
    /////////////////保持浮窗管理类/////////////////
    ////////////////////////////////////////////
    private fun initAddKeepHallFloatView() {
        // Each add installs a listener. Close runs quitHall and then onCloseClickCallback; click
        // opens the hall only if getHallId is still non-null.
        FloatingView.get().add("FLOAT_VIEW_TYPE_HALL")
        FloatingView.get().listener(object : MagnetViewListener {
            override fun onClose(magnetView: FloatingMagnetView) {
                quitHall()
                onCloseClickCallback?.invoke()
            }

            override fun onClick(magnetView: FloatingMagnetView) {
                getHallId()?.let {
                    UIHelper.navToHall(
                        ActivityManage.getInstance().currentActivity,
                        it,
                        null,
                        "挂起状态"
                    )
                }
            }
        })
    }

    //移除Keep的浮窗页面
    private fun removeKeepHallFloatView() {
        FloatingView.get().remove()
    }

    /**
     * The identity check (===) compares references, so even an equal model set again for the same
     * hall is kept.
     */
    private fun clearData() {
        // Only the hall being left is cleared; a hall joined meanwhile keeps its data.
        if (hallModel === leavingHallModel) {
            hallIconUrl = null
            hallModel = null
        }
    }


    /////////////////////////////////////////////////////////////
    /////////////////////Keep大厅页面通知服务显示管理类////////////////////
    /////////////////////////////////////////////////////////////
    fun showNotification() {
        // A second call does nothing until cancelNotification resets the flag.
        if (isShowNotification) return
        WecoModule.context.startService(hallKeepServiceIntent)
        isShowNotification = true
    }

    /**
     * 清除通知
     */
    fun cancelNotification() {
        // Only resets the flag so the next showNotification starts the service again; cleanHall
        // stops the service itself.
        isShowNotification = false
    }

    private var pkBgmIsOpen = true

    /**
     * Fetches exit info for the logged-in uid on IO and switches to Main to report it. A level-up
     * reason shows the server's message if it is non-empty. Any other reason, an unsuccessful
     * response or a failed request shows the kick-off tip.
     */
    fun requestExitRoomInfo() {
        val paramsNoToken = hashMapOf<String, Any>()
        val uid: String = UserInfoManager.getInstance().uid
        paramsNoToken["uid"] = uid

        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            throw IllegalStateException(ExceptionHandle.handleException(throwable).toString())
        }) {
            runCatching {
                val baseUrl = BaseApp.baseUrl
                // If building the service with false throws, this logs and builds it with true. An
                // exception from the second build or from getExitInfo is caught by the outer
                // runCatching and takes the failure branch.
                runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }.getExitInfo(paramsNoToken)
            }.run {
                if (this.isSuccess) {
                    val baseData = this.getOrThrow()
                    withContext(Dispatchers.Main)
                    {
                        // isSucces is the response's own result flag, separate from the transport
                        // success checked above.
                        if (baseData.isSucces()) {
                            LogUtils.d("HallJoinManager_TAG", "requestExitInfo-->Success：${baseData.data}")
                            if (HallExitEnum.HALL_LEVEL_UP.value == baseData.data.reason) {
                                //祝贺升级
                                baseData.data.message?.let {
                                    if (!TextUtils.isEmpty(it)) {
                                        CoroutineScopeShowTipsDialog(it)
                                    }
                                }
                            } else {
                                CoroutineScopeShowTipsDialog(ResourcesUtils.getStr(R.string.tips_be_kick_off))
                            }
                        } else {
                            LogUtils.e("HallJoinManager_TAG", "requestOutHall-->fail：${baseData.error}")
                            CoroutineScopeShowTipsDialog(ResourcesUtils.getStr(R.string.tips_be_kick_off))
                        }
                    }
                } else {
                    exceptionOrNull()?.let {
                        LogUtils.e("requestOutHall-->onFailure=" + it.message)
                        CoroutineScopeShowTipsDialog(ResourcesUtils.getStr(R.string.tips_be_kick_off))
                    }
                }
            }
        }
    }

    /**
     * Same fetch as requestExitRoomInfo, but the reaction depends on the exit reason. Own exit and
     * room change show nothing. Kick also sends a game exit. Heartbeat timeout offers a rejoin,
     * and lock shows a notice. Unsuccessful responses and request failures are only logged.
     */
    fun requestExitHallInfo() {
        val paramsNoToken = hashMapOf<String, Any>()
        val uid: String = UserInfoManager.getInstance().uid
        paramsNoToken["uid"] = uid

        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }) {
            runCatching {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }.getExitInfo(paramsNoToken)
            }.run {
                if (this.isSuccess) {
                    val baseData = this.getOrThrow()
                    withContext(Dispatchers.Main)
                    {
                        if (baseData.isSucces()) {
                            LogUtils.d("HallJoinManager_TAG", "requestExitInfo-->Success：${baseData.data}")
                            var message = baseData.data.message
                            // Kick and lock fall back to a default string when message is empty.
                            // The else branch shows the raw message only if it is non-empty.
                            when (baseData.data.reason) {
                                HallExitEnum.OWN_EXIT.value -> {}
                                HallExitEnum.CHANGE_ROOM.value -> {}
                                HallExitEnum.KICK.value -> {
                                    // Sent before the dialog is scheduled; requestGameExit returns
                                    // at once when no game id is recorded.
                                    requestGameExit()
                                    CoroutineScopeShowTipsDialog(
                                        if (TextUtils.isEmpty(message)) {
                                            ResourcesUtils.getStr(R.string.hall_kick_off_tips)
                                        } else {
                                            message
                                        }
                                    )
                                }
                                HallExitEnum.HEART_TIMEOUT.value -> {
                                    CoroutineScope(Dispatchers.Main).launch(
                                        CoroutineExceptionHandler { _, throwable ->
                                            "Request failure: $throwable".loge()
                                        }
                                    ) {
                                        // Waits 500 ms, then shows a dialog that can rejoin
                                        // data.hid. An empty message is replaced by the timeout
                                        // tip only at that point.
                                        delay(500)
                                        if (TextUtils.isEmpty(message)) {
                                            message = ResourcesUtils.getStr(R.string.system_kicked_outof_timeout_tips)
                                        }
                                        showOutHallDialog(baseData.data.hid, message)
                                    }
                                }
                                HallExitEnum.LOCK_HALL.value -> {
                                    CoroutineScopeShowTipsDialog(
                                        if (TextUtils.isEmpty(message)) {
                                            ResourcesUtils.getStr(R.string.system_lock_tips)
                                        } else {
                                            message
                                        }
                                    )
                                }
                                else -> {
                                    if (!TextUtils.isEmpty(baseData.data.message)) {
                                        CoroutineScopeShowTipsDialog(baseData.data.message)
                                    }
                                }
                            }
                        } else {
                            // Unlike requestExitRoomInfo, an unsuccessful response shows no dialog
                            // here.
                            LogUtils.e("HallJoinManager_TAG", "requestOutHall-->fail：${baseData.error}")
                        }
                    }
                } else {
                    exceptionOrNull()?.let {
                        LogUtils.e("requestOutHall-->onFailure=" + it.message)
                    }
                }
            }
        }
    }

    /**
     * Runs in the caller's context, here Main from requestExitHallInfo. It builds an exit action
     * request from the stored game, room, hall and record ids and the uid, leaving out any that
     * are null.
     */
    private suspend fun requestGameExit() {
        LogUtils.d("============HallKeepManager requestGameExit==========")
        LogUtils.d("game_id=$game_id")
        LogUtils.d("game_room_id=$game_room_id")
        LogUtils.d("hall_id=$hall_id")
        LogUtils.d("record_id=$record_id")
        // Without a game id there is no game to leave, so no request is sent.
        if (game_id.isNullOrEmpty()) return
        val action = HallNewGameViewModel.PlayerAction.exit
        val uid = UserInfoManager.getInstance().uid
        val params = hashMapOf<String, Any>()
        params["action"] = action
        if (uid != null) {
            params["uid"] = uid
        }
        game_id?.let { params["game_id"] = it }
        game_room_id?.let { params["game_room_id"] = it }
        hall_id?.let { params["hall_id"] = it }
        record_id?.let { params["record_id"] = it }
        runCatching {
            val baseUrl = BaseApp.baseUrl
            runCatching {
                RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
            }.newGamePlayerAction(params)
        }
    }

    //心跳超时：清理大厅后延时提示
    fun heartTimeout(reason: String?, hallId: String?) {
        // get() returns this same singleton. Teardown runs only if the user is still in a hall, so
        // a second timeout does not repeat it, but the dialog is scheduled on every call.
        if (get().isInHall()) {
            get().cleanHall()
        }
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }) {
            // Waits 500 ms before reading the current activity and showing the dialog.
            delay(500)
            showOutHallDialog(hallId, reason)
        }
    }


    /**
     * Shown only when the current activity is running and the app is in the foreground; otherwise
     * it is dropped silently. The confirm block rejoins hallId when it is non-null.
     */
    private fun showOutHallDialog(hallId: String?, content: String?) {
        val curActivity = ActivityManage.getInstance().currentActivity
        if (ActivityUtils.isSafeRunning(curActivity)
            && ActivityManage.getInstance().isRunningForeground
        ) {
            val cancelBtn = ResourcesUtils.getStr(R.string.str_cancel)
            val confirmBtn = ResourcesUtils.getStr(R.string.ok)
            DialogUtil.showCommonDialog(curActivity,
                content,
                cancelBtn,
                confirmBtn,
                null
            ) {
                if (hallId != null) {
                    HallJoinManager.instance.intoHall(curActivity, hallId, "挂起状态")
                }
            }
        }
    }

    /**
     * Each call launches its own Main scope with a 500 ms delay, so every call schedules a
     * separate dialog that nothing cancels.
     */
    private fun CoroutineScopeShowTipsDialog(content: String) {
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }) {
            delay(500)
            showTipsDialog(content)
        }
    }

    /**
     * Uses the same foreground check as showOutHallDialog but shows a dialog with only a confirm
     * button, built with showCommonDialogNotCancel.
     */
    private fun showTipsDialog(content: String?) {
        val curActivity = ActivityManage.getInstance().currentActivity
        if (ActivityUtils.isSafeRunning(curActivity)
            && ActivityManage.getInstance().isRunningForeground
        ) {
            val confirmBtn = ResourcesUtils.getStr(R.string.ok)
            DialogUtil.showCommonDialogNotCancel(
                curActivity,
                content,
                confirmBtn,
                null
            )
        }
    }
}
