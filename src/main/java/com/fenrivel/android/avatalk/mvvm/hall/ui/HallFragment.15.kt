package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.model.ShareConfig
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.game.GameDownLoadFragment
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftDialogV2
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftTabType
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.hall.manager.BossCongratulationsManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallMicTipDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallRankDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PlayTogetherBeInviteDialog
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedWeb2Dialog
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.view.ToastUtils
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.game.GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.SendBlindGiftDialog
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel

/**
 * Hosts a hall room screen. initObserve registers every observer with this fragment as lifecycle
 * owner, so callbacks run only while the fragment is at least started and stop when it is
 * destroyed.
 */
class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {
    internal var hallId: String? = null
    private var fromScene: String? = null
    /**
     * A null value means the room was entered without a password. The password observer uses it to
     * decide whether to prefill the input dialog.
     */
    private var hallPwd: String? = null  // 密码房间的密码，可空
    private var sendGiftError: String = ""

    private val TAG = HallFragment::class.java.simpleName
    private lateinit var hallBaseViewModel: HallBaseViewModel

    private var currentInGame = false // 是否在游戏中。
    private var pkResultCount = 0

    private var gameDialog: GameDialogFragment? = null
    private var h5GameDialog: H5GameDialogFragment? = null
    private var hallPkMicListAdapter: HallPkMicListAdapter? = null
    private var hallRankDialog: HallRankDialog? = null
    private var hasEventSent = false
    private var mGiftDialogV2: GiftDialogV2? = null
    private var mSendBlindGiftDialog: SendBlindGiftDialog? = null
    private var messageListAdapter: MessageListAdapter? = null
    private var giftBatterStartDuration = 0L

