package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.agora.model.PartyPkEndModel
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.agora.model.PartySendEmojiModel
import com.fenrivel.android.avatalk.agora.model.PartySendEntryModel
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.party.CharmCounterResultModel
import com.fenrivel.android.avatalk.model.party.PartyFollowAdminModel
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.PartySendBlindGift
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.model.ActivityNoticeResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallActionEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameRtmModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallGameCoinsDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallOptionDialog
import com.fenrivel.android.avatalk.mvvm.hall.utils.HallGiftReceivedDataManager
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Hall screen that reacts to hall RTM signals: entries, gifts, emojis, charm counters, PK, games
 * and activity notices.
 */
class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    companion object {
    }

    /**
     * Passed to the gift animation so it can draw for PK mode.
     */
    private var currentIsPkModel = false

    /**
     * Dismissed whenever a game opens or closes.
     */
    var optionDialog: HallOptionDialog? = null

    var mHallGameCoinsDialog: HallGameCoinsDialog? = null

    /**
     * Compared with "GMAE_AUTO_JOIN" when game signals arrive. It decides whether an opened game
     * is loaded and whether dialogs are dismissed on close.
     */
    private var showType: String? = null

    private lateinit var hallBaseViewModel: HallBaseViewModel

    private val TAG = ""
    private val PK_TAG = ""

    /**
     * 初始化RTM信令监听
     */
    private fun initRTMListener() {
        // The observer follows this fragment's lifecycle, so signals are handled only while it is
        // active.
        hallBaseViewModel.rtmPartyMessageModelObserve.observe(this) {
            it?.apply {
                // Every message on this stream is expected to carry a HallActionEnum, because the
                // cast throws for any other type.
                val actionType = it.actionEnum as HallActionEnum
                val message = it.message
                LogUtils.i(TAG, "<--[@@信令] " + actionType.action)
                when (actionType) {
                    //加入聊天室展示入场秀
                    HallActionEnum.USER_JOIN -> {
                        LogUtils.i(TAG, "<--[@@信令] HallActionEnum.USER_JOIN   ##:加入聊天室展示入场秀")
                        val model = JsonUtils.fromResultJson(
                            message,
                            PartyRtmModel::class.java,
                            PartySendEntryModel::class.java
                        ) as PartyRtmModel<PartySendEntryModel>
                        // A USER_JOIN payload must carry data with a user profile, because `!!`
                        // throws otherwise. The current user's own entry show is never replayed.
                        if (!UserInfoManager.getInstance()
                                .isMySelf(model.data!!.user_profile.uid)
                        ) {
                            //播放入场秀
                            LogUtils.i(TAG, "<--[@@信令] HallActionEnum.USER_JOIN   ##:播放入场秀")
                            showMemberEntryEffectModel(
                                model.data,
                                model.data!!.user_profile
                            )
                        } else {
                            LogUtils.i(TAG, "<--[@@信令] HallActionEnum.USER_JOIN   ##:不播放自己的信令入场秀")
                        }
                    }
                    //收到礼物：分发礼物并播放礼物动画
                    HallActionEnum.SEND_GIFT -> {
                        // This must run first, because pkId(), queueEmpty and gift() below read
                        // the data it stores.
                        HallGiftReceivedDataManager.originData(message)

                        HallGiftReceivedDataManager.dispatchGift()

                        // Gifts are recorded and dispatched before this check, so a gift from
                        // another PK still reaches the data manager; only its animation is
                        // skipped.
                        if (checkIsNotSamePkBy(HallGiftReceivedDataManager.pkId())) {
                            LogUtils.i(TAG, "过滤掉当前PK送礼~~~")
                            // This leaves the whole observer callback, so nothing after it runs
                            // for this message.
                            return@observe
                        }
                        if (HallGiftReceivedDataManager.queueEmpty) return@observe

                        if (!isEnableEffects()) return@observe

                        val giftBoxModel = HallGiftReceivedDataManager.gift()

                        HallGiftReceivedDataManager.showGiftAnimation(
                            binding, giftBoxModel, currentIsPkModel,
                            isNewGameMode
                        )
                    }

                    HallActionEnum.BLIND_RECEIVE_GIFT -> {
                        LogUtils.i(TAG, "<--[@@信令] HallActionEnum.BLIND_RECEIVE_GIFT   ##:发送盲盒")
                        val model = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PartySendBlindGift::class.java
                        ) as PartyRtmModel<PartySendBlindGift>
                        //麦飞礼物
                        model?.data?.let { giftModel ->
                            giftModel.pk_info?.let {
                                // A blind gift tagged with a different PK is dropped entirely. A
                                // gift with no pk_info always plays both animations.
                                if (checkIsNotSamePkBy(it.pkId)) {
                                    LogUtils.i("devtag", "过滤掉当前PK盲盒~~~")
                                    return@observe
                                } else {
                                    showBlindFlyMicAnimation(giftModel)
                                    //礼物连击动画
                                    showBindGiftAnimation(giftModel)
                                }
                            } ?: run {
                                showBlindFlyMicAnimation(giftModel)
                                //礼物连击动画
                                showBindGiftAnimation(giftModel)
                            }
                        }
                    }

                    //发送Emoji表情
                    HallActionEnum.SEND_EMOJI -> {
                        LogUtils.i(TAG, "<--[@@信令] HallActionEnum.SEND_EMOJI   ##:发送Emoji表情")
                        val model = JsonUtils.fromResultJson(
                            message,
                            PartyRtmModel::class.java,
                            PartySendEmojiModel::class.java
                        ) as PartyRtmModel<PartySendEmojiModel>

                        //麦序在线显示动画
                        model.data?.let { it1 -> showEmojiOnMike(it1) }
                    }

                    //关注房主信令
                    HallActionEnum.GUID_FOLLOW_ADMIN -> {
                        LogUtils.i(TAG, "<--[@@信令] PartyActionEnum.GUID_FOLLOW_ADMIN   ##:有人关注厅主或超管")
                        if (hallBaseViewModel.isAdminOrOwner())
                            // This exits the apply block, so admins and owners never see the
                            // follow prompt.
                            return@apply
                        val followAdminData = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PartyFollowAdminModel::class.java
                        ) as PartyRtmModel<PartyFollowAdminModel>

                        followAdminData.data?.let {
                            // A payload without an anchor, or whose anchor is the current user,
                            // triggers no follow-relation lookup.
                            val anchor = it.anchor ?: return@apply
                            if (anchor.uid == UserInfoManager.getInstance().uid)
                                return@apply
                            hallBaseViewModel.getFollowRelation(
                                anchor.uid,
                                followRelationCallback(it)
                            )
                        }
                    }
                    HallActionEnum.HALL_AD -> hallAdMsg(message)

                    //关闭魅力值计数器
                    HallActionEnum.CLOSE_CHARM_COUNTER -> {
                        LogUtils.i(TAG, "<--[@@信令] HallActionEnum.CLOSE_CHARM_COUNTER   ##:关闭魅力计数器")
                        mCharmViewModel.updateCharmCounterStatus(false)
                        // Passing null clears the per-mic counters shown while the counter was
                        // open.
                        hallBaseViewModel.updateMicCharmCounter(null)
                    }
                    //打开、重置、刷新魅力值计数器
                    HallActionEnum.OPEN_CHARM_COUNTER, HallActionEnum.RESET_CHARM_COUNTER, HallActionEnum.REFRESH_CHARM_COUNTER -> {
                        mCharmViewModel.updateCharmCounterStatus(true)
                        LogUtils.i(TAG, "<--[@@信令] $actionType")
                        val counterListData = JsonUtils.fromResultJson(
                            message,
                            PartyRtmModel::class.java,
                            CharmCounterResultModel::class.java
                        ) as PartyRtmModel<CharmCounterResultModel>
                        // Open, reset and refresh all turn the counter on and replace the mic
                        // counters with the payload list. A payload without data passes null,
                        // which clears them while the status stays on.
                        hallBaseViewModel.updateMicCharmCounter(counterListData?.data?.counter_list)
                    }

                    //PK变化
                    HallActionEnum.HALL_PK_INFO -> {
                        LogUtils.i(PK_TAG, "<--[@@信令] 发起PK+开始PK+火力更新")
                        val pkStartInfo = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PKDetailResponseModel::class.java
                        ) as PartyRtmModel<PKDetailResponseModel>
                        pkStartInfo.data?.let {
                            showPkView(it, "PkInfo信令")
                        }
                    }

                    //PK结束
                    HallActionEnum.HALL_PK_END -> {
                        LogUtils.i(PK_TAG, "<--[@@信令] PK关闭")
                        val pkEndModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PartyPkEndModel::class.java
                        ) as PartyRtmModel<PartyPkEndModel>
                        pkEndModel.data?.let {
                            // PK mode is left only when the end event names this hall. The hall
                            // detail is re-fetched for every end event.
                            if (it.hid == hallBaseViewModel.hallId) {
                                switchHallModel(false)
                            }
                        }
                        hallBaseViewModel.httpHallGetDetail()
                    }

                    //PK结束战报
                    HallActionEnum.HALL_PK_RESULE -> {
                        LogUtils.i(PK_TAG, "<--[@@信令] PK结束战报")
                        val pkEndModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, PKResuleResponseModel::class.java
                        ) as PartyRtmModel<PKResuleResponseModel>
                        pkEndModel.data?.let {
                            // Both countdowns are stopped before the result is shown, so neither
                            // can fire over the result view.
                            canelCountTime()
                            stopPkLastCountDown()
                            operaPkResult(it, 1)
                        }
                    }

                    HallActionEnum.HALL_OPEN_GAME_ROOM_LIMIT,
                    HallActionEnum.OPEN_GAME_ROOM -> {
                        LogUtils.i(TAG, "<--[@@信令] $actionType ##:打开游戏")
                        // Both dialogs are dismissed before the payload is parsed, for every open
                        // signal, whether or not the game loads.
                        optionDialog?.dismiss()
                        mHallGameCoinsDialog?.dismiss()
                        val newGameRtmModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, NewGameRtmModel::class.java
                        ) as PartyRtmModel<NewGameRtmModel?>
                        val newGameModel = newGameRtmModel.data
                        if (newGameModel != null) {
                            // A missing wealth mark counts as level 0, so any game with a required
                            // level above 0 is skipped.
                            val level = UserInfoManager.getInstance().userInfo.mark?.wealth_level
                                ?: 0
                            // The game loads only for users who did not open it, are not in
                            // "GMAE_AUTO_JOIN" mode, and meet the wealth level. For example, level
                            // 3 against a required 5 loads nothing.
                            if (!UserInfoManager.getInstance().isMySelf(newGameModel.open_uid)
                                && showType != "GMAE_AUTO_JOIN"
                                && level >= newGameModel.wealth_level
                            ) {
                                //在HallKeepManager中保存当前游戏信息
                                HallKeepManager.get().game_id = newGameModel.game_id
                                HallKeepManager.get().game_room_id = newGameModel.game_room_id
                                HallKeepManager.get().hall_id = newGameModel.hall_id

                                if (!UserInfoManager.getInstance()
                                        .isMySelf(newGameModel.open_uid)
                                ) {
                                    optionDialog?.dismiss()
                                    mHallGameCoinsDialog?.dismiss()
                                }

                                adjustGameModeLayout(true)

                                // Closing the game sets this back to false.
                                newGameStatusMap[newGameModel.game_id] = true

                                hallBaseViewModel.sudGameView?.gameId = newGameModel.game_id.toLong()
                                hallBaseViewModel.sudGameView?.hallId = newGameModel.hall_id
                                hallBaseViewModel.sudGameView?.isMatchJoinGame =
                                    showType == "GMAE_AUTO_JOIN"
                                hallBaseViewModel.sudGameView?.gameRoomId = newGameModel.game_room_id
                                hallBaseViewModel.sudGameView?.bet_type =
                                    newGameModel.bet_rule?.bet_type
                                // A game without a bet rule gets a coin amount of 0.
                                hallBaseViewModel.sudGameView?.gold_coin =
                                    newGameModel.bet_rule?.gold_coin ?: 0
                                hallBaseViewModel.sudGameView?.gameName =
                                    mGameViewModel.getGameNameById(newGameModel.game_id)
                                hallBaseViewModel.sudGameView?.is_ticket = newGameModel.is_ticket
                                hallBaseViewModel.sudGameView?.enable_effects =
                                    newGameModel.enable_effects
                                hallBaseViewModel.sudGameView?.show_settle =
                                    newGameModel.show_settle
                                hallBaseViewModel.sudGameView?.stop_push_pull_stream =
                                    newGameModel.stop_push_pull_stream
                                // Every sudGameView field above is set before this call, so the
                                // load sees the new game's settings.
                                hallBaseViewModel.sudGameView?.loadGame(false)
                            }
                        }
                    }

                    HallActionEnum.CLOSE_GAME_ROOM -> {
                        LogUtils.i(TAG, "<--[@@信令] $actionType ##:关闭游戏")
                        // The progress dialog is dismissed before parsing, even when the payload
                        // turns out empty.
                        dismissProgressDialog()
                        val closeGameRoomModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, NewGameRtmModel::class.java
                        ) as PartyRtmModel<NewGameRtmModel>
                        val data = closeGameRoomModel.data
                        if (data != null) {
                            // The game is marked closed even when the current user is the one who
                            // closed it.
                            newGameStatusMap[data.game_id] = false
                            if (!UserInfoManager.getInstance().isMySelf(data.close_uid)
                                && showType != "GMAE_AUTO_JOIN"
                            ) {
                                optionDialog?.dismiss()
                                mHallGameCoinsDialog?.dismiss()
                            }
                            // When the current user closed the game, the layout is left as it is.
                            // When the payload has no data, the layout is still reset below.
                            if (UserInfoManager.getInstance().isMySelf(data.close_uid)) {
                                return@observe
                            }
                        }

                        // This is true only when the game view exists and its stored value is
                        // true. A null view counts as false.
                        adjustGameModeLayout(false, hallBaseViewModel.sudGameView?.stop_push_pull_stream == true)

                    }

                    HallActionEnum.HALL_ACTIVITY_NOTICE -> {
                        LogUtils.i(TAG, "<--[@@信令] $actionType ##:活动预告")
                        val noticeModel = JsonUtils.fromResultJson(
                            message, PartyRtmModel::class.java, ActivityNoticeResponseModel::class.java
                        ) as PartyRtmModel<ActivityNoticeResponseModel>
                        noticeModel.data?.let {
                            // A notice for another hall is ignored.
                            if (hallBaseViewModel.hallId == it.hid)
                                updateActivityBell(it.act_notice, true)
                        }
                    }

                    else -> {

                    }

                }
            }
        }
    }

}
