/*
 * Hosts a mini-game loaded through SudMGP inside a FrameLayout that is its own LifecycleOwner and
 * ViewModelStoreOwner, so SudGameViewModel and every LiveData observer live and die with the
 * view's window attachment and visibility. loadGame registers the observers and asks the view
 * model to log in. A successful login stores the provider ids and code, initialises the SDK, and
 * loadMG puts the game's view into gameContainer. From then on the game drives the flow through
 * the ISudFSMMG callbacks: join, ready, start, exit and score events become server player actions,
 * and their results return through sudGamePlayerActionLiveData, which tells the game to seat,
 * ready, start or drop the player. recordId, captainUid, isPlaying and the bet fields are shared
 * state that both paths read and write.
 */
package com.fenrivel.android.sud.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeCountDown
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.ViewSudGameBinding
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.model_library.model.game.sud.GameMode
import com.fenrivel.android.model_library.model.game.sud.GameModeRep
import com.fenrivel.android.model_library.model.game.sud.GameResultModel
import com.fenrivel.android.model_library.model.game.sud.SudGameResultModel
import com.fenrivel.android.sud.repository.SudGameRepository
import com.fenrivel.android.sud.viewmodel.SudGameViewModel
import com.fenrivel.android.widget_library.mShow

import org.json.JSONArray
import org.json.JSONObject

import tech.renlefen.mgp.core.ISudFSMMG
import tech.renlefen.mgp.core.ISudFSMStateHandle
import tech.renlefen.mgp.core.ISudFSTAPP
import tech.renlefen.mgp.core.ISudListenerInitSDK
import tech.renlefen.mgp.core.SudMGP

/**
 * Callers set the public fields (ids, bet settings, show_settle, show_operate, callbacks and
 * activity) before calling loadGame. activity must be non-null, or loadMG returns without creating
 * a game.
 */
class SudGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner, ViewModelStoreOwner {

    companion object {
        /**
         * Preference flag that reads false until the first paid-join notice has been shown.
         * handleJoinIn reads it, and showPayCoinsDialog sets it to true.
         */
        const val SP_KEY_SHOW_COST_TIPS = "SP_KEY_SHOW_COST_TIPS"

        const val TAG = "SudGame View=="


        const val MG_ID_RSP = 1468434723902660610 //石头剪刀布MGID

        const val MG_ID_GO_BANG = 1461297734886621238 //五子棋MGID

        /**
         * gameIdToSud is compared with this id in the public-message branch of onGameStateChange,
         * which turns on the answer-reveal parsing in gameCommonPublicMessage.
         */
        const val MG_ID_DRAW_GUESS = 1461228410184400899 //你画我猜MGID

        const val MG_ID_ROLL = 1468434637562912769 //热血乱斗MGID

        const val MG_ID_LUDO = 1468180338417074177 //飞行棋MGID

        const val MG_ID_NUMBER_BOMB = 1468091457989509190 //数字炸弹MGID

        const val MG_ID_BUMPER_CAR = 1461227817776713818 //砰砰车MGID

        const val MG_ID_SKATING = 1468090257126719572 //真人滑冰MGID

        const val MG_ID_FLY_CUTTER = 1461228379255603251 //飞刀MGID

        const val MG_ID_REVERSI = 1461297789198663710 //黑白棋MGID
    }


    /**
     * 页面PageId
     */
    var hallId: String? = null

    /**
     * 房间Id
     */
    var gameRoomId: String? = ""

    /**
     * GameId
     */
    var gameId = ""
    /**
     * Numeric game id taken from the login response's provider_info.gid (0 when absent). It is
     * passed as mgID to SudMGP.loadMG.
     */
    var gameIdToSud: Long = 0

    /**
     * 游戏名字
     */
    var gameName: String? = ""

    /**
     * uid
     */
    var uid: String? = null

    /**
     * openId
     */
    var openId: String? = null

    /**
     * appid
     */
    var appId: String? = null

    /**
     * appKey
     */
    var appKey: String? = null

    /**
     * appCode
     */
    var appCode: String? = ""

    /**
     * 显示游戏结果确认按钮
     */
    var show_settle = false

    /**
     * 是否显示操作按钮
     *
     * true-显示操作按钮
     * false-不显示操作按钮
     */
    var show_operate = false

    /**
     * 省币类型
     */
    var bet_type: String? = null

    /**
     * 省币数量
     */
    var gold_coin: Long = 0

    /**
     * 是否是门票加入的特殊游戏
     */
    var is_ticket = false

    /**
     * 钻石数量
     */
    var diamond: Long = 0

    /**
     * 语言
     */
    private var language: String? = "en-US"

    /**
     * 再来一局时服务器返回的记录id
     */
    var recordId: String? = ""

    /**
     * 是否开启音效
     */
    var enable_effects = false

    /**
     * true-桌主/房主 false-参与者
     */
    var isAdmin = false

    /**
     * true-播放中 false-等待中
     */
    var isPlaying = false

    /**
     * true-加入中 false-观看中
     */
    var isPlayIn = false

    /**
     * 当前桌主id
     */
    var captainUid: String? = null


    /**
     * 游戏是否是通过参与者开始
     */
    var isCreateGame = false

    /**
     * 快速匹配需要手动 退出房间，解散房间
     */
    var isMatchJoinGame = false


    /**
     * 创建游戏，等待其他流程参与 回调
     */
    var onGameCreateJoinCallBack: (() -> Unit)? = null

    /**
     * 创建游戏，参与者加入，可以开始游戏
     */
    var onGameStartCallBack: (() -> Unit)? = null


    /**
     * 充值金币
     */
    var onGoRecharge: (() -> Unit)? = null

    /**
     * 游戏结果展示
     */
    var onGameReusltSettlement: ((GameResultModel) -> Unit)? = null


    /**
     * Called by gameCommonPublicMessage with the text built from the "en-US" entries as the first
     * argument and the text built from the "ar-SA" entries as the second, whatever the parameter
     * names say.
     */
    var onPublicImMessage: ((event: String, content: String) -> Unit)? = null

    /**
     * 游戏加载loading回调
     */
    var onLoadingProgress: ((isShow: Boolean) -> Unit)? = null