    override fun initObserve() {
        hallBaseViewModel.checkAudioPermissions.observe(this) {
            hasAudioPermissions()
        }

        hallBaseViewModel.hallRtmDialog.observe(this) {
            DialogUtil.showCommonDialogNotCancel(
                requireContext(),
                it,
                ResourcesUtils.getStr(R.string.confirm),
                null
            )
        }

        // Null emissions are ignored, and so are emissions before hallId is set. The emitted
        // password is passed to the dialog only when hallPwd is non-null; otherwise the dialog
        // opens empty.
        hallBaseViewModel.showPasswordLiveData.observe(this) { pwd ->
            pwd?.let {
                hallId?.let { id ->
                    showPasswordInputDialog(id, if (hallPwd == null) null else pwd)
                }
            }
        }

        hallBaseViewModel.initChatRoomFinish.observe(this) { loginNeedUpdate ->
            if (loginNeedUpdate) {
                initRoomFinish()
            }
        }

        hallBaseViewModel.pkBgmAudioPlay.observe(this) { pkStatus ->
            updatePkBgmState(pkStatus)
        }

        // Only the first hall model triggers the entry upload and starts the timer for
        // "chatroom_leave_event". Later emissions only refresh the displayed info.
        hallBaseViewModel.hallModelLiveData.observe(this) { hallModel ->
            if (!hasEventSent) {
                uploadHallEvent()
                ThinkDataManager.getInstance().onTimeEvent("chatroom_leave_event")
                hasEventSent = true
            }
            setHallModelInfo(hallModel)
        }

        hallBaseViewModel.pkDetailInfoLiveData.observe(this) { response ->
            if (response.isSuccess) {
                response.response?.let {
                    showPkView(it, "pk详情接口返回")
                }
            }
        }
        hallBaseViewModel.pkAudioLiveData.observe(this) { response ->
            if (!response.isSuccess) {
                LogUtils.i("PK_BGM_TAG", "设置失败~")
                context?.let {
                    ToastUtils.showTop(it, ResourcesUtils.getStr(R.string.net_work_fail))
                }
            }
        }
        hallBaseViewModel.getShareContentLiveData.observe(this) { response ->
            if (response.isSuccess) {
                val sharedUrl = response.response?.url ?: ""
                val roomId = hallBaseViewModel.hallId
                val title = response.response?.title
                val desc = response.response?.desc
                val img = response.response?.image
                val shareConfig = ShareConfig(response.response?.show_type)
                //Dialog去加载分享内容
                CommonSharedWeb2Dialog(true, false, sharedUrl, null, roomId, title, desc, img,
                        null, null, null, shareConfig,
                        shareContentCallback(response, this@HallFragment)
                ).showNow(childFragmentManager, "CommonSharedDialog")
            } else {
                ToastUtil.showSnackShortMessage(view, response.showError)
            }
        }

        hallBaseViewModel.hallSuperMicModelLiveData.observe(this) { micModel ->
            val isMute = micModel?.user_mute
            val isProhibit = micModel?.prohibit
            logd("LiveData更新主持麦位: mute: $isMute, prohibit: $isProhibit",TAG)
            setHallHostInfo(micModel)
            micModel?.let {
                // The host seat is always slot 0 with number 0, and the boss seat is always slot 1
                // with number 1. Values are cloned into a fresh HallMicModel, so the adapter never
                // holds the LiveData instance itself.
                hallPkMicListAdapter?.setData(0, HallMicModel().apply {
                    clone(micModel)
                    number = 0
                })
            }
            // Runs after every seat change, including a null seat, so the bottom mic controls
            // match the latest seat state.
            setBottomMicState()
        }
        hallBaseViewModel.hallBossMicModelLiveData.observe(this) { micModel ->
            val isMute = micModel?.user_mute
            val isProhibit = micModel?.prohibit
            logd("LiveData更新大哥麦位: mute: $isMute, prohibit: $isProhibit",TAG)
            setHallBossInfo(micModel)
            micModel?.let {
                hallPkMicListAdapter?.setData(1, HallMicModel().apply {
                    clone(micModel)
                    number = 1
                })
            }
            setBottomMicState()
        }
        hallBaseViewModel.hallAdapterNotifyAllLiveData.observe(this) { data ->
            changeMikeMemberAdapter(data)
            setBottomMicState()
        }
        hallBaseViewModel.hallNo1BossLiveData.observe(this) { model ->
            setHallBossRank(model)

            // A null or empty head URL skips the congratulation dialog, even when the rank view
            // was updated.
            model?.originalHeadUrl?.let {
                if (it.isNotEmpty()) {
                    BossCongratulationsManager.INSTANCE.showDialog(it, model.nickname)
                }
            }
        }
        // Only -300, 40300, 40301 and 4030111 are handled; any other code, or a null model, does
        // nothing. -300 and 40300 open their own dialogs and leave msg null, so the tip dialog is
        // not shown for them.
        hallBaseViewModel.showErrorsLiveData.observe(this) { hallMicListModelListModel ->
            val mErrorCode = hallMicListModelListModel?.errorCode
            var msg: Spanned? = null
            when (mErrorCode) {
                -300 -> showLeaveAsNetworkErrDialog()
                40300 -> {
                    // Server text wins when present; otherwise the default boss seat tip is used.
                    val str = if (hallMicListModelListModel.showError.isNullOrEmpty()) {
                        ResourcesUtils.getString(R.string.tips_on_mic_the_boss_seat)
                    } else {
                        hallMicListModelListModel.showError
                    }

                    // Markup is parsed here, and only the plain text reaches the boss list dialog.
                    val tips = Html.fromHtml(str)
                    showHallBossListDialog(tips?.toString())
                }

                40301 -> {
                    msg =
                        Html.fromHtml(
                            ResourcesUtils.getString(R.string.tips_on_mic_occupy_the_boss_seat,
                                hallMicListModelListModel.showError ?: ""))
                }

                4030111 -> {
                    msg =
                        Html.fromHtml(
                            ResourcesUtils.getString(R.string.tips_off_mic_occupy_the_boss_seat,
                                hallMicListModelListModel.showError ?: ""))
                }
            }

            // showNow commits synchronously, so the dialog exists before the guide click handler
            // is attached.
            msg?.let { message->
                HallMicTipDialog(message).also {
                    it.showNow(childFragmentManager, "hallMicTipDialog")
                    it.setOnGuideClick {
                        showHallBossListDialog(null)
                    }
                }
            }
        }
        hallBaseViewModel.hallAdapterChangeLiveData.observe(this) { data ->
            notifyMikeMemberAdapter(data)
            setBottomMicState()
        }
        hallBaseViewModel.hallPkAdapterNotifyAllLiveData.observe(this) { data ->
            changePkMikeMemberAdapter(data)
            setBottomMicState()
        }
        hallBaseViewModel.hallPkAdapterChangeLiveData.observe(this) { data ->
            notifyMicMemberAdapter(data)
            setBottomMicState()
        }
        hallBaseViewModel.hallOnlineNumLiveData.observe(this) { data ->
            seUpdateHallOnlineNumber(data)
        }
        hallBaseViewModel.hallNobleOnlineNumLiveData.observe(this) { data ->
            seUpdateHallnobleOnlineNumber(data)
        }
        hallBaseViewModel.hallMyAdminRoleLiveData.observe(this) { role ->
            initOption()
            // A null role is passed on as an empty string.
            getMGameViewModel().setMGameRole(role ?: "")
            //在房间内的角色发生变化的时候，需要更新列表，且聊消息列表刷新
            messageListAdapter?.notifyDataSourceChanged(MessageLayout.DATA_CHANGE_TYPE_REFRESH, 0)
        }
        hallBaseViewModel.rtmMemberModelObserve.observe(this) {
            showMemberEntryEffectModel(it, it.user_profile)
        }
        hallBaseViewModel.hallTop3LiveData.observe(this) { top3List ->
            updateTop3MicList(top3List)
        }
        initRTMListener()
        hallBaseViewModel.rtmGameMessageModelObserve.observe(this) { model ->
            getMGameViewModel().handleGameMessage(model)
        }


        hallBaseViewModel.rtcAudioVolumeModelObserve?.observe(this){
            it?.let { audioVolumeChangeUpdate(it) }
        }

        hallBaseViewModel.showMusicPlayDialogLiveData?.observe(this) {
            nav()?.navigateRunCatching(R.id.showMusicPlayDialog)
        }

        hallBaseViewModel.followHallLiveData?.observe(this) {
            if (it) {
                mHallFollowViewModel.followHall(hallBaseViewModel.hallId)
            }
        }

        hallBaseViewModel.sendGuideMessageLiveData.observe(this) {
            // Runs on the IO dispatcher in the view model scope. The work is tied to the view
            // model, not to this fragment, and is cancelled only when the view model is cleared.
            hallBaseViewModel.viewModelScope.launch(Dispatchers.IO) {
                initObserveGuideMessage(it, hallBaseViewModel)
            }
        }
        hallBaseViewModel.sendGuideActionLiveData?.observe(this) {
            when (it) {
                "GUIDE_GIFT" -> {
                    showMultipleSendGiftDialog()
                }
                "GUIDE_INVITE" -> {
                    // A full mic list only shows a toast. Otherwise the user takes seat 0 as a
                    // normal mic, and nothing happens if they are already on a mic.
                    if (isFullMic()) {
                        ToastUtil.showSnackLongMessage(
                            view,
                            ResourcesUtils.getStr(R.string.tips_room_is_hot),
                        )
                    } else if (!hallBaseViewModel.mySelfOnMic()) {
                        mySelfOnMic(0, HallMicTypeEnum.MIC_NOMAL)
                    }
                }
            }
        }
        hallBaseViewModel.boostRankingActionLiveData?.observe(this){
            // The rank dialog is dismissed only if it is showing, then the gift dialog opens for
            // the boost action.
            hallRankDialog?.let {
                if (it.isVisible){it.dismiss()}
            }

            showMultipleSendGiftDialog()
        }

        //message
        getGroupViewModel().let { model->
            model.messageListLiveData.observe(this){ provider->
                provider?.let {
                    messageListAdapter?.setDataSource(provider)
                }
            }
            model.sendGroupMessageLiveData.observe(this){isSend->
                if (isSend == true && messageListAdapter != null) {
                    binding.chatMessageLayout?.scrollToEnd()
                }

            }
            model.unReadLiveData.observe(this){showUnRead->
                if (showUnRead) {
                    binding.viewUnread.visibility = View.VISIBLE
                } else {
                    binding.viewUnread.visibility = View.GONE
                }
            }
            model.showTipsLiveData.observe(this){ }
        }

        getMGameViewModel()?.let { model->
            model.launchGameLiveData?.observe(this) { url->
                currentInGame = true
                showGameDialog(url)
                setGameView(true)
            }

            model.downLoadGameLiveData?.observe(this) {
                it?.let {
                    // Only the hall owner sees the download dialog. The H5 page download itself
                    // starts for every user.
                    if (hallBaseViewModel.mySelfIsHallOwner()) {//房主才有权限下载未下载游戏
                        GameDownLoadFragment().apply {
                            mGameData = it
                        }.showNow(parentFragmentManager, "gameDownLoad")
                    }
                    H5Manager.downLoadH5Page(context, it.gameid, it.zip_version, it.zip_url, it.name)
                }
            }

            model.minDialogLiveData?.observe(this) {
                binding.gameFloatView?.visibility = View.VISIBLE
                binding.gameFloatView?.gameModel = it
            }

            model.playerCountLiveData?.observe(this) {
                binding.gameFloatView?.setGameCount(it)
            }

            model.toastLiveData?.observe(this) {
                ToastUtil.showSnackLongMessage(binding.root, it)
            }

            model.gameCancelLiveData.observe(this) {
                currentInGame = false
                setGameView(false)
                binding.gameFloatView?.visibility = View.GONE
            }
            model.gameInviteLiveData.observe(this) {
                // The hall owner ignores invites; other users mark the game as joined rather than
                // created, then look it up.
                if (hallBaseViewModel.mySelfIsHallOwner()) {
                    return@observe
                }
                getMGameViewModel()?.setGameCreate(false)
                getMGameViewModel()?.findGameById(it.gameid)
            }

            model.gameDetailLiveData?.observe(this) {
                if (it.isSuccess) {
                    it.response?.let { game ->
                        if (game.game_status == "PREPARE") {
                            getMGameViewModel()?.findGameById(game.gameid)
                        }
                        if (game.game_status == "ENDING" && System.currentTimeMillis() < game.gameover_time) {
                            getMGameViewModel()?.findGameById(game.gameid)
                        }
                    }
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)
                }
            }
            model.fineGameByIDResultLiveData?.observe(this) { game ->
                fineGameByIdResult(model, this, game)
            }

            model.gameListResultLiveData?.observe(this) {
                if (it.isSuccess) {
                    val data = it.response
                    if (data != null) {
                        //更新游戏列表
                        updateGameListNewTips(data)
                    }

                    hallBaseViewModel.sudGameView?.setGameName(model.getGameNameById(hallBaseViewModel.sudGameView?.gameId.toString()))
                    LogUtils.i("PlayTogether", "status: ${hallBaseViewModel.hallModel?.play_together_status}")
                    LogUtils.i("PlayTogether", "gameInfo: ${hallBaseViewModel.hallModel?.weco_game_info}")

                    val id = hallBaseViewModel.hallModel?.weco_game_info?.game_id
                    if (id != null) {
                        val info = userInfoManager().getUserInfo()
                        // Parsed as (active_level ?: 0) > 3, so a missing user or mark counts as
                        // level 0. Auto-opening needs level 4 or higher.
                        if (info?.mark?.active_level ?: 0 > 3) {
                            val game = model.getGameDataById(id)
                            if (game != null) {
                                LogUtils.i("PlayTogether", "找到游戏-打开游戏: $id")
                                hallBaseViewModel.playTogetherGameId = id
                                switchGame(game)
                            } else {
                                LogUtils.i("PlayTogether", "为从配置中找到，不打开游戏")
                            }
                        } else {
                            LogUtils.i("PlayTogether", "活跃等级不够，无法打开带玩游戏")
                        }
                    } else {
                        LogUtils.i("PlayTogether", "id为空，不打开游戏")
                    }
                } else {
                    ToastUtil.showSnackShortMessage(view, it.showError)
                }
            }
        }
        getH5GameViewModel()?.let { model->
            model.h5GameListResultLiveData.observe(this) { result ->
                if (result.isSuccess) {
                    // Only an explicitly empty list hides the entry. A null response or null list
                    // makes the check false and shows it, while a failed request hides it.
                    val isGameNoData = result.response?.list?.isEmpty() == true
                    if (isGameNoData) {
                        binding.HallGameView.visibility = View.GONE
                    } else {
                        binding.HallGameView.visibility = View.VISIBLE
                    }
                } else {
                    binding.HallGameView.visibility = View.GONE
                }
            }
        }

