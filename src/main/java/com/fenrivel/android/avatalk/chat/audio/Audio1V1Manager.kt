/*
 * Runs one-to-one audio calls on top of Agora RTM call invitations and an RTC voice channel,
 * tracking a single call at a time in mCallStatus. An outgoing call starts in local1V1StartCall
 * and can be timed by TimeoutDown. An incoming invitation reaches mRtmCallEventListener, is handed
 * to mHandler so it runs on the main thread, and is then either refused as busy or stored and
 * shown in Audio1V1Activity. Once a call is agreed, joinChatRoom joins RTC and an RTM channel, and
 * leaveChatRoom or a peer leaving tears it down. Nearly every transition posts true to
 * keepStatusChangeLiveData and notifies the listener factories, and timeouts, cancels and refusals
 * are reported over HTTP. initManager must run first, because it fetches the RtmCallManager and
 * creates the delegate that reportHttpData requires.
 */
package com.fenrivel.android.avatalk.chat.audio

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.fenrivel.android.avatalk.agora.AgoraRTCManager
import com.fenrivel.android.avatalk.agora.AgoraRTMManager
import com.fenrivel.android.avatalk.agora.listener.RtmMemberListener
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.chat.ChatManager
import com.fenrivel.android.avatalk.chat.IManager
import com.fenrivel.android.avatalk.chat.audio.business.Audio1V1DelegateImpl
import com.fenrivel.android.avatalk.chat.audio.business.Local1V1ListenerFactory
import com.fenrivel.android.avatalk.chat.audio.business.Remote1V1ListenerFactory
import com.fenrivel.android.avatalk.chat.audio.listener.Local1V1Listener
import com.fenrivel.android.avatalk.chat.audio.listener.Remote1V1Listener
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1CallModel
import com.fenrivel.android.avatalk.chat.meetu.model.ErrorResult
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.voice.ui.Audio1V1Activity

import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmCallManager

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * As a Kotlin object, all call state is shared process-wide by every caller; initManager and
 * destroyManager are the only places that reset everything, including returning the status to
 * DEFAULT.
 */
object Audio1V1Manager : IManager {

    const val TAG = "Audio1V1Manager"
    /**
     * These are the Message.what codes for mHandler: 1 carries a received RemoteInvitation in obj,
     * and 2 only stops the outgoing-call timeout.
     */
    const val WHAT_REMOTE_RECEIVE = 1
    const val WHAT_LOCAL_ACCEPT = 2

    /**
     * The status lifecycle is DEFAULT after init or destroy, CALLING while our invitation is
     * outstanding, RECEIVE while an incoming one rings, PHONE once accepted, and END after any
     * termination. END persists until the next call or reset, so isCalling and isOnline are both
     * false in END.
     */
    const val CALL_STATUS_DEFAULT = 0
    const val CALL_STATUS_CALLING = 1
    const val CALL_STATUS_RECEIVE = 2
    const val CALL_STATUS_PHONE = 3 // 接受 呼出均为此状态
    const val CALL_STATUS_END = 4

    /**
     * Holds one of the CALL_STATUS_* values. It is written from RTM callbacks, the main-thread
     * handler, the timer and the public methods alike.
     */
    var mCallStatus: Int = 0

    private var mRtmCallManager: RtmCallManager? = null
    /**
     * The outgoing and incoming invitations of the current call. Callbacks compare against them
     * (calleeId, channelId) to decide whether an event belongs to the active call, so they are
     * nulled whenever a call ends.
     */
    private var mLocalInvitation: LocalInvitation? = null
    private var mRemoteInvitation: RemoteInvitation? = null

