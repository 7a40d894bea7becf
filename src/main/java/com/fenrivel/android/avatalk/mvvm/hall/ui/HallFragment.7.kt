package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.google.gson.Gson
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.model.BaseLangModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.config.ChatroomGuideAction
import com.fenrivel.android.avatalk.model.config.GiftConfig
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.AudioTypeEnum
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.HallBossListDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftDialogV2
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGuideActionManager
import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultItemModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.GameOverSettlementDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PKPlayerCastDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PKRuleDialog
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftConfigManager
import com.fenrivel.android.avatalk.utils.gift.GiftManager
import com.fenrivel.android.avatalk.view.ToastUtils
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.model.CustomMsgCommon
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private lateinit var hallBaseViewModel: HallBaseViewModel

    private var hallId: String? = null

    private var mGiftDialogV2: GiftDialogV2? = null

    private var messageListAdapter: MessageListAdapter? = null

    // 送礼弹框类型
    private var showGiftDialogType: DialogType? = null

    //当前pk类型
    private var currentPkType = 1

    private var giftSendBatterType: String? = null

    //pk赛制详情
    private var pkDetailInfo: PKDetailResponseModel? = null

    //标记战报是否已处理过
    private var pkResultIsPublished = false

    fun initNewGameCallbacks() {
        hallBaseViewModel.sudGameView?.setOnLoadingProgress {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        hallBaseViewModel.sudGameView?.setOnGameReusltSettlement {
            val gameReusltList = ArrayList<GameResultItemModel>()
            val results = it.results
            // A null or empty result list shows no settlement dialog.
            if (results != null && results.isNotEmpty()) {
                gameReusltList.addAll(results)
                val mSettlementDialog = GameOverSettlementDialog(it.is_player)
                mSettlementDialog.listData = gameReusltList
                mSettlementDialog.setOnBtnClickDialogDismissListener {
                    hallBaseViewModel.sudGameView?.showGameReusltSettlementView(it)
                }
                mSettlementDialog.showNow(childFragmentManager, "GameOverSettlementDialog")
            }
        }

        hallBaseViewModel.sudGameView?.setOnPublicImMessage { enContent, arContent ->
            val messageInfo = buildLocalMessage(enContent, arContent)
            messageListAdapter?.addLocalMessage(messageInfo)
        }

        hallBaseViewModel.sudGameView?.setOnGameCreateJoinCallBack {
            // Only admins or owners start the invite countdown, and only when a guide message can
            // be built.
            if (hallBaseViewModel.isAdminOrOwner()) {
                HallGuideActionManager.getInstance().buildInviteFriendJoinGameSendMessage()?.let {
                    LogUtils.i("GAME_CREATE_SHARE", "开始倒计时：----->")
                    setCountGameCreateTimeStart(it)
                }
            }
        }

        // Game start cancels the invite countdown begun on game creation.
        hallBaseViewModel.sudGameView?.setOnGameStartCallBack {
            LogUtils.i("GAME_CREATE_SHARE", "游戏开始啦~倒计时取消")
            canelGameCreateCountTime()
            showNewGameEnterGuide()
        }

        hallBaseViewModel.sudGameView?.setOnGoRecharge {
            showRechargeDialogForGame()
        }
    }

    private suspend fun getGiftConfig(): GiftConfig = suspendCancellableCoroutine { cont ->
        GiftConfigManager.getInstance().getGiftConfig(object : GiftConfigManager.GetGiftConfigCallback {
            override fun onResult(config: GiftConfig?) {
                // A callback that arrives after the caller was cancelled is dropped, so the
                // continuation is never resumed twice.
                if (!cont.isActive) {
                    return
                }
                // A missing config is turned into an exception, so callers of this suspend
                // function never receive null.
                if (config == null) {
                    cont.resumeWithException(Exception("Failed to fetch gift config for multiple gifts"))
                    return
                }
                cont.resume(config)
            }
        })
    }

    fun showHallBossListDialog(err: String? = null) {
        // Without a hall id the boss list is not shown.
        hallId?.let { hallId ->
            val bossListDialog = HallBossListDialogFragment(hallId, err)
            bossListDialog.setBecomeBossListener {
                // Marks the next gift send as coming from the boss entry before the multi gift
                // dialog opens.
                GiftManager.setFromBossEntry(true)
                showMultipleSendGiftDialog()
            }
            bossListDialog.setUserClickListener { user ->
                showPersonalCardDialog(user.uid, hallBaseViewModel.checkUserOnMicType(user.uid))
            }
            bossListDialog.show(childFragmentManager, "boss")
        }
    }

    fun buildLocalMessage(enStr: String, arStr: String): MessageInfo {
        val messageInfo = CustomMsgModel<CustomMsgCommon>()
        messageInfo.action = "GAME_MESSAGE"
        val msgData = CustomMsgCommon()
        // The text carries both the English and the Arabic version.
        msgData.setText(BaseLangModel(enStr, arStr))
        messageInfo.data = msgData
        // The message is built locally and only added to the adapter; it is not sent.
        return MessageInfoUtil.buildCustomMessage(JsonUtils.toJson(messageInfo))
    }

    fun buildLocalInviteJoinMessage(chatRoomGuideAction: ChatroomGuideAction): MessageInfo {
        val messageInfo = CustomMsgModel<CustomMsgCommon>()
        messageInfo.action = "GUIDE_GAME_INVITE"
        val msgData = CustomMsgCommon()
        // The title may be null when the guide action has no data.
        msgData.setText(chatRoomGuideAction.data?.title)
        messageInfo.data = msgData
        return MessageInfoUtil.buildCustomMessage(JsonUtils.toJson(messageInfo))
    }

    //显示Pk规则
    private fun showRuleDialog() {
        // The help entry must match the current PK type; if none matches, no dialog is shown and
        // the rule status is not updated.
        mPkViewModel.getPkRuleHelpText()?.firstOrNull { it.rule == currentPkType }
            ?.let { help ->
                val pkRuleDialog = PKRuleDialog(help)
                pkRuleDialog.showNow(parentFragmentManager, "PKRuleDialog")
                setPkRuleShowStatus()
            }
    }

    //点击麦上用户投票
    private fun pkMicVoteClick(voteType: Int, baseUserModel: BaseUserModel) {
        val voteListData = ArrayList<BaseUserModel>()
        voteListData.add(baseUserModel)
        pkDetailInfo?.let {
            // Rule 1 casts a plain vote and rule 2 votes by sending gifts; any other rule, or no
            // PK detail yet, does nothing.
            when (it.rule) {
                1 -> pkMicVote(voteListData)
                2 -> pkMicSendGift(voteListData)
            }
        }
    }

    //按投票类型投票
    private fun pkVoteClick(voteType: Int) {
        pkDetailInfo?.let {
            when (it.rule) {
                1 -> pkMicVote(hallBaseViewModel.getPkMicUserList(voteType, pkDetailInfo))
                2 -> pkMicSendGift(hallBaseViewModel.getPkMicUserList(voteType, pkDetailInfo))
            }
        }
    }

    //麦上投票
    private fun pkMicVote(userListModel: List<BaseUserModel>) {
        // A single candidate is voted for directly, several open a picker first, and an empty list
        // only shows a toast.
        if (userListModel.size == 1) {
            val voteUser = userListModel[0]
            pkDetailInfo?.let {
                showProgressDialog()
                mPkViewModel.pkVote(it.hid, it.id, voteUser.uid)
            }
        } else if (userListModel.size > 1) {
            showPlayerCastDialog(userListModel)
        } else {
            context?.let { ToastUtils.showTop(it, ResourcesUtils.getStr(R.string.pk_vote_failure_empty)) }
        }
    }

    //麦上送礼投票
    private fun pkMicSendGift(userListModel: List<BaseUserModel>) {
        giftSendBatterType = "语聊房送礼"
        if (userListModel.isEmpty()) {
            context?.let { ToastUtils.showTop(it, ResourcesUtils.getStr(R.string.pk_vote_failure_empty)) }
        } else {

            val chatRoomMembers = ArrayList<ChatRoomMember>()

            for (baseUserModel in userListModel) {
                val member = ChatRoomMember()
                member.uid = baseUserModel.uid
                // Every PK receiver is given mic position 0 here, whatever seat the user holds.
                member.mic_position = 0
                // The BaseUserModel is copied into a UserInfo through a JSON round trip, so only
                // fields with matching JSON names carry over.
                val jsonX = JsonUtils.toJson(baseUserModel)
                val userinfo = JsonUtils.fromJson(jsonX, UserInfo::class.java) as UserInfo
                member.userinfo = userinfo
                chatRoomMembers.add(member)
            }

            // The dialog type is recorded before the gift dialog opens, marking this send as a PK
            // send.
            showGiftDialogType = DialogType.PK_MODEL

            // Receivers are set on the gift view model before the dialog opens, so the send
            // callback works with this list.
            mGiftViewModel.setReceiverUserInfo(chatRoomMembers)

            mGiftDialogV2 = GiftDialogV2.showMultiPeople(hallBaseViewModel.getHallId(), giftSendBatterType) { v, isMoneyFull ->
                run {
                    mGiftViewModel.sendGifts(hallBaseViewModel.getHallId(), isMoneyFull)
                }
            }
            mGiftDialogV2?.show(childFragmentManager, "showMultiPeoplePk")
        }
    }

    //展示球员投票
    private fun showPlayerCastDialog(voteListData: List<BaseUserModel>) {

        val playerCastDialog = PKPlayerCastDialog(voteListData.size)
        playerCastDialog.setOnPlayerVoteClick { userInfo ->
            pkDetailInfo?.let {
                showProgressDialog()
                mPkViewModel.pkVote(it.hid, it.id, userInfo.uid)
            }
        }
        // showNow adds the dialog synchronously, so it is already attached when the list data is
        // set.
        playerCastDialog.showNow(parentFragmentManager, "PKPlayerCastDialog")
        playerCastDialog.setPlayerCastListData(voteListData)
    }


    /**
     * 处理PK战报
     */
    private fun operaPkResult(pkResultModel: PKResuleResponseModel, resultType: Int) {
        // The result dialog and cheer sound play once per result, whether it came from the signal
        // (1) or from a direct request (2); the first of the two to arrive wins.
        if (!pkResultIsPublished) {
            when (resultType) {
                1 -> {
                    LogUtils.i("jdoetag", "^_^ 收到战报信令,停止倒计时~")
                }
                2 -> {
                    LogUtils.i("jdoetag", "^_^ 主动调用接口获取到的战报~")
                }
            }
            LogUtils.i("jdoetag", Gson().toJson(pkResultModel).toString())
            showPKResultDialog(pkResultModel)
            AudioPlayManager.getInstance().singlePlayEffect(AudioTypeEnum.PK_CHEERS)
        }
        // The steps from here run on every call, including duplicates, so the hall mode switch and
        // detail refresh still happen when the dialog was already shown.
        pkResultIsPublished = true
        switchHallModel(false)
        updateTopThreeViewGone()
        hallBaseViewModel.httpHallGetDetail()
    }
}