        // An unzip event opens the game dialog only when the unzipped game is the current room
        // game. Otherwise the event is ignored.
        WecoEventViewModel.getInstance().unZipEvent.observe(this) { gameId ->
            val curGame = RoomGameHelper.getInstance().mCurGame

            if (curGame != null) {
                if (curGame.gameid == gameId) {
                    //游戏在当前房间，弹窗
                    val url = H5Manager.getH5Url(gameId)
                    showGameDialog(url + getMGameViewModel().formatParams(gameId, hallBaseViewModel.hallId ?: "", true))
                }
            }
        }

        getMCharmViewModel()?.let { model->
            model.handleCharmCounterLiveData.observe(this) { result ->
                if (result.isSuccess) {
                    hallBaseViewModel.updateMicCharmCounter(result.response?.counter_list)
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, result.showError)
                }
            }

            model.charmCounterStatusLiveData.observe(this) {
                // Writes into the current value without posting it, so hallModelLiveData observers
                // are not notified of this change.
                hallBaseViewModel.hallModelLiveData.value?.have_counter = it
            }
        }

        mHallFollowViewModel.followHallLiveData?.observe(this){ result ->
            dismissProgressDialog()

            if (result.isSuccess) {
                hallBaseViewModel.updateFollowStatus(true)
                updateFollowBtnVisible()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, result.showError)
            }
        }

        EventViewModel.getInstance().followHallEvent.observe(this) {
            hallBaseViewModel.updateFollowStatus(true)
            updateFollowBtnVisible()
        }
        EventViewModel.getInstance().sendMsgForHall.observe(this) { msg ->
            val info = MessageInfoUtil.buildTextMessage(msg.trim { it <= ' ' })
            sendMessage(info)
        }
        mHallFollowViewModel.cancelFollowHallLiveData?.observe(this){ result ->
            dismissProgressDialog()
            if (result.isSuccess) {
                hallBaseViewModel.updateFollowStatus(false)
                updateFollowBtnVisible()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, result.showError)
            }
        }
        getMBannerViewModel()?.let { model ->
            model.bannerListLiveData.observe(this){ result ->
                if (result.isSuccess) {
                    binding.miniFloatBanner?.visibility = View.VISIBLE
                    //获取到banner数据，刷新
                    binding.miniFloatBanner?.setBannerList(result.response?.banners)
                } else {
                    binding.miniFloatBanner?.visibility = View.INVISIBLE
                }
            }
        }

        getMPkViewModel().let { model->
            model.createPKLiveData.observe(this) {
                dismissProgressDialog()
                if (it.isSuccess) {
                    it.response?.let { response ->
                        showPkView(response, "创建pk接口返回")
                    }
                } else {
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }
            model.startPKLiveData.observe(this) {
                dismissProgressDialog()
                if (!it.isSuccess) {
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }
            model.closePkLiveData.observe(this) {
                dismissProgressDialog()
                if (it.isSuccess) {
                    switchHallModel(false)
                } else {
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }
            model.pkVoteLiveData.observe(this) {
                dismissProgressDialog()
                if (it.isSuccess) {
                    ToastUtil.showSnackShortMessage(binding.root, ResourcesUtils.getStr(R.string.pk_vote_success))
                } else if (it.errorCode == 40104) {
                    ToastUtil.showSnackShortMessage(
                        binding.root,
                        ResourcesUtils.getStr(R.string.pk_vote_failure_repeat)
                    )
                } else {
                    //其他错误
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }
            model.pkResultLiveData?.observe(this) {
                // Any status other than 2 requests the result again, so the progress dialog stays
                // up until status 2 arrives or a request fails. pkResultCount is only logged here
                // and is reset to 0 once the final result is handled.
                if (it.isSuccess) {
                    it.response?.let { pkResult ->
                        if (pkResult.status != 2) {
                            LogUtils.i("johndoetag", "第${pkResultCount}次获取战报~")
                            getPkResult()
                        } else {
                            dismissProgressDialog()
                            pkResultCount = 0
                            operaPkResult(pkResult, 2)
                        }
                    }
                } else {
                    dismissProgressDialog()
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
                }
            }

        }
        getMHallNewGameViewModel().let { model->
            model.newGameCreateRoomLiveData.observe(this){ result ->
                if (result.isSuccess) {
                    //关闭所有，再开关打开
                    newGameStatusMap.keys.forEach {
                        newGameStatusMap[it] = false
                    }
                    adjustGameModeLayout(true)

                    result.response?.let { data ->

                        getMGameViewModel().getGameNameById(data.gameid)?.let {
                            //游戏类型上报
                            ThinkDataManager.getInstance().onEvent(
                                "game_launch_event", mapOf(
                                    "type" to it
                                )
                            )
                        }

                        data.gameid?.let {
                            // gameid must be numeric text, because toLong throws
                            // NumberFormatException otherwise.
                            hallBaseViewModel.sudGameView?.setGameId(it.toLong())
                            //游戏类型需要匹配界面
                            newGameStatusMap[it] = true
                        }

                        hallBaseViewModel.sudGameView?.setBet_type(data.bet_type)
                        hallBaseViewModel.sudGameView?.setGold_coin(data.gold_coin)
                        hallBaseViewModel.sudGameView?.setDiamond(data.diamond)
                        hallBaseViewModel.sudGameView?.setGameRoomId(data.game_room_id)
                        hallBaseViewModel.sudGameView?.setGameName(getMGameViewModel().getGameNameById(data.gameid))
                        // Ticket, effect, settle and stream settings are applied only when the
                        // game is found in the loaded game list. loadGame comes last, so it sees
                        // every setter above.
                        getMGameViewModel().getGameDataById(data.gameid)?.let {newGameData->
                            hallBaseViewModel.sudGameView?.set_ticket(newGameData.is_ticket)
                            hallBaseViewModel.sudGameView?.setEnable_effects(newGameData.enable_effects)
                            hallBaseViewModel.sudGameView?.setShow_settle(newGameData.show_settle)
                            hallBaseViewModel.sudGameView?.setStop_push_pull_stream(newGameData.stop_push_pull_stream)
                        }
                        hallBaseViewModel.sudGameView?.loadGame(true)
                    }
                } else {
                    ToastUtil.showSnackShortMessage(binding.root, result.showError)
                }
            }
            model.newGameCloseRoomLiveData.observe(this){ result ->
                if (result.isSuccess) {
                    //如果有返回另外一个游戏
                    val anotherGame = result.response?.anotherGame

                    // When closing returns another game, that game is opened instead: "counter"
                    // and "pk" by id, the rest by source, with SUD, WECOGAME, and anything else
                    // falling to the old game flow. The layout is left as it is on this path.
                    if (anotherGame != null) {
                        when(anotherGame.gameid){
                            "counter" ->{
                                checkCharmCounter()
                            }
                            "pk"->{//pk
                                clickStartPk()
                            }
                            else ->{
                                when(anotherGame.source) {
                                    "SUD"->{
                                        //直接显示sud游戏
                                        showGameCoinDialog(result.response?.anotherGame)
                                    }

                                    "WECOGAME"->{
                                        //直接显示h5游戏
                                        openH5GameDialog(anotherGame)
                                    }
                                    else->{
                                        //直接显示旧游戏
                                        startOldGame(anotherGame)
                                    }
                                }
                            }
                        }
                    } else {
                        // With no follow-up game, only the closed game's flag is cleared before
                        // the layout returns to normal mode.
                        result.response?.let {
                            it.gameid?.let {
                                newGameStatusMap[it] = false
                            }
                        }
                        adjustGameModeLayout(false, hallBaseViewModel.sudGameView?.stop_push_pull_stream == true)
                    }

                }
            }
            model.showLoadingLiveData.observe(this){
                if (true == it) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
            model.gameError.observe(this){ showError ->
                if (showError) {
                    ToastUtil.showSnackShortMessage(view,  ResourcesUtils.getString(R.string.hall_game_close_tips))

                    //游戏掉线，关闭游戏
                    newGameStatusMap.keys.forEach {
                        newGameStatusMap[it] = false
                    }
                    adjustGameModeLayout(false, hallBaseViewModel.sudGameView?.stop_push_pull_stream == true)
                }
            }

            model.gameCoinNotEnoughError.observe(this){ showError ->
                if (showError) {
                    //金币不足
                    showRechargeDialogForGame()
                }
            }
        }

        getMHallFragmentCallViewModel().let { model->
            model.backToHallFragmentSource.observe(this){ source->
                fromScene = source
                uploadHallEvent()
            }
        }

        getMGiftViewModel().let { model->
            model.observerSendGiftModel.observe(this){
                // Analytics are sent only when a gift was selected, one event per receiver uid,
                // for both successful and failed sends.
                val data = model.checkGiftModel
                if (data != null) {
                    model.receiverUid?.let { receiverUids->
                        receiverUids.forEach { uid->
                           ThinkDataManager.getInstance().onEvent(
                                "gift_send_event",
                                mapOf(
                                        "source" to "HALL",
                                        "type" to GiftTabType.giftTabTypeName(
                                            model.getCurrentGiftTabId(),
                                        ),
                                        "gift_id" to data.giftID,
                                        "gold_coin" to data.giftPrice,
                                        "amount" to model.giftSelectNum,
                                        "is_success" to it.isSuccess,
                                        "error" to it.showError,
                                        "receive_id" to uid,
                                        "chatroom_id" to hallBaseViewModel.hallId,
                                )
                            )
                        }

                    }
                }

                if (it.isSuccess) {
                    // Clears any pending gold coin check so a stale low balance signal does not
                    // open recharge after a successful send.
                    model.observerGoldCoinCheck.clear()

                    onEvent("chatroom_give_gift_success_event")
                    //获取到展示的礼物
                    val showGift = GiftModel().apply {
                        it.response?.gift_info?.run {
                            this@apply.giftId = this.giftId
                            this@apply.enName = this.giftId
                            arName = this.giftId
                            this@apply.icon = this.icon
                            this@apply.level = this.level
                            this@apply.animation = this.animation
                        }
                    }

                    //获取到当前权限的金币记录
                    it.response?.gold_coin?.let { gold ->
                        //更新当前金币
                        UserInfoManager.getInstance().updateUserInfoGold(gold)
                    }

                    // Receivers are saved before the gift dialog is dismissed, because the blind
                    // box confirmation dialog needs them.
                    if (model.getCurrentGiftTabId() == 10) {
                        //盲盒礼物需要弹二次确认
                        model.receiverUid = mGiftDialogV2?.receiverUid
                        mGiftDialogV2?.dismiss()
                        releaseComboView()
                        showBlindBoxSendDialog(it.response)
                    } else {
                        mGiftDialogV2?.dismiss()
                        sendGiftError = ""
                        //初次点击礼物的连击操作
                        if (binding.groupComboView.visibility == View.VISIBLE) {
                            //当前已经有连击
                            if (model.lastGiftId.isNullOrEmpty()
                                || model.lastGiftId == model.checkGiftModel?.giftID) {
                                return@observe
                            } else {
                                releaseComboView()
                            }
                        }
                        binding.chatMessageLayout.isComboMode = true
                        binding.groupComboView.visibility = View.VISIBLE
                        binding.comboView.bindTextView(it.response?.giftNum)
                        mSendBlindGiftDialog?.dismiss()

                        // Start time of the combo run, in epoch milliseconds, taken before the
                        // combo view is started.
                        giftBatterStartDuration = System.currentTimeMillis()
                        model.lastGiftId = it.response?.gift_info?.giftId
                        initComboView(it.response?.giftNum)
                    }
                } else {
                    // 61060 clears the cached VIP info before offering a subscription. 100105 and
                    // 61011 lead to recharge. 61021 stores and shows the server message. Any other
                    // failure shows nothing here.
                    if (it.errorCode == 61060) {
                        //特权错误
                        UserInfoManager.getInstance().putUserVipInfo(null)
                        sendPrivilegeSubscribeDialog()
                    }
                    //余额不足
                    else if (it.errorCode.toString() == "100105" || it.errorCode == 61011) {
                        toRecharge("送礼")
                    } else if (it.errorCode.toString() == "61021") {
                        it.showError?.let {
                            sendGiftError = it
                            ToastUtil.showSnackLongMessage(binding.root, it)
                        }
                    }
                }
            }

            model.observerGoldCoinCheck.observe(this){
                //如果礼物购买不足
                toRecharge("送礼")
            }

            model.errorTip.observe(this){
                sendGiftError = it
                ToastUtil.showSnackLongMessage(binding.root, it)
            }

            model.giftNumCheck.observe(this) {
                if (!it) {
                    ToastUtil.showSnackLongMessage(view, ResourcesUtils.getStr(R.string.backpack_num_lack))
                }
            }

        }

        WecoEventViewModel.getInstance().hallWecogameTogether.observe(this, Observer{
            LogUtils.i("PlayTogether", "带玩信令：$it")

            // Signals for other halls are dropped before any state changes.
            if (hallBaseViewModel.hallId != it.hall_id) {
                LogUtils.i("PlayTogether", "带玩信令：不是当前厅，抛弃, ${hallBaseViewModel.hallId} != ${it.hall_id}")
                return@Observer
            }

            // The game id is stored even when a game dialog is already open and the signal is
            // discarded.
            hallBaseViewModel.playTogetherGameId = it.game_id ?: ""

            val hasH5Dialog = h5GameDialog?.isVisible == true
            val hasGameDialog = gameDialog?.isVisible == true

            if (hasH5Dialog || hasGameDialog) {
                LogUtils.i("PlayTogether", "h5游戏已经打开，丢弃信令")
            } else {
                //没打开，需要根据开关判断
                if (it.isStart == true) {
                    LogUtils.i("PlayTogether", "带玩信令-邀请打开游戏")
                    val info = userInfoManager().getUserInfo()

                    // Same rule as auto-open: a missing user counts as level 0, and level 4 or
                    // higher is needed to see the invite.
                    if (info?.mark?.active_level ?: 0 > 3) {

                        PlayTogetherBeInviteDialog().run {
                            arguments = Bundle().apply {
                                putString("userName", it.open_nickname)
                                putString("gameName", it.game_name)
                            }
                            setOnAccept {
                                // If the game is missing from the loaded game list, accepting does
                                // nothing.
                                getMGameViewModel().getGameDataById(it.game_id)?.run {
                                    LogUtils.i("PlayTogether", "找到游戏-打开游戏: ${it.game_id}")
                                    hallBaseViewModel.playTogetherGameId = it.game_id ?: ""
                                    switchGame(this)
                                }
                            }
                            show(this@HallFragment.childFragmentManager, "PlayTogetherBeInviteDialog")
                        }
                    } else {
                        LogUtils.i("PlayTogether", "活跃等级不够无法打开邀请弹窗")
                    }
                } else {
                    LogUtils.i("PlayTogether", "带玩信令-关闭游戏")

                    getMGameViewModel().getGameDataById(it.game_id)?.run {
                        LogUtils.i("PlayTogether", "带玩信令-关闭游戏: $this")
                        closeGame(this)
                    } ?: run{
                        LogUtils.i("PlayTogether", "带玩信令-关闭游戏-未找到游戏")
                    }
                }
            }
        })

        WecoEventViewModel.getInstance().hallWecogameTogetherStatusLiveData.observe(this, {
            val uid = userInfoManager().getUid()
            LogUtils.i("PlayTogether", "带玩状态改变: " + it.toString())
            // Status changes for other halls, and changes made by this user, are ignored.
            if (hallId != it.hall_id ||
                uid == it.operate_uid
            ) {
                LogUtils.i("PlayTogether", "不可以操作")
                return@observe
            }
            LogUtils.i("PlayTogether", "可以操作")
            // The status is reset first, so only users listed in manage_uids keep the new status;
            // everyone else ends with null.
            hallBaseViewModel.hallModel?.play_together_status = null
            if (it.manage_uids?.contains(uid) == true) {
                hallBaseViewModel.hallModel?.play_together_status = it.play_together_status
            }

            // Any status other than 1 closes the H5 game, but only when the current room game is
            // the play-together game. The id is cleared only after that close.
            if (it.play_together_status != 1) {
                val curGame = RoomGameHelper.getInstance().mCurGame
                LogUtils.i("PlayTogether", "可以关闭带玩游戏-curgame=${curGame?.gameid}, playTogetherGameId=${hallBaseViewModel.playTogetherGameId}")
                if (curGame?.gameid == hallBaseViewModel.playTogetherGameId) {
                    LogUtils.i("PlayTogether", "关闭游戏")
                    closeH5GameDialog()

                    hallBaseViewModel.playTogetherGameId = ""
                }
            }
        })

    }

}
