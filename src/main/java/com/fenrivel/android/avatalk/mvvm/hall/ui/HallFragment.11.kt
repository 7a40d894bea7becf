package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.model.config.ChatroomGuideAction
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.game.GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.getName
import com.fenrivel.android.avatalk.mvvm.hall.manager.TimeCountDown
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PkTeamModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkGameListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallGameCoinsDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallOptionDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallStartPkDialog
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.model.MessageInfo

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private val PK_TAG: String = ""
    private var optionDialog: HallOptionDialog? = null
    private var isPlayCountDownLefeCycle: Boolean = false
    private var countDownIsStart: Boolean = false
    private var currentPkType: Int = 0
    var hallId: String? = null
    val hallBaseViewModel: HallBaseViewModel = HallBaseViewModel()
    private var optionSubDialog: Dialog? = null
    private var pkResultCount: Int = 0
    var pkDetailInfo: PKDetailResponseModel? = null

    private var hallMicListAdapter: HallMicListAdapter? = null

    private var hallPkMicListAdapter: HallPkMicListAdapter? = null

    private var messageListAdapter: MessageListAdapter? = null
    private var redPkGameListAdapter: HallPkGameListAdapter? = null
    private var bluePkGameListAdapter: HallPkGameListAdapter? = null
    private var gameDialog: GameDialogFragment? = null

    /**
     * A null status counts as closed. Only an explicit true counts as open.
     */
    private fun currentIsOpenCharmCounter(): Boolean =
        mCharmViewModel.charmCounterStatusLiveData.value == true

    /**
     * 切换游戏的提示 Toast
     */
    private fun switchGameShowToast(currentGameId: String, openGameData: GameData?) {
        // Without an option dialog the current game name is empty.
        var currentGame = optionDialog?.getGameNameBy(currentGameId) ?: ""
        ToastUtil.showSnackShortMessage(
            view,
            ResourcesUtils.getString(R.string.pk_in_game_toast, currentGame, openGameData.getName())
        )
    }

    /**
     * 切换游戏的提示 Dialog
     */
    private fun switchGameShowDialog(
        currentGameId: String?, gameData: GameData?,
        confirmListener: View.OnClickListener
    ) {
        val string1: String = ResourcesUtils.getString(
            R.string.sure_to_close_current_game_and_start,
            optionDialog?.getGameNameBy(currentGameId ?: "") ?: "", gameData.getName()
        )
        // optionSubDialog keeps only the last dialog shown by either overload.
        optionSubDialog = DialogUtil.showCommonDialog(
            context, string1, ResourcesUtils.getString(R.string.confirm),
            confirmListener
        )
    }
    private fun switchGameShowDialog(
        confirmListener: View.OnClickListener
    ) {
        val string1: String = ResourcesUtils.getString(R.string.sure_to_close_game)
        optionSubDialog = DialogUtil.showCommonDialog(
            context, string1, ResourcesUtils.getString(R.string.confirm),
            confirmListener
        )
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////新游戏中心///////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun closeGameOpenNewGame(gameData: GameData?) {
        ThinkDataManager.getInstance().onEvent("game_enforce_end_event", mapOf("type" to gameData.getName()))
        // This differs from closeGame only in passing gameData on to newGameCloseRoom. When
        // sudGameView is null, gameId.toString() gives the text "null".
        mHallNewGameViewModel.newGameCloseRoom(
            UserInfoManager.getInstance().uid,
            hallBaseViewModel.sudGameView?.gameId.toString(),hallBaseViewModel.sudGameView?.gameRoomId,gameData
        )
    }

    private fun closeGame(gameData: GameData?) {
        ThinkDataManager.getInstance().onEvent("game_enforce_end_event", mapOf("type" to gameData.getName()))
        mHallNewGameViewModel.newGameCloseRoom(
            UserInfoManager.getInstance().uid,
            hallBaseViewModel.sudGameView?.gameId.toString(),hallBaseViewModel.sudGameView?.gameRoomId
        )
    }

    private fun startOldGame(gameData: GameData?) {
        mGameViewModel.setGameCreate(true)
        mGameViewModel.launchGame(gameData, hallBaseViewModel.hallId ?: "", true)
    }

    private fun showGameCoinDialog(model: GameData?) {
        if (model == null) {
            return
        }
        // The ticket, effects and settle flags are copied onto the current game view before the
        // room is created. If there is no game view, the copy is skipped.
        hallBaseViewModel.sudGameView?.let {
            it.is_ticket = model.is_ticket
        }
        hallBaseViewModel.sudGameView?.let {
            it.enable_effects = model.enable_effects
        }
        hallBaseViewModel.sudGameView?.let {
            it.show_settle = model.show_settle
        }
        // A "free" game creates its room at once, with no coin dialog and no coin arguments. A
        // ticket game first asks for the stake. Anything else creates the room with coin 0.
        if (model.bet_rule?.bet_type == "free") {
            mHallNewGameViewModel.newGameCreateRoom(
                UserInfoManager.getInstance().uid,
                model.gameid,
                hallBaseViewModel.hallId,
                model.bet_rule?.bet_type
            )
        } else if (model.is_ticket) {

            mHallGameCoinsDialog = HallGameCoinsDialog(model.bet_rule)
            mHallGameCoinsDialog?.setOnLaunchGameCallback { coin, isUserDefined ->
                newGameOfType(model, coin, isUserDefined)
            }
            mHallGameCoinsDialog?.showNow(childFragmentManager, "HallGameCoinsDialog")
        } else {
            newGameOfType(model)
        }
    }


    private var mHallGameCoinsDialog: HallGameCoinsDialog? = null
    private fun newGameOfType(model: GameData, coin: Int = 0, userDefined: Boolean = false) {
        // For "gold_coin" the chosen coin goes in the fifth argument and the sixth is 0. Other
        // types swap them. For example, coin 100 gives (…, 100, 0, userDefined) for gold_coin and
        // (…, 0, 100, userDefined) otherwise.
        if (model.bet_rule?.bet_type == "gold_coin") {
            mHallNewGameViewModel.newGameCreateRoom(
                UserInfoManager.getInstance().uid,
                model.gameid,
                hallBaseViewModel.hallId,
                model.bet_rule?.bet_type,
                coin,
                0,
                userDefined
            )
        } else {
            mHallNewGameViewModel.newGameCreateRoom(
                UserInfoManager.getInstance().uid,
                model.gameid,
                hallBaseViewModel.hallId,
                model.bet_rule?.bet_type,
                0,
                coin,
                userDefined
            )
        }

    }

    /**
     * 判断当前老游戏是否在游戏中
     */
    private fun isOldGameRunning(): Boolean {
        // An old game counts as running while its dialog is visible or while gameFloatView is
        // shown.
        return (gameDialog != null && gameDialog!!.isVisible) || binding.gameFloatView.visibility == View.VISIBLE
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////PK玩法部分//////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun clickStartPk() {
        showStartPkDialog()
    }

    private fun showStartPkDialog() {
        val dialog = HallStartPkDialog()
        dialog.setOnItemClickListener { pkModel: String, rule: Int ->
            showProgressDialog()
            mPkViewModel.createPk(hallBaseViewModel.hallId ?: "", pkModel, rule)
        }
        // This dialog uses parentFragmentManager, while the coin dialog uses childFragmentManager.
        dialog.showNow(parentFragmentManager, "HallStartPkDialog")
    }

    private fun showPkView(pkResponseModel: PKDetailResponseModel, tag: String) {
        // The detail and rule are stored before the hall switches to PK mode and the lists are
        // rebuilt.
        pkDetailInfo = pkResponseModel
        currentPkType = pkResponseModel.rule
        switchHallModel(true)
        initPkRecyclerView(pkResponseModel.mode)
        initPkListAdapter(pkResponseModel.pk_team_info)
        setPkStatus(pkResponseModel)

        // Status codes as logged: 1 in PK, 2 ended, 3 waiting to start, 4 PK started.
        LogUtils.i(
            PK_TAG,
            "${tag}----->：${pkResponseModel.status} ( 1-PK中，2-结束 3-等待开始 4-PK开始)"
        )
        LogUtils.i(PK_TAG, "PK总时长：${pkResponseModel.duration}")
        LogUtils.i(PK_TAG, "PK剩余时长：${pkResponseModel.countdown_time}")
    }


    private fun getTeamModelBy(teamType: Int): PkTeamModel? {
        // This returns the first team whose team field matches. It is null when there is no PK
        // detail or no match.
        return pkDetailInfo?.pk_team_info?.firstOrNull { it.team == teamType }
    }

    /**
     * 普通麦位列表的 Adapter
     */
    private fun initMikeMemberListAdapter() {
        hallMicListAdapter = HallMicListAdapter()
        hallMicListAdapter?.setOnItemClickListener(micAdapterItemClickListener)
        // This sets the spacing for a 4-column grid of mic seats.
        binding.roomVoiceMembersRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DisplayUtils.dp2px(6f),
                false
            )
        )
        binding.roomVoiceMembersRecycler.adapter = hallMicListAdapter
    }

    /**
     * 游戏模式麦位列表的 Adapter
     */
    private fun initPKMemberListAdapter() {
        hallPkMicListAdapter = HallPkMicListAdapter()
        hallPkMicListAdapter?.setOnItemClickListener(pkModelMicAdapterItemClickListener)

        binding.pkMemberRecycler.adapter = hallPkMicListAdapter
    }

    /**
     * PK 模式下左右红蓝两个麦列表的 Adapter
     */
    private fun initPKGameListAdapter() {
        // One divider instance is shared by the red and blue lists.
        val divider = GridDividerItemDecoration(
            DisplayUtils.dp2px(15f),
            ResourcesUtils.getColor(R.color.transparent)
        )

        redPkGameListAdapter = HallPkGameListAdapter()
        redPkGameListAdapter?.addOnFireClickListener(object :
            HallPkGameListAdapter.OnFireViewClickListener {
            override fun onFireClick(userModel: BaseUserModel?) {
                // The red list votes with 1. Taps on a row with no user do nothing.
                userModel?.let { model -> pkMicVoteClick(1, model) }
            }
        })
        redPkGameListAdapter?.setOnItemClickListener(pkMicAdapterItemClickListener)
        binding.pkLayout.redRecyclerview.addItemDecoration(divider)
        binding.pkLayout.redRecyclerview.adapter = redPkGameListAdapter

        bluePkGameListAdapter = HallPkGameListAdapter()
        bluePkGameListAdapter?.addOnFireClickListener(object :
            HallPkGameListAdapter.OnFireViewClickListener {
            override fun onFireClick(userModel: BaseUserModel?) {
                // The blue list votes with 2.
                userModel?.let { model -> pkMicVoteClick(2, model) }
            }
        })
        bluePkGameListAdapter?.setOnItemClickListener(pkMicAdapterItemClickListener)

        binding.pkLayout.blueRecyclerview.addItemDecoration(divider)
        binding.pkLayout.blueRecyclerview.adapter = bluePkGameListAdapter
    }

    /**
     * 开始倒计时
     */
    private var mTimer: TimeCountDown? = null
    private fun setCountTimeStart(second: Int) {
        // The countdown length is given in seconds, widened to Long for TimeCountDown.
        mTimer = TimeCountDown(second.toLong(), object : TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Int) {
                LogUtils.i("pktimertag", "--倒计时--$timeStr");
                binding.pkLayout.pkCountDown.text = timeStr
                // The last-seconds countdown starts only at 9 seconds or fewer, only while
                // isPlayCountDownLefeCycle is true, and only while countDownIsStart is still
                // false.
                if (second <= 9 && isPlayCountDownLefeCycle && !countDownIsStart) {
                    startPkLastCountDown(second)
                }

            }

            override fun onFinish() {
                // pkResultCount goes back to 0 at every finished countdown, before getPkResult
                // runs, so each round's result fetch starts from a fresh count.
                pkResultCount = 0
                showProgressDialog(ResourcesUtils.getStr(R.string.pk_result_loading))
                LogUtils.i("pktimertag", "--倒计时结束--3秒后获取战报--->");
                getPkResult()
            }
        })
        mTimer?.start()
    }

    /**
     * Cancelling also clears the reference, so calling this twice is harmless and the next start
     * builds a new timer.
     */
    private fun canelCountTime() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    private var gameCreateTimer: TimeCountDown? = null
    private fun setCountGameCreateTimeStart(chatRoomGuideAction: ChatroomGuideAction?) {
        // This waits 10 seconds, in the same unit as the PK countdown, before posting the invite
        // guide.
        gameCreateTimer = TimeCountDown(10, object : TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Int) {
                LogUtils.i("GAME_CREATE_SHARE", "开始倒计时：----->" + second);
            }

            override fun onFinish() {
                LogUtils.i("GAME_CREATE_SHARE", "显示邀请好友加入的引导~");
                // The invite message is added only locally. If messageListAdapter is null, nothing
                // is shown.
                val info: MessageInfo = buildLocalInviteJoinMessage(chatRoomGuideAction);
                messageListAdapter?.addLocalMessage(info);
            }
        })
        gameCreateTimer?.start()
    }

    private fun canelGameCreateCountTime() {
        if (gameCreateTimer != null) {
            gameCreateTimer?.cancel()
            gameCreateTimer = null
        }
    }


    private val micAdapterItemClickListener = object : OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>, view: View,
            position: Int
        ) {
            // The plain let runs even when data or userInfo is null, so micUserInfoDialog is
            // called for every tapped row.
            val data = adapter.getItem(position) as MicItemModel?
            data?.userInfo.let {
                micUserInfoDialog(MicEnum.NORMAL_MIC, data)
            }
        }
    }

    //pk语音房麦位的点击事件
    private val pkMicAdapterItemClickListener = object : OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>, view: View,
            position: Int
        ) {
            // The PK seat lists hold GameMicData wrappers. Rows without a teamMicModel are
            // ignored.
            val data = adapter.getItem(position) as GameMicData?
            data?.teamMicModel?.let { model ->
                if (model.type == MIC_PK_ADD) {
                    getRoomService()?.joinMic(model.micSeat)
                } else {
                    micUserInfoDialog(MicEnum.PK_MIC, null, model)
                }
            }
        }
    }


    //游戏模式麦位的点击事件
    private val pkModelMicAdapterItemClickListener = object : OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>, view: View,
            position: Int
        ) {
            // The game-mode list holds TeamMicModel directly, not wrapped in GameMicData.
            val data = adapter.getItem(position) as TeamMicModel?
            data?.let { model ->
                if (model.type == MIC_PK_ADD) {
                    getRoomService()?.joinMic(model.micSeat)
                } else {
                    micUserInfoDialog(MicEnum.PK_INTO_MIC, null, model)
                }
            }
        }
    }



}