    /**
     * 游戏上下间距 上为topPadding 下为bottomPadding
     */
    val gameMarginTop: Int
        get() {
            // Width over height of the window picks the default padding. For example, 1080/2340 ≈
            // 0.46 is not above 0.5, so top becomes 80dp, while 1080/1920 = 0.5625 gives 60dp.
            val scale: Float =
                DisplayUtils.getWindowWidth().toFloat() / DisplayUtils.getWindowHeight()
            LogUtils.d(TAG, "getGameMarginTop")
            // The default is written back only while topPadding is zero or less. A value already
            // set by a caller or by an earlier call is kept, so the ratio is not re-evaluated
            // later.
            if (topPadding <= 0) {
                topPadding = if (scale > 0.5f) {
                    60
                } else {
                    80
                }
            }
            LogUtils.d(TAG, "scale=" + scale + ";top=" + topPadding + "dp")
            // Converted to pixels on every read. notifyGameViewInfo and initGoldView use pixels,
            // not dp.
            return DisplayUtils.dp2px(topPadding)
        }

    val gameMarginBottom: Int
        get() {
            val scale: Float =
                DisplayUtils.getWindowWidth().toFloat() / DisplayUtils.getWindowHeight()
            LogUtils.d(TAG, "getGameMarginBottom")
            // Same rule as the top margin with larger defaults. For example, a ratio of 0.46 gives
            // 100dp and 0.5625 gives 80dp.
            if (bottomPadding <= 0) {
                bottomPadding = if (scale > 0.5f) {
                    80
                } else {
                    100
                }
            }
            LogUtils.d(TAG, "scale=" + scale + ";bottom=" + bottomPadding + "dp")
            return DisplayUtils.dp2px(bottomPadding)
        }

    /**
     * Paddings in dp. Zero means "not chosen yet", and the margin getters then fill in a value.
     */
    var topPadding = 0
    var bottomPadding = 0

    /**
     * 页面上下文
     */
    var activity: Activity? = null


    // SudMGP 游戏实例
    private var mISudFSTAPP: ISudFSTAPP? = null

    /**
     * 匹配倒计时
     */
    private var mTimer: TimeCountDown? = null

    /**
     * The store and registry must be declared before mHallGameViewModel. Its initializer calls
     * ViewModelProvider(this), which reads viewModelStore, and property initializers run in
     * declaration order.
     */
    private val mViewModelStore = ViewModelStore()
    /**
     * Starts in INITIALIZED. onAttachedToWindow, onWindowVisibilityChanged and
     * onDetachedFromWindow move it, and the LiveData observers in initObserve are bound to it.
     */
    private val mRegistry = LifecycleRegistry(this)

    /**
     * Built once during construction with a repository-backed factory. Every server call and every
     * notification to the game goes through it.
     */
    private var mHallGameViewModel: SudGameViewModel? =
        ViewModelProvider(this, SudGameViewModel.ViewModelFactory(SudGameRepository())).get(
            SudGameViewModel::class.java
        )


    /**
     * Nullable in type, but the init block assigns it as soon as the view is constructed.
     */
    var binding: ViewSudGameBinding? = null
    /**
     * Receives callbacks from the loaded game. It answers handle-based requests through
     * ISudFSMStateHandle.success and forwards most events to the view model or to the
     * player-action methods below.
     */
    private val mISudFSMMG = object : ISudFSMMG {
        // Last rule set reported by mg_common_game_rule. Its ante is the gold threshold checked
        // before a score change is sent.
        private var gameMode: GameMode? = null

        override fun onGameLog(dataJson: String?) {
            LogUtils.d(TAG, "=====onGameLog====")
            LogUtils.d(TAG, dataJson)
        }

        override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
            LogUtils.d(
                TAG,
                "=====onGameLoadingProgress==== stage=" + stage + ",retCode=" + retCode + ",progress=" + progress
            )
            // Fires for every progress report of 100 or more, not just the first. postValue lets
            // it run off the main thread.
            if (progress >= 100) {
                EventViewModel.getInstance().gameLoadCompleteEvent.postValue(gameId)
            }
        }


        override fun onGameStarted() {
            LogUtils.d(TAG, "=====onGameStarted==== ")
            // For games joined by quick match this step is skipped. Otherwise the game start runs
            // the balance check, which leads to an entry action with playAgain false when the
            // balance covers the bet.
            if (!isMatchJoinGame) {
                handleEntryWithBalance()
            }
        }

        override fun onGameDestroyed() {
            LogUtils.d(TAG, "=====onGameDestroyed====")
        }

        override fun onExpireCode(handle: ISudFSMStateHandle?, dataJson: String?) {
            LogUtils.d(TAG, "=====onExpireCode====")
            LogUtils.d(TAG, dataJson)
            // Logs in again with fromInitData = false. A result posted to
            // sudGameLoginUpdateLiveData is passed to the game through updateCode in initObserve.
            mHallGameViewModel?.sudGameLogin(
                uid,
                gameId = gameId,
                roomId = gameRoomId,
                fromInitData = false,
            )
            // Acknowledged at once with an empty object, before the new code arrives.
            handle?.success("{}")
        }

        override fun onGetGameViewInfo(handle: ISudFSMStateHandle?, dataJson: String?) {
            LogUtils.d(TAG, "=====onGetGameViewInfo====")
            LogUtils.d(TAG, dataJson)
            val width: Int = measuredWidth
            val height: Int = measuredHeight
            // The view info is sent only after measurement. While either dimension is zero, this
            // callback sends no reply to the handle.
            if (width > 0 && height > 0) {
                mHallGameViewModel?.notifyGameViewInfo(
                    handle, width, height,
                    gameMarginTop, gameMarginBottom
                )
            }
        }

