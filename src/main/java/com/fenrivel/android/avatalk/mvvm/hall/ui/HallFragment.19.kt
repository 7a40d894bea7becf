package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.dialog.upgrade.ChatroomBigUpgradeDialog
import com.fenrivel.android.avatalk.dialog.upgrade.ChatroomUpgradeDialog
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftDialogV2
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallAppointmentDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallMemberListDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallPersonalCardDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallRankDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.HallAppointmentListener
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.HallPersonalCardListener
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.utils.Constants

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {
    var hallId = ""
    private lateinit var TAG: String

    private var currentIsPkModel: Boolean = false //是否是当前语聊房pk
    private var pkDetailInfo: PKDetailResponseModel? = null //PK数据

    private lateinit var showGiftDialogType: DialogType  //弹出礼物弹窗,送礼对象 类型

    private var mGiftDialogV2: GiftDialogV2? = null


    private var giftSendBatterType: String? = null  //礼物弹窗 用来上报 参数


    var mChatroomUpgradeDialog: ChatroomUpgradeDialog? = null  //等级升级 小弹窗

    var mChatroomBigUpgradeDialog: ChatroomBigUpgradeDialog? = null   //等级升级 大弹窗

    private lateinit var hallBaseViewModel: HallBaseViewModel

    private lateinit var hallPersonalCardListener: HallPersonalCardListener

    /**
     * 公共弹窗列表
     */

    /**
     * 点击成员 弹出个人信息卡
     * @param uid 成员id
     */
    private fun showPersonalCardDialog(uid: String, micType: HallMicTypeEnum) {
        val hallPersonalCardDialog = HallPersonalCardDialog(
            AppManager.get().topActivity, uid, micType
        )

        hallPersonalCardDialog.setChatRoomActionListener(hallPersonalCardListener)

        //下麦回调
        hallPersonalCardDialog.setOffMicCallback {
            // The off-mic event is reported before branching, so it is logged even if the user
            // then cancels the PK confirmation.
            offMicEvent("主动下麦", false)
            // Only a user on a PK mic, during an active PK, leaving a MIC_PK seat, gets a
            // confirmation first. Every other case sends the off-mic request at once.
            if (checkUserIsPkMic(it)) {
                if (micType == HallMicTypeEnum.MIC_PK) {
                    showLeaveOffMicTipDialog(it, micType)
                    return@setOffMicCallback
                }
            }
            hallBaseViewModel.httpHallSetOffMic(it, micType)
        }
        //邀请下麦回调
        hallPersonalCardDialog.setOffMicOtherCallback {
            micOperationOtherEvent("other_homepage_close_on_mic_event")
        }
        //禁言回调
        hallPersonalCardDialog.setMuteOtherCallback {
            micOperationOtherEvent("other_homepage_ban_notes_event")
        }
        //踢出回调
        hallPersonalCardDialog.setKickOtherCallback {
            micOperationOtherEvent("other_homepage_drive_event")
        }
        //闭麦回调
        hallPersonalCardDialog.setLockOtherCallback {
            micOperationOtherEvent("other_homepage_lock_on_mic_event")
        }

        //上麦回调
        hallPersonalCardDialog.setOnMicClickCallback {
            onMicEvent("弹窗邀请")
        }

        hallPersonalCardDialog.show(childFragmentManager, "showPersonalCardDialog")
    }

    /**
     * 比较消息里的pkid 跟 detail是否是同一个 true 不是
     */
    private fun checkIsNotSamePkBy(pkId: Int): Boolean {
        val hallPkId = pkDetailInfo?.id ?: 0
        // 1.如果消息的 pkid > 0 2. 当前不在pk 或者 pkid != 消息的pkid 那么返回 true
        return if (pkId > 0 && (!currentIsPkModel || currentIsPkModel && pkId != hallPkId)) {
            true
        } else false
    }

    /**
     * 检测用户是否在pk麦位
     */
    private fun checkUserIsPkMic(uid: String): Boolean {
        var checkUserIsPkMic = hallBaseViewModel.checkOnPkMicList(uid)
        // All four must hold: PK mode, PK detail loaded, PK status 1, and the uid on the PK mic
        // list. The list check above runs even when the others already fail.
        return currentIsPkModel && pkDetailInfo != null && pkDetailInfo?.status == 1 && checkUserIsPkMic
    }

    /**
     * 显示下麦弹窗
     * @param uid 成员id
     */
    private fun showLeaveOffMicTipDialog(uid: String, micType: HallMicTypeEnum) {
        val msg = ResourcesUtils.getStr(R.string.pk_mic_on_tips)
        val cancel = ResourcesUtils.getStr(R.string.cancel)
        val sure = ResourcesUtils.getStr(R.string.confirm)
        DialogUtil.showCommonDialog(context, msg, cancel, sure, null) {
            // Drops a fast repeat tap on confirm, so the off-mic request is not sent twice.
            if (!ButtonUtils.isFastDoubleClick()) {
                hallBaseViewModel.httpHallSetOffMic(uid, micType)
            }
        }
    }


    private fun showLeaveOnMicTipDialog(
        isSuper: Boolean, isBoss: Boolean, mickNumber: Int, micType: HallMicTypeEnum
    ) {
        val msg = ResourcesUtils.getStr(R.string.pk_mic_on_tips)
        val cancel = ResourcesUtils.getStr(R.string.cancel)
        val sure = ResourcesUtils.getStr(R.string.confirm)
        DialogUtil.showCommonDialog(context, msg, cancel, sure, null) {
            // No double-click guard here, unlike the off-mic confirmation.
            onMic(isSuper, isBoss, mickNumber, micType)
        }
    }

    //离开语聊房提示
    private fun showLeaveHallTipDialog() {
        val msg = ResourcesUtils.getStr(R.string.pk_mic_leave_tips)
        val cancel = ResourcesUtils.getStr(R.string.cancel)
        val sure = ResourcesUtils.getStr(R.string.confirm)
        DialogUtil.showCommonDialog(context, msg, cancel, sure, null) {
            settingQuitHall()
        }
    }

    /**
     * 弹窗
     */
    private fun showAppointmentDialog(uid: String, data: RoleGetModel) {
        val hallMemberListDialog = HallAppointmentDialog(
            AppManager.get().topActivity, uid, data
        )
        hallMemberListDialog.setChatRoomActionListener(object : HallAppointmentListener {
            override fun menuOnAppointment(role: String) {
                hallId?.let { hallId ->
                    if (role == Constants.HallRole.SUPER) {
                        hallBaseViewModel.hallSetAdmin(hallId, uid, "super")
                    } else if (role == Constants.HallRole.ADMIN) {
                        hallBaseViewModel.hallSetAdmin(hallId, uid, "admin")
                    }
                }
            }
        })
        hallMemberListDialog.show(childFragmentManager, "HallAppointmentDialog")
    }

    /**
     * 网络请求失败时，主动离开房间的弹框
     */
    private fun showLeaveAsNetworkErrDialog() {
        val msg = ResourcesUtils.getStr(R.string.net_work_err)
        val sure = ResourcesUtils.getStr(R.string.confirm)
        // Only a confirm button is offered, and confirming quits the hall.
        DialogUtil.showCommonDialog(context, msg, sure) {
            userQuitHall()
        }
    }

    //点击头像后打开礼物赠送 单个发送 uid +"",fromSource: String?入口
    private fun showGiftBackDialog(uid: String, fromSource: String? = "语聊房") {
        // The source and dialog type are stored before the dialog opens, so the send callback and
        // reporting read this call's values.
        giftSendBatterType = fromSource
        showGiftDialogType = DialogType.SINGLE_USER
        // The receiver list holds just this one uid.
        getMGiftViewModel().setReceiverUid(listOf(uid))
        //单个剧中
        mGiftDialogV2 = GiftDialogV2.showSinglePeople(hallBaseViewModel.hallId, giftSendBatterType) { _ , count ->
            getMGiftViewModel().sendGifts(hallBaseViewModel.hallId, count)
        }
        mGiftDialogV2?.show(childFragmentManager, "showSinglePeople")
    }


    /**
     * 显示所有房间成员
     */
    private fun showHallMemberListDialog() {
        hallId?.let { hallId ->
            val hallMemberListDialog = HallMemberListDialog(
                hallId,
                hallBaseViewModel.hallName,
                hallBaseViewModel.roomMemberNum,
                false,
            )
            hallMemberListDialog.show(childFragmentManager, "HallMemberListDialog")
        }
    }



    /**
     * 显示邀请直播观众
     * @param micNumber 麦位号
     */
    private fun showHallInviteOnmicMemberListDialog(micType: HallMicTypeEnum, micNumber: Int) {
        hallId?.let { hallId ->
            val hallMemberListDialog = HallMemberListDialog(
                hallId, hallBaseViewModel.hallName, hallBaseViewModel.roomMemberNum, true
            )
            hallMemberListDialog.setOnInviteMicClickListener { uid ->
                hallBaseViewModel.httpHallMicInviteUp(uid, micNumber, false, micType)
            }
            hallMemberListDialog.show(childFragmentManager, "showHallInviteOnmicMemberListDialog")
        }
    }

    /**
     * 排行榜弹窗
     */
    private var hallRankDialog: HallRankDialog? = null
    private fun showRankListDialog() {
        hallBaseViewModel.hallId?.let { hallId ->
            val enableUpdate = hallRankDialog?.isVisible ?: false
            // An open rank dialog is dismissed and replaced, so repeated taps never stack two of
            // them.
            if (enableUpdate) {
                hallRankDialog?.dismiss()
            }
            hallRankDialog = HallRankDialog(hallId, 0, "daily")
            hallRankDialog?.show(childFragmentManager, "HallRankDialog")
        }
    }

    /**
     * 更新"自己"的状态
     *
     * @param isMute        是麦克风开/关
     * @param isMicUpGaming 是否禁言
     */
    private fun updateMySelfStatus(isMute: Boolean, isMicUpGaming: Boolean) {

        //狼人杀的游戏中特殊处理，检测开麦时“非发言阶段(或为观众)”，不可设置开音
        if (hallBaseViewModel.sudGameView?.isProhibitOpenMicInMicGame == true) {
            // Returns before either branch, so neither the RTC state nor the server mute state
            // changes.
            LogUtils.i(TAG, "~~狼人杀游戏中,当前非发言阶段(或为观众),不可设置开音")
            return
        }

        if (isMute) {
            mySelfMuteOnBanStatus(isMicUpGaming)
        } else {
            mySelfMuteOffBanStatus(isMicUpGaming)
        }
    }


    private fun mySelfMuteOffBanStatus(isMicUpGaming: Boolean) { //自己的mute false,去禁言状态
        // The server is told of the mute only when the RTC call returns true. On false the user
        // gets a toast and no request is sent.
        val ret = hallBaseViewModel.sendRtcMute(true, isMicUpGaming)
        if (!ret) {
            ToastUtil.showToast(R.string.tips_mute_failed)
        } else {
            hallId?.let {
                hallBaseViewModel.hallSetMySelfMute(hallId = it)
            }
        }
    }

    private fun mySelfMuteOnBanStatus(isMicUpGaming: Boolean) { //自己的mute true,去禁言状态
        hallId?.let {
            // The unmute request is sent directly here, with no RTC call in this path.
            hallBaseViewModel.hallSetMySelfUnMute(hallId = it, isMicUpGaming)
        }
    }

    //唤起分享面板
    private fun showShareDialog() {
        hallBaseViewModel.getShareContent("Hall-Invite")
    }

    //等级升级
    private fun showLevelUpgradeDialog(type: String, level: Int) {
        // Skips the dialog when the host activity is not running, since requireActivity and
        // showNow need a live host.
        if (!ActivityUtils.isSafeRunning(activity)) {
            return
        }
        // Runs after the view's pending work. Any upgrade dialog still showing is dismissed first,
        // so only one upgrade dialog is up at a time.
        binding.root.post {
            if (mChatroomBigUpgradeDialog != null) {
                mChatroomBigUpgradeDialog?.dismiss()
                mChatroomBigUpgradeDialog = null
            }

            if (mChatroomUpgradeDialog != null) {
                mChatroomUpgradeDialog?.dismiss()
                mChatroomUpgradeDialog = null
            }
            // Every tenth level gets the big dialog: level 20 shows the big one, 21 the small one.
            if (level % 10 == 0) {
                mChatroomBigUpgradeDialog = ChatroomBigUpgradeDialog(
                    requireActivity(), type, level
                ).apply {
                    showNow(childFragmentManager, "ChatroomBigUpgradeDialog")
                }
            } else {
                mChatroomUpgradeDialog = ChatroomUpgradeDialog(
                    requireActivity(), type, level
                ).apply {
                    showNow(childFragmentManager, "ChatroomUpgradeDialog")
                }
            }
        }
    }

    //点击开播举报按钮上报
    private fun settingStartReport() {
        hallBaseViewModel?.let {
            ComplaintActivity.reportHallParty(context, it.hallId)
        }
    }

}
