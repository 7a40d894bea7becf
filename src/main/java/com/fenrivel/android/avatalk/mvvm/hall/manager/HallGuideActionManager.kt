/*
 * Runs a timed guide script in the hall chatroom and posts each step as a group message. Once
 * started, a background timer ticks every second, matches the elapsed second against trigger times
 * in a locally loaded guide config, looks up that step's full definition in a second action list,
 * and sends it through the hall view model. The public send methods post guide messages on demand.
 * They depend on the view model captured by start(), and do nothing while cancel() has cleared it.
 * reset() zeroes the counters and drops the follow-status listeners before cancelling.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.model.BaseLangModel
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mock.GuideConfigLocal
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.config.ChatroomGuideAction
import com.fenrivel.android.avatalk.model.config.ChatroomGuideConfig
import com.fenrivel.android.avatalk.model.party.PartyAdModel
import com.fenrivel.android.avatalk.model.party.PartyFollowAdminModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import java.util.Timer
import java.util.TimerTask

/**
 * @Description: 大厅引导Action管理
 */
class HallGuideActionManager {
    companion object {
        const val guideConfig = "hall/hall_guide.json"
        const val allActions = "hall/all_actions.json"

        /**
         * A single shared instance built once under a lock, so counters and loaded configs persist
         * across uses until reset().
         */
        val instance: HallGuideActionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HallGuideActionManager()
        }
    }

    private var hallBaseViewModel: HallBaseViewModel? = null
    /**
     * Both lists load when the instance is built. A null action list counts as zero actions, so
     * the first tick ends the schedule.
     */
    private var mChatroomGuideConfig: ChatroomGuideConfig? = GuideConfigLocal.getGuideConfig(guideConfig)
    private var mGetAllActions: List<ChatroomGuideAction>? = GuideConfigLocal.getAllActions(allActions)
    /**
     * currentSecond counts ticks since start, and currentActionIndex counts matched triggers. Only
     * reset() zeroes them; cancel() does not.
     */
    private var currentSecond = 0
    private var currentActionIndex = 0
    private var timer: Timer? = null
    private var hasStart = false // 是否开始
    var onMic: Boolean = false // 是否上麦

    fun addListener(listener: OnFollowStatusListener) {
        mListeners.add(listener)
    }

    fun removeListener(listener: OnFollowStatusListener) {
        mListeners.remove(listener)
    }

    fun notifyFollowStatusChanged() {
        for (listener in mListeners) {
            listener.onFollowStatusChanged()
        }
    }

    fun clearListener() {
        mListeners.clear()
    }


    var onFollowStatusChange: OnFollowStatusListener? = null

    private val mListeners = ArrayList<OnFollowStatusListener>()

    private var mHandler: Handler = Handler(Looper.getMainLooper())

    fun getAllSayHi(): List<BaseLangModel>? {
        return mChatroomGuideConfig?.say_hello
    }

    /**
     * 开始planAction
     */
    fun start() {
        // Guards against scheduling a second timer while one is already running.
        if (hasStart) {
            return
        }
        hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
        timer = Timer()
        // The first tick comes after 1000 ms and then every 1000 ms, on the Timer's own thread, so
        // handlerAction and the view-model calls run off the main thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // An uncaught exception would end the Timer thread. Here failures are only logged
                // and the next tick still runs.
                runCatching {
                    currentSecond++
                    var findAction: ChatroomGuideAction? = null
                    // Only the first entry whose trigger_time equals this second fires. A second
                    // entry with the same time is never matched, so the index stays below the
                    // action count and ticking continues.
                    mChatroomGuideConfig?.actions?.find {
                        it.trigger_time == currentSecond
                    }?.let { action: ChatroomGuideConfig.ChatroomAction ->
                        currentActionIndex++
                        findAction = mGetAllActions?.find {
                            // Steps are joined to full definitions by action name. If no
                            // definition matches, handlerAction receives null and sends nothing,
                            // but the index still advances.
                            it.action == action.action
                        }
                        handlerAction(findAction)
                    }
                    // For example, three actions triggered at seconds 5, 20 and 40 raise the index
                    // to 3 at tick 40, which stops the schedule.
                    if (currentActionIndex >= (mChatroomGuideConfig?.actions?.size ?: 0)) {
                        // This resolves to TimerTask.cancel(), not the manager's cancel(). The
                        // task stops, but hasStart stays true and the view model stays held, so
                        // manual sends still work and start() does nothing until cancel() or
                        // reset().
                        cancel()
                    }
                }.onFailure {
                    LogUtils.printStackTrace(it)
                }
            }
        }, 1000, 1000)
        hasStart = true
    }

    /**
     * 处理Action
     */
    private fun handlerAction(findAction: ChatroomGuideAction?) {
        // A null or unknown action name falls through to the empty branch and sends nothing.
        when (findAction?.action) {
            "GUIDE_FOLLOW" -> {
                // Reads the follow status from a freshly fetched view model rather than the
                // captured one.
                if (!HallBaseViewModel.getHallBaseViewModel().getHallFollowStatus()) { // 未关注，才能触发关注提示
                    // 引导关注
                    StatisticsUtil.onEvent("hall_guide_room_follow_popup_event")
                    hallBaseViewModel?.sendGroupMessageByGuideAction(findAction.action, buildCustom(findAction.action ?: "", findAction.data))
                }
            }

            "GUIDE_SPEECH" -> {
                // 引导打招呼
                StatisticsUtil.onEvent("hall_guide_sayhi_popup_event")
                hallBaseViewModel?.sendGroupMessageByGuideAction(findAction.action, buildCustom(findAction.action ?: "", findAction.data))
            }

            "GUIDE_GIFT" -> {
                // 引导送礼
                StatisticsUtil.onEvent("hall_guide_gift_popup_event")
                hallBaseViewModel?.sendGroupMessageByGuideAction(findAction.action, buildCustom(findAction.action ?: "", findAction.data))
            }

            "GUIDE_INVITE" -> {
                // 引导上麦
                StatisticsUtil.onEvent("hall_guide_onmic_popup_event")
                hallBaseViewModel?.sendGroupMessageByGuideAction(findAction.action, buildCustom(findAction.action ?: "", findAction.data))
            }

            "GUIDE_SHARE" -> {
                // 引导分享
                hallBaseViewModel?.sendGroupMessageByGuideAction(findAction.action, buildCustom(findAction.action ?: "", findAction.data))
            }

            else -> {

            }
        }
    }

    /**
     * 构建自定义消息
     */
    private fun buildCustom(action: String?, data: ChatroomGuideAction.GuideDataInfo?): MessageInfo {
        val info = UserInfo()
        info.uid = UserInfoManager.getInstance().uid
        // Mutates the passed data in place. For config entries this is the shared object in
        // mGetAllActions, so receiver stays set on it afterwards.
        data?.receiver = info
        val model = CustomMsgModel<ChatroomGuideAction.GuideDataInfo>()
        model.action = action
        model.type = "HALL"
        model.data = data
        // The whole model, tagged type "HALL", becomes the JSON body of the custom message.
        val msg = Gson().toJson(model)
        return MessageInfoUtil.buildCustomMessage(msg)
    }

    /**
     * 发送文字消息
     */
    fun sendMessage(action: String?, msg: String) {
        // Sends plain text, unlike the JSON custom messages built by buildCustom.
        hallBaseViewModel?.sendGroupMessageByGuideAction(action, MessageInfoUtil.buildTextMessage(msg))
    }

    /**
     * 发送一个随机的自定义 say hi
     */
    fun sayHiRandom() {
        getAllSayHi()?.let {
            // 随机一个
            val randomIndex = it.indices.random()
            val msg = it[randomIndex]
            // A null entry or null value sends nothing.
            msg?.getValue()?.let { it1 ->
                sendMessage("GUIDE_SPEECH", it1)
            }
        }
    }

    /**
     * Only the action name is passed on; no message is built here.
     */
    fun sendGift() {
        // 引导送礼
        hallBaseViewModel?.sendGuideAction("GUIDE_GIFT")
    }

    fun inviteOnMic() {
        hallBaseViewModel?.sendGuideAction("GUIDE_INVITE")
    }

    fun followHallAdmin(followAdminModel: PartyFollowAdminModel) {
        // Writes the admin data into the shared config entry, where it remains for later calls.
        // Without a GUIDE_FOLLOW_ADMIN entry, nothing is logged or sent.
        mGetAllActions?.find { it.action == "GUIDE_FOLLOW_ADMIN" }?.apply {
            this.data?.anchor = followAdminModel.anchor
            this.data?.follower = followAdminModel.follower
            this.data?.receiver = UserInfoManager.getInstance().getOwnBaseInfo()
            StatisticsUtil.onEvent("hall_guide_anchor_follow_popup_event")
            hallBaseViewModel?.sendGroupMessageByGuideAction("GUIDE_FOLLOW_ADMIN", buildCustom(this.action ?: "", this.data))
        }
    }

    fun hallAdWithSelf(action: String?, partyAdData: PartyAdModel) {
        // Builds a fresh action each call instead of touching the shared config. It sends through
        // the view model's local-message path.
        val guideAction = ChatroomGuideAction(action = action, data = ChatroomGuideAction.GuideDataInfo())
        guideAction.data?.receiver = UserInfoManager.getInstance().getOwnBaseInfo()
        guideAction.data?.extra = partyAdData
        StatisticsUtil.onEvent("hall_ad_click_event")
        hallBaseViewModel?.sendGroupMessageByGuideActionByLocalMsg(action, buildCustom(guideAction.action, guideAction.data))
    }

    /**
     * Returns the shared config object itself, so changes made by a caller persist in later
     * lookups.
     */
    fun buildInviteFriendJoinGameSendMessage(): ChatroomGuideAction? {
        return mGetAllActions?.find { it.action == "GUIDE_GAME_INVITE" }
    }

    /**
     * 取消定时器
     */
    fun cancel() {
        LogUtils.d("ChatroomGuideActionManager cancel")
        // Does nothing unless started. The cancelled Timer is replaced by the next start().
        if (hasStart) {
            timer?.cancel()
            hasStart = false
            hallBaseViewModel = null
        }
    }

    /**
     * 重置
     */
    fun reset() {
        LogUtils.d("ChatroomGuideActionManager reset")
        currentSecond = 0
        currentActionIndex = 0
        // Listeners and counters are cleared before cancelling, so the next start() counts from
        // second 0 again.
        clearListener()
        cancel()
    }

    interface OnFollowStatusListener {
        fun onFollowStatusChanged()
    }
}