    /**
     * Bound to the main looper, so incoming-call handling, which may start an Activity, and timer
     * cancellation run on the UI thread whatever thread delivered the RTM callback.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_REMOTE_RECEIVE -> {//被叫
                    val bean = msg.obj
                    mainThreadRemoteInvitationReceived(bean as? RemoteInvitation)
                }
                WHAT_LOCAL_ACCEPT -> {//主叫
                    // The callee accepted, so the timer is stopped; otherwise its onFinish would
                    // still mark the call END and cancel the invitation.
                    cancelTimeoutDown()
                }
            }
        }
    }

    /**
     * Besides its own lifecycle, this field acts as a gate: reportHttpData sends nothing while it
     * is null, that is, before initManager or after destroyManager.
     */
    private var m1V1Delegate : Audio1V1DelegateImpl? = null

    /**
     * Resets all call state, then obtains the RtmCallManager from the RTM client. If the client is
     * null, mRtmCallManager stays null, and the call methods either return or go to their failure
     * branches.
     */
    override fun initManager() {
        mCallStatus = CALL_STATUS_DEFAULT
        m1V1Delegate = Audio1V1DelegateImpl()
        mLocalInvitation = null
        mRemoteInvitation = null
        cancelTimeoutDown()
        mRtmCallManager = AgoraRTMManager.getInstance().rtmClient?.rtmCallManager
        // Routes every invitation callback into mRtmCallEventListener; destroyManager detaches it
        // again.
        mRtmCallManager?.setEventListener(mRtmCallEventListener)
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
    }

    /**
     * Mirrors initManager: destroys the delegate, which also disables HTTP reporting, and detaches
     * the RTM listener so later invitation callbacks no longer reach this object.
     */
    override fun destroyManager() {
        mCallStatus = CALL_STATUS_DEFAULT
        if (m1V1Delegate != null) {
            m1V1Delegate!!.onDestroy()
            m1V1Delegate = null
        }
        mLocalInvitation = null
        mRemoteInvitation = null
        cancelTimeoutDown()
        if (mRtmCallManager != null) {
            mRtmCallManager?.setEventListener(null)
            mRtmCallManager = null
        }
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
    }

    /**
     * Only an accepted, ongoing call counts as online; ringing in either direction does not.
     */
    override fun isOnline(): Boolean {
        return mCallStatus == CALL_STATUS_PHONE
    }

    /**
     * True in both ringing directions, outgoing (CALLING) and incoming (RECEIVE).
     */
    fun isCalling(): Boolean {
        return mCallStatus == CALL_STATUS_CALLING || mCallStatus == CALL_STATUS_RECEIVE
    }

    //region Function接口

    private var mTimeoutDown: TimeoutDown? = null
    /**
     * The time is in seconds, and any running timer is cancelled and replaced. For example,
     * setLocalCallCountTime(30) builds a 30000 ms timer with 1000 ms ticks, so onFinish fires
     * after 30 s unless it is cancelled first.
     */
    fun setLocalCallCountTime(time: Int) {
        if (mTimeoutDown != null) mTimeoutDown?.cancel()
        mTimeoutDown = TimeoutDown(time)
        mTimeoutDown?.start()
    }

    /**
     * A countdown that ends an unanswered outgoing call; only onFinish does work.
     */
    private class TimeoutDown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {

        }

        /**
         * Marks the call END even when no outgoing invitation exists. When one does exist, it
         * reports TIMEOUT, clears the field and asks RTM to cancel it, and local listeners get a
         * null failure if there is no manager or the cancel fails.
         */
        override fun onFinish() {
            mCallStatus = CALL_STATUS_END
            WecoEventViewModel.getInstance().keepStatusChangeLiveData
                .postValue(true)
            val invitation = mLocalInvitation
            if (null != invitation) {
                reportHttpData(invitation.channelId, "TIMEOUT")
                mLocalInvitation = null
                if (mRtmCallManager == null) {
                    mLocalListenerFactory.addLocalFailListener(null)
                }
                mRtmCallManager?.cancelLocalInvitation(invitation, object : ResultCallback<Void> {
                    override fun onSuccess(bean: Void?) {
                        LogUtils.i(TAG, "onSuccess-timeout-cancel:")
                    }

                    override fun onFailure(bean: ErrorInfo?) {
                        mLocalListenerFactory.addLocalFailListener(null)
                    }
                })
            }
        }

