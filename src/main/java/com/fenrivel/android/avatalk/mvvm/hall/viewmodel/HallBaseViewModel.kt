/*
 * Holds the live state of one voice hall and exposes it to screens through LiveData: hall details,
 * the host, boss, regular and PK seat lists, online counts, the user's own role, the PK anthem
 * flag and one-off UI events. Entry runs either through joinHall (repository.intoHall) or
 * keepJoinHall (a detail request), and both end in initHallModelData, which stores the model,
 * wires the RTC/RTM helpers, starts the heartbeat and checks the user's own seat. Seat changes
 * arrive from HTTP results, from decoded RTM/socket signals in onPartyMessageHandle and from full
 * detail reloads; all of them pass through checkMySelfMic, which compares the new seat with
 * mySelfHallMicModel and drives the RTC mic and mute calls. hallHeartbeatCheck compares heartbeat
 * snapshots with the local copy and reloads the details on the first mismatch. Leaving runs
 * quitHall and then setLeaveHall, which resets the cached observers and destroys the game view.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.agora.model.PartyPkAudioStatusModel
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.agora.model.PartySendEntryModel
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.party.CharmCounterModel
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RtcMessageHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RtmMessageHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtcAudioVolumeModel
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtmMemberModel
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtmMessageModel
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallHeartBeatManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.model.ActNotice
import com.fenrivel.android.avatalk.mvvm.hall.model.GuideMessage
import com.fenrivel.android.avatalk.mvvm.hall.model.HallActionEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallAdminChangeModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicKickModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListAction
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMsgTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallNewMessageAction
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOnlineMemberModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HeartModel
import com.fenrivel.android.avatalk.mvvm.hall.model.InviteOnMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameRtmModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PkTeamModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PkUserInfo
import com.fenrivel.android.avatalk.mvvm.hall.model.SudGameInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallActivity
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.NewGameView
import com.fenrivel.android.avatalk.mvvm.rank.model.FollowRelationResponse
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import com.fenrivel.android.avatalk.ui.chatroom.type.GameActionEnum
import com.fenrivel.android.avatalk.ui.chatroom.type.MemberEnum
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.SearchCacheUtils
import com.fenrivel.android.im.uikit.model.MessageInfo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every repository call made here receives this view model as an argument together with a callback
 * or a target LiveData, and results come back through those callbacks.
 */
class HallBaseViewModel(private val repository: HallBaseRepository) : AvatalkBaseViewModel() {
    /**
     * Log tag used by most of this class's log lines; PK and anthem logs use their own tags.
     */
    val printTag = "HallBaseViewModel_Tag"
    private val PK_TAG = "HallFragment_PKTag"