        override fun onGetGameCfg(handle: ISudFSMStateHandle?, dataJson: String?) {
            LogUtils.d(TAG, "=====onGetGameCfg====")
            LogUtils.d(TAG, dataJson)
            // Builds {"ui": {...}}. Each key names a game UI element, and each element gets
            // "custom" and/or "hide" flags chosen from show_operate, show_settle and
            // CommConfig.DEBUG.
            val result = JSONObject()
            val uiConfig = JSONObject()
            val playerList = JSONObject()
            val gameScreenSetting = JSONObject()
            val cancelJoinButton = JSONObject()
            val joinButton = JSONObject()
            val cancelReadyButton = JSONObject()
            val readyButton = JSONObject()
            val startButton = JSONObject()
            val mMgRoomConfigLevel = JSONObject()
            val closeButton = JSONObject()
            val againstButton = JSONObject()
            val leftRightButtonIcon = JSONObject()
            val kickoutIcon = JSONObject()
            val ruleIcon = JSONObject()
            val versionView = JSONObject()
            val mDialogConfig = JSONObject()
            // The player list is always marked custom and left visible. The game settings element
            // is always hidden.
            playerList.put("custom", true)
            playerList.put("hide", false)
            gameScreenSetting.put("hide", true)
            cancelJoinButton.put("custom", true)
            // Join, cancel-join, ready, cancel-ready and start buttons, the captain icon and the
            // kick-out icon are all hidden when show_operate is false.
            cancelJoinButton.put("hide", !show_operate)
            joinButton.put("custom", true)
            joinButton.put("hide", !show_operate)
            cancelReadyButton.put("custom", true)
            cancelReadyButton.put("hide", !show_operate)
            readyButton.put("custom", true)
            readyButton.put("hide", !show_operate)
            startButton.put("custom", true)
            startButton.put("hide", !show_operate)
            mMgRoomConfigLevel.put("custom", true)
            // The level and rule elements are always hidden.
            mMgRoomConfigLevel.put("hide", true)
            ruleIcon.put("custom", true)
            ruleIcon.put("hide", true)
            leftRightButtonIcon.put("custom", true)
            leftRightButtonIcon.put("hide", !show_operate)
            kickoutIcon.put("custom", true)
            kickoutIcon.put("hide", !show_operate)
            // The settle close and again buttons get custom set to show_settle. The settle dialog
            // itself is hidden unless show_settle is true, and in that case mg_common_game_settle
            // below does nothing beyond clearing isPlaying.
            closeButton.put("custom", show_settle)
            againstButton.put("custom", show_settle)
            mDialogConfig.put("hide", !show_settle)
            versionView.put("custom", true)
            // The version label is shown only when CommConfig.DEBUG is true.
            versionView.put("hide", !CommConfig.DEBUG)


            uiConfig.put("lobby_players", playerList)
            uiConfig.put("lobby_game_setting", gameScreenSetting)
            uiConfig.put("cancel_join_btn", cancelJoinButton)
            uiConfig.put("join_btn", joinButton)
            uiConfig.put("cancel_ready_btn", cancelReadyButton)
            uiConfig.put("ready_btn", readyButton)
            uiConfig.put("start_btn", startButton)
            uiConfig.put("level", mMgRoomConfigLevel)
            uiConfig.put("game_settle_close_btn", closeButton)
            uiConfig.put("game_settle_again_btn", againstButton)
            uiConfig.put("lobby_player_captain_icon", leftRightButtonIcon)
            uiConfig.put("lobby_player_kickout_icon", kickoutIcon)
            uiConfig.put("lobby_rule", ruleIcon)
            uiConfig.put("version", versionView)
            uiConfig.put("gameSettle", mDialogConfig)
            result.put("ui", uiConfig)
            LogUtils.d(TAG, result.toString())
            // The whole config goes back as a JSON string through the handle. It is read once,
            // when the game asks.
            handle?.success(result.toString())
        }


        // Returns -1 for null input or when "gameState" is missing. JSONObject throws
        // JSONException when dataJson is not valid JSON.
        private fun parseGameState(dataJson: String?): Int {
            if (dataJson != null) {
                val json = JSONObject(dataJson)
                if (json.has("gameState")) {
                    //游戏状态，没有该字段时返回 -1
                    return json.getInt("gameState")
                }
            }
            return -1
        }


        /**
         * 游戏状态变化
         * @param handle
         * @param state 状态变化说明
         * @param dataJson 游戏事件对应的Json数据
         * state = mg_common_game_rule   游戏操作模式
         * state = mg_common_self_click_join_btn   点击加入，需要展示游戏加入弹窗插入金币或者钻石
         * state = mg_common_self_click_cancel_join_btn  点击退出
         * state = mg_common_self_click_start_btn   点击开始
         * state = mg_common_self_click_ready_btn   点击已准备
         * state = mg_common_self_click_cancel_ready_btn  点击取消已准备
         * state = mg_common_self_click_game_settle_again_btn  点击再来一局，需要走游戏加入流程
         * state = mg_common_game_set_score   游戏内设置筹码
         * state = mg_common_game_get_score   获取用户游戏内省币
         * state = mg_common_self_click_exit_game_btn   游戏内退出游戏
         * state = mg_common_self_click_game_settle_close_btn  点击结算弹窗关闭按钮
         */
        override fun onGameStateChange(handle: ISudFSMStateHandle?, state: String?, dataJson: String?) {
            LogUtils.d(TAG, "=====onGameStateChange====")
            LogUtils.d(TAG, state)
            LogUtils.d(TAG, dataJson)

            // Every state except public messages is first recorded through addPublicMsgGameState.
            // Public messages go through handleMgCommonPublicMessage instead.
            if (state != "mg_common_public_message") {
                mHallGameViewModel?.addPublicMsgGameState(state, dataJson)
            }

            // States not listed here only get recorded and acknowledged.
            when (state) {
                "mg_common_game_rule" -> {
                    dataJson?.let {
                        this.gameMode = JsonUtils.fromJson(it, GameModeRep::class.java)?.gameMode
                    }
                }
                //游戏加入流程
                "mg_common_self_click_join_btn" -> {
                    // Clearing recordId first means the "ready" result cannot reuse a record from
                    // an earlier round. A new id only arrives with the entry response.
                    recordId = ""
                    // A click-driven join with playAgain false, so paid games can show the
                    // first-time notice or run the balance check.
                    handleJoinIn(true, context, false)
                }
                //增加筹码
                "mg_common_game_set_score" -> {
                    // With no rule received the ante counts as 0. The ante is compared with the
                    // user's gold_coin whatever bet_type is. For example, ante 500 against 300
                    // gold calls onGoRecharge and sends no score.
                    val totalGold = gameMode?.ante ?: 0
                    if (totalGold > (userInfoManager().getUserInfo()?.gold_coin ?: 0L)) {
                        onGoRecharge?.invoke()
                    } else {
                        dataJson?.let {
                            gameActionBySetScore(it)
                        }
                    }
                }
                //返回给游戏用户的信息
                "mg_common_game_get_score" -> gameScore(userInfoManager().getUserInfo()?.gold_coin ?: 0L)
                //再来一局
                "mg_common_self_click_game_settle_again_btn" -> gameOverClickContinue()
                //退出房间游戏
                "mg_common_self_click_cancel_join_btn" -> gameActionByExit()
                //游戏内退出游戏
                "mg_common_self_click_exit_game_btn" -> {}
                //准备开始
                "mg_common_self_click_ready_btn" -> gameActionByReady(true)
                //取消准备
                "mg_common_self_click_cancel_ready_btn" -> gameActionByUnready()
                //开始按钮
                "mg_common_self_click_start_btn" -> gameActionByStart()
                //关闭
                "mg_common_self_click_game_settle_close_btn" -> {}

                // 游戏状态监听
                "mg_common_game_state" -> {
                    // 处理游戏状态变化的逻辑
                    val gameState = parseGameState(dataJson)
                    LogUtils.i("GAME_CREATE_SHARE", "游戏状态：-----> $gameState")
                    // Game states other than 0, 1 and 2, including the -1 from a missing field,
                    // are ignored.
                    when (gameState) {

                        // 游戏还未开始（允许玩家加入）
                        0 -> {
                            // Only games started through loadGame(true) report that the room is
                            // open and waiting for others.
                            if (isCreateGame) {
                                onGameCreateJoinCallBack?.invoke()
                            }
                        }
                        // 游戏即将开始
                        1 -> {
                            LogUtils.i(
                                "GAME_CREATE_SHARE",
                                "游戏加载中,马上开始啦~倒计时取消"
                            )
                            // A game about to start stops the match countdown, so its expiry
                            // cannot destroy the game and finish the activity.
                            canelCountTime()
                        }
                        //游戏已经开始
                        2 -> {
                            // The start callback is invoked before the countdown is cancelled, so
                            // it runs while the countdown may still be on screen.
                            onGameStartCallBack?.invoke()
                            LogUtils.i(
                                "GAME_CREATE_SHARE",
                                "游戏加载中,马上开始啦~倒计时取消"
                            )
                            canelCountTime()
                        }
                    }

                }

                "mg_common_game_settle" -> {
                    // isPlaying is cleared on every settle event, whatever show_settle is.
                    isPlaying = false
                    if (!show_settle) {
                        // When the app handles settlement itself, the settle payload is parsed 200
                        // ms later. If it parses, its gameRoundId is handed to handleGameSettle,
                        // whose result reaches gameResultLiveData and then
                        // showResultSettlementDialog.
                        postDelayed({
                            val gameResultModel = JsonUtils.fromJson(dataJson, SudGameResultModel::class.java)
                            if (gameResultModel != null) {
                                mHallGameViewModel?.handleGameSettle(
                                    uid,
                                    gameId,
                                    gameRoomId,
                                    hallId,
                                    gameResultModel.gameRoundId
                                )
                            }

                        }, 200)
                    }
                }
                "mg_common_public_message" -> {
                    mHallGameViewModel?.handleMgCommonPublicMessage(
                        dataJson
                    )
                    // Draw-guess parsing is chosen by comparing the logged-in game id with
                    // MG_ID_DRAW_GUESS.
                    gameCommonPublicMessage(dataJson, MG_ID_DRAW_GUESS == gameIdToSud)
                }
            }
            // Every game state, handled or not, is acknowledged with ret_code 0 once the branch
            // above has run.
            handle?.success("{\"ret_code\": 0, \"ret_msg\": \"success\"}")
        }


