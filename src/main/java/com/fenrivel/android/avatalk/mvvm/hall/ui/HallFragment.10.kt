package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.app.Dialog
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.dialog.CharmHandlerDialog
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftDialogV2
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameListDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallGameCoinsDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallOptionDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallSetNoticeDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallSetPassDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.PlayTogetherInviteDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.popup.CustomNoticePopup
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.CreateRedBoxPop
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Hall screen that routes taps from the option, H5 game, gift and notice dialogs to the hall, game
 * and charm-counter view models.
 */
class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private val hallBaseViewModel: HallBaseViewModel

    internal var hallId: String? = null

    // 是否是PK模式
    private var currentIsPkModel = false

    var optionDialog: HallOptionDialog? = null
    var h5GameListDialog: H5GameListDialog? = null
    var optionSubDialog: Dialog? = null
    var mHallGameCoinsDialog: HallGameCoinsDialog? = null
    private var optionClickGameId: String? = null

         internal var showGiftDialogType: DialogType? = null

     private var mGiftDialogV2: GiftDialogV2? = null

          val newGameStatusMap: MutableMap<String, Boolean> = mutableMapOf()

          val newGameNewTipsMap: MutableMap<String, Boolean> = mutableMapOf()

    private fun showNoticeDialog(view: View, noticeStr: String) {
        // This is called on the XPopup class rather than the builder, so it also applies to popups
        // built after this one.
        XPopup.setShadowBgColor(R.color.transparent)
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .atView(view)
            .isCenterHorizontal(false)
            .navigationBarColor(R.color.black)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .hasShadowBg(false)
            .offsetX(-view.width + DisplayUtils.dp2px(2f))
            .offsetY(-DisplayUtils.dp2px(10f))
            .asCustom(context?.let {
                CustomNoticePopup(
                    it,
                    noticeStr
                )
            }).show()
    }

    private fun showUpdateNoticeDialog() {
        val updateNoticeDialog = HallSetNoticeDialog()
        updateNoticeDialog.showNow(parentFragmentManager, "HallSetNoticeDialog")
    }

    private fun showInputPassDialog() {
        val updateNoticeDialog = HallSetPassDialog()
        updateNoticeDialog.showNow(parentFragmentManager, "InputPassDialog")
    }

    // 通过送礼弹框赠送礼物
        internal var giftSendBatterType: String? = null

        private fun showMultipleSendGiftDialog() {
        giftSendBatterType = "语聊房送礼"
        showGiftDialogType = DialogType.MULT_USER
        // Every member on a mic becomes a receiver before the dialog opens, so a multi-user send
        // goes to all of them.
        mGiftViewModel.setReceiverUserInfo(hallBaseViewModel.allMicModelMember)
        // The callback ignores the chosen model and sends only the count to the current hall.
        mGiftDialogV2 =
            GiftDialogV2.showMultiPeople(hallBaseViewModel.hallId, giftSendBatterType) { model, num ->
                    mGiftViewModel.sendGifts(hallBaseViewModel.hallId, num)
            }
        mGiftDialogV2?.show(childFragmentManager, "showMultiPeople")
    }

    /**
     * Logs one event per receiver. Nothing is logged when the hall id is blank or receiveUids is
     * null.
     */
    fun sendGiftEvent(giftModel: GiftModel?, giftType: String?, giftNum: Int?, receiveUids: List<String>?) {
        val hallId = hallBaseViewModel.hallId
        if (!hallId.isNullOrBlank()) {
            receiveUids?.forEach {
                ThinkDataManager.instance.onEvent(
                    "gift_send_event",
                    mapOf(
                        "chatroom_id" to hallId,
                        "type" to giftType,
                        "gift_id" to giftModel?.giftId,
                        "gold_coin" to giftModel?.price,
                        "amount" to giftNum,
                        "source" to "语聊房",
                        "receive_id" to it
                    )
                )
            }
        }
    }


    private fun showBottomOptionDialog() {
        // Returns while the previous option dialog is still showing, so a second one is never
        // stacked on top.
        if (optionDialog?.dialog?.isShowing == true) {
            return
        }
        optionDialog = HallOptionDialog(
            hallBaseViewModel.mySelfIsHallOwner(),
            newGameStatusMap,
            newGameNewTipsMap
        )
        optionDialog?.setOnItemClickListener { gameData: GameData ->
            ThinkDataManager.instance.onEvent(
                "chatroom_click_more_item_event", mapOf(
                    "type" to gameData.name
                )
            )
            // The tapped game id is stored before switching, so it is set even when switchGame
            // only shows a dialog or toast.
            optionClickGameId = gameData.gameid
            switchGame(gameData)
        }
        optionDialog?.showNow(parentFragmentManager, "HallOptionDialog")
    }

    private fun tryShowPlayTogetherInvite(gameData: GameData) {
        // Games from the SUD source never get the play-together invite.
        if (gameData.type == GameData.GameSource.SUD.value) return
        if (hallBaseViewModel.hallModel?.play_together_status == 1) {
            // Play-together state is cleared before the invite appears, so it is cleared even if
            // the user never confirms.
            hallBaseViewModel.clearPlayTogether()
            // 弹出邀请窗
            val dialog = PlayTogetherInviteDialog()
            dialog.setOnConfirm {
                LogUtils.i("PlayTogether", "确定打开游戏带玩")
                hallBaseViewModel.startPlayTogether(
                    hallBaseViewModel.hallId ?: "",
                    gameData.gameid,
                    { showH5GameDialog(gameData) }
                )
            }
            dialog.show(childFragmentManager, "PlayTogetherInviteDialog")
        }
    }

    private fun showH5GameListDialog() {
        // Same guard as the option dialog: no second list while one is showing.
        if (h5GameListDialog?.dialog?.isShowing == true) {
            return
        }
        h5GameListDialog = H5GameListDialog()
        h5GameListDialog?.setOnItemClickListener { h5GameData: GameData ->
            optionClickGameId = h5GameData.gameid
            openH5GameDialog(h5GameData)
        }
        h5GameListDialog?.showNow(parentFragmentManager, "H5GameListDialog")
    }

    private fun openH5GameDialog(h5GameData: GameData) {
        val curGame = RoomGameHelper.instance.getMCurGame()
        // Confirmation is needed only when a different game is running. With no game, or the same
        // game, the H5 dialog opens directly.
        if (curGame != null && curGame.gameid != h5GameData.gameid) {
        DialogUtil.showCommonDialog(
            activity,
            this@HallFragment.activity?.getString(R.string.sure_to_close_current_game_and_start, h5GameData.name, RoomGameHelper.instance.getMCurGame()?.name),
            this@HallFragment.activity?.getString(R.string.confirm)
        ) {
                showH5GameDialog(h5GameData)
            }
        } else {
            showH5GameDialog(h5GameData)
        }
    }

    internal fun switchGame(gameData: GameData) {
        // Dispatches on the game id: "pk", "counter", "music" and "lucky_box" are hall tools, and
        // any other id is treated as a game.
        when (gameData.gameid) {
            "pk" -> {
                onEvent("hall_pk_member_click_event")
                // PK can start only outside PK mode with no old game running. Otherwise a toast is
                // shown.
                if (!currentIsPkModel && !isOldGameRunning()) {
                if (currentIsOpenCharmCounter()) {
                    // pk 提示已开始魅力值
                    switchGameShowDialog("counter", gameData) {
                        // The charm counter is closed before PK starts, so the two never run
                        // together.
                        closeCharmCounter()
                        clickStartPk()
                    }
                } else {
                    if (isNewGameMode()) {
                        switchGameShowDialog(hallBaseViewModel.sudGameView?.gameId_2, gameData) {
                            closeGameOpenNewGame(gameData)
                        }
                    } else {
                        clickStartPk()
                    }
                }
                } else {
                    switchGameShowToast("pk", gameData)
            }
        }
            "counter" -> { // 魅力值PK
                onEvent("hall_counter_click_event")
                if (!currentIsPkModel && !isOldGameRunning()) {
                    if (isNewGameMode()) {
                        switchGameShowDialog(hallBaseViewModel.sudGameView?.gameId_2, gameData) {
                            closeGameOpenNewGame(gameData)
                            // The running game is closed before the charm counter opens, in the
                            // same confirm callback.
                            mCharmViewModel.openCharmCounter(hallBaseViewModel.hallId)
                        }
                    }  else {
                        // If the counter is already open, this offers reset or close instead of
                        // opening it again.
                        checkCharmCounter()
                    }
                } else {
                    switchGameShowToast("pk", gameData)
                }
            }
            "music" -> {
                    onEvent("hall_bgm_click_event")
                showMusicPlayDialog()
            }
            "lucky_box" -> {
                ThinkDataManager.instance.onEvent("luckybox_open_click_event", mapOf("user_id" to UserInfoManager.getInstance().getUid()))
                // The maximum height is 650dp in pixels, rounded by +0.5. At density 3.0 this is
                // 1950.5, truncated to 1950.
                XPopup.Builder(requireActivity())
                    .maxHeight((650.0 * BaseApp.getContext().getResources().getDisplayMetrics().density + 0.5f).toInt())
                    .asCustom(
                        CreateRedBoxPop(
                            requireActivity(),
                            hallId,
                            hallBaseViewModel.hallIsPrivate,
                            gameData.lucky_box_config
                        )
                    ).show()
            }
            // 游戏
            else -> {
                onEvent("hall_boom_click_event")
                // SUD games go through the coin dialog, and every other source opens as an H5
                // game.
                if (gameData.source == "SUD") {
                    if (!currentIsPkModel && !isOldGameRunning()) {
                        if (currentIsOpenCharmCounter()) {
                            switchGameShowDialog("counter", gameData) {
                                closeCharmCounter()
                                showGameCoinDialog(gameData)
                            }
                        } else {
                            if (isNewGameMode()) {
                                // If the tapped game is already marked running in
                                // newGameStatusMap, the dialog only offers to close it.
                                if (newGameStatusMap[gameData.gameid] == true) {
                                    // 关闭当前游戏
                                    switchGameShowDialog {
                                        closeGame(gameData)
                                    }
                                } else {
                                    // 关闭当前游戏， 启动新游戏
                                    switchGameShowDialog(
                                        hallBaseViewModel.sudGameView?.gameId_2,
                                        gameData
                                    ) {
                                        closeGameOpenNewGame(gameData)
                                    }
                                }
                            } else {
                                showGameCoinDialog(gameData)
                            }
                        }
                    } else {
                        switchGameShowToast("pk", gameData)
                    }
                } else {
                    // On the H5 path, PK mode and a running old game do not block opening. Only an
                    // open charm counter is closed first.
                    if (!currentIsPkModel && !isOldGameRunning()) {
                        if (currentIsOpenCharmCounter()) {
                            closeCharmCounter()
                            openH5GameDialog(gameData)
                        } else {
                            openH5GameDialog(gameData)
                        }

                    } else {
                        openH5GameDialog(gameData)
                    }
                }
            }
        }
    }

    private fun checkCharmCounter() {
        if (currentIsOpenCharmCounter()) {
            showOpenCharmCounterDialog()
        } else {
            mCharmViewModel.openCharmCounter(hallBaseViewModel.hallId)
        }
    }

    private fun showOpenCharmCounterDialog() {
        val dialog = CharmHandlerDialog()
        // Only "reset" and "close" act. Any other action does nothing.
        dialog.setHandleClickListener { action ->
            when (action) {
                "reset" -> {
                    mCharmViewModel.resetCharmCounter(hallBaseViewModel.hallId)
                }
                "close" -> {
                    mCharmViewModel.closeCharmCounter(hallBaseViewModel.hallId)
                }
                else -> {}
            }
        }
        dialog.showNow(parentFragmentManager, "charmDialog")
    }

    private fun closeCharmCounter() {
        mCharmViewModel.closeCharmCounter(hallBaseViewModel.hallId)
    }
}