    companion object {
        /**
         * The provider is keyed on WecoModule.instance, so every caller gets the same view model
         * for as long as that owner's store keeps it; the factory, and the repository built for
         * it, is used only when no instance exists yet.
         */
        fun getHallBaseViewModel(): HallBaseViewModel =
            ViewModelProvider(
                WecoModule.instance,
                ViewModeFactory(
                    HallBaseRepository()
                )
            ).get(HallBaseViewModel::class.java)

        /**
         * Ignores modelClass and always builds a HallBaseViewModel behind an unchecked cast, so
         * this factory may only be used to request this class.
         */
        private class ViewModeFactory(private val repository: HallBaseRepository) :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return HallBaseViewModel(repository) as T
            }
        }
    }

    var hasAudioPermissions = false

    //元神游戏界面
    var sudGameView: NewGameView? = null

    //自己当前所在的麦位
    var mySelfHallMicModel: HallMicModel? = null

    private var hasRefresh = false

    //房间内存储当前游戏的playTogetherGameId
    var playTogetherGameId: String = ""
        set(value) {
            // A post goes out only when the id really changes, so assigning the same id again, for
            // example clearing an already empty id, wakes no observer; postValue lets the setter
            // run on any thread.
            if (value != field) {
                field = value
                playTogetherGameIdLiveData.postValue(value)
            } else {
                field = value
            }
        }

    /**
     * Goes through the setter, so observers of playTogetherGameIdLiveData receive an empty string
     * once if an id was set before.
     */
    fun clearPlayTogether() {
        playTogetherGameId = ""
    }

    //麦位游戏是否进行中
    val sudMicGamePlaying = UnPeekLiveData<Boolean>()
    /**
     * Fed only by the playTogetherGameId setter above.
     */
    val playTogetherGameIdLiveData = UnPeekLiveData<String>()

    //================== 房间前端控制类数据liveData缓存 =========================
    var pkDetailInfoLiveData = UnPeekLiveData<ListModel<PKDetailResponseModel>>()

    /**
     * Receives the result of the anthem switch request from httpSetHallPkAudio; the local anthem
     * flag itself lives in _pkBgmAudioPlay.
     */
    var pkAudioLiveData = UnPeekLiveData<ListModel<Any>>()


    //================== 房间底层数据liveData缓存 =========================
    private val _hallModelLiveData = UnPeekLiveData<HallModel?>()
    /**
     * Host seat, stamped MIC_HOST by the seat update methods; lookups such as checkUserOnMicModel
     * read its value synchronously.
     */
    internal val _hallSuperMicModelLiveData = UnPeekLiveData<HallMicModel?>()
    internal val _hallBossMicModelLiveData = UnPeekLiveData<HallMicModel?>()
    /**
     * Regular seats; set with setValue in the update paths so that checkMySelfMic, which runs
     * right after, reads the new list.
     */
    internal val _hallMicModelLiveData = MutableLiveData<List<HallMicModel>?>()
    internal val _hallPkMicModelLiveData = MutableLiveData<List<HallMicModel>?>()
    /**
     * Full-refresh event, posted by setHallMicModelList and updateMicCharmCounter; incremental
     * seat updates use _hallAdapterChangeLiveData instead.
     */
    private val _hallAdapterNotifyAllLiveData = UnPeekLiveData<List<HallMicModel>?>()
    internal val _hallAdapterChangeLiveData = UnPeekLiveData<List<HallMicModel>?>()
    private val _hallPkAdapterNotifyAllLiveData = UnPeekLiveData<List<HallMicModel>?>()
    internal val _hallPkAdapterChangeLiveData = UnPeekLiveData<List<HallMicModel>?>()
    private val _initChatRoomFinish = UnPeekLiveData<Boolean>()


    private val _pkBgmAudioPlay = UnPeekLiveData<Boolean>()

    private val _showTipsLiveData = UnPeekLiveData<String?>()
    /**
     * Carries failed seat requests and also a ListModel built locally when a BossTaken signal
     * arrives.
     */
    internal val _showErrorsLiveData = UnPeekLiveData<ListModel<HallMicListModel>>()
    private val _showPasswordLiveData = UnPeekLiveData<String?>()
    private val _showMusicPlayDialogLiveData = UnPeekLiveData<Boolean>()
    /**
     * Filled by the repository from followHallAdmin.
     */
    var listModelFollowUser = UnPeekLiveData<ListModel<UserInfo>>()

    /**
     * Online and noble online counts are written from the detail model, the UPDATE_ONLINE_NUMBER
     * signal and the heartbeat.
     */
    private val _hallOnlineNumLiveData = UnPeekLiveData<Int>()
    private val _hallNobleOnlineNumLiveData = UnPeekLiveData<Int>()

    /**
     * Posted with the sender of a No1Changed signal.
     */
    private val _hallNo1BossLiveData = UnPeekLiveData<BaseUserModel?>()
    private val _hallTop3LiveData = UnPeekLiveData<List<BaseUserModel>?>()

    /**
     * Current user's role string; set from the detail model and posted again when a SET_ADMIN
     * signal names this user.
     */
    private val _hallMyAdminRoleLiveData =
        UnPeekLiveData<String?>()

    /**
     * Reset to false on every updateHallModel and posted true only by setLeaveHall.
     */
    private val _leaveHallLiveData = UnPeekLiveData<Boolean>()
    private val _followHallLiveData = UnPeekLiveData<Boolean>()
    private val _sendGuideMessageLiveData = UnPeekLiveData<GuideMessage?>()
    private val _sendGuideActionLiveData = UnPeekLiveData<String>()
    private val _boostRankingActionLiveData = UnPeekLiveData<String>()
    private val _hallActivityNoticeLiveData =
        UnPeekLiveData<Boolean>()

    /**
     * Text for a dialog, chosen by app language from a NEW_MESSAGE signal of the Dialog type.
     */
    private val _hallRtmDialog = UnPeekLiveData<String?>()

    /**
     * Game signals are handed over unchanged; this class does no other processing of them.
     */
    private val _rtmGameMessageModelObserve =
        UnPeekLiveData<RtmMessageModel?>()
    private val _rtmPartyMessageModelObserve =
        UnPeekLiveData<RtmMessageModel?>()
    private val _rtmMemberModelObserve =
        UnPeekLiveData<PartySendEntryModel?>()
    /**
     * Written on the main thread by onRtcAudioVolumeListener for every volume report.
     */
    internal val _rtcAudioVolumeModelObserve =
        UnPeekLiveData<RtcAudioVolumeModel?>()

    private val _httpReportAdNormal = UnPeekLiveData<ListModel<Any>>()
    val getShareContentLiveData = UnPeekLiveData<ListModel<ShareGetContent>>()
    val checkAudioPermissions = UnPeekLiveData<Long>()

    private val lastCheckTimeList = mutableMapOf<String, Long>()

    /**
     * Each getter hands out the mutable instance itself, not a read-only view, so a caller holding
     * it can also write to it.
     */
    fun getHallModelLiveData(): UnPeekLiveData<HallModel?> {
        return _hallModelLiveData
    }

    fun getHallSuperMicModelLiveData(): UnPeekLiveData<HallMicModel?> {
        return _hallSuperMicModelLiveData
    }

    fun getHallBossMicModelLiveData(): UnPeekLiveData<HallMicModel?> {
        return _hallBossMicModelLiveData
    }

    /**
     * Unlike the neighbouring getters, the seat lists are exposed as plain LiveData.
     */
    fun getHallMicModelLiveData(): LiveData<List<HallMicModel>?> {
        return _hallMicModelLiveData
    }

    fun getHallPkMicModelLiveData(): LiveData<List<HallMicModel>?> {
        return _hallPkMicModelLiveData
    }

    fun getHallAdapterNotifyAllLiveData(): UnPeekLiveData<List<HallMicModel>?> {
        return _hallAdapterNotifyAllLiveData
    }

    fun getHallAdapterChangeLiveData(): UnPeekLiveData<List<HallMicModel>?> {
        return _hallAdapterChangeLiveData
    }

    fun getHallPkAdapterNotifyAllLiveData(): UnPeekLiveData<List<HallMicModel>?> {
        return _hallPkAdapterNotifyAllLiveData
    }

    fun getHallPkAdapterChangeLiveData(): UnPeekLiveData<List<HallMicModel>?> {
        return _hallPkAdapterChangeLiveData
    }

    fun getHallTop3LiveData(): UnPeekLiveData<List<BaseUserModel>?> {
        return _hallTop3LiveData
    }

    fun getInitChatRoomFinish(): UnPeekLiveData<Boolean> {
        return _initChatRoomFinish
    }

    fun getPkBgmAudioPlay(): UnPeekLiveData<Boolean> {
        return _pkBgmAudioPlay
    }

    fun getShowTipsLiveData(): UnPeekLiveData<String?> {
        return _showTipsLiveData
    }

    fun getShowErrorsLiveData(): UnPeekLiveData<ListModel<HallMicListModel>> {
        return _showErrorsLiveData
    }

    fun getShowPasswordLiveData(): UnPeekLiveData<String?> {
        return _showPasswordLiveData
    }

    fun getShowMusicPlayDialogLiveData(): UnPeekLiveData<Boolean> {
        return _showMusicPlayDialogLiveData
    }

    fun getLeaveHallLiveData(): UnPeekLiveData<Boolean> {
        return _leaveHallLiveData
    }

    fun getFollowHallLiveData(): UnPeekLiveData<Boolean> {
        return _followHallLiveData
    }

    fun getHallOnlineNumLiveData(): UnPeekLiveData<Int> {
        return _hallOnlineNumLiveData
    }

    fun getHallNobleOnlineNumLiveData(): UnPeekLiveData<Int> {
        return _hallNobleOnlineNumLiveData
    }

    fun getHallNo1BossLiveData(): UnPeekLiveData<BaseUserModel?> {
        return _hallNo1BossLiveData
    }

    fun getHallMyAdminRoleLiveData(): UnPeekLiveData<String?> {
        return _hallMyAdminRoleLiveData
    }

    fun getSendGuideMessageLiveData(): UnPeekLiveData<GuideMessage?> {
        return _sendGuideMessageLiveData
    }

    fun getSendGuideActionLiveData(): UnPeekLiveData<String> {
        return _sendGuideActionLiveData
    }

    fun getBoostRankingActionLiveData(): UnPeekLiveData<String> {
        return _boostRankingActionLiveData
    }

    fun getHallActivityNoticeLiveData(): UnPeekLiveData<Boolean> {
        return _hallActivityNoticeLiveData
    }

    fun getRtmGameMessageModelObserve(): UnPeekLiveData<RtmMessageModel?> {
        return _rtmGameMessageModelObserve
    }

    fun getRtmPartyMessageModelObserve(): UnPeekLiveData<RtmMessageModel?> {
        return _rtmPartyMessageModelObserve
    }

    fun getRtmMemberModelObserve(): UnPeekLiveData<PartySendEntryModel?> {
        return _rtmMemberModelObserve
    }

    fun getRtcAudioVolumeModelObserve(): UnPeekLiveData<RtcAudioVolumeModel?> {
        return _rtcAudioVolumeModelObserve
    }

    fun getHallRtmDialog(): UnPeekLiveData<String?> {
        return _hallRtmDialog
    }

    /**
     * 获取房间详情
     */
    fun httpHallGetDetail() {
        // Does nothing while no hall id is known. A successful reply goes through updateHallModel,
        // which rebuilds seats, counts, role and anthem state; a failed one goes to
        // hallGetDetailError with the reply's error code.
        getHallId()?.let {
            repository.httpHallDetail(it, this) { _model, errorCode ->
                if (_model.isSuccess) {
                    LogUtils.i(printTag, "httpHallGetDetail()----->")

                    updateHallModel(_model.response)
                } else {
                    hallGetDetailError(errorCode, _model.showError)
                }
            }
        }
    }


    //获取PK详情
    fun getPkDetailInfo(hid: String) {
        // The repository posts the result into pkDetailInfoLiveData rather than returning it.
        repository.getPkDetailInfo(this, hid, pkDetailInfoLiveData)
    }

    /**
     * Maps detail and join error codes to actions; codes not listed below only produce the log
     * line.
     */
    fun hallGetDetailError(errorCode: Int, errorMsg: String?) {
        LogUtils.i(printTag, "------>获取厅详情接口错误处理，ErrorCode:$errorCode")
        when (errorCode) {
            // Opens the create-hall page from whatever activity is on top.
            40009 -> HallActivity.navToCreateHallPage(AppManager.get().getTopActivity())
            40022, 40010 -> {
                if (!errorMsg.isNullOrEmpty()) {
                    // Uses the application context, so the toast does not depend on the hall
                    // screen still being alive; nothing is shown for a null or empty message.
                    Toast.makeText(BaseApp.context, errorMsg, Toast.LENGTH_LONG).show()
                }
                // quitHall clears the keep state first, then setLeaveHall drops the local seat and
                // cached data and tells the screen to close.
                quitHall()
                setLeaveHall()
            }

            40014 -> {
                // The error message itself is posted, and observers of the password event receive
                // it as their payload.
                _showPasswordLiveData.postValue(errorMsg)
            }

            40018 -> {
                quitHall()
                setLeaveHall()
            }
        }

    }

    /**
     * Overload with an explicit id: unlike the no-argument version it does no local handling, so
     * the caller's callback alone decides what a failure means; keepJoinHall relies on this.
     */
    fun httpHallGetDetail(hallId: String?, callback: ((ListModel<HallModel>, Int) -> Unit)? = null) {
        hallId?.let {
            repository.httpHallDetail(it, this, callback)
        }
    }

    /**
     * Passes no callback, so the reply is ignored and no local state is cleared here; leaving
     * locally is done by quitHall and setLeaveHall.
     */
    fun httpHallQuit() {
        val uid = UserInfoManager.getInstance().uid
        getHallId()?.let {
            repository.leaveHall(it, uid, this, null)
        }
    }

    /**
     * Asks for the host seat by passing position 1 with the super flag true; on success the
     * returned seat lists replace the local ones through updateHallMicModelList, and on failure
     * the whole result is posted to the error observer.
     */
    fun httpHallSuperSetOnMic(micType: HallMicTypeEnum?) {
        getHallId()?.let {
            val uid = getMySelfUserId()
            repository.httpHallMicUp(it, uid, 1, true, micType, this) { resultModel ->
                if (resultModel.isSuccess) {
                    updateHallMicModelList(resultModel.response)
                } else {
                    _showErrorsLiveData.postValue(resultModel)
                }
            }
        }
    }

    /**
     * Same request for a regular seat at mic_position with the super flag false.
     */
    fun httpHallSetOnMic(mic_position: Int, micType: HallMicTypeEnum?) {
        getHallId()?.let {
            val uid = getMySelfUserId()
            repository.httpHallMicUp(it, uid, mic_position, false, micType, this) { resultModel ->
                if (resultModel.isSuccess) {
                    updateHallMicModelList(resultModel.response)
                } else {
                    _showErrorsLiveData.postValue(resultModel)
                }
            }
        }
    }

    /**
     * Only a successful reply changes anything; a failure leaves the seats as they are and posts
     * no error.
     */
    fun httpHallSetOffMic(uid: String, micType: HallMicTypeEnum?) {
        getHallId()?.let {
            repository.httpHallMicDown(it, uid, micType, this) { resultModel ->
                if (resultModel.isSuccess) {
                    updateHallMicModelList(resultModel.response)
                }
            }
        }
    }

    /**
     * Lock and unlock share httpLockSeat and differ only in the fourth argument, true here and
     * false in httpHallUnLockSeat; the acting user is always the current user.
     */
    fun httpHallLockSeat(mic_position: Int, isSuper: Boolean, micType: HallMicTypeEnum?) {
        getHallId()?.let {
            repository.httpLockSeat(
                it,
                getMySelfUserId(),
                mic_position,
                true,
                isSuper,
                micType,
                this
            ) { resultModel ->
                if (resultModel.isSuccess) {
                    updateHallMicModelList(resultModel.response)
                }
            }
        }
    }

    fun httpHallUnLockSeat(mic_position: Int, isSuper: Boolean, micType: HallMicTypeEnum?) {
        getHallId()?.let {
            repository.httpLockSeat(
                it,
                getMySelfUserId(),
                mic_position,
                false,
                isSuper,
                micType,
                this
            ) { resultModel ->
                if (resultModel.isSuccess) {
                    updateHallMicModelList(resultModel.response)
                }
            }
        }
    }

    /**
     * Seat prohibit and un-prohibit share httpHallMicProhibit, with true and false as the fourth
     * argument.
     */
    fun httpHallMicProhibit(mic_position: Int, isSuper: Boolean, micType: HallMicTypeEnum?) {
        getHallId()?.let {
            repository.httpHallMicProhibit(
                it,
                getMySelfUserId(),
                mic_position,
                true,
                isSuper,
                micType,
                this
            ) { resultModel ->
                if (resultModel.isSuccess) {
                    updateHallMicModelList(resultModel.response)
                }
            }
        }
    }

    fun httpHallMicUnProhibit(mic_position: Int, isSuper: Boolean, micType: HallMicTypeEnum?) {
        getHallId()?.let {
            repository.httpHallMicProhibit(
                it,
                getMySelfUserId(),
                mic_position,
                false,
                isSuper,
                micType,
                this
            ) { resultModel ->
                if (resultModel.isSuccess) {
                    updateHallMicModelList(resultModel.response)
                }
            }
        }
    }

    /**
     * On success the seat lists are refreshed before the callback gets (true, null); on failure
     * the callback gets false and the server's message. When no hall id is known the callback is
     * never called.
     */
    fun httpHallKick(uid: String, callback: ((Boolean, String?) -> Unit)? = null) {
        getHallId()?.let {
            repository.httpHallKick(it, uid, getMySelfUserId(), this) { resultModel ->
                if (resultModel.isSuccess) {
                    updateHallMicModelList(resultModel.response)
                    callback?.invoke(true, null)
                } else {
                    callback?.invoke(false, resultModel.showError)
                }
            }
        }
    }

    /**
     * The current user is sent as the acting user, and the result goes straight to the caller's
     * callback.
     */
    fun hallDelAdmin(hid: String, userUid: String, callback: ((ListModel<Any>) -> Unit)? = null) {
        val uid = UserInfoManager.getInstance().uid
        repository.hallDelAdmin(hid, userUid, uid, this, callback)
    }

    private val hallDelAdminCallback = { _model: ListModel<Any> ->

    }

    /**
     * A call with only two arguments binds to this overload, not to the one above with a defaulted
     * callback, because Kotlin prefers the candidate that needs no default arguments, so such
     * calls get hallDelAdminCallback.
     */
    fun hallDelAdmin(hid: String, userUid: String) {
        val uid = UserInfoManager.getInstance().uid
        repository.hallDelAdmin(hid, userUid, uid, this, hallDelAdminCallback)
    }

    /**
     * The result is passed to hallSetAdminCallback, which does nothing with it; the local role
     * changes only when a SET_ADMIN signal for the current user arrives in onPartyMessageHandle.
     */
    fun hallSetAdmin(hid: String, userUid: String, role: String) {
        val uid = UserInfoManager.getInstance().uid
        repository.hallSetAdmin(hid, userUid, role, uid, this, hallSetAdminCallback)
    }

    private val hallSetAdminCallback = { _model: ListModel<Any> ->

    }

    //设置当前用户静音
    fun hallSetMySelfMute(hid: String) {
        // Uses the hid argument rather than getHallId; on success the refreshed seat lists pass
        // through checkMySelfMic, and that is where the RTC mute follows the new seat data.
        logd("用户设置自己静音", printTag)
        val uid = UserInfoManager.getInstance().uid
        repository.httpHallMemberMute(hid, true, uid, this) { _model ->
            if (_model.isSuccess) {
                logd("用户设置自己静音, 接口成功", printTag)
                updateHallMicModelList(_model.response)
            }
        }
    }

    //取消当前用户静音
    fun hallSetMySelfUnMute(hid: String, prohibit: Boolean) {
        // The prohibit argument only appears in the logs; the request itself always asks to
        // unmute.
        logd("用户自己取消静音, 当前麦位禁言:$prohibit", printTag)
        val uid = UserInfoManager.getInstance().uid
        repository.httpHallMemberMute(hid, false, uid, this) { _model ->
            if (_model.isSuccess) {
                logd("用户自己取消静音, 接口成功, 当前麦位禁言:$prohibit", printTag)
                updateHallMicModelList(_model.response)
            }
        }
    }

    /**
     * Full seat load from a detail model, using the model's own counter list rather than
     * mCharmCounterList. A non-null super_mic or boss_mic list must hold at least one entry, since
     * get(0) is used here, unlike getOrNull in updateHallMicModelList. Calls setValue, so it must
     * run on the main thread.
     */
    fun setHallMicModelList(hallModel: HallModel) {
        logd("设置主持麦位+大哥麦位+普通麦位+PK麦位 (原始数据)", printTag)
        val super_mic = formatSuperMicCharmCounter(hallModel.super_mic?.get(0), hallModel.counter)
        // The seat kind is stamped locally because code elsewhere tells host and boss seats apart
        // by mic_type.
        super_mic?.mic_type = HallMicTypeEnum.MIC_HOST
        _hallSuperMicModelLiveData.setValue(super_mic)

        val boss_mic = formatSuperMicCharmCounter(hallModel.boss_mic?.get(0), hallModel.counter)
        boss_mic?.mic_type = HallMicTypeEnum.MIC_BOSS
        _hallBossMicModelLiveData.setValue(boss_mic)

        val formatMicCharmCounterList = formatMicCharmCounterList(hallModel.mic, hallModel.counter)
        // Both lists are set synchronously so that checkMySelfMic at the end of this method sees
        // the new seats, while the adapter events below are only posted.
        _hallMicModelLiveData.value = formatMicCharmCounterList
        _hallPkMicModelLiveData.value = hallModel.pk_mic

        _hallAdapterNotifyAllLiveData.postValue(formatMicCharmCounterList)
        _hallPkAdapterNotifyAllLiveData.postValue(hallModel.pk_mic)

        _hallTop3LiveData.postValue(hallModel.top3)
        // Runs after every list is stored and compares the user's new seat with the one kept from
        // the previous update.
        checkMySelfMic()
    }

    /**
     * Turns an UPDATE_MIC signal into the same shape as an HTTP seat result. Both the list update
     * and the uid check are queued on the main thread in this order, so the check compares the
     * signal's uid lists against the seats just written and reloads the details when they differ.
     */
    fun updateHallMicModelAction(micListModel: HallMicListAction?) {
        if (micListModel != null) {
            val hallMicListModel = HallMicListModel(
                micListModel.super_mic, micListModel.boss_mic,
                micListModel.mic, micListModel.pk_mic
            )
            updateHallMicModelList(hallMicListModel)
            CoroutineScope(Dispatchers.Main).launch {
                hallMicListActionCheck(
                    micListModel.super_mic_uid,
                    micListModel.boss_mic_uid,
                    micListModel.mic_uid,
                    micListModel.pk_mic_uid
                )
            }
        }
    }

    /**
     * Acts only when the signal names the current hall and the current user; the user is then
     * muted through setOffMicStatus with prohibit treated as false and any playing music stopped.
     */
    fun updateHallMicKickAction(hallMicKickModel: HallMicKickModel?) {
        if (hallMicKickModel != null) {
            if (hallMicKickModel.hid == hallId) {
                val uid = hallMicKickModel.uid
                if (uid == getMySelfUserId()) {
                    setOffMicStatus(null)
                }
            }
        }
    }

    /**
     * Incremental seat update using the cached mCharmCounterList. Everything runs in a main-thread
     * coroutine because setValue is used and callers include network callbacks and signal
     * handlers; a null model changes nothing, and empty host or boss lists yield a null seat
     * through getOrNull.
     */
    fun updateHallMicModelList(micListModel: HallMicListModel?) {
        logd("更新主持麦位+大哥麦位+普通麦位+PK麦位 (接口更新数据)", printTag)
        CoroutineScope(Dispatchers.Main).launch {
            if (micListModel != null) {
                val super_mic = formatSuperMicCharmCounter(micListModel.super_mic?.getOrNull(0), mCharmCounterList)
                super_mic?.mic_type = HallMicTypeEnum.MIC_HOST
                _hallSuperMicModelLiveData.setValue(super_mic)

                val boss_mic = formatSuperMicCharmCounter(micListModel.boss_mic?.getOrNull(0), mCharmCounterList)
                boss_mic?.mic_type = HallMicTypeEnum.MIC_BOSS
                _hallBossMicModelLiveData.setValue(boss_mic)

                val micList = formatMicCharmCounterList(micListModel.mic, mCharmCounterList)
                _hallMicModelLiveData.value = micList
                _hallPkMicModelLiveData.value = micListModel.pk_mic

                // Change events are set rather than posted, so each update reaches observers
                // instead of only the last of a quick burst.
                _hallAdapterChangeLiveData.setValue(micList)
                _hallPkAdapterChangeLiveData.setValue(micListModel.pk_mic)
                checkMySelfMic()
            }
        }
    }


    /**
     * Compares the new seat with mySelfHallMicModel and handles four cases: none before and one
     * now turns the RTC mic on and applies mute; one before and none now mutes with the old seat's
     * prohibit flag; a seat in both reapplies mute from the new flags; no seat in either does
     * nothing. Example: old null, new seat with user_mute true and prohibit false gives
     * sendRtcMicOn and then checkBanStatus(true, false).
     */
    internal fun checkMySelfMic() {
        //检查自己麦位情况，是否取消连麦，或被封麦
        val uid = getMySelfUserId()
        if (uid != null) {
            val hallMicModel = checkUserOnMicModel(uid)
            if (mySelfHallMicModel == null && hallMicModel != null) {
                //设置上麦
                checkMyselfOnMicMuteStatus(hallMicModel)
            } else if (mySelfHallMicModel != null && hallMicModel == null) {
                //设置下麦
                setOffMicStatus(mySelfHallMicModel!!.prohibit)
            } else if (mySelfHallMicModel != null && hallMicModel != null) {
                //切换麦位还是禁言变更
                val lastMute = mySelfHallMicModel!!.user_mute
                val lastProhibit = mySelfHallMicModel?.prohibit
                logd("切换麦位或者麦位信息变更, 旧状态: mute:$lastMute, prohibit:$lastProhibit", printTag)
                logd("切换麦位或者麦位信息变更, 新状态: mute:${hallMicModel.user_mute}, prohibit:${hallMicModel.prohibit}", printTag)
                // The user stays silent if either the seat is prohibited or the user muted
                // themself; prohibit is passed separately so checkBanStatus can treat the two
                // cases apart.
                if (hallMicModel.prohibit || hallMicModel.user_mute) {
                    //禁言状态
                    checkBanStatus(true, hallMicModel.prohibit)
                } else {
                    //非禁言状态
                    checkBanStatus(false, hallMicModel.prohibit)
                }
            }
            // Stored in every case, including null, so the next call compares against the latest
            // state.
            mySelfHallMicModel = hallMicModel
        }
    }

    /**
     * If the user has a seat and the hall id is known, an unmute request is sent. The outer let
     * returns the inner let's result, so when the user has no seat, or has one but hallId is null,
     * publishing is switched off instead. Subscribing to remote audio is turned back on in every
     * case.
     */
    fun setMySelfMicAfterMicGame() {
        mySelfHallMicModel?.let {
            val prohibit = it.prohibit
            hallId?.let { id ->
                hallSetMySelfUnMute(id, true)
            }
        } ?: setGameRtcPublish(false)
        setGameRtcSubscribe(true)
    }

    /**
     * The caller's callback runs only on success; the shared callback property is invoked first
     * for every result.
     */
    fun httpHallSetMicDownByAdmin(userUid: String?, micType: HallMicTypeEnum?, callback: (() -> Unit)? = null) {
        getHallId()?.let {
            repository.httpHallSetMicDown(
                it,
                userUid,
                getMySelfUserId(),
                micType,
                this
            ) { _model: ListModel<Any> ->
                httpHallSetMicDownByAdminCallback(_model)
                if (_model.isSuccess) {
                    callback?.invoke()
                }
            }
        }
    }

    private val httpHallSetMicDownByAdminCallback = { _model: ListModel<Any> ->

    }

    /**
     * Defaults invite to regular position 0 with the super flag false; on success the caller's
     * callback runs, and on failure the server message is toasted when there is one.
     */
    fun httpHallMicInviteUp(
        userUid: String?,
        position: Int? = 0,
        isSuper: Boolean? = false,
        micType: HallMicTypeEnum?,
        callback: (() -> Unit)? = null
    ) {
        getHallId()?.let {
            repository.httpHallInviteMicUp(
                it,
                userUid,
                getMySelfUserId(),
                position,
                isSuper,
                micType,
                this,
                httpHallMicInviteUpCallback(callback)
            )
        }
    }

    /**
     * Builds a fresh result handler per request that captures the caller's callback, so concurrent
     * invites do not share a callback.
     */
    private fun httpHallMicInviteUpCallback(callback: (() -> Unit)?): (ListModel<Any>) -> Unit = { _model: ListModel<Any> ->
        if (_model.isSuccess) {
            callback?.invoke()
        } else if (!_model.showError.isNullOrEmpty()) {
            ToastUtil.showToast(_model.showError!!)
        }
    }


    /**
     * The token and apply flag are passed through unchanged; a success needs no local handling,
     * and a failure only shows the server message.
     */
    fun httpHallSetMicUp(token: String, apply: Boolean) {
        getHallId()?.let {
            repository.httpHallSetMicUp(
                it,
                getMySelfUserId(),
                token,
                apply,
                this,
                httpHallSetMicUpCallback
            )
        }
    }

    /**
     * The empty success branch is intentional for this request: nothing local changes until a
     * later seat update arrives.
     */
    private val httpHallSetMicUpCallback = { _model: ListModel<Any> ->
        if (_model.isSuccess) {
        } else if (!_model.showError.isNullOrEmpty()) {
            ToastUtil.showToast(_model.showError!!)
        }
    }

    /**
     * 开启关闭战歌开关
     */
    fun httpSetHallPkAudio(isOpenAudio: Boolean) {

        // Only sends the switch; the local anthem flag changes later through the HALL_PK_AUDIO
        // signal, the heartbeat or a detail reload.
        getHallId()?.let {
            repository.setHallPkAudio(this, it, isOpenAudio, pkAudioLiveData)
        }
    }


    /**
     * 广告上报接口
     */
    fun httpReportAdNormal(uid: String) {
        getHallId()?.let {
            // The result is written to _httpReportAdNormal, which nothing in this class reads.
            repository.httpPartyReportAdNormal(this, it, uid, _httpReportAdNormal)
        }
    }

    /**
     * 获取分享相关数据
     */
    fun getShareContent(action: String) {
        LogUtils.i("GAME_CREATE_SHARE", "请求接口~")
        // getHallId may still be null here and is passed on as is; "hall" names the share type for
        // the request.
        repository.getShareContent(getHallId(), "hall", action, this, getShareContentLiveData)
    }

    /**
     * Rtc相关
     */
    fun sendRtcJoinChatRoom(token: String?, roomId: String?) {
        // These RTC wrappers only delegate to the RtcMessageHelper singleton and return its
        // boolean results.
        RtcMessageHelper.get().sendRtcJoinChatRoom(token, roomId)
    }

    fun sendRtcLeaveChatRoom() {
        RtcMessageHelper.get().sendRtcLeaveChatRoom()
    }

    /**
     * 上麦
     */
    fun sendRtcMicOn(): Boolean {
        return RtcMessageHelper.get().sendRtcMicOn()
    }

    fun sendRtcMicOff(): Boolean {
        return RtcMessageHelper.get().sendRtcMicOff()
    }

    fun sendRtcMute(mute: Boolean, prohibit: Boolean): Boolean {
        return RtcMessageHelper.get().sendRtcMute(mute, prohibit)
    }

    fun setAudioMute(mute: Boolean): Boolean {
        return RtcMessageHelper.get().setAudioMute(mute)
    }

    /**
     * Assigns the same listener to both message sources, replacing any earlier listener; called on
     * every join, so re-entering a hall simply rebinds these properties.
     */
    private fun initRtmCallBack() {
        RtmMessageHelper.get().onRtmMessageListener = onRtmMessageListener
        // the room's signals the server pushes over the websocket (SocketDataHelper's HALL type) come here too
        com.fenrivel.android.avatalk.http.SocketDataHelper.onRtmMessageListener = onRtmMessageListener
        RtmMessageHelper.get().onRtmMemberListener = onRtmMemberListener
    }

    private fun initRtcCallBack() {
        RtcMessageHelper.get().onRtcAudioVolumeListener = onRtcAudioVolumeListener
    }

    /**
     * Messages without an action are dropped; game actions go to the game observer untouched, hall
     * actions are decoded in onPartyMessageHandle, and any other action type is ignored.
     */
    private val onRtmMessageListener = { rtmMessageModel: RtmMessageModel ->
        val actionEnum = rtmMessageModel.actionEnum
        if (actionEnum != null) {
            if (actionEnum is GameActionEnum) {
                _rtmGameMessageModelObserve.postValue(rtmMessageModel)
            } else if (actionEnum is HallActionEnum) {
                onPartyMessageHandle(rtmMessageModel)
            }
        }
    }

    //接收到Rtm成员相关消息
    private val onRtmMemberListener = { rtmMemberModel: RtmMemberModel ->
        onRtmMemberHandle(rtmMemberModel)
    }

    //接收到Rtc音量相关消息
    private val onRtcAudioVolumeListener: (RtcAudioVolumeModel) -> Unit = { rtcAudioVolume: RtcAudioVolumeModel ->
        CoroutineScope(Dispatchers.Main).launch {
            // setValue must run on the main thread, hence the launch, and each volume report is
            // delivered instead of being merged with later ones.
            _rtcAudioVolumeModelObserve.setValue(rtcAudioVolume)
        }
    }


    /**
     * 处理厅针对群公告及聊天消息的相关业务信令
     */
    private fun onPartyMessageHandle(model: RtmMessageModel) {
        // The cast holds because onRtmMessageListener only calls this for HallActionEnum actions.
        // Each branch decodes the message body into a PartyRtmModel whose data type depends on the
        // action, through an unchecked cast.
        val actionEnum: HallActionEnum = model.actionEnum as HallActionEnum
        val fromUser = model.fromUser
        val messageStr = model.message
        LogUtils.i(printTag, "<--$model")
        LogUtils.i(printTag, "<--[@@消息信令] " + actionEnum.action)
        when (actionEnum) {
            HallActionEnum.NEW_MESSAGE -> {
                LogUtils.i(printTag, "<--[@@信令] HallActionEnum.NEW_MESSAGE   ##:通用消息(目前有两种: 成为榜一大哥, 大哥位被抢) ")
                val msgDataModel = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java,
                    HallNewMessageAction::class.java
                ) as PartyRtmModel<HallNewMessageAction>
                // msg_type is compared with the HallMsgTypeEnum values in order; an unknown type
                // falls through without any effect.
                val msgType = msgDataModel.data.msg_type

                if (msgType == HallMsgTypeEnum.Dialog.value) {
                    val message = msgDataModel.data.message
                    // Arabic text is used when the app language is Arabic and English otherwise;
                    // when the chosen text is null, nothing is shown.
                    val msg = if (LanguageUtil.getInstance().isAr) message.ar else message.en
                    //弹窗
                    if (msg != null) {
                        _hallRtmDialog.postValue(msg)
                    }
                } else if (msgType == HallMsgTypeEnum.Toast.value) {
                    val message = msgDataModel.data.message
                    val msg = if (LanguageUtil.getInstance().isAr) message.ar else message.en
                    //吐司(toast)
                    if (msg != null) {
                        ToastUtil.showToast(msg)
                    }
                } else if (msgType == HallMsgTypeEnum.No1Changed.value) {
                    //更换榜一大哥
                    _hallNo1BossLiveData.postValue(msgDataModel.data.sender)
                } else if (msgType == HallMsgTypeEnum.BossTaken.value) {
                    //大哥位被抢
                    val sender = msgDataModel.data.sender
                    // Reuses the error channel by building a failed ListModel with the sender's
                    // nickname as message and a fixed code, so the screen can show it like a seat
                    // error.
                    _showErrorsLiveData.postValue(
                        ListModel(
                            false,
                            sender?.nickname,
                            4030111
                        )
                    )
                } else if (msgType == HallMsgTypeEnum.BecomeBoss.value) {
                    //成功成为大哥
                } else if (msgType == HallMsgTypeEnum.BossRankChanged.value) {
                    //大哥排名变更
                    val sender = msgDataModel.data.sender
                    if (sender != null) {
                        // The hall model is changed in place without a new value being set, so
                        // observers are not notified; readers see the new rank the next time they
                        // read the model.
                        _hallModelLiveData.value?.boss_rank = sender.boss_rank
                    }
                }
            }

            HallActionEnum.UPDATE_MIC -> {
                LogUtils.i(printTag, "<--[@@信令] HallActionEnum.UPDATE_MIC   ##:通知用户更新麦位信息")
                val hallMicListActionModel = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java,
                    HallMicListAction::class.java
                ) as PartyRtmModel<HallMicListAction>
                val hallMicListAction = hallMicListActionModel.data
                // Passes the seat lists and uid lists from the signal to updateHallMicModelAction.
                updateHallMicModelAction(hallMicListAction)
            }

            HallActionEnum.UPDATE_MIC_OFF -> {
                LogUtils.i(printTag, "<--[@@信令] HallActionEnum.UPDATE_MIC_OFF   ##:通知用户从声网下麦")
                val hallMicKickModel = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java,
                    HallMicKickModel::class.java
                ) as PartyRtmModel<HallMicKickModel>
                val hallMicKick = hallMicKickModel.data
                // A null data block is ignored by updateHallMicKickAction.
                updateHallMicKickAction(hallMicKick)
            }

            HallActionEnum.INVITE_HOLD_ON_MIC -> {
                LogUtils.i(printTag, "<--[@@信令] HallActionEnum.INVITE_HOLD_ON_MIC   ##:被主播邀请抱上麦")
                val inviteOnMicModelData = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java,
                    InviteOnMicModel::class.java
                ) as PartyRtmModel<InviteOnMicModel>
                val userInfo = inviteOnMicModelData.data.user_info

                if (userInfo != null) {
                    // Parse or logging errors in this coroutine are caught by the handler and only
                    // logged; the signal itself only logs the inviting user's details here.
                    viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                        LogUtils.i(printTag, "INVITE_HOLD_ON_MIC error: ${throwable.message}")
                    }) {
                        printUserInfoLog(userInfo)
                    }
                }
            }

            HallActionEnum.SET_ADMIN -> {
                LogUtils.i(printTag, "<--[@@信令] HallActionEnum.SET_ADMIN   ##:通知任命|解除任命管理员变更的信令")
                val adminChangeModel = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java,
                    HallAdminChangeModel::class.java
                ) as PartyRtmModel<HallAdminChangeModel>
                // Only a change aimed at the current user updates the role, and it is posted
                // because signals may arrive off the main thread.
                if (isMySelf(adminChangeModel.data.uid)) {
                    //重设自己的角色
                    updateMySelfRole(adminChangeModel.data.role)
                }
            }

            HallActionEnum.UPDATE_HALL_INFO -> {
                LogUtils.i(printTag, "<--[@@信令] HallActionEnum.UPDATE_HALL_INFO   ##:通知用户更新厅的信息")
                val keepAliveUserModel = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java, HallBasicInfoModel::class.java
                ) as PartyRtmModel<HallBasicInfoModel>
                val basicInfo = keepAliveUserModel.data
                if (basicInfo != null) {
                    // Replaces the whole basic block of the stored model with the one from the
                    // signal.
                    editHallBasicInfoUpdateHallModel(basicInfo)
                }
            }

            HallActionEnum.UPDATE_ONLINE_NUMBER -> {
                LogUtils.i(printTag, "<--[@@信令] HallActionEnum.UPDATE_ONLINE_NUMBER   ##:通知用户更新在线人数")
                val hallOnlineMemberModel = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java,
                    HallOnlineMemberModel::class.java
                ) as PartyRtmModel<HallOnlineMemberModel>
                // Counts from the signal overwrite any values from the detail model or the
                // heartbeat.
                _hallOnlineNumLiveData.postValue(hallOnlineMemberModel.data.online)
                _hallNobleOnlineNumLiveData.postValue(hallOnlineMemberModel.data.noble_online)
            }

            HallActionEnum.REFRESH -> {
                //刷新厅信息
                LogUtils.i(printTag, "<--[@@信令] HallActionEnum.REFRESH   ##:调用厅信息刷新")
                // Reloads the full details, which rebuilds all seat and hall state through
                // updateHallModel.
                httpHallGetDetail()
            }

            // Emoji and follow-guide signals need no handling here; they still reach screens
            // through the party message observer below.
            HallActionEnum.SEND_EMOJI -> {
                LogUtils.i(printTag, "<--[@@信令] PartyActionEnum.SEND_EMOJI   ##:发送Emoji表情")
            }

            HallActionEnum.GUID_FOLLOW_ADMIN -> {
                LogUtils.i(printTag, "<--[@@信令] PartyActionEnum.GUID_FOLLOW_ADMIN   ##:有人关注厅主或超管")
            }

            HallActionEnum.HALL_PK_AUDIO -> {
                LogUtils.i(PK_TAG, "<--[@@信令] PK战歌开关状态")
                val pkAudioStatusModel = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java,
                    PartyPkAudioStatusModel::class.java
                ) as PartyRtmModel<PartyPkAudioStatusModel>
                val pkAudioStatusInfo = pkAudioStatusModel.data
                if (pkAudioStatusInfo != null) {
                    // Signals for another hall are ignored, so a stale signal cannot switch this
                    // hall's anthem.
                    if (pkAudioStatusInfo.hid == getHallId()) {
                        LogUtils.i("PK_BGM_TAG", "来自信令")
                        rtmMessageUpdatePkAudioState(pkAudioStatusInfo.audio)
                    }
                }
            }

            // Acts only when the signal asks to stop streaming while the hall is kept in the
            // background, meaning the keep manager reports the user in a hall but the top activity
            // is not the hall screen; the user is then muted through the server and stops
            // receiving remote audio.
            HallActionEnum.OPEN_GAME_ROOM, HallActionEnum.HALL_OPEN_GAME_ROOM_LIMIT -> {
                LogUtils.i(printTag, "<--[@@信令] $actionEnum ##:打开游戏")
                val newGameRtmModel = JsonUtils.fromResultJson(
                    messageStr,
                    PartyRtmModel::class.java, NewGameRtmModel::class.java
                ) as PartyRtmModel<NewGameRtmModel>
                val newGameInfo = newGameRtmModel.data
                if (newGameInfo != null && newGameInfo.stop_push_pull_stream == true) {
                    if (HallKeepManager.get().isInHall()) {
                        if (AppManager.get().getTopActivity() !is HallActivity) {
                            //不在厅内,静音
                            if (getHallId() != null) {
                                hallSetMySelfMute(getHallId()!!)
                                setGameRtcSubscribe(false)
                            }
                        }
                    }
                }
            }

            else -> {}
        }
        // Runs for every HallActionEnum message, handled or not, after the specific handling
        // above. setValue on the main thread hands on each message; postValue would keep only
        // the latest of those that arrive together.
        CoroutineScope(Dispatchers.Main).launch {
            _rtmPartyMessageModelObserve.setValue(model)
        }
    }

    /**
     * Maps the server flag to a boolean: 0 is off, 1 is on, and any other value is also treated as
     * off.
     */
    private fun rtmMessageUpdatePkAudioState(audio: Int) {
        val openAudio = when (audio) {
            0 -> {
                LogUtils.i("PK_BGM_TAG", "<-----战歌信令：pk_audio:$audio   关")
                false
            }

            1 -> {
                LogUtils.i("PK_BGM_TAG", "<-----战歌信令：pk_audio:$audio   开")
                true
            }

            else -> {
                false
            }
        }
        // Posted, so it can be called from the heartbeat and signal handlers on any thread.
        _pkBgmAudioPlay.postValue(openAudio)
    }

    /**
     * Joins and leaves of other members are only logged; the current user joining the channel
     * triggers a delayed recheck of their own seat.
     */
    private fun onRtmMemberHandle(rtmMemberModel: RtmMemberModel) {
        LogUtils.i(printTag, "<--")
        LogUtils.i(printTag, "<--[@@ Channel信令")
        when (rtmMemberModel.memberEnum) {
            MemberEnum.MEMBER_JOINED -> LogUtils.i(printTag, "<--[成员加入]RTM成员频道状态变化")
            MemberEnum.MEMBER_LEFT -> LogUtils.i(printTag, "<--[成员退出]RTM成员频道状态变化")
            MemberEnum.JOIN_CHANNEL -> {
                LogUtils.i(printTag, "<--[我加入Rtm频道]RTM成员频道状态变化")
                //加入频道后延时1秒再次检查自己的麦位静音状态
                viewModelScope.launch(Dispatchers.IO) {
                    // The one-second wait gives the channel join time to settle before the mic and
                    // mute state are applied again from the local seat lists.
                    delay(1000)
                    getMySelfUserId()?.let {
                        val checkUserOnMicModel = checkUserOnMicModel(it)
                        if (checkUserOnMicModel != null) {
                            LogUtils.i("check_mic_mute_Agora", "加入频道后延时 检查上下麦状态+静音状态")
                            checkMyselfOnMicMuteStatus(checkUserOnMicModel)
                        }
                    }
                }

            }

            else -> {}
        }
    }


    /**
     * 开始房间心跳
     */
    fun startHeartbeat(hallModel: HallModel) {
        // Both the id and the interval may be null here; their handling belongs to the heartbeat
        // manager.
        HallHeartBeatManager.instance.startHeartbeat(
            getHallId(),
            hallModel.basic?.heartbeat_duration
        )
    }


    /**
     * 加入房间
     */
    fun joinHall(hid: String?, isPrivate: Boolean? = false, password: String? = null, isFirst: Boolean) {
        LogUtils.i(printTag, "------>普通模式进入厅")

        // The start time is recorded only on the first attempt, so retries keep the original join
        // time.
        if (isFirst) {
            joinHallTime = System.currentTimeMillis()
        }
        val uid = UserInfoManager.getInstance().uid
        // For error codes -303 and -300 the join is retried after one second with isFirst false,
        // for as long as those codes come back; any other result hides the progress first and then
        // either initialises the hall or goes through hallGetDetailError.
        repository.intoHall(hid, uid, isPrivate, password, this) { resultModel, errorCode ->
            if (errorCode == -303 || errorCode == -300) {
                //网络不通，等待后重新进入厅
                LogUtils.i(printTag, "joinHall()-----> Network err, waiting...")
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        joinHall(hid, isPrivate, password, false)
                    }
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    LogUtils.i("HallBaseViewModel_Tag", "joinHall()-----> network ok")
                    dismissJoinHallProgress()
                }
                if (resultModel.isSuccess) {
                    resultModel.response?.let {
                        LogUtils.i(printTag, "joinHall()----->")
                        initHallModelData(it, false)
                    }
                } else {
                    hallGetDetailError(errorCode, resultModel.showError)
                }
            }

        }
    }


    /**
     * Re-enters a hall that was kept running by loading its details instead of calling intoHall;
     * initHallModelData then runs with isKeep true, so the RTC and RTM channels are not joined
     * again.
     */
    fun keepJoinHall(hallId: String?, isFirst: Boolean) {
        LogUtils.i(printTag, "------>Keep状态进入厅")

        if (isFirst) {
            joinHallTime = System.currentTimeMillis()
        }
        httpHallGetDetail(hallId) { resultModel, errorCode ->
            if (errorCode == -303 || errorCode == -300) {
                LogUtils.i(printTag, "keepJoinHall()-----> Network err, waiting...")
                //网络不通，等待后重新进入厅
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        keepJoinHall(hallId, false)
                    }
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    LogUtils.i("HallBaseViewModel_Tag", "keepJoinHall()-----> network ok")
                    dismissKeepJoinHallProgress()
                }
                if (resultModel.isSuccess) {
                    resultModel.response?.let {
                        LogUtils.i("PK_BGM_TAG", "keepJoinHall()----->")
                        initHallModelData(it, true)
                    }
                } else {
                    hallGetDetailError(errorCode, resultModel.showError)
                    // For a failure other than 40018, which hallGetDetailError already handles by
                    // leaving, the first attempt retries once; if that retry fails too the hall is
                    // quit and left. Example: an unlisted code on the first call leads to
                    // keepJoinHall(hallId, false), and the same code again leads to quitHall and
                    // setLeaveHall.
                    if (errorCode != 40018) {
                        if (isFirst) {
                            keepJoinHall(hallId, false)
                        } else {
                            quitHall()
                            setLeaveHall()
                        }
                    }
                }
            }
        }
    }

    /**
     * updateHallModel runs first so that hallId and the stored model exist before the listeners,
     * the keep store and the heartbeat read them. If the user already has a seat, the method
     * returns after setting up the mic, which skips the keep notification and the lucky box reset
     * below.
     */
    private fun initHallModelData(hallModel: HallModel, isKeep: Boolean) {
        updateHallModel(hallModel)
        initAgoraRtmJoin(hallModel, isKeep)
        _initChatRoomFinish.setValue(true)

        //进厅之后，进行记厅数据Keep存储
        HallKeepManager.get().setKeepJoinHall(hallUrl)
        startHeartbeat(hallModel)
        SearchCacheUtils.saveHall(hallModel.basic)
        //检查自己是否在麦上
        val uid = getMySelfUserId()
        if (uid != null) {
            val checkUserOnMicModel = checkUserOnMicModel(uid)
            if (checkUserOnMicModel != null) {
                LogUtils.i("check_mic_mute_Agora", "初始化厅数据后 检查上下麦状态+静音状态")
                checkMyselfOnMicMuteStatus(checkUserOnMicModel)
                return
            }
        }
        //音频播放控件Keep
        HallKeepManager.get().showNotification()
        //重置惊喜礼盒数据
        LuckyBoxCountDownManager.resetLuckyBoxList(
            hallModel.luckybox_redhot_datas
        )
    }

    /**
     * Builds an empty seat with both flags false, which turns the RTC mic on and unmutes it
     * through the normal seat path.
     */
    fun onMicTest() {
        val userModel = HallMicModel()
        userModel.prohibit = false;
        userModel.user_mute = false;
        checkMyselfOnMicMuteStatus(userModel)
    }

    /**
     * Listeners are registered on every call; the RTC room join and the RTM channel creation
     * happen only on a normal join and only when the model has a basic block.
     */
    private fun initAgoraRtmJoin(hallModel: HallModel, isKeep: Boolean) {
        //加入声网频道
        RtmMessageHelper.get().initAgoraRtmListener()
        initRtmCallBack()
        RtcMessageHelper.get().initAgoraRtcListener()
        initRtcCallBack()
        if (!isKeep) {
            hallModel.basic?.let { basic ->
                RtcMessageHelper.get().sendRtcJoinChatRoom(hallModel.token, basic.room_id)
                RtmMessageHelper.get().createRtmChannel(basic.room_id)
            }
        }
    }


    //更新厅会话实体
    private fun updateHallModel(hallModel: HallModel?) {
        // hallId and hallOwnerId are overwritten directly so their lazy getters reflect the new
        // hall. The model value must be set before setHallMicModelList, because the counter
        // formatting reads have_counter through getHallModel.
        if (hallModel != null) {
            hallId = hallModel.basic?.hid
            hallOwnerId = hallModel.basic?.owner
            setMySelfRole(hallModel.role)
            //厅实体Keep存储
            HallKeepManager.get().setHallInfoModel(hallModel)
            _hallModelLiveData.value = hallModel
            //初始话麦位数据
            setHallMicModelList(hallModel)
            //在线数据
            _hallOnlineNumLiveData.value = hallModel.online
            _hallNobleOnlineNumLiveData.value = hallModel.noble_online
            //是否离开厅初始值false，即只有主动离开才会变成true
            _leaveHallLiveData.value = false
            //初始化记厅浮标-封面更新
            HallKeepManager.get().updateKeepHallFloatIcon(hallModel.basic?.cover)
            printHallModelLog(hallModel)

            if (isMySelf(this.hallOwnerId)) {
                HallGlobalManager.instance.saveOwnHallInfo(hallModel.basic)
            }
            // The anthem flag defaults to off when the basic block is missing; the pk_audio logs
            // below cover only 0 and 1.
            val pkAudioIsOpen = hallModel.basic?.pkAudioIsOpen ?: false

            if (hallModel.basic?.pk_audio == 0) {
                LogUtils.i("PK_BGM_TAG", "<-----详情接口：pk_audio:${hallModel.basic?.pk_audio}   关")
            } else if (hallModel.basic?.pk_audio == 1) {
                LogUtils.i("PK_BGM_TAG", "<-----详情接口：pk_audio:${hallModel.basic?.pk_audio}   开")
            }
            _pkBgmAudioPlay.value = pkAudioIsOpen


            hallId?.let {
                LogUtils.i(PK_TAG, "当前是否PK状态：${hallModel.pk_status}")
                // PK details are requested only while the hall reports a running PK, and only once
                // a hall id is known.
                if (hallModel.pk_status) {
                    getPkDetailInfo(it)
                }
            }

        }
    }


    //设置当前用户的角色
    fun setMySelfRole(role: String?) {
        // setValue here is for the main-thread detail path; updateMySelfRole posts the same value
        // for signal threads.
        _hallMyAdminRoleLiveData.value = role
    }


    //更新自己角色
    fun updateMySelfRole(role: String?) {
        _hallMyAdminRoleLiveData.postValue(role)
    }

    //更新厅信息
    fun editHallBasicInfoUpdateHallModel(hallBasicInfoModel: HallBasicInfoModel?) {
        // Replaces the basic block on the stored model and posts it again; the own-hall cache and
        // the keep cover icon are updated even when no hall model is stored.
        val hallModel: HallModel? = _hallModelLiveData.value
        if (hallModel != null) {
            hallModel.basic = hallBasicInfoModel
            _hallModelLiveData.postValue(hallModel)
        }
        //若当前厅为自家厅，刷新自家厅全局数据
        if (hallBasicInfoModel != null) {
            if (isMySelf(hallBasicInfoModel.owner)) {
                hallBasicInfoModel.let {
                    HallGlobalManager.instance.saveOwnHallInfo(it)
                }
            }
            //更新Keep状态厅浮标封面
            HallKeepManager.get().updateKeepHallFloatIcon(hallBasicInfoModel.cover)
        }
    }

    /**
     * 修改厅密码，更新数据成功
     * @param password String
     */
    fun editHallUpdateLockSuccess(password: String) {
        // The same model object is set again so that observers are told about the change made in
        // place; setValue means this must run on the main thread.
        val hallModel: HallModel? = _hallModelLiveData.value
        // 修改为有密码状态
        if (hallModel != null) {
            if (hallModel.basic != null) {
                hallModel.basic?.`private` = true
                hallModel.basic?.password = password
            }
            _hallModelLiveData.value = hallModel
        }
    }

    /**
     * 取消厅密码，更新数据成功
     */
    fun editHallUpdateUnLockSuccess() {
        // Only the private flag is cleared; the stored password is left as it was.
        val hallModel: HallModel? = _hallModelLiveData.value
        // 修改为无密码状态
        if (hallModel != null) {
            if (hallModel.basic != null) {
                hallModel.basic?.`private` = false
            }
            _hallModelLiveData.value = hallModel
        }
    }

    /**
     * 修改欢迎语，修改数据成功
     * @param welcome String
     */
    fun editHallUpdateWelcomeSuccess(welcome: String) {
        val hallModel: HallModel? = _hallModelLiveData.value
        // 修改欢迎语
        if (hallModel != null) {
            if (hallModel.basic != null) {
                hallModel.basic?.welcome = welcome
            }
            _hallModelLiveData.value = hallModel
        }
    }


    /**
     * 用户上麦后，检测自己麦位禁言情况
     * @param hallMicModel HallMicModel
     */
    private fun checkMyselfOnMicMuteStatus(hallMicModel: HallMicModel) {
        // Turns the RTC mic on right away and applies mute on an IO coroutine, with mute true when
        // the seat is prohibited or the user muted themself.
        LogUtils.i(printTag, "#################Agora设置上麦并检测静音状态---->")
        val result = sendRtcMicOn()
        LogUtils.i(printTag, "<--设置上麦结果:$result")
        viewModelScope.launch(Dispatchers.IO) {
            checkBanStatus(hallMicModel.prohibit || hallMicModel.user_mute, hallMicModel.prohibit)
        }
    }


    /**
     * 设置下麦时，停止音乐播放并静音
     */
    private fun setOffMicStatus(prohibit: Boolean?) {
        // Music is stopped only if it is playing; the user is then always muted, with a null
        // prohibit treated as false.
        LogUtils.i(printTag, "#################Agora设置下麦---->")
        if (MusicPlayManager.instance.mMusicPlayStatus == MusicPlayStatus.PLAY) {
            MusicPlayManager.instance.stopMusic()
        }
        checkBanStatus(true, prohibit ?: false)
    }


    /**
     * 检测语聊对应静音禁言状态
     * @param isMute Boolean
     * @param prohibit Boolean
     */
    internal fun checkBanStatus(isMute: Boolean, prohibit: Boolean) {
        // Three game gates run before any RTC change, and an early return leaves the RTC state
        // untouched. Example: a mic game running with stop_push_stream false, the user playing in
        // it, isMute true and prohibit false returns early, so the player keeps talking after
        // leaving the seat.
        LogUtils.i(printTag, "#################Agora检测静音状态---- " + (if (isMute) "静音" else "开音") + ", 禁言:" + prohibit + "-->")
        if (sudGameView?.isProhibitOpenMicInMicGame() == true) {
            LogUtils.i(printTag, "~~狼人杀游戏中,当前非发言阶段(或为观众),不可发言")
            return
        }
        // While a mic game runs, a user not playing in it cannot unmute; a request to mute still
        // gets through.
        if (sudGameView?.isPlayingMicGame() == true && sudGameView?.isPlayIn == false && !isMute) {
            LogUtils.i(printTag, "~~狼人杀游戏中,当前非发言阶段(或为观众),不可发言")
            return
        }
        if (sudGameView?.isPlayingMicGame() == true && sudGameView?.stop_push_stream == false) {
            if (sudGameView?.isPlayIn == true && isMute && !prohibit) {
                LogUtils.i(printTag, "~~狼人杀游戏中,当前发言阶段, 下麦后, 可继续发言, 无需静音(禁言后不可发言)")
                return
            }
        }

        // Reached only when no gate applied; the helper receives both flags and returns whether
        // the call succeeded.
        val muteResult = sendRtcMute(isMute, prohibit)
        if (isMute) {
            LogUtils.i(printTag, "~~设置静音:$muteResult")
        } else {
            LogUtils.i(printTag, "~~设置开音:$muteResult")
        }
    }


    /**
     * 游戏专用，切换麦位情况
     * @param onMic Boolean 开/关
     */
    fun setGameRtcPublish(onMic: Boolean) {
        // Turns the RTC mic on and then passes !onMic as both the mute and the prohibit flag, so
        // the mute step is skipped if the mic-on call fails.
        LogUtils.i(printTag, "#################Agora 狼人杀、谁是卧底游戏 开麦状态---->")
        val result = sendRtcMicOn()
        LogUtils.i(printTag, "~~设置上麦:$result")
        if (result) {
            val muteResult = sendRtcMute(!onMic, !onMic)
            if (onMic) {
                LogUtils.i(printTag, "~~设置开麦:$muteResult")
            } else {
                LogUtils.i(printTag, "~~设置闭麦:$muteResult")
            }
        }
    }


    /**
     * 游戏专用，拉流专用开关
     * @param onMic Boolean 开/关
     */
    fun setGameRtcSubscribe(onMic: Boolean) {
        LogUtils.i(printTag, "#################Agora 狼人杀、谁是卧底游戏 听筒状态---->")
        // Receiving remote audio is controlled separately from publishing: onMic true unmutes
        // playback and false mutes it.
        val result = setAudioMute(!onMic)
        if (onMic) {
            LogUtils.i(printTag, "~~设置拉流:$result")
        } else {
            LogUtils.i(printTag, "~~设置关闭拉流:$result")
        }
    }

    //用户主动离开
    fun quitHall() {
        HallKeepManager.get().quitHall()
    }

    /**
     * Dropping the stored seat makes the next checkMySelfMic treat any seat as a fresh one; the
     * leave event, the cache reset and the game teardown follow.
     */
    fun setLeaveHall() {
        mySelfHallMicModel = null
        _leaveHallLiveData.postValue(true)
        cleanHallCache()
        //退出时销毁游戏
        clearSudGameView()
    }

    //清除厅缓存数据
    @SuppressLint("NullSafeMutableLiveData")
    fun cleanHallCache() {
        // All resets are posted, so getHallModel and the other getters keep returning the old
        // values until the main thread has run them. The seat lists read by the lookup methods are
        // not reset here.
        _hallModelLiveData.postValue(null)
        _hallAdapterNotifyAllLiveData.postValue(null)
        _hallPkAdapterNotifyAllLiveData.postValue(null)
        _hallAdapterChangeLiveData.postValue(null)
        _hallPkAdapterChangeLiveData.postValue(null)
        _initChatRoomFinish.postValue(false)
        _showTipsLiveData.postValue(null)
        _showMusicPlayDialogLiveData.postValue(false)

        //角色回收
        _hallMyAdminRoleLiveData.postValue(null)
        //关注状态重置
        _followHallLiveData.postValue(false)
        //声网rtc音量数据回收
        _rtcAudioVolumeModelObserve.postValue(null)

    }

    fun getHallModel(): HallModel? {
        return _hallModelLiveData.value
    }

    fun getHallCover(): String? {
        val hallModel: HallModel? = _hallModelLiveData.value
        return hallModel?.basic?.cover
    }

    /**
     * Counts as private only when the flag is explicitly true; a missing model or basic block
     * gives false.
     */
    fun getHallIsPrivate(): Boolean {
        val hallModel: HallModel? = _hallModelLiveData.value
        return hallModel?.basic?.`private` == true
    }

    fun getHallPrivatePassword(): String? {
        val hallModel: HallModel? = _hallModelLiveData.value
        return hallModel?.basic?.password
    }

    fun getHallPkBgmAudioPlay(): Boolean? {
        val value = _pkBgmAudioPlay.value
        LogUtils.i("PK_BGM_TAG", "------ViewModel的数据-------`：$value")
        return value
    }

    fun getHallFollowStatus(): Boolean {
        // Missing data reads as not followed.
        val followed: Boolean = _hallModelLiveData.value?.basic?.followed ?: false
        return followed
    }

    fun updateFollowStatus(status: Boolean?) {
        // Changes the model in place without setting a new value, so observers are not notified.
        _hallModelLiveData.value?.basic?.followed = status ?: false
    }

    fun followHall() {
        _followHallLiveData.postValue(true)
    }


    fun getHallBackgroundId(): String? {
        val hallModel: HallModel? = _hallModelLiveData.value
        return hallModel?.basic?.background_id
    }

    /**
     * Starts as an empty string; getHallId fills it from the stored model only while it is empty,
     * and updateHallModel overwrites it on each load.
     */
    internal var hallId: String? = ""
    fun getHallId(): String? {
        if (TextUtils.isEmpty(hallId)) {
            val hallModel: HallModel? = _hallModelLiveData.value
            if (hallModel != null) {
                hallId = hallModel.basic?.hid
            }
        }
        return hallId
    }

    /**
     * Cached like hallId and overwritten by updateHallModel.
     */
    private var hallOwnerId: String? = ""
    fun getHallOwnerId(): String? {
        if (TextUtils.isEmpty(hallOwnerId)) {
            val hallModel: HallModel? = _hallModelLiveData.value
            if (hallModel != null) {
                hallOwnerId = hallModel.basic?.owner
            }
        }
        return hallOwnerId
    }

    fun getHallOwnerName(): String? {
        val hallModel: HallModel? = _hallModelLiveData.value
        return hallModel?.basic?.owner_info?.nickname
    }

    /**
     * Reads mem_cnt from the basic block, while getRoomMemberNum reads the top-level online field;
     * the two can differ.
     */
    fun getHallOnlineNum(): Int {
        val hallModel: HallModel? = _hallModelLiveData.value
        return hallModel?.basic?.mem_cnt ?: 0
    }

    /**
     * An empty string stands for no role, and isAdminOrOwner passes it to the role level lookup.
     */
    fun getMySelfRole(): String {
        return _hallMyAdminRoleLiveData.value ?: ""
    }

    /**
     * Admin or owner means a role level above 1 as computed by HallGlobalManager.
     */
    fun isAdminOrOwner(): Boolean {
        return HallGlobalManager.instance.getRoleLevel(getMySelfRole()) > 1
    }

    fun getMySelfUserId(): String {
        return UserInfoManager.getInstance().uid
    }


    /**
     * 判断该Uid是否是用户自己
     * @param uid String
     * @return Boolean
     */
    fun isMySelf(uid: String?): Boolean {
        // Null or empty ids are never the current user, even if the user id itself were empty.
        return if (!TextUtils.isEmpty(uid)) {
            uid == getMySelfUserId()
        } else {
            false
        }
    }

    fun getHallSuperMicModel(): HallMicModel? {
        return _hallSuperMicModelLiveData.value
    }

    fun getHallBossMicModel(): HallMicModel? {
        return _hallBossMicModelLiveData.value
    }

    /**
     * 获取厅内麦上人数
     * @return Int
     */
    fun getHallOnMicNum(): Int {
        //主持麦位
        var onMicNum = 1
        // The count starts at 1 for the host seat whether or not it is filled, then adds each
        // regular seat with a user; boss and PK seats are not counted. Example: eight regular
        // seats with three users give 4.
        val micList = _hallMicModelLiveData.value
        if (micList != null) {
            for (micModel in micList) {
                if (micModel?.user_info != null) {
                    onMicNum++
                }
            }
        }
        return onMicNum
    }

    fun getHallName(): String? {
        val hallModel: HallModel? = _hallModelLiveData.value
        return hallModel?.basic?.name
    }

    fun mySelfIsHallOwner(): Boolean {
        return isMySelf(getHallOwnerId())
    }



    /**
     * Checks the host, boss, regular and PK seats, not only the regular list.
     */
    fun mySelfOnMic(): Boolean {
        //通过麦列表，判断是否麦上
        return checkUserOnMicList(getMySelfUserId())
    }

    fun getRoomMemberNum(): Int {
        val hallModel: HallModel? = _hallModelLiveData.value
        return if (hallModel != null) {
            hallModel.online
        } else {
            0
        }
    }

    fun getRoomShareLink(): String? {
        val hallModel: HallModel? = _hallModelLiveData.value
        return hallModel?.basic?.share_link
    }

    fun checkOnSuperMic(userId: String): Boolean {
        val mic = _hallSuperMicModelLiveData.value
        return mic != null && mic.uid == userId
    }

    fun checkOnBossMic(userId: String): Boolean {
        val mic = _hallBossMicModelLiveData.value
        return mic != null && mic.uid == userId
    }

    /**
     * Only the regular seats are searched.
     */
    fun checkOnMicList(userId: String): Boolean {
        return if (_hallMicModelLiveData.value?.isNotEmpty() == true) {
            _hallMicModelLiveData.value?.firstOrNull {
                it?.uid == userId
            } != null
        } else {
            false
        }
    }

    /**
     * Searches regular, host, boss and PK seats in that order and returns false for an empty uid.
     */
    fun checkUserOnMicList(uid: String?): Boolean {
        if (!TextUtils.isEmpty(uid)) {
            if (_hallMicModelLiveData.value?.isNotEmpty() == true) {
                if (_hallMicModelLiveData.value?.any { it?.uid == uid } == true) {
                    return true
                }
            }
            if (_hallSuperMicModelLiveData.value?.uid == uid) {
                return true
            }
            if (_hallBossMicModelLiveData.value?.uid == uid) {
                return true
            }
            if (_hallPkMicModelLiveData.value?.isNotEmpty() == true) {
                if (_hallPkMicModelLiveData.value?.any { it?.uid == uid } == true) {
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    /**
     * Same search order as checkUserOnMicList, returning the first matching seat object itself, so
     * changes to it are seen by the seat lists.
     */
    fun checkUserOnMicModel(userId: String): HallMicModel? {
        if (_hallMicModelLiveData.value?.isNotEmpty() == true) {
            _hallMicModelLiveData.value?.firstOrNull {
                it.uid == userId
            }?.let {
                return it
            }
        }
        if (_hallSuperMicModelLiveData.value?.uid == userId) {
            return _hallSuperMicModelLiveData.value
        }
        if (_hallBossMicModelLiveData.value?.uid == userId) {
            return _hallBossMicModelLiveData.value
        }
        if (_hallPkMicModelLiveData.value?.isNotEmpty() == true) {
            _hallPkMicModelLiveData.value?.firstOrNull {
                it.uid == userId
            }?.let {
                return it
            }

        }
        return null
    }

    /**
     * The PK seats are checked first, so a user found there is reported as MIC_PK before the
     * regular, host and boss seats are looked at.
     */
    fun checkUserOnMicType(userId: String): HallMicTypeEnum? {
        if (checkOnPkMicList(userId)) {
            return HallMicTypeEnum.MIC_PK
        }
        if (_hallMicModelLiveData.value?.isNotEmpty() == true) {
            if (_hallMicModelLiveData.value?.any { it.uid == userId } == true) {
                return HallMicTypeEnum.MIC_NOMAL
            }
        }
        if (_hallSuperMicModelLiveData.value?.uid == userId) {
            return HallMicTypeEnum.MIC_HOST
        }
        if (_hallBossMicModelLiveData.value?.uid == userId) {
            return HallMicTypeEnum.MIC_BOSS
        }
        return null
    }


    /**
     * 判断普通麦位是否全满
     * @return Boolean
     */
    fun checkMicIsFull(): Boolean {
        // Full means no regular seat lacks a user; a missing or empty list also counts as full.
        return if (_hallMicModelLiveData.value?.isNotEmpty() == true) {
            _hallMicModelLiveData.value?.firstOrNull {
                it.user_info == null
            } == null
        } else {
            true
        }
    }

    fun checkOnPkMicList(userId: String): Boolean {
        return if (_hallPkMicModelLiveData.value?.isNotEmpty() == true) {
            _hallPkMicModelLiveData.value?.firstOrNull {
                it?.uid == userId
            } != null
        } else {
            false
        }
    }


    /**
     * Host gives 0 and boss gives 1; otherwise the seat number comes from the mic list of the
     * stored detail model, not from the live seat list, and -1 means no seat.
     */
    fun getUserOnPkModelMicNumber(userId: String): Int {
        val superMic = getHallSuperMicModel()
        if (superMic != null && superMic.uid == userId) {
            return 0
        }
        val bossMic = getHallBossMicModel()
        if (bossMic != null && bossMic.uid == userId) {
            return 1
        }
        val mics = getHallModel()?.mic
        return if (mics != null && mics.isNotEmpty()) {
            val first = mics.firstOrNull {
                it?.uid == userId
            }
            if (first != null) {
                first.number
            } else {
                -1
            }
        } else {
            -1
        }
    }

    /**
     * The return inside let leaves the function with the seat number; -1 is returned only when no
     * PK seat matches.
     */
    fun getUserOnPkMicNumber(userId: String): Int {
        return if (_hallPkMicModelLiveData.value?.isNotEmpty() == true) {
            _hallPkMicModelLiveData.value?.firstOrNull {
                it?.uid == userId
            }?.let {
                return it.number
            }
            -1
        } else {
            -1
        }
    }


    /**
     * Returns the hall cover, and null when no model or basic block is stored.
     */
    private val hallUrl: String?
        get() {
            val hallModel: HallModel? = _hallModelLiveData.value
            return if (hallModel != null) {
                if (hallModel.basic != null) {
                    hallModel.basic?.cover
                } else null
            } else null
        }


    //获取pk队 麦位用户信息列表
    fun getPkMicUserList(voteType: Int, pkDetailInfo: PKDetailResponseModel?): List<BaseUserModel> {
        // Needs at least two teams; for the team equal to voteType, each team member is matched to
        // a PK seat by seat number and that seat's user is collected. Example: voteType 1, team 1
        // listing numbers 3 and 4, and only seat 3 occupied gives a single user.
        val data: MutableList<BaseUserModel> = ArrayList<BaseUserModel>()
        if (pkDetailInfo?.pk_team_info == null || pkDetailInfo.pk_team_info!!.size < 2) {
            return data
        }
        for (item: PkTeamModel in pkDetailInfo.pk_team_info!!) {
            val teamMicList = _hallPkMicModelLiveData.value
            if (teamMicList != null && item.team == voteType) {
                val pkTeamListModels = item.pk_team_user_info
                if (pkTeamListModels != null) {
                    for (pkTeamModel: PkUserInfo in pkTeamListModels) {
                        val first = teamMicList.firstOrNull {
                            it.number == pkTeamModel.number
                        }
                        if (first != null) {
                            if (first.user_info != null) {
                                val baseUserModel: BaseUserModel? =
                                    first.user_info
                                if (baseUserModel != null) {
                                    data.add(baseUserModel)
                                }

                            }
                        }
                    }
                }
            }
        }
        return data
    }


    fun showMusicPlayDialog() {
        _showMusicPlayDialogLiveData.postValue(true)
    }

    /**
     * Reloads the details when the uid lists from a seat signal disagree with the local seats.
     */
    fun hallMicListActionCheck(
        super_mic_uid: List<String>?,
        boss_mic_uid: List<String>?,
        micUids: List<String>?,
        pkuids: List<String>?
    ) {

        LogUtils.i(printTag, "####-------------麦位更新(麦位ID参照表检测)")
        //麦位检测
        if (!checkMicIsSynchronized(super_mic_uid, boss_mic_uid, micUids, pkuids)) {
            LogUtils.i(printTag, "####-------------数据不同步！！！")
            httpHallGetDetail()
        } else {
            LogUtils.i(printTag, "####-------------数据同步")
        }
    }


    /**
     * 厅心跳接口返回检测
     * @param heartModel HeartModel
     */
    fun hallHeartbeatCheck(heartModel: HeartModel?) {

        // The online count is posted only when present, the noble count always. The anthem state
        // is then applied, rank fields are copied into the stored model in place, and three sync
        // checks run in order; the first mismatch triggers one detail reload and ends the check.
        if (heartModel != null) {
            if (heartModel.online != null) {
                _hallOnlineNumLiveData.postValue(heartModel.online)
            }
            _hallNobleOnlineNumLiveData.postValue(heartModel.noble_online)
            heartModel.let {
                LogUtils.i("PK_BGM_TAG", "来自心跳")
                rtmMessageUpdatePkAudioState(heartModel.pk_audio)
                val hallModel: HallModel? = _hallModelLiveData.value
                if (hallModel != null) {

                    heartModel.fans_board_level?.let { level ->
                        hallModel.fans_board_level = level
                    }
                    heartModel.boss_rank?.let { rank ->
                        hallModel.boss_rank = rank
                    }

                    LogUtils.i(
                        printTag,
                        "####-------------心跳检测(排行榜 + 麦位ID参照表检测 + 自己开麦状态)"
                    )
                    //排行检测
                    if (!checkRankIsSynchronized(heartModel, hallModel)) {
                        LogUtils.i(printTag, "####-------------排行数据不同步！！！")
                        httpHallGetDetail()
                        return
                    }
                    //麦位检测
                    if (!checkMicIsSynchronized(
                            heartModel.super_mic_uid,
                            heartModel.boss_mic_uid,
                            heartModel.mic_uid,
                            heartModel.pk_mic_uid
                        )
                    ) {
                        LogUtils.i(printTag, "####-------------麦位数据不同步！！！")
                        httpHallGetDetail()
                        return
                    }
                    //自己麦位信息检测
                    if (!checkMySelfMicIsSynchronized(heartModel.mic_info)) {
                        LogUtils.i(printTag, "####-------------自己麦位开麦状态不同步！！！")
                        httpHallGetDetail()
                        return
                    }
                    LogUtils.i(printTag, "####-------------数据同步")
                }
            }
        }
    }

    //房间排行榜检测
    private fun checkRankIsSynchronized(heartModel: HeartModel?, hallData: HallModel?): Boolean {
        // The heartbeat's top boss must equal the stored boss uid and the top-three lists must be
        // the same size; then each heartbeat uid must be found in the stored list, in any order.
        // Example: [a, b] against stored [b, a] counts as in sync.
        if (heartModel?.boss_top1 != hallData?.boss?.uid) {
            return false
        }
        if (heartModel?.top3?.size != hallData?.top3?.size) {
            return false
        }
        heartModel?.top3?.forEach userList@{ hid ->
            hallData?.top3?.let { uidList ->
                val first = uidList.firstOrNull {
                    it.uid == hid
                }
                if (first != null) {
                    return@userList
                }
            }
            // A uid that is not found makes the whole function return false; return@userList only
            // moves on to the next uid.
            return false
        }
        return true
    }

    private fun checkMicIsSynchronized(
        super_mic_uid: List<String>?,
        boss_mic_uid: List<String>?,
        micUids: List<String>?,
        pkuids: List<String>?
    ): Boolean {
        // With all four uid lists null or empty there is nothing to compare, and the seats count
        // as in sync.
        if (!super_mic_uid.isNullOrEmpty() || !boss_mic_uid.isNullOrEmpty() || !micUids.isNullOrEmpty() || !pkuids.isNullOrEmpty()) {
            //主持麦位检测
            val superMic = _hallSuperMicModelLiveData.value
            //大哥麦位检测
            val bossMic = _hallBossMicModelLiveData.value
            //普通麦位检测
            val onMicList = _hallMicModelLiveData.value
            //PK麦位检测
            val pkMicList = _hallPkMicModelLiveData.value

            if (superMic != null) {
                // Null uids on either side compare as empty strings, so an empty host seat matches
                // a missing uid.
                if ((super_mic_uid?.get(0) ?: "") != (superMic.uid ?: "")) {
                    return false
                }
            }

            if (bossMic != null) {
                if ((boss_mic_uid?.get(0) ?: "") != (bossMic.uid ?: "")) {
                    return false
                }
            }

            if (onMicList != null && micUids != null) {
                // Regular and PK seats are compared position by position only when the sizes
                // match; a size difference alone does not count as out of sync.
                if (onMicList.size == micUids.size) {
                    for (i in onMicList.indices) {
                        if (onMicList[i].uid != micUids[i]) {
                            return false
                        }
                    }
                }
            }

            if (pkMicList != null && pkuids != null) {
                if (pkMicList.size == pkuids.size) {
                    for (i in pkMicList.indices) {
                        if (pkMicList[i].uid != pkuids[i]) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }


    /**
     * 检测心跳返回的自己麦位信息与本地是否一致
     */
    private fun checkMySelfMicIsSynchronized(myMicInfoHeart: HallMicModel?): Boolean {
        // No seat on either side is in sync; a seat in the heartbeat but none locally is not; with
        // both present, checkMicState decides, and its result is returned as the sync result. A
        // local seat with no seat in the heartbeat also counts as out of sync.
        if ((myMicInfoHeart == null && mySelfHallMicModel == null)) {
            return true
        }
        val changed = if (myMicInfoHeart != null) {
            val mySelfMic = mySelfHallMicModel
            if (mySelfMic == null) {
                return false
            } else {
                myMicInfoHeart.checkMicState(mySelfMic)
            }
        } else {
            false
        }
        return changed
    }

    /**
     * Logs the basic block and the host, boss and regular seats; PK seats are not printed.
     */
    fun printHallModelLog(hallModel: HallModel) {
        LogUtils.i(printTag, """$""")
        if (hallModel.basic != null) {
            LogUtils.i(printTag, "-------------厅基础信息-------------")
            LogUtils.i(printTag, "厅No：" + hallModel.basic!!.no)
            LogUtils.i(printTag, "厅ID：" + hallModel.basic!!.hid)
            LogUtils.i(printTag, "厅名称：" + hallModel.basic!!.name)
            LogUtils.i(printTag, "厅封面：" + hallModel.basic!!.cover)
            LogUtils.i(printTag, "厅背景ID：" + hallModel.basic!!.background_id)
            LogUtils.i(printTag, "厅是否有加密：" + hallModel.basic!!.`private`)
            LogUtils.i(printTag, "厅主ID：" + hallModel.basic!!.owner)
        }
        if (hallModel.super_mic != null) {
            LogUtils.i(printTag, """$""")
            LogUtils.i(printTag, "主持人麦位信息--->")
            for (supercModel in hallModel.super_mic!!) {
                printMicInfoLog(supercModel)
            }
        }
        if (hallModel.boss_mic != null) {
            LogUtils.i(printTag, """$""")
            LogUtils.i(printTag, "大哥麦位信息--->")
            for (bossMic in hallModel.boss_mic!!) {
                printMicInfoLog(bossMic)
            }
        }
        if (hallModel.mic != null) {
            LogUtils.i(printTag, """$""")
            LogUtils.i(printTag, "普通麦位信息--->")
            for (mic in hallModel.mic!!) {
                printMicInfoLog(mic)
            }
        }
    }

    fun printUserInfoLog(basicInfo: BaseUserModel?) {
        if (basicInfo != null) {
            LogUtils.i(printTag, "_用户ID：" + basicInfo.uid)
            LogUtils.i(printTag, "_用户角色：" + basicInfo.role)
            LogUtils.i(printTag, "_用户昵称：" + basicInfo.nickname)
            LogUtils.i(printTag, "_用户头像：" + basicInfo.avatar_url)
            LogUtils.i(printTag, "_头像相框：" + basicInfo.avatar_frame?.url)
        }
    }

    fun printMicInfoLog(micModel: HallMicModel?) {
        if (micModel != null) {
            LogUtils.i(printTag, "#")
            LogUtils.i(printTag, "麦位Position：" + micModel.number)
            LogUtils.i(printTag, "麦位是否锁定：" + micModel.lock)
            LogUtils.i(printTag, "麦位是否静音：" + micModel.prohibit)
            LogUtils.i(printTag, "用户是否静音：" + micModel.user_mute)
            if (!TextUtils.isEmpty(micModel.uid)) {
                LogUtils.i(printTag, "用户:++++++++++++" + micModel.uid)
            } else {
                LogUtils.i(printTag, "用户:无")
            }
        }
    }

    /**
     * Replaces the cached counter list and applies it to the current host, boss and regular seats
     * with updateData true, so the counters are applied even when the hall has no have_counter
     * flag. PK seats are left untouched.
     */
    fun updateMicCharmCounter(counterList: List<CharmCounterModel>?) {
        if (counterList != null) {
            mCharmCounterList.clear()
            mCharmCounterList.addAll(counterList)
        } else {
            mCharmCounterList.clear()
        }
        /**
         * 主持麦位
         */
        val super_mic = formatSuperMicCharmCounter(
            _hallSuperMicModelLiveData.value,
            counterList,
            true
        )
        // Posted, so this can be called off the main thread; the regular list also gets a full
        // adapter refresh.
        _hallSuperMicModelLiveData.postValue(super_mic)

        val boss_mic = formatSuperMicCharmCounter(_hallBossMicModelLiveData.value, counterList, true)
        _hallBossMicModelLiveData.postValue(boss_mic)

        /**
         * 普通麦
         */
        val formatMicCharmCounterList = formatMicCharmCounterList(
            _hallMicModelLiveData.value,
            counterList, true
        )

        _hallMicModelLiveData.postValue(formatMicCharmCounterList)
        _hallAdapterNotifyAllLiveData.postValue(formatMicCharmCounterList)
    }

    /**
     * Shared with updateHallMicModelList, which formats later incremental seat updates with this
     * list.
     */
    var mCharmCounterList: ArrayList<CharmCounterModel> = arrayListOf()

    /**
     * Changes the given seat in place and returns the same object. Counters are applied only when
     * updateData is true or the hall has counters; an empty list clears the seat's counter, and a
     * list without a matching uid leaves the old counter in place.
     */
    internal fun formatSuperMicCharmCounter(
        superMicModel: HallMicModel?,
        counterList: List<CharmCounterModel>?,
        updateData: Boolean = false
    ): HallMicModel? {
        val have_counter = getHallModel()?.have_counter ?: false
        return if (updateData || have_counter) {
            if (counterList.isNullOrEmpty()) {
                superMicModel?.charmCounterModel = null
            } else {
                counterList.let { charmCounterList ->
                    charmCounterList.forEach { charmCounter ->
                        if (superMicModel != null && charmCounter.uid == superMicModel.uid) {
                            superMicModel.charmCounterModel = charmCounter
                        }
                    }
                }
            }
            superMicModel
        } else {
            superMicModel
        }
    }

    /**
     * Same rules as the single-seat version applied to every seat: each counter is checked against
     * every seat and attached when the uids match.
     */
    internal fun formatMicCharmCounterList(
        micList: List<HallMicModel>?,
        counterList: List<CharmCounterModel>?,
        updateData: Boolean = false
    ): List<HallMicModel>? {
        val have_counter = getHallModel()?.have_counter ?: false
        return if (updateData || have_counter) {
            if (counterList.isNullOrEmpty()) {
                micList?.forEach {
                    it.charmCounterModel = null
                }
            } else {
                counterList.let { charmCounterList ->
                    charmCounterList.forEach { charmCounter ->
                        micList?.forEach { micModel ->
                            if (charmCounter.uid == micModel.uid) {
                                micModel.charmCounterModel = charmCounter
                            }
                        }
                    }
                }
            }
            micList
        } else {
            micList
        }
    }

    fun getOwnHallInfo(callback: ((ListModel<HallBasicInfoModel>) -> Unit)? = null) {
        repository.getOwnHallInfo(this, callback)
    }

    fun getFollowRelation(uid: String, callback: ((ListModel<FollowRelationResponse>) -> Unit)? = null) {
        repository.getFollowRelation(this, uid, callback)
    }

    /**
     * 关注管理员
     * @param follow_uid String
     */
    fun followHallAdmin(follow_uid: String) {
        repository.follow(this, follow_uid, listModelFollowUser)
    }

    /**
     * 根据引导动作发送组内消息
     * @param guideAction String
     */
    fun sendGroupMessageByGuideAction(guideAction: String?, messageInfo: MessageInfo) {
        // The two-argument form always applies the guide filters.
        sendGroupMessageByGuideAction(guideAction, messageInfo, true)
    }


    /**
     * 根据引导动作发送组内消息
     * @param guideAction String
     * @param messageInfo MessageInfo
     */
    fun sendGroupMessageByGuideActionByLocalMsg(guideAction: String?, messageInfo: MessageInfo) {
        // Local guide messages skip the filters and are marked with true as the third argument of
        // GuideMessage.
        _sendGuideMessageLiveData.postValue(
            GuideMessage(
                guideAction,
                messageInfo,
                true
            )
        )
    }

    /**
     * 根据引导动作发送组内消息
     * @param guideAction String
     * @param messageInfo MessageInfo
     * @param checkForbidden Boolean
     */
    fun sendGroupMessageByGuideAction(
        guideAction: String?,
        messageInfo: MessageInfo,
        checkForbidden: Boolean
    ) {
        // With the check on, admins and owners only get the follow-admin guide, and an invite
        // guide is dropped when the user already has any seat. Example: a member with no admin
        // rank on the host seat gets no GUIDE_INVITE.
        if (checkForbidden) {
            //管理员及以上只发送关注引导；已在麦上不发送邀请上麦引导
            if (guideAction != "GUIDE_FOLLOW_ADMIN" &&
                isAdminOrOwner()
            ) {
                return
            } else if (guideAction == "GUIDE_INVITE" && mySelfOnMic()) {
                return
            }
        }
        _sendGuideMessageLiveData.postValue(GuideMessage(guideAction, messageInfo))
    }

    /**
     * 发送引导动作
     * @param guideAction String
     */
    fun sendGuideAction(guideAction: String) {
        _sendGuideActionLiveData.postValue(guideAction)
    }

    /**
     * 榜单一键加速动作
     * @param rankingAction String
     */
    fun boostRankingAction(rankingAction: String) {
        _boostRankingActionLiveData.postValue(rankingAction)
    }

    /**
     * 获取厅元神相关数据
     * @return SudGameInfoModel?
     */
    fun getGameInfo(): SudGameInfoModel? {
        return _hallModelLiveData.value?.sud_game_info
    }


    /**
     * 拥有权限里的管理员级别或管理员级别以上
     * @return Boolean
     */
    fun isAdminOrOwnerWhenInitial(): Boolean {
        // Reads the role from the stored hall model instead of the role LiveData, so it ignores
        // any role change posted later by a SET_ADMIN signal.
        val roleLevel = HallGlobalManager.instance.getRoleLevel(_hallModelLiveData.value?.role ?: "")
        return roleLevel > 1
    }


    /**
     * 获取当前活动厅展示对象
     * @return ActNotice?
     */
    fun getActivityShow(): ActNotice? {
        return _hallModelLiveData.value?.act_notice
    }

    /**
     * 获取所有麦位内的对象
     */
    fun getAllMicModelMember(): ArrayList<ChatRoomMember> {
        // Collects the host as "HOST", the boss as "BOSS", regular seats with their seat number
        // and PK seats with position 0, in that order. Each user is copied into a UserInfo through
        // a JSON round trip.
        val user = ArrayList<ChatRoomMember>()
        _hallSuperMicModelLiveData.value?.let {
            it.user_info?.let { userModel ->
                val chatRoomMember = ChatRoomMember()
                chatRoomMember.uid = userModel.uid
                chatRoomMember.role = "HOST"
                val jsonObject = JsonUtils.toJson(userModel)
                val userModel1 = JsonUtils.fromJson(jsonObject, UserInfo::class.java)
                chatRoomMember.userinfo = userModel1
                user.add(chatRoomMember)
            }
        }
        _hallBossMicModelLiveData.value?.let {
            it.user_info?.let { userModel ->
                val chatRoomMember = ChatRoomMember()
                chatRoomMember.uid = userModel.uid
                chatRoomMember.role = "BOSS"
                val jsonObject = JsonUtils.toJson(userModel)
                val userModel1 = JsonUtils.fromJson(jsonObject, UserInfo::class.java)
                chatRoomMember.userinfo = userModel1
                user.add(chatRoomMember)
            }
        }
        _hallMicModelLiveData.value?.forEach {
            if (it.user_info != null) {
                val chatRoomMember = ChatRoomMember()
                chatRoomMember.uid = it.user_info?.uid
                chatRoomMember.mic_position = it.number
                val jsonObject = JsonUtils.toJson(it.user_info)
                val userModel = JsonUtils.fromJson(jsonObject, UserInfo::class.java)
                chatRoomMember.userinfo = userModel
                user.add(chatRoomMember)
            }
        }
        _hallPkMicModelLiveData.value?.forEach {
            if (it.user_info != null) {
                val chatRoomMember = ChatRoomMember()
                chatRoomMember.uid = it.user_info?.uid
                chatRoomMember.mic_position = 0
                val jsonObject = JsonUtils.toJson(it.user_info)
                val userModel = JsonUtils.fromJson(jsonObject, UserInfo::class.java)
                chatRoomMember.userinfo = userModel
                user.add(chatRoomMember)
            }
        }
        return user
    }

    /**
     * 厅共享开关
     * @param action Boolean true 共享 false 关闭共享
     * @param callback Function1<ListModel<Any>, Unit>
     */
    fun togetherAction(hid: String, action: Boolean, callback: (ListModel<Any>) -> Unit) {
        // Passes an empty game id together with the share flag, while the private overload below
        // passes a game id and a null flag.
        repository.togetherAction(hid, "", action, this, callback)
    }

    /**
     * 开始和结束厅的共同游玩
     * @param gameId String?
     * @param callback Function1<ListModel<Any>, Unit>
     */
    private fun togetherAction(hallId: String, gameId: String?, callback: (ListModel<Any>) -> Unit) {
        repository.togetherAction(hallId, gameId, null, this, callback)
    }

    /**
     * 开始共同游玩
     * @param gameId String
     * @param callback Function1<ListModel<Any>, Unit>
     */
    fun startPlayTogether(hallId: String, gameId: String, callback: (ListModel<Any>) -> Unit) {
        togetherAction(hallId, gameId, callback)
    }


    /**
     * 结束共同游玩
     * @param callback Function1<ListModel<Any>, Unit>
     */
    fun endPlayTogether(hallId: String, callback: (ListModel<Any>) -> Unit) {
        togetherAction(hallId, null, callback)
    }

    /**
     * Destroys the game before dropping the reference; called from setLeaveHall and from
     * onCleared.
     */
    fun clearSudGameView() {
        sudGameView?.destroyMG()
        sudGameView = null

    }

    override fun onCleared() {
        super.onCleared()
        clearSudGameView()
    }

    /**
     * Set by joinHall and keepJoinHall on their first attempt only.
     */
    var joinHallTime = 0L
    fun checkEmptySpeakers(uid: String) {
    }

    fun findOnMicMembers(uid: String?): ChatRoomMember? {
        return null
    }


}