        override fun onPlayerStateChange(
            handle: ISudFSMStateHandle?,
            userId: String?,
            state: String?,
            dataJson: String?
        ) {
            LogUtils.d(TAG, "=====onPlayerStateChange====")
            LogUtils.d(TAG, "userId=$userId")
            LogUtils.d(TAG, "captainUid=$captainUid")
            LogUtils.d(TAG, "state=$state")
            LogUtils.d(TAG, "dataJson=$dataJson")
            // Every player state is recorded before it is dispatched. States not listed below are
            // only recorded.
            mHallGameViewModel?.addPublicMsgPlayerState(userId, state, dataJson)
            // captainUid and isPlaying become whatever the view model returns. A null view model
            // gives null and false. The captain value is later passed to handleAppCommonSelfIn.
            when (state) {
                "mg_common_player_captain" -> {
                    // 处理队长加入游戏、更换队长等逻辑
                    captainUid =
                        mHallGameViewModel?.handleMgCommonPlayerCaptain(handle, userId, dataJson)
                }
                "mg_common_player_playing" -> {
                    // 处理播放状态变化的逻辑
                    isPlaying = mHallGameViewModel?.handlerMsgCommonPlayerPlaying(
                        userId,
                        dataJson
                    ) == true
                }

                //有成员进入到游戏房间
                "mg_common_player_in" -> {
                    // isPlayIn is true only when the view model reports it. The player-in handler
                    // then gets the current captain and recordId, so it sees whatever the last
                    // captain event and entry response left there.
                    isPlayIn = mHallGameViewModel?.handlerMsgCommonPlayIn(dataJson) == true
                    mHallGameViewModel?.handleAppCommonSelfIn(
                        userId,
                        captainUid,
                        gameId,
                        gameName,
                        gameRoomId,
                        hallId,
                        recordId,
                        dataJson
                    )
                }
            }
        }
    }

    /**
     * Inflates the layout attached to this view and keeps its binding. All child views are reached
     * through binding.
     */
    init {
        binding =
            ViewSudGameBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.view_sud_game, this, true)
            )
    }

    /**
     * 开始游戏
     */
    fun loadGame(isCreateGame: Boolean) {
        // isCreateGame is stored even when the method returns early below.
        this.isCreateGame = isCreateGame
        // A null uid or gameRoomId stops loading. An empty gameRoomId still passes here but is
        // rejected later in loadMG.
        uid ?: return
        gameRoomId ?: return
        // Observers are registered before the login request, so the login result is caught. They
        // are only delivered while the view's lifecycle is at least STARTED, which happens when
        // its window becomes visible.
        initObserve()
        initGoldView()
        language = LanguageUtil.getInstance().getCurLocalType().localCode
        // The login response starts the chain: the sudGameLoginLiveData observer, then
        // initGameSDK, then loadMG.
        mHallGameViewModel?.sudGameLogin(uid, gameId, gameRoomId)
    }


    /**
     * 尝试匹配数字炸弹
     */
    fun gameHitNumberBom(keyWord: String) {
        // Does nothing until loadMG has created the game instance. The same holds for the two
        // methods below.
        mISudFSTAPP?.let { it1 -> mHallGameViewModel?.notifyNumberBomAppNumber(it1, keyWord) }
    }

    /**
     * 尝试匹配你画我猜结果
     */
    fun gameHitDrawGuess(keyWord: String) {
        mISudFSTAPP?.let { it1 -> mHallGameViewModel?.notifyDrawGuessAppNumber(it1, keyWord) }
    }

    /**
     * 从app那获取用户金币余额
     */
    fun gameScore(score: Long) {
        mISudFSTAPP?.let { it1 -> mHallGameViewModel?.notifyCommonGameScore(it1, score) }
    }

    /**
     * 房间加入需要金币/钻石的时候，需要出这个view修改内容
     */
    private fun initGoldView() {
        // The margin is applied only when the layout params are this FrameLayout's LayoutParams.
        // For example, a top margin of 80dp gives 80 + 25 = 105dp, converted to pixels.
        val layoutParams: ViewGroup.LayoutParams? = binding?.joinGoldView?.layoutParams
        if (layoutParams != null && layoutParams is LayoutParams) {
            layoutParams.topMargin = gameMarginTop + DisplayUtils.dp2px(25f)
            binding?.joinGoldView?.layoutParams = layoutParams
        }
        // A null bet_type leaves the child's existing bet_type alone. Gold and diamond are always
        // copied.
        bet_type?.let { binding?.joinGoldView?.bet_type = it }
        binding?.joinGoldView?.goldCoin = gold_coin
        binding?.joinGoldView?.diamond = diamond
        // The gold view shows only for ticket entries. Otherwise it is GONE.
        binding?.joinGoldView?.visibility = if (is_ticket) VISIBLE else GONE
    }

    /**
     * 取消倒计时
     */
    private fun canelCountTime() {
        // Safe to call repeatedly. It also hides the matching text even when no timer exists.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
        binding?.tvGameMatching?.mShow(false)
    }

    /**
     * 更新按钮计时文字
     *
     * @param second 秒
     */
    private fun updateBtnText(second: Long) {
        binding?.tvGameMatching?.text =
            ResourcesUtils.getStr(R.string.game_matching, second)
        // The matching text is visible only while more than zero seconds remain.
        binding?.tvGameMatching?.mShow(second > 0)
    }

    /**
     * 开始匹配倒计时
     *
     * @param second 秒
     */
    private fun setCountTimeStart(second: Long) {
        updateBtnText(second)
        // Replaces mTimer without cancelling any earlier timer. The gameStartMatching observer
        // cancels the old one before calling this.
        mTimer = TimeCountDown(second, object : TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Long) {
                updateBtnText(second)
            }

            // Running out of time hides the text, destroys the game and closes the hosting
            // activity.
            override fun onFinish() {
                updateBtnText(0)
                canelCountTime()
                destroyMG()
                activity?.finish()
            }
        })
        mTimer?.start()
    }

    /**
     * 结果观察者
     */
    private fun initObserve() {
        // Each LiveData gets at most one observer from this view, so repeated loadGame calls do
        // not stack duplicate handlers.
        mHallGameViewModel?.let { viewModel ->
            if (!viewModel.sudGameLoginLiveData.hasObservers()) {
                viewModel.sudGameLoginLiveData.observe(this) {
                    if (it.isSuccess) {
                        // The login result fills appCode, gameIdToSud, openId, appId and appKey.
                        // These fields must be set before initGameSDK and loadMG read them.
                        appCode = it.response?.code
                        gameIdToSud = it.response?.provider_info?.gid ?: 0
                        openId = it.response?.user_open_id
                        appId = it.response?.provider_info?.app_id_str
                        appKey = it.response?.provider_info?.app_key

                        // openId is passed as the uid parameter, so the game is loaded with the
                        // open id as its user ID, not with this view's uid.
                        initGameSDK(
                            context,
                            openId,
                            gameRoomId,
                            appCode,
                            appId,
                            appKey
                        )
                    } else {
                        LogUtils.e(
                            TAG,
                            it.showError
                        )
                    }
                }
            }

            if (!viewModel.sudGameLoginUpdateLiveData.hasObservers()) {
                viewModel.sudGameLoginUpdateLiveData.observe(this) {
                    if (it.isSuccess) {
                        appCode = it.response?.code
                        // A renewed code reaches a running game here. With no game loaded yet, the
                        // code is only stored in appCode.
                        mISudFSTAPP?.updateCode(appCode, null)
                    } else {
                        LogUtils.e(
                            TAG,
                            it.showError
                        )
                    }
                }
            }

            //开始匹配
            if (!viewModel.gameStartMatching.hasObservers()) {
                viewModel.gameStartMatching.observe(this) {
                    if (it.isSuccess) {
                        it.response?.let { response ->
                            response.expire_time?.takeIf { time -> time > 0 }?.let { time ->
                                canelCountTime()
                                // expire_time is in milliseconds and the countdown takes seconds.
                                // For example, 30000 gives 30 and 999 gives 0. Only values above
                                // zero start a countdown.
                                setCountTimeStart(time / 1000)
                            }
                        }
                    } else {
                        LogUtils.e(
                            TAG,
                            it.showError
                        )
                    }
                }
            }

            //游戏结果返回
            if (!viewModel.gameResultLiveData.hasObservers()) {
                viewModel.gameResultLiveData.observe(this) {
                    if (it.isSuccess) {
                        showResultSettlementDialog(it.response)
                    } else {
                        // A failed result fetch removes the player from the game.
                        viewModel.handleMgCommonSelfClickCancelJoinBtn(mISudFSTAPP, uid)
                        LogUtils.e(
                            TAG,
                            it.showError
                        )
                    }
                }
            }

            // 游戏外部操作用户结果返回
            if (!viewModel.sudGamePlayerActionLiveData.hasObservers()) {
                viewModel.sudGamePlayerActionLiveData.observe(this) {
                    //玩家操作
                    if (it.isSuccess) {
                        // Success results run only when the response sets runHandle. Otherwise
                        // they are ignored.
                        if (true == it.response?.runHandle) {
                            val dataJson = it.response?.dataJson
                            val action = it.response?.action
                            when (action) {
                                //退出游戏
                                "exit" -> {
                                    viewModel.handleMgCommonSelfClickCancelJoinBtn(mISudFSTAPP, uid)
                                }
                                //加入游戏
                                "entry" -> {
                                    // recordId is overwritten by every entry response, including
                                    // with null. The ready branch then depends on it.
                                    this.recordId = it.response?.record_id
                                    if (true == it.response?.playAgain) {
                                        // On play-again a blank record means the server did not
                                        // seat the player, so the game is told to cancel the join.
                                        // A non-blank record changes nothing in the game.
                                        if (this.recordId.isNullOrBlank()) {
                                            LogUtils.e(TAG, "recordId 为空要调用游戏方的退出游戏")
                                            viewModel.handleMgCommonSelfClickCancelJoinBtn(
                                                mISudFSTAPP, uid
                                            )
                                        }
                                    } else if (!this.recordId.isNullOrBlank()) {
                                        // A fresh entry the server took seats the player in
                                        // the game, as ready and start hand theirs on.
                                        viewModel.handleMgCommonSelfClickJoinBtn(mISudFSTAPP, dataJson)
                                    }
                                }
                                //准备游戏
                                "ready" -> {
                                    // Ready goes through only when an entry record exists.
                                    // Otherwise the player is taken out of the game.
                                    if (!this.recordId.isNullOrBlank()) {
                                        viewModel.handleMgCommonSelfClickReadyBtn(mISudFSTAPP)
                                    } else {
                                        viewModel.handleMgCommonSelfClickCancelJoinBtn(
                                            mISudFSTAPP, uid
                                        )
                                    }
                                }
                                //取消准备游戏
                                "unready" -> {
                                    viewModel.handleMgCommonSelfClickCancelReadyBtn(mISudFSTAPP)
                                }
                                //开始游戏
                                "start" -> {
                                    viewModel.handleMgCommonSelfClickStartBtn(
                                        mISudFSTAPP,
                                        uid
                                    )
                                }
                            }
                        }
                    } else {
                        //金币不足需要进行游戏房间支付信息展示未在进入到游戏的弹窗展示中
                        if (it.errorCode != 51007) {
                            // Every error code except 51007 shows a snackbar. If the failed action
                            // was an entry, the player is also cancelled out of the game. 51007 is
                            // silent.
                            if (it.response?.action == "entry") {
                                LogUtils.d(TAG, "=======加入失败，退出加入=====")
                                viewModel.handleMgCommonSelfClickCancelJoinBtn(mISudFSTAPP, uid)
                            }
                            ToastUtil.showSnackShortMessage(this, it.showError)
                            LogUtils.e(
                                TAG,
                                it.showError
                            )
                        }
                    }
                }
            }
            // 游戏加载弹窗
            if (!viewModel.showLoadingLiveData.hasObservers()) {
                // Forwards each loading flag as is to onLoadingProgress.
                viewModel.showLoadingLiveData.observe(this) {
                    onLoadingProgress?.invoke(it)
                }
            }
        }
    }


    /**
     * 初始化游戏SDK
     *
     * @param context 上下文
     * @param uid 用户ID
     * @param gameRoomId 游戏房间ID
     * @param code 令牌
     * @param appId appId，联系SUD提供
     * @param appKey appKey，联系SUD提供
     */
    private fun initGameSDK(
        context: Context?, uid: String?, gameRoomId: String?, code: String?,
        appId: String?, appKey: String?
    ) {
        // Any missing argument stops initialisation silently. code is the appCode returned by
        // login.
        context ?: return
        uid ?: return
        gameRoomId ?: return
        code ?: return
        // Step2 - Init SDK
        val appIdLong = if (appId.isNullOrEmpty()) {
            "YOUR_SUD_APP_ID"
        } else {
            appId
        }
        val appKeyStr = if (appKey.isNullOrEmpty()) {
            "YOUR_SUD_APP_KEY"
        } else {
            appKey
        }
        // The boolean argument is passed as false. On success the game is loaded with the current
        // activity, gameIdToSud and language.
        SudMGP.initSDK(
            context,
            appIdLong,
            appKeyStr,
            false,
            object : ISudListenerInitSDK {
                override fun onSuccess() {
                    LogUtils.d(TAG, "初始化游戏SDK成功")
                    // Step3 - Load MG Game
                    loadMG(activity, uid, gameRoomId, code, gameIdToSud, language)
                }

                override fun onFailure(retCode: Int, retMsg: String) {
                    LogUtils.e(
                        TAG, "初始化游戏SDK失败:" + retCode +
                                " retMsg=" + retMsg + " appId=" + appIdLong + " appKey=appKeyStr"
                    )
                }
            }
        )
    }


    /**
     * 开始加载MG游戏
     *
     * @param activity Activity
     * @param userID 用户ID
     * @param roomID 游戏房间ID
     * @param code 令牌
     * @param mgID 游戏ID
     * @param language string  语言
     */
    private fun loadMG(
        activity: Activity?,
        userID: String?,
        roomID: String?,
        code: String?,
        mgID: Long,
        language: String?
    ) {
        LogUtils.d(TAG, "=====loadMG======")
        LogUtils.d(TAG, "userID=$userID")
        LogUtils.d(TAG, "roomID=$roomID")
        LogUtils.d(TAG, "code=$code")
        LogUtils.d(TAG, "mgID=$mgID")
        LogUtils.d(TAG, "language=$language")
        // activity, userID, roomID and code must all be non-empty. Otherwise nothing is loaded and
        // any previous game stays in place.
        activity ?: return
        if (userID.isNullOrEmpty()) {
            return
        }
        if (roomID.isNullOrEmpty()) {
            return
        }
        if (code.isNullOrEmpty()) {
            return
        }

        // Step4 - Load game
        mISudFSTAPP?.destroyMG()
        // The previous game instance is destroyed just before this, so only one instance stays
        // referenced.
        mISudFSTAPP = SudMGP.loadMG(
            activity, userID, roomID, code, mgID, language, mISudFSMMG
        )
        // The container keeps only the new game's view.
        binding?.gameContainer?.removeAllViews()
        binding?.gameContainer?.addView(mISudFSTAPP?.gameView)
        // Uses setValue, so this must run on the main thread. It announces the room id whose game
        // has started loading.
        EventViewModel.getInstance().gameLoadingLiveData.value = roomID
    }

    /**
     * The game view stays in gameContainer after this. Only loadMG replaces it.
     */
    fun destroyMG() {
        mISudFSTAPP?.destroyMG()
    }

    fun playMG() {
        mISudFSTAPP?.playMG()
    }

    fun pauseMG() {
        mISudFSTAPP?.pauseMG()
    }

    fun reloadMG() {
        mISudFSTAPP?.reloadMG()
    }

    fun startMG() {
        mISudFSTAPP?.startMG()
    }

    /**
     * 处理游戏流程操作确认结束弹窗的按钮
     */
    fun gameOverBtnClick(is_player: Boolean) {
        // A player continues into another round, and anyone else closes the game and the activity.
        if (is_player) {
            gameOverClickContinue()
        } else {
            gameOverClickClose()
        }
    }


    /**
     * 获取公屏消息内容 3种语言
     *
     */
    fun gameCommonPublicMessage(dataJson: String?, gameIsDrawGuess: Boolean) {
        // Three buffers collect each element's user name followed by its text, one buffer per
        // locale key. Elements without "user" or "text" add nothing.
        val stringBuilderEn = StringBuilder()
        val stringBuilderAr = StringBuilder()
        val stringBuilderCh = StringBuilder()
        val dataObject = JSONObject(dataJson)
        // JSONObject and getJSONArray throw JSONException on invalid JSON or when "msg" is absent,
        // and onGameStateChange does not catch it.
        val msgArray: JSONArray? = dataObject.getJSONArray("msg")
        var finalTextEn: String? = null
        var finalTextAr: String? = null
        var name: String? = null
        if (msgArray != null && msgArray.length() > 0) {
            for (i in 0 until msgArray.length()) {
                val msgObj: JSONObject = msgArray.getJSONObject(i)
                if (msgObj.has("user")) {
                    val userObj: JSONObject = msgObj.getJSONObject("user")
                    if (userObj.has("name")) {
                        // name keeps the last user name found across all elements, and that name
                        // goes into the draw-guess message.
                        name = userObj.getString("name")
                        stringBuilderEn.append(name)
                        stringBuilderAr.append(name)
                        stringBuilderCh.append(name)
                    }
                }
                if (msgObj.has("text")) {
                    val textObj: JSONObject = msgObj.getJSONObject("text")
                    if (textObj.has("en-US")) {
                        val textEn: String = textObj.getString("en-US")
                        stringBuilderEn.append(textEn)
                        // Only element 0's English and Arabic text is kept as the prefix for the
                        // rewritten draw-guess message.
                        if (i == 0) {
                            finalTextEn = textEn
                        }
                    }
                    if (textObj.has("ar-SA")) {
                        val textAr: String = textObj.getString("ar-SA")
                        stringBuilderAr.append(textAr)
                        if (i == 0) {
                            finalTextAr = textAr
                        }
                    }
                    if (textObj.has("zh-CN")) {
                        val textCh: String = textObj.getString("zh-CN")
                        stringBuilderCh.append(textCh)
                    }
                }
            }
        }
        // For example, msg = [{user:{name:"A"}, text:{"en-US":" guessed"}}] gives "A guessed".
        var commonPublicMessageResultEn: String = stringBuilderEn.toString()
        var commonPublicMessageResultAr: String = stringBuilderAr.toString()
        LogUtils.i("public_message_result_str", commonPublicMessageResultEn)

        // The answer is found only in the Chinese buffer, after its last full-width colon.
        if (gameIsDrawGuess && stringBuilderCh.contains("答案是")) {
            val last = stringBuilderCh.lastIndexOf("：")
            if (last != -1) {
                // Takes the text after the colon and drops the buffer's final character. For
                // example, a buffer ending "：abc!" gives "abc".
                val answer: String = stringBuilderCh.substring(last + 1, stringBuilderCh.length - 1)
                var newStr: String =
                    ResourcesUtils.getStr(
                        R.string.game_draw_guess_hit,
                        answer, name
                    )
                // The result is the first element's text followed by the formatted hit string,
                // which replaces the full concatenated texts.
                commonPublicMessageResultAr = finalTextAr + newStr
                commonPublicMessageResultEn = finalTextEn + newStr
                LogUtils.i(
                    "public_message_result_str",
                    "你画我猜答案公布：" + commonPublicMessageResultEn
                )
            }
        }


        // The callback runs only when both the English and the Arabic text are non-empty.
        // Otherwise the message is dropped.
        if (!TextUtils.isEmpty(commonPublicMessageResultEn) && !TextUtils.isEmpty(
                commonPublicMessageResultAr
            )
        ) {
            onPublicImMessage?.invoke(
                commonPublicMessageResultEn,
                commonPublicMessageResultAr
            )
        }
    }


    /**
     * 关闭游戏结束界面弹窗
     */
    private fun gameOverClickClose() {
        // Analytics is sent only when gameName is set. The exit steps below always run.
        if (gameName != null) {
            ThinkDataManager.getInstance().onEvent(
                "game_end_click_event", mapOf(
                    "type" to gameName,
                    "source" to "关闭",
                )
            )
        }
        // Cancels the join in the game before destroying it, then closes the hosting activity.
        mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(mISudFSTAPP, uid)
        destroyMG()
        activity?.finish()
    }


    /**
     *  再来一局 开始游戏处理
     */
    private fun gameOverClickContinue() {
        // Play-again is allowed only when operation buttons are shown. Otherwise clicking again
        // does nothing.
        if (show_operate) {
            if (gameName != null) {
                ThinkDataManager.getInstance().onEvent(
                    "game_end_click_event", mapOf(
                        "type" to gameName,
                        "source" to "继续",
                    )
                )
            }
            // Passed as not click-driven, so another round skips the cost notice and the balance
            // check and goes straight to entry with playAgain true.
            handleJoinIn(false, context, true)
        }
    }

    /**
     * 处理用户加入游戏
     * @param isBtnClickEvent 是否是通过用户点击event发起的
     */
    private fun handleJoinIn(
        isBtnClickEvent: Boolean, context: Context,
        playAgain: Boolean = false
    ) {
        // Free games enter directly. Paid games where the relevant cost (gold_coin for
        // "gold_coin", diamond for any other type) is above zero check the balance only for button
        // clicks. All other cases enter directly.
        if (bet_type == "free") {
            gameActionByEntry(playAgain)
        } else if ((if (bet_type == "gold_coin") gold_coin else diamond) > 0 && isBtnClickEvent) {
            //首次参与游戏给出提示
            if (!SPUtils.getInstance().getBoolean(SP_KEY_SHOW_COST_TIPS, false)) {
                // The notice appears only until the preference flag is set, and its confirm button
                // runs the balance check.
                showPayCoinsDialog(context, playAgain)
            } else {
                handleEntryWithBalance(playAgain)
            }
        } else {
            gameActionByEntry(playAgain)
        }
    }


    /**
     * 首次开始金币提醒弹窗
     */
    private fun showPayCoinsDialog(context: Context, isPlayAgain: Boolean) {
        DialogUtil.showCommonDialogNotCancel(
            context,
            ResourcesUtils.getString(R.string.pay_coins_to_join),
            ResourcesUtils.getString(R.string.done)
        ) {
            handleEntryWithBalance(isPlayAgain)
        }
        // The flag is written as soon as the dialog is shown, not when it is confirmed.
        SPUtils.getInstance().put(SP_KEY_SHOW_COST_TIPS, true)
    }

    /**
     * 处理游戏房间加入金额是否足额---金币钻石
     */
    private fun handleEntryWithBalance(playAgain: Boolean = false) {
        val userInfo = userInfoManager().getUserInfo()
        // Any bet_type other than "gold_coin", "free" included, compares diamonds.
        val balance = if (bet_type == "gold_coin") userInfo?.gold_coin else userInfo?.diamond
        val betCount = if (bet_type == "gold_coin") gold_coin else diamond
        // With no user info nothing happens: no entry and no dialog.
        if (balance != null) {
            // For example, a balance of 50 against a bet of 100 gives -50. The join is cancelled
            // and the recharge prompt opens. A balance of 100 gives 0 and enters.
            if (balance - betCount < 0) {
                this.mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(mISudFSTAPP, uid)
                DialogUtil.showCommonDialog(
                    context,
                    ResourcesUtils.getString(R.string.insufficient_coins_tips),
                    ResourcesUtils.getString(R.string.no),
                    ResourcesUtils.getString(R.string.yes),
                    {},
                    {
                        RouterCenter.goldCoinRecharge("GAME", gameId = gameId)
                    }
                )
            } else {
                gameActionByEntry(playAgain)
            }
        }
    }


    /**
     * 展示结算弹窗
     */
    private fun showResultSettlementDialog(gameResultModel: GameResultModel?) {
        // Results are passed on only when the list is non-empty. Null or empty results are
        // dropped.
        if (gameResultModel != null && gameResultModel.results?.isNotEmpty() == true) {
            onGameReusltSettlement?.invoke(gameResultModel)
        }
    }

    /**
     * 告知游戏 本人已停止游戏
     */
    fun handleAppCommonSelfPlayingStopGame() {
        // Tells the game that the local user is no longer playing.
        mHallGameViewModel?.notifyAppCommonSelfPlaying(mISudFSTAPP, false)
    }

    // <editor-fold desc="GameActions">

    /**
     * 加入游戏加入
     */
    fun gameActionByEntry(playAgain: Boolean = false) {
        // A quick-match game without the app's settle dialog restarts matching on play-again
        // instead of sending an entry action. No analytics event is sent in that case.
        if (playAgain && isMatchJoinGame && show_settle.not()) { //只有快速开始的游戏，是直接退出游戏后，再次开始使用
            mHallGameViewModel?.sudGameRestartMatching()
            return
        }

        if (gameName != null) {
            ThinkDataManager.getInstance().onEvent(
                "game_join_event", mapOf(
                    "type" to gameName,
                    "chatroom_id" to hallId,
                )
            )
        }
        // The entry result returns through sudGamePlayerActionLiveData, where its record_id and
        // playAgain flag decide the next step.
        mHallGameViewModel?.sudGamePlayerAction(
            SudGameViewModel.PlayerAction.entry, uid = uid,
            game_id = gameId,
            game_room_id = gameRoomId,
            hall_id = hallId,
            playAgain = playAgain
        )
    }

    /**
     * 准备
     */
    private fun gameActionByReady(isBtnClickEvent: Boolean) {
        if (gameName != null) {
            ThinkDataManager.getInstance().onEvent(
                "game_prepare_event", mapOf(
                    "type" to gameName,
                )
            )
        }
        // Sends the current recordId. The ready branch of the action observer then checks that the
        // entry record exists.
        mHallGameViewModel?.sudGamePlayerAction(
            SudGameViewModel.PlayerAction.ready,
            uid = uid,
            game_id = gameId,
            game_room_id = gameRoomId,
            hall_id = hallId,
            record_id = recordId
        )
    }


    /**
     * 取消准备
     */
    private fun gameActionByUnready() {
        // Unready sends the unready action with the current recordId. Only exit logs
        // the quit event.
        mHallGameViewModel?.sudGamePlayerAction(
            SudGameViewModel.PlayerAction.unready,
            uid = uid,
            game_id = gameId,
            game_room_id = gameRoomId,
            hall_id = hallId,
            record_id = recordId
        )
    }


    /**
     * Start action with the current recordId. On success the observer tells the game to start.
     */
    private fun gameActionByStart() {
        mHallGameViewModel?.sudGamePlayerAction(
            SudGameViewModel.PlayerAction.start,
            uid = uid,
            game_id = gameId,
            game_room_id = gameRoomId,
            hall_id = hallId,
            record_id = recordId
        )
    }


    /**
     * 退出准备，退出游戏
     */
    private fun gameActionByExit() {
        if (gameName != null) {
            ThinkDataManager.getInstance().onEvent(
                "game_quit_event", mapOf(
                    "type" to gameName,
                )
            )
        }
        // Sent as the leave action. Its result is handled only if the observer has a matching
        // branch.
        mHallGameViewModel?.sudGamePlayerAction(
            SudGameViewModel.PlayerAction.leave,
            uid = uid,
            game_id = gameId,
            game_room_id = gameRoomId,
            hall_id = hallId,
            record_id = recordId
        )
    }


    /**
     * Reads totalScore as a long and sends it as add_score. A missing field sends nothing, and
     * parse errors are caught and printed.
     */
    private fun gameActionBySetScore(dataJson: String) {
        try {
            val dataJsonObject = JSONObject(dataJson)
            if (dataJsonObject.has("totalScore")) {
                val score = dataJsonObject.getLong("totalScore")
                mHallGameViewModel?.sudGamePlayerAction(
                    SudGameViewModel.PlayerAction.add_score,
                    uid = uid,
                    game_id = gameId,
                    game_room_id = gameRoomId,
                    hall_id = hallId,
                    record_id = recordId,
                    totalScore = score
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // </editor-fold>

    override val lifecycle: Lifecycle
        get() = mRegistry

    /**
     * Returns the store created in the property initializer, which the view model is kept in.
     */
    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching moves the lifecycle only to CREATED. Observers become active later, on
        // visibility.
        mRegistry.currentState = Lifecycle.State.CREATED
        LogUtils.d(TAG, "view created")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        canelCountTime()
        // Detaching stops the countdown, clears the stored view models and moves to DESTROYED,
        // which removes every LiveData observer registered in initObserve.
        mViewModelStore.clear()
        mRegistry.currentState = Lifecycle.State.DESTROYED
        LogUtils.d(TAG, "view destroyed")
    }


    /**
     * Window visibility drives the rest of the lifecycle. VISIBLE resumes, and INVISIBLE or GONE
     * pauses and stops, so LiveData results are delivered only while the window is shown.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                LogUtils.d(TAG, "view show")
                // START must come before RESUME, and PAUSE before STOP below, to keep the
                // registry's event order.
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            INVISIBLE, GONE -> {
                LogUtils.d(TAG, "view hide")
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }
}
