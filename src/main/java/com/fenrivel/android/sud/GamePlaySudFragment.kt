/*
 * Runs one game session inside gameContainer and the panels around it. initView reads the game,
 * match rule, room id and fast-match flag from the arguments, copies them onto the container
 * through initGameInfo and then loadGame, and only then starts loading. Callbacks from the
 * container drive the rest: a settlement result opens the result panel with a ten-second
 * countdown, loading flags toggle a progress dialog, and the game-loading event turns on group
 * chat when a group id is known. The close button, back press and the panel's close button all
 * leave through closeGame. The fragment's lifecycle callbacks pause, resume and destroy the game.
 */
package com.fenrivel.android.sud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.avatalk.base.service.game.shareManager
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.StringUtils
import com.fenrivel.android.avatalk.base.utils.TimeCountDown
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.widget.divider.LinearDividerItemDecoration
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.FragmentGameSudBinding
import com.fenrivel.android.game_common.common.WeGameCommonViewModel
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.game_common.trace.GameDurationUtil
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.model_library.model.game.sud.GameData
import com.fenrivel.android.model_library.model.game.sud.GameInfoRepModel
import com.fenrivel.android.model_library.model.game.sud.GameResultItemModel
import com.fenrivel.android.model_library.model.game.sud.GameResultModel
import com.fenrivel.android.model_library.model.game.sud.SudGameInfoModel
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule
import com.fenrivel.android.model_library.model.im.GameChatItemStyleConfig
import com.fenrivel.android.model_library.model.im.GameChatStyleManager
import com.fenrivel.android.model_library.model.im.ImCloudCustomDataModel
import com.fenrivel.android.model_library.model.login.UserInfo
import com.fenrivel.android.model_library.model.share.ShareOptionsData
import com.fenrivel.android.model_library.model.share.ShareReqExtendData
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.sud.adapter.GameOverResuleListAdapter
import com.fenrivel.android.sud.viewmodel.SudGameViewModel
import com.fenrivel.android.widget_library.GameConfirmDialog
import com.fenrivel.android.widget_library.autoRTL
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable
import com.fenrivel.android.widget_library.mShow
import com.fenrivel.android.widget_library.user.UserInfoCardDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GamePlaySudFragment : AvatalkBaseFragment() {

    /**
     * The binding is tied to this fragment's view, so it is only usable between onCreateView and
     * onDestroyView.
     */
    private val binding: FragmentGameSudBinding by FragmentViewBinding(FragmentGameSudBinding::class.java, this)

    /**
     * Set from the PARAM_GAME_DATA argument in initView. While it is null, no game info is built
     * and nothing is loaded.
     */
    var game: Game? = null

    /**
     * Room id from the arguments. It is passed to the container, used as the private-room share
     * target and posted with the quit-room event, where null becomes an empty string.
     */
    var room_id: String? = null
    var gameMatchRule: MatchRule? = null
    /**
     * Built in initView from game and gameMatchRule, then read once by initGameInfo. Match-rule
     * flags default to false when the rule is missing.
     */
    var sud_game_info: SudGameInfoModel? = null
    private val TAG = "GamePlaySudFragment_Tag"

    /**
     * Fragment-scoped Koin view model that holds the enter-event data and the create-room, loading
     * and error streams observed in initObserve.
     */
    private val mSudGameViewModel: SudGameViewModel by viewModel<SudGameViewModel>()
    /**
     * Shared with the host activity through Koin, so player-info requests and their results go
     * through the activity's instance.
     */
    private val mCommonViewModel: WeGameCommonViewModel by sharedViewModel()

    /**
     * Bundle.getBoolean returns false for a missing key, so this is null only when the fragment
     * has no arguments. Callers compare with == true or == false, so null matches neither branch.
     */
    var isFastMatch: Boolean? = false

    private val gameOverListAdapter: GameOverResuleListAdapter by lazy {
        GameOverResuleListAdapter()
    }

    /**
     * Stores the game-page chat style in GameChatStyleManager.forGamePage before the view is
     * returned, so chat items built later on this page pick it up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 其他样式
        val otherStyle = GameChatItemStyleConfig.OtherStyle(
            showAvatar = false
        )

        val inputStyle = GameChatItemStyleConfig.InputStyle(
            showOtherFunc = false,
            hideAfterSent = true
        )

        val bodyStyle = GameChatItemStyleConfig.BodyStyle(
            leftBg = R.drawable.shape_corner_8dp_alpha40,
            rightBg = R.drawable.shape_corner_8dp_alpha40
        )

        // 构建 GameChatItemStyleConfig 对象
        val chatStyleConfig = GameChatItemStyleConfig(
            bodyStyle = bodyStyle,
            otherStyle = otherStyle,
            inputStyle = inputStyle
        )

        // 应用样式配置
        GameChatStyleManager.forGamePage = chatStyleConfig

        // Each time the chat panel lays out, its pixel height is converted to dp and used as the
        // game's bottom padding, which keeps the game area clear of the chat.
        binding.gameChatGroupView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val px2dip = DisplayUtils.px2dip(context, binding.gameChatGroupView.height)
            binding.gameContainer.bottomPadding = px2dip
        }

        // Same as above for the top bar: its height in dp becomes the game's top padding.
        binding.ivTop.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val px2dip = DisplayUtils.px2dip(context, binding.ivTop.height)
            binding.gameContainer.topPadding = px2dip
        }
        return binding.root
    }

    override fun initView() {
        // apply runs even on null, so mGameEnterEventTd is cleared when the activity or the extra
        // is missing. Tracking calls later in this fragment then skip or send without it.
        this.activity?.intent?.getParcelableExtra<GameEnterEventTd>("PARAM_THINKDATA_ENTER_EVENT_DATA").apply {
            mSudGameViewModel.mGameEnterEventTd = this
        }
        // Starts the "gamePageLoad" timer. The gameLoadCompleteEvent observer ends it and reports
        // the load time.
        GameDurationUtil.startDuration("gamePageLoad")
        ImmersionBar.with(this).statusBarView(binding.batHeight).transparentStatusBar().init()

        game = arguments?.getParcelable("PARAM_GAME_DATA")
        gameMatchRule = arguments?.getParcelable("PARAM_GAME_MATCH_RULE")
        room_id = arguments?.getString("PARAM_GAME_ROOM_ID")
        // Arguments are read here rather than in onCreateView, so every field above is still null
        // during view creation.
        isFastMatch = arguments?.getBoolean("PARAM_GAME_ROOM_FAST_MATCH")

        LogUtils.i(TAG, "game :" + game)
        game?.let { game ->
            binding.levelTag.level = game.game_level
            // The game_enter event is sent and a game_exit timer is started, but only when
            // enter-event data came with the intent. closeGame later sends game_exit from the same
            // data.
            mSudGameViewModel.mGameEnterEventTd?.let { gameEnterEventData ->
                ThinkDataManager.getInstance().tract("game_enter", JsonUtils.toJson(gameEnterEventData))
                ThinkDataManager.getInstance().onTimeEvent("game_exit")
            }
            // Published globally so the recharge callback can read the current game id.
            EventViewModel.getInstance().currentGame = game;
            // The request uses the free bet type and the user's current gold balance. loadGame
            // later copies these onto the container.
            val gameInfoRepModel = GameInfoRepModel(
                gameid = game.id, bet_type = "free", gold_coin = userInfoManager().getUserInfo()?.gold_coin, game_room_id = room_id
            )
            sud_game_info = SudGameInfoModel(
                bet_info = SudGameInfoModel.BetInfoModel(
                    bet_type = "free"
                ),
                game_id = game.id,
                game_room_id = room_id,
                recode_id = "1",
                is_ticket = false,
                show_settle = gameMatchRule?.show_settle ?: false,
                enable_effects = true,
                stop_push_pull_stream = gameMatchRule?.stop_push_pull_stream ?: false,
                show_operate = gameMatchRule?.show_operate ?: false
            )

            // initGameInfo must run before loadGame. loadGame overwrites the shared fields (game
            // id, uid, bet type, gold coin, room id) and then calls gameContainer.loadGame, so
            // fields set only by initGameInfo, such as recordId and show_settle, must already be
            // in place.
            initGameInfo()
            loadGame(gameInfoRepModel)
        }
        binding.levelTag.clickWithTrigger {
            RouterCenter.openGameLevelRules()
        }
        userInfoManager().getUserInfo()?.let {
            upUserInfo(it)
        }
        // Runs on every initView, even without a game, so the settle panel's list and buttons are
        // always wired before any settlement arrives.
        initSettleDialog()
        showLevelTag(isFastMatch ?: false)

        // Requests player info for the current user. The playerInfo observer shows the card when
        // the response arrives. A missing uid is sent as an empty string.
        binding.ivAvatar.clickWithTrigger {
            mCommonViewModel.getPlayerInfo(
                arrayListOf(
                    userInfoManager().getUserInfo()?.uid ?: ""
                ),
                game?.id
            )
        }

    }


    /**
     * The fast-match flag controls both the header level tag and whether the settle list adapter
     * shows level tags.
     */
    private fun showLevelTag(isFastMath: Boolean) {
        binding.levelTag.isVisible = isFastMath
        gameOverListAdapter.showLevelTag = isFastMath
    }

    /**
     * 函数：getPriceString
     * 描述：将价格格式化为每 3 位用逗号分隔的字符串。
     * @param price 价格，类型为 Int
     * @return 格式化后的价格字符串，类型为 String
     */
    private fun getPriceString(price: Int): String {
        // Groups digits from the right in threes. For example, 1234567 gives "567" then "234", and
        // the remaining "1" is prefixed, which yields "1,234,567". Inputs of three characters or
        // fewer, such as 999, come back unchanged.
        var priceStr = price.toString()

        // 如果字符串长度小于或等于3，直接返回原价格
        if (priceStr.length <= 3) {
            return price.toString()
        }

        var p = ""

        // 使用循环处理字符串，将每3个字符前添加逗号
        while (priceStr.isNotEmpty()) {
            if (priceStr.length > 3) {
                // 取最后3个字符并插入逗号
                val last3 = priceStr.takeLast(3)
                p = ",$last3$p"

                // 移除处理过的部分
                priceStr = priceStr.dropLast(3)
            } else {
                // 最后一组不足3个字符，直接插入到结果的前面
                p = "$priceStr$p"
                priceStr = ""
            }
        }

        return p
    }

    /**
     * Holds at most one settle countdown. It is replaced on each settlement and cleared by
     * canelSettleCountTime.
     */
    private var mTimer: TimeCountDown? = null

    /**
     * Refreshes the avatar, nickname and balance in the header from the given user. The balance is
     * set directly here, without the rolling animation used after a settlement.
     */
    private fun upUserInfo(userInfo: UserInfo) {
        binding.apply {
            ivAvatar.setUserInfo(userInfo)
            tvUserName.text = userInfo.nickname
            tvBalanceValue.setValue(userInfo.gold_coin)
        }
    }

    private fun initSettleDialog() {

        autoRTL(binding.goldCoinAnim)

        // Forces the settle card to full width. The modified params are assigned back so the view
        // picks up the change.
        binding.layoutSettle.card.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.layoutSettle.card.layoutParams = this
        }

        // Result rows are stacked vertically with 8dp transparent gaps. Tapping a row's header
        // requests that player's info, which the playerInfo observer shows as a card.
        binding.layoutSettle.friendRecommendRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearDividerItemDecoration(
                    context = context,
                    orientation = LinearLayoutManager.VERTICAL,
                    spacing = DisplayUtils.dip2px(context, 8f),
                    color = ResourcesUtils.getColor(R.color.transparent)
                )
            )

            adapter = gameOverListAdapter

            gameOverListAdapter.onHeaderClick = {
                mCommonViewModel.getPlayerInfo(arrayListOf(it.uid ?: ""), game?.id)
            }
        }

        // The card and the primary button get custom drawables whose size values are dp figures
        // multiplied by the screen density, plus 0.5.
        binding.layoutSettle.card.background = ColorClipDrawable(
            requireContext().compatColor(com.fenrivel.android.widget_library.R.color.card_bg),
            (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f,
            intArrayOf(requireContext().compatColor(com.fenrivel.android.widget_library.R.color.card_bg))
        )
        binding.layoutSettle.gameoverBtn.apply {

            background = GradientClipDrawable(
                intArrayOf(
                    ResourcesCompat.getColor(
                        resources,
                        com.fenrivel.android.widget_library.R.color.wegame_gradient_button_primary_start,
                        null
                    ),
                    ResourcesCompat.getColor(
                        resources,
                        com.fenrivel.android.widget_library.R.color.wegame_gradient_button_primary_end,
                        null
                    )
                ),
                (6.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                0f,
                intArrayOf(),
            )
        }

        // Continue button: stops the countdown, hides the panel and calls gameActionByEntry(true),
        // the same steps the countdown takes when it runs out.
        binding.layoutSettle.gameoverBtn?.clickWithTrigger {
            canelSettleCountTime()
            binding.groupSettleDialog.mShow(false)
            binding.gameContainer.gameActionByEntry(true)

        }
        // Close button: stops the countdown, hides the panel and leaves the game at once, without
        // the confirm dialog.
        binding.layoutSettle.gameoverCloseBtn?.clickWithTrigger {
            canelSettleCountTime()
            binding.groupSettleDialog.mShow(false)
            closeGame(false)
        }
    }

    /**
     * Gives the settle backdrop a no-op click handler before the panel is shown.
     */
    private fun showSettleDialog(it: GameResultModel) {
        binding.bgSettle.clickWithTrigger { }

        val list = mutableListOf<GameResultItemModel>()
        // With null results, nothing happens: no panel, no balance update and no countdown.
        it.results?.let { dataList ->
            list.clear()
            list.addAll(dataList)
            gameOverListAdapter.setList(list)

            binding.groupSettleDialog.mShow(true)

            //刷新余额
            it.wallet?.gold_coin?.let { gold_coin ->
                if (binding.tvBalanceValue.computeAddValue(gold_coin) > 0f) {
                    binding.goldCoinAnim.startAnimation()
                }
                binding.tvBalanceValue.startRollingAnimation(gold_coin)
            }
            //倒计时
            canelSettleCountTime()
            setSettleDialogCountTimeStart(10, it.is_player)

        }
    }

    /**
     * Cancels the countdown and clears the reference. It does nothing when no timer is running, so
     * it can be called freely before starting a new one or on teardown.
     */
    private fun canelSettleCountTime() {
        mTimer?.let {
            it.cancel()
            mTimer = null
        }
    }

    private fun setSettleDialogCountTimeStart(countDownSeconds: Int, isPlayer: Boolean) {
        // The button text is set before the timer starts, so it shows the full count, for example
        // 10, before the first tick arrives.
        updateSettleDialogBtnText(countDownSeconds, isPlayer)
        mTimer = TimeCountDown(
            countDownSeconds.toLong(),
            object : TimeCountDown.OnTimeListener {
                override fun onTime(timeStr: String, second: Long) {
                    updateSettleDialogBtnText(second.toInt(), isPlayer)
                }

                // On expiry, the text shows 0, the timer is released and the panel closes the same
                // way the continue button closes it.
                override fun onFinish() {
                    updateSettleDialogBtnText(0, isPlayer)
                    canelSettleCountTime()
                    binding.groupSettleDialog.mShow(false)
                    binding.gameContainer.gameActionByEntry(true)
                }
            }
        )
        mTimer?.start()
    }

    /**
     * Players get the gameover_dialog_btn text and non-players get gameover_dialog_btn_close. Both
     * take the remaining seconds as a format argument.
     */
    private fun updateSettleDialogBtnText(second: Int, isPlayer: Boolean) {
        if (isPlayer) {
            binding.layoutSettle.gameoverBtn.setText(ResourcesUtils.getStr(R.string.gameover_dialog_btn, second))
        } else {
            binding.layoutSettle.gameoverBtn.setText(ResourcesUtils.getStr(R.string.gameover_dialog_btn_close, second))
        }
    }

    override fun initData() {

    }

    override fun initEvent() {
        // Tapping the overlay behind the chat input dismisses the keyboard or emoji panel and
        // hides the input.
        binding.inputOverlay.setOnClickListener {
            hideInputView()
        }
        binding.ivClose.clickWithTrigger {
            // The header close button always asks for confirmation before leaving.
            closeGame(true)
        }
        // Opens gold recharge with the game id published in initView.
        binding.gameContainer.onGoRecharge = {
            RouterCenter.goldCoinRecharge("GAME", EventViewModel.getInstance().currentGame?.id)
        }
        binding.gameContainer.onLoadingProgress = { isLoading ->
                if (isLoading) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
        // After the settle panel opens, a fast-match game also looks up the current user's row by
        // uid and animates the level tag to that row's game_level. Without a match or a level,
        // nothing is animated.
        binding.gameContainer.onGameReusltSettlement = {
                showSettleDialog(it)
                if (isFastMatch == true) {
                    it.results?.find {
                        it.userinfo?.uid == userInfoManager().getUid()
                    }?.game_level?.let { levelNumber ->
                        binding.levelTag.levelWithAnimal(levelNumber)
                    }
                }

            }

        binding.gameContainer.onPublicImMessage = { _, _ -> }
        binding.gameContainer.onGameCreateJoinCallBack = {
            LogUtils.i("GAME_CREATE_SHARE", "开始倒计时：----->")
        }
        binding.gameContainer.onGameStartCallBack = {
            LogUtils.i("GAME_CREATE_SHARE", "游戏开始啦~倒计时取消")
        }

        // Fast match shares an invite carrying the game id and the match rule as JSON. Any other
        // case, including a null flag, shares the private room by room_id. The cast assumes the
        // fragment's context is a FragmentActivity.
        binding.shareIv.clickWithTrigger {
            if (isFastMatch == true) {
                shareManager()?.shareGame(
                    activity = context as FragmentActivity,
                    type = "game",
                    action = "invite",
                    data = ShareReqExtendData(
                        game?.id,
                        ShareOptionsData(JsonUtils.toJson(gameMatchRule))
                    )
                )
            } else {
                shareManager()?.shareGame(
                    activity = context as FragmentActivity,
                    type = "game",
                    action = "private_room",
                    data = ShareReqExtendData(
                        room_id
                    )
                )
            }

        }
    }

    override fun initObserve() {
        super.initObserve()
        // The event's own value is ignored. The user is re-read from userInfoManager, so the
        // header always shows the manager's current copy.
        EventViewModel.getInstance().upDateUserInfo.observe(this) {
            userInfoManager().getUserInfo()?.let {
                upUserInfo(it)
            }
        }
        // Each loading event re-runs initGameGroupChatView with the current group id, if there is
        // one, which rebinds the chat callbacks each time.
        EventViewModel.getInstance().gameLoadingLiveData.observe(this) {
            EventViewModel.getInstance().gameGroupIdLiveData.value?.let {
                initGameGroupChatView(it)
            }
        }
        // 监听返回按钮点击
        activity?.onBackPressedDispatcher?.addCallback(
            this, // 绑定生命周期
            object : OnBackPressedCallback(true) {
                // The back press is consumed while this fragment's lifecycle is active and goes
                // through the same confirmed exit as the close button.
                override fun handleOnBackPressed() {
                    closeGame(true)
                }
            }
        )

        EventViewModel.getInstance().goldCoinLiveData.observe(this) { goldCoin ->
            CoroutineScope(Dispatchers.Main).launch {
                // The rolling balance animation starts one second after the new value arrives.
                delay(1_000)
                binding.tvBalanceValue.startRollingAnimation(goldCoin)
            }
        }
        // 创建者数据返回
        mSudGameViewModel.sudGameCreateRoomLiveData.observe(this) {
            if (it.isSuccess) {
                loadGame(it.response)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        // 关闭房间
        mSudGameViewModel.sudGameCloseRoomLiveData.observe(this) {

        }
        // 数据加载中
        mSudGameViewModel.showLoadingLiveData.observe(this) {
            if (it == true) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
        //游戏报错数据返回
        mSudGameViewModel.gameError.observe(this) {
            // Only a true value acts: it shows the closed-game tip and destroys the game. The
            // activity stays open.
            if (it) {
                ToastUtil.showSnackShortMessage(
                    view,
                    ResourcesUtils.getString(R.string.hall_game_close_tips)
                )
                binding.gameContainer.destroyMG()
            }
        }

        EventViewModel.getInstance().gameLoadCompleteEvent.observe(this) {
            GameDurationUtil.endDuration("gamePageLoad")
            val r = GameDurationUtil.getGameRecord("gamePageLoad")
            // The page-load duration is divided by 1000 before being sent as load_time with the
            // enter-event fields. A missing record counts as 0.
            val loadingTime = (r?.durationTime ?: 0) / 1000
            ThinkDataManager.getInstance().tract(
                "game_load_succeed", JsonUtils.getJsonParams(mSudGameViewModel.mGameEnterEventTd
                )?.apply {
                    put("load_time", loadingTime)
                }.toString()
            )

        }
        mCommonViewModel.playerInfo.observe(this) {
            if (it.isSuccess) {
                // Only a successful, non-empty response opens a card, and only for the first
                // player in the list.
                it.response?.list?.takeIf { list ->
                    list.isNotEmpty()
                }?.run {
                    UserInfoCardDialog.show(childFragmentManager, first())
                }
            }
        }
    }

    /**
     * With needConfirm true, nothing happens until the dialog is confirmed. With false or null,
     * the exit runs at once. In both paths, the order is: send events, destroy the game, finish
     * the activity.
     */
    private fun closeGame(needConfirm: Boolean? = false) {
        // runCatching catches any exception thrown while the block runs, and its result is not
        // used.
        CoroutineScope(Dispatchers.Main).runCatching {
            // The exit event and the quit-room event are sent only as the game is left, so
            // dismissing the leave dialog sends neither.
            val sendExit = {
                mSudGameViewModel.mGameEnterEventTd?.let {
                    ThinkDataManager.getInstance().onEvent(
                        "game_exit", mapOf(
                            "game_id" to it.game_id,
                            "game_type" to it.game_type,
                        )
                    )
                }
                EventViewModel.getInstance().quitGameRoomEvent.postValue(Pair(room_id ?: "", binding.gameContainer.recordId ?: ""))
            }
            // Confirming runs the same three steps as the unconfirmed path. Dismissing the dialog
            // leaves the game running.
            if (needConfirm == true) {
                GameConfirmDialog.show(
                    childFragmentManager, getString(R.string.game_leave_confirm)
                ).apply {
                    setOnConfirm {
                        sendExit()
                        binding.gameContainer.destroyMG()
                        activity?.finish()
                    }
                }
            } else {
                sendExit()
                binding.gameContainer.destroyMG()
                activity?.finish()
            }
        }
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The game is destroyed with the view, whether or not closeGame already did so, and the
        // settle countdown stops with it.
        canelSettleCountTime()
        binding.gameContainer.destroyMG()
    }

    override fun resourceId(): Int {
        return -1
    }

    override fun lazyLoadData() {

    }

    /**
     * The game is paused and resumed with the fragment, so it does not run in the background.
     */
    override fun onPause() {
        super.onPause()
        binding.gameContainer.pauseMG()
    }

    override fun onResume() {
        super.onResume()
        binding.gameContainer.playMG()
    }

    private fun loadGame(
        res: GameInfoRepModel?
    ) {
        // The game id and gold coin are copied only when present, so null values keep whatever
        // initGameInfo set. Bet type and room id are copied even when null.
        res?.let {
            it.gameid?.let { it1 ->
                binding.gameContainer.gameId = it1
            }
        }
        binding.gameContainer.uid = userInfoManager().getUid()
        binding.gameContainer.bet_type = res?.bet_type

        res?.let {
            it.gold_coin?.let { gold_coin ->
                binding.gameContainer.gold_coin = gold_coin
            }
        }

        binding.gameContainer.gameRoomId = res?.game_room_id
        (game?.name).let { binding.gameContainer.gameName = it ?: res?.gameid }

        // Loading starts only after every field above has been set.
        binding.gameContainer.loadGame(true)
    }

    /**
     * Fills in the container's fixed session fields: host activity, uid, an empty hall id and
     * admin flag.
     */
    private fun initGameInfo() {
        binding.gameContainer.activity = activity
        binding.gameContainer.uid = userInfoManager().getUid()
        binding.gameContainer.hallId = ""
        binding.gameContainer.isAdmin = true

        LogUtils.d(TAG, "gameInfo=${sud_game_info}")
        sud_game_info?.let {
            // The bet and display settings are copied only when both game id and room id are
            // non-empty. Without a room id, recordId, show_settle and the other flags below are
            // left unset.
            if (!it.game_id.isNullOrEmpty() && !it.game_room_id.isNullOrEmpty()) {
                binding.gameContainer.gameId = it.game_id ?: ""
                binding.gameContainer.gameRoomId = it.game_room_id
                binding.gameContainer.recordId = it.recode_id

                binding.gameContainer.bet_type = it.bet_info?.bet_type
                binding.gameContainer.gold_coin = it.bet_info?.gold_coin ?: 0
                binding.gameContainer.diamond = it.bet_info?.diamond ?: 0

                binding.gameContainer.is_ticket = it.is_ticket
                binding.gameContainer.enable_effects = it.enable_effects
                binding.gameContainer.show_settle = it.show_settle
                binding.gameContainer.show_operate = it.show_operate
                // The container joins as a match player only when the fast-match flag is exactly
                // true.
                binding.gameContainer.isMatchJoinGame = isFastMatch == true
            }
        }
    }

    /**
     * 根据下注规则创建游戏房间。
     * 免费模式直接创建房间，其他模式按下注类型创建。
     * @param model 游戏数据模型，包含游戏详细信息和规则。
     */
    private fun showGameCoinDialog(model: GameData?) {
        // The container takes the ticket, effects and settle flags before the room is requested.
        // The created room comes back through sudGameCreateRoomLiveData, whose observer calls
        // loadGame.
        if (model == null) return

        binding.gameContainer.is_ticket = model.is_ticket
        binding.gameContainer.enable_effects = model.enable_effects
        binding.gameContainer.show_settle = model.show_settle

        if (model.bet_rule?.bet_type == "free") {
            // 免费直接进去
            mSudGameViewModel.sudGameCreateRoom(
                userInfoManager().getUid(), model.gameid, "",
                model.bet_rule?.bet_type
            )
        } else {
            newGameOfType(model)
        }
    }

    /**
     * A gold_coin bet sends coin as gold_coin. Every other bet type, including null, sends it as
     * diamond. With the defaults, the amount is 0 and user_defined is false.
     */
    private fun newGameOfType(model: GameData, coin: Long = 0, userDefined: Boolean = false) {
        if (model.bet_rule?.bet_type == "gold_coin") {
            mSudGameViewModel.sudGameCreateRoom(
                userInfoManager().getUid(),
                model.gameid,
                "",
                model.bet_rule?.bet_type,
                gold_coin = coin,
                user_defined = userDefined
            )
        } else {
            mSudGameViewModel.sudGameCreateRoom(
                userInfoManager().getUid(),
                model.gameid,
                "",
                model.bet_rule?.bet_type,
                diamond = coin,
                user_defined = userDefined
            )
        }
    }

    // 猜数字、你画我猜
    private fun currentNumberBombGameCheckMark(keyWord: String) {
        binding.gameContainer.apply {
            // Keywords are ignored unless a game is playing. They are then routed by gameIdToSud:
            // the first id takes only numeric keywords, the second takes any text, and other ids
            // drop the keyword.
            if (isPlaying) {
                LogUtils.i("NUMBER_BOMB_TAG", "当前输入的内容：" + keyWord)
                when (gameIdToSud) {
                    1468091457989509190L -> {
                        if (StringUtils.isNumeric(keyWord)) {
                            gameHitNumberBom(keyWord)
                        }
                    }

                    1461228410184400899L -> {
                        gameHitDrawGuess(keyWord)
                    }
                }
            }

        }
    }

    /**
     * Shows the group chat and wires its input. The emoji and text buttons both reveal the input
     * widget and the overlay, then click the matching mode button. Sent text goes to groupId.
     */
    private fun initGameGroupChatView(groupId: String) {
        binding.gameChatGroupView.isVisible = true
        //收起键盘时隐藏输入框
        binding.chatInputWidget.keyboardDownClick = {
            hideInputView()
        }
        //打开 表情键盘
        binding.gameChatGroupView.emojiClick = {
            binding.chatInputWidget.isVisible = true
            binding.inputOverlay.isVisible = true
            binding.chatInputWidget.emojiBtn.performClick()
        }
        //打开 软键盘
        binding.gameChatGroupView.inputClick = {
            binding.chatInputWidget.isVisible = true
            binding.inputOverlay.isVisible = true
            binding.chatInputWidget.keyBoardBtn.performClick()
        }

        //开始接收消息
        binding.gameChatGroupView.bindChat = childFragmentManager


        //发送群聊文本消息
        binding.chatInputWidget.sendTextClick = { text ->
            WeIMManager.MsgManager.sendGroupTextMsg(
                text = text,
                receiverId = groupId,
                customDataModel = ImCloudCustomDataModel(isPrivateGame = isFastMatch == false)
            )
        }
        binding.chatInputWidget.bindViewLifecycle(requireActivity(), this)
    }

    /**
     * The reverse of opening the input. Emoji and keyboard are hidden first, then the overlay and
     * the widget.
     */
    private fun hideInputView() {
        binding.chatInputWidget.hideEmojiAndKeyboard()
        binding.inputOverlay.isVisible = false
        binding.chatInputWidget.isVisible = false
    }
}