        /**
         * Converts seconds to milliseconds. The multiplication happens in Int before toLong, so
         * maxTime must stay below about 2,147,483 seconds to avoid overflowing.
         */
        constructor(maxTime: Int) : this((maxTime * 1000).toLong(), 1000)
    }

    /**
     * 1V1主动呼叫
     *
     * @param uid
     * @param channel
     */
    fun local1V1StartCall(uid: String, channel: String) {
        // Starting a call while an incoming invitation rings does not dial; it declines the
        // ringing call (reported as DECLINED) and returns.
        if (mCallStatus == CALL_STATUS_RECEIVE) {
            remote1V1Refuse(mRemoteInvitation?.channelId)
            return
        }

        // A second start while our invitation is still outstanding acts as a toggle and cancels
        // that invitation instead of dialling again.
        if (mCallStatus == CALL_STATUS_CALLING) {
            local1V1Cancel(mLocalInvitation?.channelId)
            return
        }

        // Without an RTM call manager nothing happens, and the status is left unchanged.
        if (mRtmCallManager == null) return

        val localInvitation: LocalInvitation? = mRtmCallManager?.createLocalInvitation(uid)

        // The channel is set on the invitation itself so the callee receives it; later reports and
        // the timeout read it back from mLocalInvitation.
        this@Audio1V1Manager.mLocalInvitation = localInvitation
        mLocalInvitation?.channelId = channel
        mCallStatus = CALL_STATUS_CALLING
        // The result of the send comes here, while acceptance, refusal and other peer responses
        // arrive later in mRtmCallEventListener.
        mRtmCallManager?.sendLocalInvitation(mLocalInvitation, object :
            ResultCallback<Void> {
            override fun onSuccess(bean: Void?) {
                LogUtils.i(TAG, "onSuccess-call:")
            }

            override fun onFailure(bean: ErrorInfo?) {
                if (bean != null) {
                    LogUtils.e(TAG, "onFailure-call:" + bean.errorCode + "==" + bean.errorDescription)
                }
                // On a send failure the timer is stopped and the call state is cleared. Local
                // listeners get the RTM error code as a string, or null if no ErrorInfo was given.
                cancelTimeoutDown()
                mLocalInvitation = null
                mCallStatus = CALL_STATUS_END
                mLocalListenerFactory.addLocalFailListener(
                    if (bean != null) ErrorResult(bean.errorCode.toString()) else null
                )
                WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
            }
        })
        // Posted immediately after the send is issued, before its result is known, so observers
        // already see CALLING.
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
    }

    /**
     * 1v1取消呼叫
     *
     * @param channel
     */
    fun local1V1Cancel(channel: String?) {
        // The timer is stopped first so it cannot also report TIMEOUT for the same call.
        cancelTimeoutDown()
        // CANCELED is reported even when there is no invitation to cancel; reportHttpData skips
        // only a null channel or type.
        reportHttpData(channel, "CANCELED")
        // With nothing to cancel, the call is ended locally and local listeners get a null
        // failure.
        if (mRtmCallManager == null || mLocalInvitation == null) {
            mCallStatus = CALL_STATUS_END
            mLocalListenerFactory.addLocalFailListener(null)
        } else {
            // The status turns END right away without waiting for RTM, while mLocalInvitation is
            // cleared only when the cancel succeeds.
            mRtmCallManager?.cancelLocalInvitation(mLocalInvitation, object :
                ResultCallback<Void> {
                override fun onSuccess(bean: Void?) {
                    LogUtils.i(TAG, "onSuccess-cancel:")
                    mLocalInvitation = null
                }

                override fun onFailure(bean: ErrorInfo?) {
                    if (bean != null) {
                        LogUtils.e(TAG,
                            "onFailure-cancel:" + bean.errorCode + "==" + bean.errorDescription
                        )
                    }
                }
            })
            mCallStatus = CALL_STATUS_END

        }
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
    }


    /**
     * The public form declines the stored incoming invitation as DECLINED rather than BUSY.
     */
    fun remote1V1Refuse(channel: String?) {
        remote1V1Refuse(channel, mRemoteInvitation, false)
    }

    /**
     * 1V1拒绝接受
     */
    private fun remote1V1Refuse(channel: String?, invitation: RemoteInvitation?, isBusy: Boolean) {
        // BUSY marks automatic rejections from the incoming-call filter, and DECLINED marks a
        // refusal made by the user.
        if (isBusy) {
            reportHttpData(channel, "BUSY")
        } else {
            reportHttpData(channel, "DECLINED")
        }
        if (mRtmCallManager != null && invitation != null) {
            mRtmCallManager?.refuseRemoteInvitation(invitation, object : ResultCallback<Void> {
                override fun onSuccess(bean: Void?) {
                    LogUtils.i(TAG, "onSuccess-refuse:-" + Thread.currentThread().name)
                }

                override fun onFailure(bean: ErrorInfo?) {
                    if (bean != null) {
                        LogUtils.e(
                            TAG,
                            "onFailure-refuse:" + bean.errorCode + "==" + bean.errorDescription
                        )
                    }
                }
            })
            // The status ends only when the refused channel matches the stored incoming
            // invitation. Example: in PHONE with a stored channel "a", a second invitation on "b"
            // refused as BUSY leaves the status at PHONE.
            val end: Boolean = mRemoteInvitation?.channelId?.equals(channel) == true
            if (end) {
                mCallStatus = CALL_STATUS_END
            }
        } else {
            // Nothing can be refused through RTM here. If the channel is the current call's, the
            // call is still ended locally, and remote listeners get a null failure.
            val end: Boolean = mRemoteInvitation?.channelId?.equals(channel) == true
            if (end) {
                mCallStatus = CALL_STATUS_END
                mRemoteListenerFactory.addRemoteFailListener(null)
            }
        }

        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
    }

    /**
     * 1v1同意接受
     */
    fun remote1V1Accept() {
        // Without a manager or a ringing invitation, accepting only notifies remote listeners of a
        // null failure, and the status is left as it was.
        if (mRtmCallManager == null || mRemoteInvitation == null) {
            mRemoteListenerFactory.addRemoteFailListener(null)
        } else {
            // Set to PHONE optimistically before RTM answers; the failure callback below reverts
            // it to END.
            mCallStatus = CALL_STATUS_PHONE
            mRtmCallManager?.acceptRemoteInvitation(mRemoteInvitation, object : ResultCallback<Void> {
                override fun onSuccess(bean: Void?) {
                    LogUtils.i(TAG, "onSuccess-accept")
                }

                override fun onFailure(bean: ErrorInfo?) {
                    if (bean != null) {
                        LogUtils.e(
                            TAG,
                            "onFailure-accept:" + bean.errorCode + "==" + bean.errorDescription
                        )
                    }
                    mCallStatus = CALL_STATUS_END
                    mRemoteListenerFactory.addRemoteFailListener(
                        if (bean != null) ErrorResult(bean.errorCode.toString()) else null
                    )
                    WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
                }
            })
        }
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
    }


    /**
     * 建立RTC链接
     *
     * @param channel
     * @param rtc_token
     */
    fun joinChatRoom(channel: String?, rtc_token: String?) {
        // Both the channel and the token are required; if either is missing the call silently
        // stays in its current state.
        if (channel == null || rtc_token == null) return
        // In order: stop the outgoing timeout, join RTC with the token, open the microphone, join
        // the RTM channel, then watch its members so that a peer leaving ends the call.
        cancelTimeoutDown()
        mCallStatus = CALL_STATUS_PHONE
        AgoraRTCManager.getInstance()
            .joinRtcChannel(rtc_token, channel)
        AgoraRTCManager.getInstance().onMic()
        AgoraRTMManager.getInstance().createRtmChannel(channel)
        initRtmMemberListener()
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
    }

    /**
     * Passes the speaker or hands-free choice straight to the RTC manager.
     */
    fun setHandsFree(isHandsFree: Boolean) {
        AgoraRTCManager.getInstance().setHandsFree(isHandsFree)
    }


    /**
     * 1V1聊天结束，关闭RTC链接
     */

    fun leaveChatRoom() {
        // Call state is cleared first, then the mic is turned off, RTC and the RTM channel are
        // left, the floating window is closed, and the member listener is removed so later member
        // events cannot touch the state.
        mCallStatus = CALL_STATUS_END
        mLocalInvitation = null
        mRemoteInvitation = null

        AgoraRTCManager.getInstance().offMic()


        AgoraRTCManager.getInstance().leaveChatRoom()

        AgoraRTMManager.getInstance().leaveRtmChannel()

        Audio1V1FloatManager.onDestory()

        AgoraRTMManager.getInstance().setRtmMemberListener(null)

        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
    }


    /**
     * 用户加入退出Rtm监听
     *
     */
    private fun initRtmMemberListener() {
        // Installed by joinChatRoom for the call's RTM channel; the channelId arguments are not
        // checked.
        AgoraRTMManager.getInstance().setRtmMemberListener(object : RtmMemberListener {
            override fun joinChannel() {

            }

            override fun onMemberJoined(userId: String, channelId: String) {
                // Announces the joined user id on EventBus with event code 37.
                EventBus.getDefault().post(MessageEvent(37, userId))
            }

            // The other party leaving ends the call locally: state is cleared, the floating window
            // closes, and the user id is posted on EventBus with event code 36.
            override fun onMemberLeft(userId: String, channelId: String) {
                mCallStatus = CALL_STATUS_END
                mLocalInvitation = null
                mRemoteInvitation = null
                Audio1V1FloatManager.onDestory()

                EventBus.getDefault().post(MessageEvent(36, userId))
                WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
            }

        })
    }

    //endregion

    //region 对外提供监听

    @Synchronized
    fun registerLocalListener(listener: Local1V1Listener?) {
        // The register and unregister methods lock on the Audio1V1Manager object. The factories
        // hold the listeners, and this file calls their add…Listener methods to fan each call
        // event out to them.
        mLocalListenerFactory.add(listener)
    }

    @Synchronized
    fun unRegisterLocalListener(listener: Local1V1Listener?) {
        mLocalListenerFactory.remove(listener)
    }

    @Synchronized
    fun registerRemoteListener(listener: Remote1V1Listener?) {
        mRemoteListenerFactory.add(listener)
    }

    @Synchronized
    fun unRegisterRemoteListener(listener: Remote1V1Listener?) {
        mRemoteListenerFactory.remove(listener)
    }

    /**
     * Initialised with the object and never replaced, so registrations survive initManager and
     * destroyManager.
     */
    private val mLocalListenerFactory: Local1V1ListenerFactory = Local1V1ListenerFactory()
    private val mRemoteListenerFactory: Remote1V1ListenerFactory = Remote1V1ListenerFactory()

    //endregion
    private var mRtmCallEventListener = object : RtmCallEventListener {
        override fun onLocalInvitationReceivedByPeer(bean: LocalInvitation?) {
            LogUtils.i(TAG, "listener-onLocalInvitationReceivedByPeer")
        }

        // The callee accepted our call. Stopping the timer goes through mHandler so it happens on
        // the main thread.
        override fun onLocalInvitationAccepted(
            bean: LocalInvitation?,
            response: String?
        ) {
            LogUtils.i(TAG, "listener-onLocalInvitationAccepted")
            mLocalListenerFactory.addLocalAcceptedListener(bean)
            mCallStatus = CALL_STATUS_PHONE
            mHandler?.sendEmptyMessage(WHAT_LOCAL_ACCEPT)
        }

        override fun onLocalInvitationRefused(
            bean: LocalInvitation?,
            response: String?
        ) {
            LogUtils.i(TAG, "listener-onLocalInvitationRefused")

            // The callee declined, so the outgoing invitation is dropped and the call ends.
            mLocalInvitation = null
            mLocalListenerFactory.addLocalReceiveRefuseListener(bean)
            mCallStatus = CALL_STATUS_END
            WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
        }

        // mLocalInvitation is not cleared here; the success callback in local1V1Cancel clears it.
        override fun onLocalInvitationCanceled(bean: LocalInvitation?) {
            LogUtils.i(TAG, "listener-onLocalInvitationCanceled")
            mLocalListenerFactory.addLocalCancelListener()
            mCallStatus = CALL_STATUS_END
            WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)

        }

        override fun onLocalInvitationFailure(
            bean: LocalInvitation?,
            errorCode: Int
        ) {
            LogUtils.i(TAG, "listener-onLocalInvitationFailure")
            mLocalInvitation = null
            // The SDK's integer error code is handed to listeners as a string inside ErrorResult.
            mLocalListenerFactory.addLocalFailListener(ErrorResult(errorCode.toString()))
            mCallStatus = CALL_STATUS_END

            WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)

        }


        override fun onRemoteInvitationReceived(bean: RemoteInvitation?) {
            LogUtils.i(TAG, "listener-onRemoteInvitationReceived")

            // Only hands off to the main thread; all filtering happens in
            // mainThreadRemoteInvitationReceived.
            syncOnRemoteInvitationReceived(bean)
        }

        // RTM confirms our acceptance of the incoming invitation, so the call becomes PHONE.
        override fun onRemoteInvitationAccepted(bean: RemoteInvitation?) {
            LogUtils.i(TAG, "listener-onRemoteInvitationAccepted")
            mRemoteListenerFactory.addRemoteAcceptListener(bean)
            mCallStatus = CALL_STATUS_PHONE
            WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
        }

        override fun onRemoteInvitationRefused(bean: RemoteInvitation?) {
            LogUtils.i(TAG, "listener-onRemoteInvitationRefused")
            val localInvitation = mLocalInvitation
            // The refusal is acted on only if it comes from the person we are calling, or if it is
            // on the stored incoming channel. Any other refusal, such as one for a second
            // invitation rejected as busy, is ignored.
            if (null != localInvitation
                && null != localInvitation.calleeId
                && localInvitation.calleeId == bean?.callerId
            ) {//通知主叫难度状态
                mRemoteListenerFactory.addRemoteRefuseListener(bean)
                mCallStatus = CALL_STATUS_END
                WecoEventViewModel.getInstance().keepStatusChangeLiveData
                    .postValue(true)
            } else if (null != mRemoteInvitation
                && null != mRemoteInvitation!!.channelId && mRemoteInvitation!!.channelId == bean?.channelId
            ) {
                mRemoteListenerFactory.addRemoteRefuseListener(bean)
                mCallStatus = CALL_STATUS_END
                WecoEventViewModel.getInstance().keepStatusChangeLiveData
                    .postValue(true)
            }
        }

        // The caller withdrew the invitation. No channel match is checked, so the call is always
        // marked END.
        override fun onRemoteInvitationCanceled(bean: RemoteInvitation?) {
            LogUtils.i(TAG, "listener-onRemoteInvitationCanceled")
            mRemoteListenerFactory.addRemoteReceiveCancelListener(bean)
            mCallStatus = CALL_STATUS_END
            WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)

        }

        override fun onRemoteInvitationFailure(
            bean: RemoteInvitation?,
            errorCode: Int
        ) {
            LogUtils.i(TAG, "listener-onRemoteInvitationFailure")
            // Uses the same matching as onRemoteInvitationRefused: only failures for the current
            // call's peer or channel end the call.
            if (null != mLocalInvitation
                && null != mLocalInvitation!!.calleeId
                && mLocalInvitation!!.calleeId == bean?.callerId
            ) {//通知主叫难度状态
                mRemoteListenerFactory.addRemoteFailListener(ErrorResult(errorCode.toString()))
                mCallStatus = CALL_STATUS_END
                WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)

            } else if (null != mRemoteInvitation
                && null != mRemoteInvitation!!.channelId && mRemoteInvitation!!.channelId == bean?.channelId
            ) {
                mRemoteListenerFactory.addRemoteFailListener(ErrorResult(errorCode.toString()))
                mCallStatus = CALL_STATUS_END
                WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)
            }
        }


    }

    @Synchronized
    fun syncOnRemoteInvitationReceived(bean: RemoteInvitation?) {
        if (mHandler != null) {
            val msg: Message = Message().also {
                it.what = WHAT_REMOTE_RECEIVE
                it.obj = bean
            }
            mHandler!!.sendMessage(msg)
        }
    }

    //region 来电过滤

    private fun isReceiveFilter(): Boolean {
        //当前已有其他的通话存在 拒绝
        //当前是否登陆
        val userInfo: UserInfo? = UserInfoManager.getInstance().userInfo
        // True means the invitation should be refused as busy. That happens when a call is already
        // ringing or active, no user is loaded, the user is not logged in, or ChatManager reports
        // another chat. DEFAULT and END let it through.
        return (mCallStatus == CALL_STATUS_CALLING
                || mCallStatus == CALL_STATUS_PHONE
                || mCallStatus == CALL_STATUS_RECEIVE
                || userInfo == null
                || !UserInfoManager.getInstance().isLogin
                || ChatManager.isChatting())
    }

    //endregion

    /**
     * 主线程进行RTM消息处理
     *
     * @param bean
     */
    private fun mainThreadRemoteInvitationReceived(bean: RemoteInvitation?) {
        // Runs on the main thread via mHandler, and decides between refusing the invitation as
        // BUSY and ringing.
        LogUtils.i(TAG, "listener-onRemoteInvitationReceived-mainThread:$mCallStatus")

        // If the person we are dialling or talking to calls us at the same time, their invitation
        // is refused as BUSY. Because its channel differs from the stored one, our own status
        // stays as it is.
        if (mCallStatus == CALL_STATUS_CALLING || mCallStatus == CALL_STATUS_PHONE) {
            val end: Boolean = bean?.callerId?.equals(mLocalInvitation?.calleeId) == true
            if (end) {
                remote1V1Refuse(
                    bean?.channelId ?: null,
                    bean,
                    true
                )
                return
            }

        }
        if (isReceiveFilter()) {
            remote1V1Refuse(
                bean?.channelId ?: null,
                bean,
                true
            )
            return
        }
        // The invitation passed the filter: it becomes the stored incoming call, listeners are
        // told, and the incoming-call screen opens.
        mCallStatus = CALL_STATUS_RECEIVE
        mRemoteInvitation = bean
        mRemoteListenerFactory.addRemoteReceivedListener(bean)
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.postValue(true)

        // A null invitation still sets RECEIVE and notifies listeners, but no call screen is
        // started.
        if (bean != null){
            val receiveModel: Audio1V1CallModel = Audio1V1CallModel()
            receiveModel.setFriendId(bean?.callerId)
            receiveModel.setChannel(bean?.channelId)
            Audio1V1Activity.startReceiveCall(WecoModule.context, receiveModel)
        }

    }


    /**
     * The timer is cancelled but its reference is kept; setLocalCallCountTime replaces it.
     */
    private fun cancelTimeoutDown() {
        mTimeoutDown?.cancel()
    }

    /**
     * Posts {"channel", "state"} as JSON to v1/conversation/state with null callbacks, so the
     * response is ignored. Nothing is sent without a delegate, and exceptions from building or
     * posting are swallowed.
     */
    fun reportHttpData(channel: String?, type: String?) {
        if (type == null || channel == null) return
        if (m1V1Delegate == null) return
        try {
            val jsonObject = JSONObject()
            jsonObject.put("channel", channel)
            jsonObject.put("state", type)
            HttpUtils.post(WecoModule.context, "v1/conversation/state", jsonObject, null, null)
        } catch (e: Exception) {
        }
    }
}
