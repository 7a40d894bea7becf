/*
 * Hosts an embedded mini-game inside a FrameLayout and routes each game button press through the
 * server before mirroring the result back into the game. The view is its own LifecycleOwner and
 * ViewModelStoreOwner, so HallNewGameViewModel and its LiveData are scoped to this view. loadGame
 * either logs in for a game code or loads the game at once. The SDK then calls mISudFSMMG, whose
 * handlers turn game states into newGamePlayerAction requests, and the observers in initObserve
 * turn server replies into handleMgCommonSelfClick* calls on the loaded game. The voice-game flags
 * decide when room audio publishing and subscribing are switched on or off.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.ViewNewGameBinding
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallNewGameRepository
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.model.GameMode
import com.fenrivel.android.avatalk.mvvm.hall.model.GameModeRep
import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultModel
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameResultModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallNewGameViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.model_library.model.game.sud.GamePlayersRoleState
import com.fenrivel.android.model_library.model.game.sud.GameRTCState

import org.json.JSONObject

import tech.renlefen.mgp.core.ISudFSMMG
import tech.renlefen.mgp.core.ISudFSMStateHandle
import tech.renlefen.mgp.core.ISudFSTAPP
import tech.renlefen.mgp.core.ISudListenerInitSDK
import tech.renlefen.mgp.core.SudMGP

/**
 * Must be built with an Activity, which is kept in activity and passed to the SDK on load. Callers
 * set the public fields (uid, gameRoomId, gameId, bet_type, prices, stream flags) before loadGame,
 * because loadGame and the state handlers read them as they stand at call time.
 */
class NewGameView @JvmOverloads constructor(
    context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner, ViewModelStoreOwner {

    companion object {
        //石头剪刀布
        const val MG_ID_RSP = 1468434723902660610L

        //飞刀
        const val MG_ID_FLY_CUTTER = 1461228379255603251L

        const val MG_ID_GO_BANG = 1461297734886621238L

        const val MG_ID_BUMPER_CAR = 1461227817776713818L

        //你画我猜
        const val MG_ID_DRAW_GUESS = 1461228410184400899L

        //翻转
        const val MG_ID_REVERSI = 1461297789198663710L

        //数字炸弹MG_game_id 1468091457989509190
        const val MG_ID_NUMBER_BOMB = 1468091457989509190L

        //滑板MG_game_id 1468090257126719572
        const val MG_ID_SKATING = 1468090257126719572L

        const val MG_ID_WEREWOLF = 1472142747708284929L

        // 摇骰子MG_game_id: 1468434637562912769
        const val MG_ID_ROLL = 1468434637562912769L

        //飞行棋MG_game_id 1468180338417074177
        const val MG_ID_LUDO = 1468180338417074177L
        /**
         * Preferences flag set the first time the paid-join cost tip is shown, so handleJoinIn
         * shows that dialog at most once for the stored preferences.
         */
        const val SP_KEY_SHOW_COST_TIPS = "SP_KEY_SHOW_COST_TIPS"

        const val TAG = "NewGameView="
    }

    /**
     * Starts as the constructor's Activity. loadGame and the SDK init callback pass it to loadMG,
     * which stops early if it has been set to null.
     */
    var activity: Activity? = context
    fun getGameId(): String {
        return gameId.toString()
    }

    /**
     * Game id sent to the SDK by loadMG and, as a string, in every player action request. It stays
     * 0 until a caller sets it.
     */
    var gameId: Long = 0
    var hallId: String? = null
    var gold_coin: Int = 0
    var diamond: Int = 0
    var bet_type: String? = null
    /**
     * Room id used to load the game and in server actions. loadGame does nothing while it is null,
     * but the empty default passes that check.
     */
    var gameRoomId: String? = ""
    var show_settle: Boolean = false
    var uid: String? = null
    var gameName: String? = ""
    /**
     * Login code for the game SDK. A blank value makes loadGame fetch one through newGameLogin.
     * The login observer overwrites it, and the login-update observer also pushes it into the
     * running game with updateCode.
     */
    var appCode: String? = ""
    var openId: String? = null
    /**
     * Id of the current server-side game record. The join click resets it to empty and the entry
     * reply fills it. While it is blank, the ready paths cancel the join or re-enter instead of
     * sending a ready action.
     */
    var recordId: String? = ""
    var onPublicImMessage: ((english: String, arabic: String) -> Unit)? = null
    var isPlaying: Boolean = false//是否在游戏中
    /**
     * When true, the game is treated as a voice game: loadGame asks for audio permission,
     * handleJoinIn refuses to join without it, and the visibility handler pauses and resumes room
     * audio around the game.
     */
    var stop_push_pull_stream: Boolean? = false
    /**
     * These hold the game's own microphone and headphone switches, stored inverted, so isOn false
     * makes them true. On show, onWindowVisibilityChanged resumes only the side still at false.
     */
    var stop_push_stream: Boolean? = false
    var stop_pull_stream: Boolean? = false
    /**
     * Decides whether the join-cost view is shown in initGoldView.
     */
    var is_ticket: Boolean = true
    var enable_effects: Boolean = false
    var isAdmin: Boolean = false
    var onGoRecharge: (() -> Unit)? = null
    /**
     * Handle to the loaded game returned by SudMGP.loadMG. It is null until a game has loaded, so
     * every forwarding method here does nothing before that.
     */
    private var mISudFSTAPP: ISudFSTAPP? = null
    /**
     * Last gameState parsed from mg_common_game_state. It is -1 before the first sync or when the
     * field is absent, and 2 also counts as playing in isPlayingMicGame.
     */
    var gameState: Int = -1
    var onGameStartCallBack: (() -> Unit)? = null
    var onGameCreateJoinCallBack: (() -> Unit)? = null
    var onGameReusltSettlement: ((gameResultModel: GameResultModel?) -> Unit)? = null
    var isMatchJoinGame: Boolean = false //是否是匹配自动加入的游戏
    var isPlayIn = false//用户是否是以闯入者身份加入的游戏
    var onLoadingProgress: ((isLoadingFinish: Boolean) -> Unit)? = null
    var marginTop: Int = 0 //游戏页面距离顶部高度
    var marginBottom: Int = 0
    var isCreateGame: Boolean = false
    var binding: ViewNewGameBinding? = null

    /**
     * Obtained from HallBaseViewModel.getHallBaseViewModel() rather than from mViewModelStore, so
     * clearing the store on detach does not touch it. It carries the hall mic, permission and
     * audio-stream controls used throughout.
     */
    private val hallBaseViewModel: HallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
    /**
     * Holds HallNewGameViewModel for this view only and is cleared in onDetachedFromWindow.
     */
    private val mViewModelStore = ViewModelStore()
    /**
     * Drives the view's own lifecycle, so LiveData observers registered with this view deliver
     * only while the registry is at least STARTED.
     */
    private val mRegistry = LifecycleRegistry(this)
    private var mHallGameViewModel: HallNewGameViewModel? = null


    /**
     * Role of the current user, updated from mg_common_player_role_id. It falls back to the
     * unknown role value when the matching entry has no roleId.
     */
    var playersRoleId: Int = 0

    /**
     * Language tag handed to the SDK. loadGame picks en-US or ar-SA from LanguageUtil before any
     * load.
     */
    private var language = "en-US"

    /**
     * Inflates the layout into this view and creates the view model at once, so mHallGameViewModel
     * exists before any public method is called.
     */
    init {
        binding = ViewNewGameBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_new_game, this, true)
        )
        initViewModel()
    }

    /**
     * True while the user is in a round (own playing flag, or room state 2) of a voice game.
     * Example: isPlaying false, gameState 2 and stop_push_pull_stream true give true; the same
     * with stop_push_pull_stream null give false.
     */
    fun isPlayingMicGame(): Boolean {
        return (isPlaying || (gameState == 2)) && stop_push_pull_stream == true
    }

    /**
     * True during a voice-game round when the game mic is switched off or the user did not join as
     * a play-in player.
     */
    fun isProhibitOpenMicInMicGame(): Boolean {
        return isPlayingMicGame() && (stop_push_stream == true || !isPlayIn)
    }


    /**
     * Builds the view model through its factory with a new HallNewGameRepository, keyed in this
     * view's own store.
     */
    fun initViewModel() {
        mHallGameViewModel = ViewModelProvider(
            this, HallNewGameViewModel.ViewModelFactory(
                HallNewGameRepository()
            )
        )[HallNewGameViewModel::class.java]
        // Walks the registry up to RESUMED one event at a time. onAttachedToWindow later lowers
        // the state to CREATED, until loadGame or a visible window raises it again.
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    //获取游戏顶部高度
    fun getGameMarginTop(): Int {

        // A margin set by the caller wins. Otherwise the margin follows the window's
        // width-to-height ratio.
        return if (marginTop > 0) {
            marginTop
        } else {
            val scale = DisplayUtils.getWindowWidth().toFloat() / DisplayUtils.getWindowHeight()
            LogUtils.d(TAG, "getGameMarginTop")
            LogUtils.d(TAG, "scale=$scale")
            // Example: a 1080x1920 window gives 0.5625, so 160dp; a 1080x2400 window gives 0.45,
            // so the taller screen gets 190dp.
            if (scale > 0.5f) {
                DisplayUtils.dp2px(160f)
            } else {
                DisplayUtils.dp2px(190f)
            }
        }
    }

    //获取游戏底部高度
    fun getGameMarginBottom(): Int {

        // Same rule as getGameMarginTop with 120dp or 160dp. Both margins are reported to the game
        // in onGetGameViewInfo.
        return if (marginBottom > 0) {
            marginBottom
        } else {
            val scale = DisplayUtils.getWindowWidth().toFloat() / DisplayUtils.getWindowHeight()
            LogUtils.d(TAG, "getGameMarginBottom")
            LogUtils.d(TAG, "scale=$scale")
            // Example: ratio 0.5625 gives 120dp, and ratio 0.45 gives 160dp.
            if (scale > 0.5f) {
                DisplayUtils.dp2px(120f)
            } else {
                DisplayUtils.dp2px(160f)
            }
        }
    }

    /**
     * Entry point after the fields are set. It raises the lifecycle to RESUMED first so the
     * observers added in initObserve are active. It then either logs in for a code, continuing in
     * the newGameLogin observer and initGameSDK, or loads the game at once when appCode is already
     * filled. isCreateGame is stored even if the checks below stop the load.
     */
    fun loadGame(isCreateGame: Boolean) {
        mRegistry.currentState = Lifecycle.State.RESUMED
        this.isCreateGame = isCreateGame
        //uid为null、gameRoomId为null不执行
        if (uid == null) {
            return
        }
        if (gameRoomId == null) {
            return
        }
        // Voice games ask the hall for audio permission up front, posting the current time as the
        // request value.
        if (stop_push_pull_stream == true) {
            hallBaseViewModel.checkAudioPermissions.postValue(System.currentTimeMillis())
        }
        // Observers are guarded by hasObservers, so repeated loadGame calls do not stack
        // duplicates.
        initObserve()
        initGoldView()
        // Any language other than English is sent as ar-SA.
        language = if (LanguageUtil.getInstance().isEnglish) {
            "en-US"
        } else {
            "ar-SA"
        }
        if (appCode.isNullOrBlank()) {
            mHallGameViewModel?.newGameLogin(uid)
        } else {
            loadMG(activity, uid, gameRoomId, appCode, gameId, language)
        }
    }

    /**
     * Forwards a keyword to the loaded game. Nothing happens before mISudFSTAPP exists.
     */
    fun gameHitNumberBom(keyWord: String) {
        mISudFSTAPP?.let {
            mHallGameViewModel?.notifyNumberBomAppNumber(it, keyWord)
        }
    }

    /**
     * Same forwarding as gameHitNumberBom, through the draw-guess notifier.
     */
    fun gameHitDrawGuess(keyWord: String) {
        mISudFSTAPP?.let {
            mHallGameViewModel?.notifyDrawGuessAppNumber(it, keyWord)
        }
    }

    /**
     * 设置游戏积分
     * @param score
     */
    fun gameScore(score: Long){
        // Sends the score to the loaded game. mg_common_game_get_score uses this to report the
        // user's gold coin balance.
        mISudFSTAPP?.let {
            mHallGameViewModel?.notifyCommonGameScore(it, score = score)
        }
    }

    //初始化加入游戏的金币视图
    private fun initGoldView() {
        // Places the join-cost view 5dp below the game's top margin. Only FrameLayout params are
        // changed; other param types are left untouched.
        binding?.joinGoldView?.layoutParams?.let { layoutParams ->
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.topMargin = getGameMarginTop() + DisplayUtils.dp2px(5f)
                binding?.joinGoldView?.layoutParams = layoutParams
            }
        }

        // Copies the bet type and both prices into the view. is_ticket alone decides whether it is
        // shown.
        binding?.joinGoldView?.apply {
            bet_type = this@NewGameView.bet_type
            goldCoin = this@NewGameView.gold_coin
            diamond = this@NewGameView.diamond
            visibility = if (is_ticket) View.VISIBLE else View.GONE
        }
    }

    //观察数据
    private fun initObserve() {
        // Each observer is added only once per registration. After the registry reaches DESTROYED,
        // LiveData drops them and hasObservers turns false again.
        mHallGameViewModel?.apply {
            if (!newGameLoginLiveData.hasObservers()) {
                newGameLoginLiveData.observe(this@NewGameView) {
                    // A successful login stores the code and open id, then starts the SDK. openId
                    // is what onPlayerStateChange compares against to find the user's own events.
                    if (it.isSuccess) {
                        this@NewGameView.appCode = it.response?.code
                        this@NewGameView.openId = it.response?.user_open_id
                        initGameSDK(context, uid, gameRoomId, appCode)
                    } else {
                        LogUtils.e(TAG, it.showError)
                    }
                }
            }
            if (!newGameLoginUpdateLiveData.hasObservers()) {
                newGameLoginUpdateLiveData.observe(this@NewGameView) {
                    // Code refresh: the new code is handed to the running game with updateCode
                    // instead of reloading it.
                    if (it.isSuccess) {
                        this@NewGameView.appCode = it.response?.code
                        mISudFSTAPP?.updateCode(appCode, null)
                    } else {
                        LogUtils.e(TAG, it.showError)
                    }
                }
            }
            if (!gameResultLiveData.hasObservers()) {
                gameResultLiveData.observe(this@NewGameView) {
                    // A settlement result goes to showResultSettlementDialog. On failure, the join
                    // is reset in the game.
                    if (it.isSuccess) {
                        showResultSettlementDialog(it.response)
                    } else {
                        mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(
                            mISudFSTAPP, uid
                        )
                        LogUtils.e(TAG, it.showError)
                    }
                }
            }
            if (!newGamePlayerActionLiveData.hasObservers()) {
                newGamePlayerActionLiveData.observe(this@NewGameView) {
                    if (it.isSuccess) {
                        // Only replies flagged runHandle are applied to the game. The action name
                        // says which button state to mirror.
                        if (it.response?.runHandle == true) {
                            val dataJson: String? = it.response?.dataJson
                            when (it.response?.action) {
                                //准备
                                "ready" -> {
                                    // A confirmed ready is shown only when a record exists.
                                    // Without one, the user is taken out of the join state.
                                    if (!recordId.isNullOrBlank()) {
                                        mHallGameViewModel?.handleMgCommonSelfClickReadyBtn(
                                            mISudFSTAPP
                                        )
                                    } else {
                                        mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(
                                            mISudFSTAPP, uid
                                        )
                                    }
                                }
                                //开始
                                "start" -> {
                                    mHallGameViewModel?.handleMgCommonSelfClickStartBtn(
                                        mISudFSTAPP, uid
                                    )
                                }
                                //加入
                                "entry" -> {
                                    // The entry reply is the only place recordId is filled. It is
                                    // also stored in HallKeepManager.
                                    this@NewGameView.recordId = it.response?.record_id
                                    HallKeepManager.get().record_id = recordId
                                    // A play-again entry skips the join mirror and goes straight
                                    // to ready, or cancels if no record came back.
                                    if (it.response?.playAgain == true) {
                                        if (!recordId.isNullOrBlank()) {
                                            gameActionByReady(false)
                                        } else {
                                            mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(
                                                mISudFSTAPP, uid
                                            )
                                        }
                                    } else {
                                        // A fresh entry marks the user as joined in the game and
                                        // then requests ready. With isBtnClickEvent false,
                                        // gameActionByReady sends nothing if recordId is blank.
                                        mHallGameViewModel?.handleMgCommonSelfClickJoinBtn(
                                            mISudFSTAPP, dataJson
                                        )
                                        //默认加入就准备
                                        gameActionByReady(false)
                                    }
                                }
                                //不准备
                                "unready" -> {
                                    mHallGameViewModel?.handleMgCommonSelfClickCancelReadyBtn(
                                        mISudFSTAPP
                                    )
                                }
                                //退出
                                "exit" -> {
                                    mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(
                                        mISudFSTAPP, uid
                                    )
                                }

                                else -> {}
                            }
                        }
                    } else {
                        // A failed entry undoes the join the game already shows. Every failure is
                        // shown as a snackbar and logged.
                        if (it.response?.action == "entry") {
                            LogUtils.d(TAG, "=======加入失败，退出加入=====")
                            mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(
                                mISudFSTAPP, uid
                            )
                        }
                        ToastUtil.showSnackShortMessage(this@NewGameView, it.showError)
                        LogUtils.e(TAG, it.showError)
                    }
                }
            }
            // The loading state from the view model is passed straight to onLoadingProgress.
            if (!showLoadingLiveData.hasObservers()) {
                showLoadingLiveData.observe(this@NewGameView) {
                    onLoadingProgress?.invoke(it)
                }
            }
        }
    }

    //初始化游戏SDK
    private fun initGameSDK(context: Context?, uid: String?, roomId: String?, appCode: String?) {
        // Any missing argument ends the init without a log.
        if (context == null) {
            return
        }
        if (uid == null) {
            return
        }
        if (roomId == null) {
            return
        }
        if (appCode == null) {
            return
        }

        val testEnv = false
        // SDK init is asynchronous. Only its success callback loads the game, reading the
        // activity, gameId and language fields at that moment.
        val listenerInitSDK: ISudListenerInitSDK = object : ISudListenerInitSDK {
            override fun onSuccess() {
                LogUtils.d(TAG, "初始化游戏SDK成功")
                loadMG(activity, uid, roomId, appCode, gameId, language)
            }

            override fun onFailure(retCode: Int, retMsg: String) {
                LogUtils.e(TAG, "初始化游戏SDK失败:$retCode retMsg=$retMsg")
            }
        }

        SudMGP.initSDK(context, "YOUR_SUD_APP_ID", "YOUR_SUD_APP_KEY", testEnv, listenerInitSDK)
    }

    /**
     * Replaces any running game. The old one is destroyed first, and then the new game view takes
     * the place of whatever gameContainer held. The SDK reports back through mISudFSMMG.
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
        if (activity == null) {
            return
        }
        if (userID == null) {
            return
        }
        if (roomID == null) {
            return
        }
        if (code == null) {
            return
        }


        // 销毁旧游戏后加载游戏
        mISudFSTAPP?.destroyMG()
        // The returned handle becomes the target of every later forwarding call in this view.
        mISudFSTAPP = SudMGP.loadMG(activity, userID, roomID, code, mgID, language, mISudFSMMG)
        binding?.gameContainer?.removeAllViews()
        binding?.gameContainer?.addView(mISudFSTAPP?.gameView)
    }

    // 销毁游戏
    fun destroyMG() {
        // This and the controls below are passed straight to the loaded game and do nothing before
        // one exists.
        mISudFSTAPP?.destroyMG()
    }

    // 继续游戏
    fun playMG() {
        mISudFSTAPP?.playMG()
    }

    // 暂停游戏
    fun pauseMG() {
        mISudFSTAPP?.pauseMG()
    }

    // 重新加载游戏
    fun reloadMG() {
        mISudFSTAPP?.reloadMG()
    }

    // 开始游戏
    fun startMG() {
        mISudFSTAPP?.startMG()
    }

    /**
     * 游戏结束弹窗按钮点击
     * @param is_player 是否继续参与
     */
    fun gameOverBtnClick(is_player: Boolean) {
        // true continues into a new round; false closes and cancels the join.
        if (is_player) {
            gameOverClickContinue()
        } else {
            gameOverClickClose()
        }
    }

    /**
     * 公屏消息公共数据组建
     * @param dataJson JSON数据
     * @param gameIsDrawGuess 是否是你画我猜 如果这个游戏是`你画我猜`需要单独处理猜词相关逻辑
     */
    fun gameCommonPublicMessage(dataJson: String?, gameIsDrawGuess: Boolean) {
        // Builds English and Arabic public-screen lines from the game's msg array and hands them
        // to onPublicImMessage. Each element may add a user name to all three builders and
        // localized text to each language. The Chinese text is kept only to find the draw-guess
        // answer.
        val enMessage = StringBuilder()
        val arMessage = StringBuilder()
        val zhMessage = StringBuilder()
        val json = JSONObject(dataJson)
        val jsonArray = json.getJSONArray("msg")
        var userName: String? = null
        var firstEnText: String? = null
        var firstArText: String? = null

        // Example: [{user:{name:A}},{text:{en-US:" won"}}] gives "A won" in English, and
        // firstEnText stays null because element 0 has no text.
        if (jsonArray != null && jsonArray.length() > 0) {
            val length = jsonArray.length()
            for (i in 0 until length) {
                val jsonObject = jsonArray.getJSONObject(i)
                if (jsonObject.has("user")) {
                    val jsonObjectUser = jsonObject.getJSONObject("user")
                    if (jsonObjectUser.has("name")) {
                        userName = jsonObjectUser.getString("name")
                        enMessage.append(userName)
                        arMessage.append(userName)
                        zhMessage.append(userName)
                    }
                }
                if (jsonObject.has("text")) {
                    val jsonObjectText = jsonObject.getJSONObject("text")
                    if (jsonObjectText.has("en-US")) {
                        val enUS = jsonObjectText.getString("en-US")
                        enMessage.append(enUS)
                        if (i == 0) {
                            firstEnText = enUS
                        }
                    }
                    if (jsonObjectText.has("ar-SA")) {
                        val arSA = jsonObjectText.getString("ar-SA")
                        arMessage.append(arSA)
                        if (i == 0) {
                            firstArText = arSA
                        }
                    }
                    if (jsonObjectText.has("zh-CN")) {
                        zhMessage.append(jsonObjectText.getString("zh-CN"))
                    }
                }
            }
        }
        var enMessageResult = enMessage.toString()
        var arMessageResult = arMessage.toString()
        LogUtils.i("public_message_result_str", enMessageResult)
        // In draw-guess, when the Chinese text holds the answer marker, the answer is taken from
        // after the last full-width colon up to, but not including, the final character. Both
        // results then become the first element's text plus the localized hit message, which names
        // the last user seen.
        if (gameIsDrawGuess && zhMessage.contains("答案是")) {//如果是你画我猜 需要取得答案
            val index = zhMessage.lastIndexOf("：")
            if (index != -1) {
                val hitMessage = ResourcesUtils.getStr(
                    R.string.game_draw_guess_hit,
                    zhMessage.substring(index + 1, zhMessage.length - 1),
                    userName
                )
                enMessageResult = firstEnText + hitMessage
                arMessageResult = firstArText + hitMessage
                LogUtils.i("public_message_result_str", "你画我猜答案公布：$enMessageResult")
            }
        }
        // Nothing is sent unless both languages produced text.
        if (!TextUtils.isEmpty(enMessageResult) && !TextUtils.isEmpty(arMessageResult)) {
            onPublicImMessage?.invoke(enMessageResult, arMessageResult)
        }
    }

    //gameOverClick 游戏结束点击关闭（结算弹窗游戏）
    private fun gameOverClickClose() {
        // Analytics events here and in the action methods are sent only when gameName is set.
        if (gameName != null) {
            ThinkDataManager.getInstance()
                .onEvent("game_end_click_event", mapOf(
                    "type" to gameName, "source" to "关闭"
                ))
        }
        // Closing after game over takes the user out of the join state in the game.
        mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(mISudFSTAPP, uid)
    }

    /**
     * 游戏结束点击继续（结算弹窗游戏）
     */
    private fun gameOverClickContinue() {
        if (gameName != null) {
            ThinkDataManager.getInstance()
                .onEvent("game_end_click_event", mapOf(
                    "type" to gameName, "source" to "继续"
                ))
        }
        // Continue re-enters as play-again with isBtnClickEvent false, so no cost tip or balance
        // check runs before the entry request.
        handleJoinIn(false, context, true)
    }

    /**
     * Decides how a join proceeds. Voice games without audio permission stop here and ask for it.
     * Free games request entry at once. Paid games with a price above 0 that come from a button
     * click go through the one-time cost tip and then the balance check; other paid cases request
     * entry directly.
     */
    private fun handleJoinIn(
        isBtnClickEvent: Boolean, context: Context, playAgain: Boolean = false
    ) {
        // 语音游戏需要录音权限才能加入
        if (stop_push_pull_stream == true && !hallBaseViewModel.hasAudioPermissions) {
            hallBaseViewModel.checkAudioPermissions.postValue(System.currentTimeMillis())
            return
        }
        if ("free" == bet_type) {
            //免费  直接加入游戏
            gameActionByEntry(playAgain)
        } else {
            //付费  查余额判断是否能参与
            val bet: Int = if ("gold_coin" == bet_type) {
                gold_coin
            } else {
                diamond
            }
            // Any bet_type other than gold_coin is priced in diamonds. Example: a diamond price of
            // 10 from a click goes to the tip or balance check, while a price of 0 joins without
            // either.
            if (bet > 0 && isBtnClickEvent) {
                val cost = ResourcesUtils.getString(R.string.pay_coins_to_join)
                if (!SPUtils.getInstance().getBoolean(SP_KEY_SHOW_COST_TIPS, false)) {
                    DialogUtil.showCommonDialogNotCancel(
                        context, cost, ResourcesUtils.getString(R.string.done)
                    ) { handleEntryWithBalance(playAgain) }
                    // The flag is stored as soon as the dialog is shown, before the user confirms,
                    // and the dialog cannot be cancelled.
                    SPUtils.getInstance().put(SP_KEY_SHOW_COST_TIPS, true)
                } else {
                    handleEntryWithBalance(playAgain)
                }
            } else {
                gameActionByEntry(playAgain)
            }
        }
    }

    /**
     * Compares the user's current balance in the bet currency with the price. Any bet_type other
     * than gold_coin uses diamonds.
     */
    private fun handleEntryWithBalance(playAgain: Boolean = false) {
        val userInfo = UserInfoManager.getInstance().userInfo
        val usebet: Long = if ("gold_coin" == bet_type) {
            userInfo.gold_coin
        } else {
            userInfo.diamond
        }

        val bet: Int = if ("gold_coin" == bet_type) {
            gold_coin
        } else {
            diamond
        }

        // Example: balance 50 and price 30 leave 20, so entry is requested. Balance 20 leaves -10,
        // so the join is reset in the game and a dialog offers the gold recharge page.
        if (usebet - bet >= 0) {
            //可以加入游戏
            gameActionByEntry(playAgain)
        } else {
            //重置加入按钮
            mHallGameViewModel?.handleMgCommonSelfClickCancelJoinBtn(mISudFSTAPP, uid)
            //余额不足
            DialogUtil.showCommonDialog(
                getContext(),
                ResourcesUtils.getString(R.string.insufficient_coins_tips),
                ResourcesUtils.getString(R.string.no),
                ResourcesUtils.getString(R.string.yes),
                { },
                { RechargeActivity.navToGoldRechargePage(context, "GAME") })
        }
    }

    /**
     * 展示结算弹窗
     * @param gameResultModel
     */
    private fun showResultSettlementDialog(gameResultModel: GameResultModel?) {
        // The settlement callback runs only when the result has entries. The ready action is sent
        // afterwards in every case, with the current recordId.
        if (gameResultModel != null && !gameResultModel.results.isNullOrEmpty()) {
            onGameReusltSettlement?.invoke(gameResultModel)
        }
        //重置准备按钮
        mHallGameViewModel?.newGamePlayerAction(
            HallNewGameViewModel.PlayerAction.ready, uid, gameId.toString(), gameRoomId, hallId, recordId
        )
    }

    /**
     * 应用层实现-自己音视频状态的处理
     */
    fun handleAppCommonSelfPlayingStopGame() {
        // Passes false to notifyAppCommonSelfPlaying with the loaded game handle, which may be
        // null.
        mHallGameViewModel?.notifyAppCommonSelfPlaying(mISudFSTAPP, false)
    }

    //加入游戏
    private fun gameActionByEntry(playAgain: Boolean = false) {
        // Requests entry without a record_id. The reply's record_id is what the entry observer
        // stores.
        if (gameName != null) {
            ThinkDataManager.getInstance()
                .onEvent("game_join_event", mapOf(
                    "type" to gameName, "chatroom_id" to hallId
                ))
        }
        mHallGameViewModel?.newGamePlayerAction(
            HallNewGameViewModel.PlayerAction.entry,
            uid,
            gameId.toString(),
            gameRoomId,
            hallId,
            playAgain = playAgain
        )
    }

    //准备
    private fun gameActionByReady(isBtnClickEvent: Boolean) {
        // A ready click with no record restarts entry as play-again. The automatic ready after an
        // entry reply does nothing in that case.
        if (gameName != null) {
            ThinkDataManager.getInstance()
                .onEvent("game_prepare_event", mapOf(
                    "type" to gameName
                ))
        }
        if (!recordId.isNullOrBlank()) {
            mHallGameViewModel?.newGamePlayerAction(
                HallNewGameViewModel.PlayerAction.ready,
                uid,
                gameId.toString(),
                gameRoomId,
                hallId,
                record_id = recordId
            )
        } else {
            if (isBtnClickEvent) {
                //recordId 为空,重新加入游戏
                LogUtils.d(TAG, "准备时recordId 为空,重新加入游戏")
                gameActionByEntry(true)
            }
        }
    }

    //取消准备
    private fun gameActionByUnready() {
        // Unready, start and exit all carry the current recordId, which may be empty.
        mHallGameViewModel?.newGamePlayerAction(
            HallNewGameViewModel.PlayerAction.unready, uid, gameId.toString(), gameRoomId, hallId, recordId
        )
    }

    //开始
    private fun gameActionByStart() {
        mHallGameViewModel?.newGamePlayerAction(
            HallNewGameViewModel.PlayerAction.start, uid, gameId.toString(), gameRoomId, hallId, recordId
        )
    }

    //退出
    private fun gameActionByExit() {
        // Exit is sent for the game's cancel-join click and logs a quit event first.
        if (gameName != null) {
            ThinkDataManager.getInstance()
                .onEvent("game_quit_event", mapOf(
                    "type" to gameName
                ))
        }
        mHallGameViewModel?.newGamePlayerAction(
            HallNewGameViewModel.PlayerAction.exit, uid, gameId.toString(), gameRoomId, hallId, recordId
        )
    }

    /**
     * 设置游戏分数
     * @param dataJson
     */
    private fun gameActionBySetScore(dataJson: String?) {
        // Reads totalScore as a long and sends it as an add_score action. Input that fails to
        // parse is caught and only printed.
        try {
            val json = JSONObject(dataJson)
            // Without totalScore, nothing is sent.
            if (json.has("totalScore")) {
                val score = json.getLong("totalScore")
                mHallGameViewModel?.newGamePlayerAction(
                    HallNewGameViewModel.PlayerAction.add_score,
                    uid,
                    gameId.toString(),
                    gameRoomId,
                    hallId,
                    recordId,
                    totalScore = score
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * SDK callback object passed to every loadMG. It logs the game's lifecycle callbacks, answers
     * the SDK's requests for code, view size and UI config through the given handle, and routes
     * game and player states into server actions and hall audio controls.
     */
    private val mISudFSMMG: ISudFSMMG = object : ISudFSMMG {
        // Latest rule set from mg_common_game_rule. Its ante gates mg_common_game_set_score.
        private var gameMode: GameMode? = null
        override fun onGameLog(dataJson: String?) {
            LogUtils.d(TAG, "=====onGameLog====")
            LogUtils.d(TAG, dataJson)
        }

        override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
            LogUtils.d(
                TAG, "=====onGameLoading==== stage=$stage,retCode=$retCode,progress=$progress"
            )
        }

        override fun onGameStarted() {
            LogUtils.d(TAG, "=====onGameStarted====")
            // A game joined by matching requests entry as soon as the game starts, going straight
            // to the balance check.
            if (isMatchJoinGame) {//是匹配自动加入的游戏
                handleEntryWithBalance()
            }
        }

        override fun onGameDestroyed() {
            LogUtils.d(TAG, "=====onGameDestroyed====")
        }

        // Requests a new code with newGameLogin(uid, false) and acknowledges the SDK straight
        // away.
        override fun onExpireCode(handle: ISudFSMStateHandle?, dataJson: String?) {
            LogUtils.d(TAG, "=====onExpireCode====")
            LogUtils.d(TAG, dataJson)
            mHallGameViewModel?.newGameLogin(uid, false)
            handle?.success("{}")
        }

        // Reports this view's measured size and the two margins. If the view has no size yet
        // (width or height 0), nothing is reported here.
        override fun onGetGameViewInfo(handle: ISudFSMStateHandle?, dataJson: String?) {
            LogUtils.d(TAG, "=====onGetGameViewInfo====")
            LogUtils.d(TAG, dataJson)
            val width = measuredWidth
            val height = measuredHeight
            if (width > 0 && height > 0) {
                mHallGameViewModel?.notifyGameViewInfo(
                    handle, width, height, getGameMarginTop(), getGameMarginBottom()
                )
            }
        }

        // Builds the UI config returned to the game. Every listed element is marked custom, and
        // share_btn, level, lobby_rule and version are hidden.
        override fun onGetGameCfg(handle: ISudFSMStateHandle?, dataJson: String?) {
            LogUtils.d(TAG, "=====onGetGameCfg====")
            LogUtils.d(TAG, dataJson)
            val root = JSONObject()
            val ui = JSONObject()
            val lobby_players = JSONObject()
            val cancel_join_btn = JSONObject()
            val join_btn = JSONObject()
            val cancel_ready_btn = JSONObject()
            val ready_btn = JSONObject()
            val share_btn = JSONObject()
            val level = JSONObject()
            val start_btn = JSONObject()
            val game_settle_close_btn = JSONObject()
            val game_settle_again_btn = JSONObject()
            val lobby_player_kickout_icon = JSONObject()
            val lobby_rule = JSONObject()
            val version = JSONObject()


            lobby_players.put("custom", true)
            lobby_players.put("hide", false)

            cancel_join_btn.put("custom", true)
            cancel_join_btn.put("hide", false)
            join_btn.put("custom", true)
            join_btn.put("hide", false)
            cancel_ready_btn.put("custom", true)
            cancel_ready_btn.put("hide", false)
            ready_btn.put("custom", true)
            ready_btn.put("hide", false)
            share_btn.put("custom", true)
            share_btn.put("hide", true)
            start_btn.put("custom", true)
            start_btn.put("hide", false)
            level.put("custom", true)
            level.put("hide", true)
            lobby_rule.put("custom", true)
            lobby_rule.put("hide", true)
            lobby_player_kickout_icon.put("custom", true)
            lobby_player_kickout_icon.put("hide", false)
            game_settle_close_btn.put("custom", true)
            game_settle_close_btn.put("hide", false)
            game_settle_again_btn.put("custom", true)
            game_settle_again_btn.put("hide", false)
            version.put("custom", true)
            version.put("hide", true)


            ui.put("lobby_players", lobby_players)
            ui.put("cancel_join_btn", cancel_join_btn)
            ui.put("join_btn", join_btn)
            ui.put("cancel_ready_btn", cancel_ready_btn)
            ui.put("ready_btn", ready_btn)
            ui.put("start_btn", start_btn)
            ui.put("share_btn", share_btn)
            ui.put("level", level)
            ui.put("game_settle_close_btn", game_settle_close_btn)
            ui.put("game_settle_again_btn", game_settle_again_btn)

            ui.put("lobby_player_kickout_icon", lobby_player_kickout_icon)
            ui.put("lobby_rule", lobby_rule)
            ui.put("version", version)
            val gameSettle = JSONObject()
            gameSettle.put("hide", show_settle)
            ui.put("gameSettle", gameSettle)
            root.put("ui", ui)
            handle?.let { handle.success(root.toString()) }
        }

        // Reads gameState from the data; null data or a missing field gives -1. Example:
        // {"gameState":2} gives 2.
        private fun parseGameState(dataJson: String?): Int {
            dataJson?.let {
                val json = JSONObject(it)
                if (json.has("gameState")) {
                    return json.getInt("gameState")
                }
            }
            return -1
        }

        // Handles game-wide states. Every state except public messages is recorded by the view
        // model. Button clicks become server actions, and the other states update local fields or
        // hall audio. The handle is answered with ret_code 0 at the end, whatever the branch did.
        override fun onGameStateChange(
            handle: ISudFSMStateHandle?, state: String?, dataJson: String?
        ) {
            LogUtils.d(TAG, "=====onGameStateChange====")
            LogUtils.d(TAG, state)
            LogUtils.d(TAG, dataJson)
            //公屏消息不记录游戏状态
            if (state != "mg_common_public_message") {
                mHallGameViewModel?.addPublicMsgGameState(state, dataJson)
            }
            when (state) {
                //玩家点击准备按钮 准备
                "mg_common_self_click_ready_btn" -> {
                    // A click from the game counts as a button event, so a missing record restarts
                    // entry.
                    gameActionByReady(true)
                }

                //玩家点击开始按钮 开始
                "mg_common_self_click_start_btn" -> {
                    gameActionByStart()
                }

                //玩家点击加入按钮 进入游戏
                "mg_common_self_click_join_btn" -> {
                    //重置游戏记录ID
                    recordId = ""
                    // recordId is cleared first, so the entry reply supplies a new one.
                    handleJoinIn(true, context)
                }

                //点击取消加入按钮
                "mg_common_self_click_cancel_join_btn" -> {
                    gameActionByExit()
                }

                //玩家点击取消准备按钮 设置未准备
                "mg_common_self_click_cancel_ready_btn" -> {
                    gameActionByUnready()
                }

                //房间状态同步
                "mg_common_game_state" -> {
                    gameState = parseGameState(dataJson)
                    LogUtils.i("GAME_CREATE_SHARE", "游戏状态：-----> $gameState")
                    // Only 0 (with isCreateGame set) and 2 trigger callbacks; other values are
                    // only stored.
                    when (gameState) {
                        0 -> {//0准备
                            if (isCreateGame) {
                                onGameCreateJoinCallBack?.invoke()
                            }
                        }

                        2 -> {//2游戏中
                            onGameStartCallBack?.invoke()
                        }
                    }
                }

                //通用 保存当前游戏的算法规则
                "mg_common_game_rule" -> {
                    // Null data keeps the previous rule.
                    dataJson?.let {
                        val modelRep = JsonUtils.fromJson(it, GameModeRep::class.java)
                        gameMode = modelRep?.gameMode
                    }
                }

                //通用 设置游戏的积分
                "mg_common_game_set_score" -> {
                    // Example: ante 100 with 80 gold coins opens recharge; ante 100 with 120 sends
                    // the score. A missing rule counts as ante 0.
                    if ((gameMode?.ante ?: 0) > UserInfoManager.getInstance().userInfo.gold_coin) {
                        onGoRecharge?.let {
                            it()
                        }
                    } else {
                        dataJson?.let {
                            gameActionBySetScore(it)
                        }
                    }
                }

                //通用 获取游戏当前积分
                "mg_common_game_get_score" -> {
                    gameScore(score = UserInfoManager.getInstance().userInfo.gold_coin)
                }

                //公共API 麦克风开关
                "mg_common_self_microphone" -> {
                    // During a voice-game round, the game's mic switch drives room publishing, and
                    // stop_push_stream keeps the inverted value for later visibility changes. Hall
                    // mute changes only when the user holds a mic seat, and nothing changes
                    // outside a hall.
                    if (isPlayingMicGame()) {
                        dataJson?.let {
                            JsonUtils.fromJson(it, GameRTCState::class.java)?.isOn
                                ?.let { isOn ->
                                    stop_push_stream = !isOn
                                    hallBaseViewModel.getHallId()?.let { hallId ->
                                        if (hallBaseViewModel.mySelfOnMic()) {
                                            //在麦上
                                            if (isOn) {
                                                //开麦
                                                hallBaseViewModel.hallSetMySelfUnMute(hallId, false)
                                            } else {
                                                //闭麦
                                                hallBaseViewModel.hallSetMySelfMute(hallId)
                                            }
                                        }
                                        hallBaseViewModel.setGameRtcPublish(isOn)
                                    }
                                }
                        }

                    } else {
                        // Outside a voice-game round, publishing is turned off unless the user
                        // holds a mic seat.
                        if (!hallBaseViewModel.mySelfOnMic()) {
                            hallBaseViewModel.setGameRtcPublish(false)
                        }
                    }
                }

                //公共API 耳机开关
                "mg_common_self_headphone" -> {
                    dataJson?.let {
                        JsonUtils.fromJson(it, GameRTCState::class.java)?.isOn?.let {
                            // Stored inverted, while the subscription follows the switch directly.
                            stop_pull_stream = !it
                            hallBaseViewModel.setGameRtcSubscribe(it)
                        }
                    }
                }

                //公共API 公屏消息
                "mg_common_public_message" -> {
                    // The view model and the local message builder both get the raw data.
                    // Draw-guess handling is chosen by comparing gameId with MG_ID_DRAW_GUESS.
                    mHallGameViewModel?.handleMgCommonPublicMessage(dataJson)
                    gameCommonPublicMessage(dataJson, MG_ID_DRAW_GUESS == gameId)
                }

                //公共API 游戏结算
                "mg_common_game_settle" -> {
                    // Settlement ends the playing state and restores the user's hall mic before
                    // any result is requested.
                    isPlaying = false
                    //游戏结束后判断在麦位上 要打开麦克风声音
                    hallBaseViewModel.setMySelfMicAfterMicGame()
                    val newGameResult =
                        JsonUtils.fromJson(dataJson, NewGameResultModel::class.java)
                    // handleGameSettle is called with the round id only when show_settle is set
                    // and the settlement data parsed.
                    if (newGameResult != null && show_settle) {//结算弹窗
                        mHallGameViewModel?.handleGameSettle(
                            uid, gameId.toString(), gameRoomId, hallId, newGameResult.gameRoundId
                        )
                    }
                }

                "mg_common_player_role_id" -> {
                    // Each entry whose uid matches overwrites playersRoleId; entries for other
                    // users are skipped.
                    dataJson?.let {
                        JsonUtils.fromJson(it, GamePlayersRoleState::class.java)?.let { state ->
                            state.playersRoleId?.let { roleIds ->
                                for (id in roleIds) {
                                    // Matching uses the app's uid, unlike the player states, which
                                    // match on openId.
                                    if (id?.uid == userInfoManager().getUid()) {
                                        playersRoleId = id?.roleId
                                            ?: GamePlayersRoleState.ROLE_WEREWOLF_KILLING.ROLE_WEREWOLF_KILLING_UNKNOWN.value
                                        LogUtils.d(
                                            TAG,
                                            "在狼人杀/谁是卧底中 我的角色是${playersRoleId}"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            handle?.success("{\"ret_code\": 0, \"ret_msg\": \"success\"}")
        }

        // Handles per-player states, where userId is an open id. Every state is recorded by the
        // view model before the switch.
        override fun onPlayerStateChange(
            handle: ISudFSMStateHandle?, userId: String?, state: String?, dataJson: String?
        ) {
            LogUtils.d(TAG, "=====onPlayerStateChange====")
            LogUtils.d(TAG, "userId(openId)=$userId")
            LogUtils.d(TAG, "state=$state")
            LogUtils.d(TAG, "dataJson=$dataJson")
            mHallGameViewModel?.addPublicMsgPlayerState(userId, state, dataJson)
            when (state) {
                //应用层实现-房主变更
                "mg_common_player_captain" -> {
                    mHallGameViewModel?.handleMgCommonPlayerCaptain(
                        handle, userId, dataJson
                    )
                }

                //应用层实现-参与游戏
                "mg_common_player_in" -> {
                    //判断自己是否是闯入者
                    if (userId == openId) {
                        // isPlayIn is set only from the user's own player_in event, while the view
                        // model is told about every player's.
                        isPlayIn = mHallGameViewModel?.handlerMsgCommonPlayIn(dataJson) == true
                    }
                    mHallGameViewModel?.handleAppCommonSelfIn(
                        userId, gameId.toString(), gameName, gameRoomId, hallId, recordId, dataJson
                    )
                }

                //应用层实现-游戏中
                "mg_common_player_playing" -> {
                    // Only the user's own playing event, with a known openId, updates isPlaying;
                    // other players' events are ignored here.
                    if (userId == openId && !openId.isNullOrEmpty()) {
                        isPlaying = mHallGameViewModel?.handlerMsgCommonPlayerPlaying(
                            userId, dataJson
                        ) == true
                    }
                }
            }
        }
    }

    /**
     * LifecycleOwner 生命周期管理
     */
    override val lifecycle: Lifecycle
        get() = mRegistry

    /**
     * ViewModelStoreOwner ViewModel容器管理
     */
    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    /**
     * Attaching lowers the state to CREATED, which pauses LiveData delivery until loadGame or a
     * visible window raises it again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mRegistry.currentState = Lifecycle.State.CREATED
        LogUtils.d(TAG, "view created")
    }

    /**
     * Detaching clears the view model store and moves the registry to DESTROYED, which removes the
     * LiveData observers. The running game itself is not destroyed here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mViewModelStore.clear()
        mRegistry.currentState = Lifecycle.State.DESTROYED
        LogUtils.d(TAG, "view destroyed")
    }

    /**
     * Maps window visibility onto the lifecycle: ON_RESUME when shown, and ON_PAUSE when hidden.
     * ON_PAUSE leaves the state at STARTED, so LiveData still delivers.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                LogUtils.d(TAG, "view show")
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                // When shown in a voice game inside a hall, publishing and subscribing resume only
                // for the sides the game has not switched off.
                if (stop_push_pull_stream == true && hallBaseViewModel.getHallId() != null) {
                    // 游戏画面显示时恢复语音推拉流
                    if (stop_push_stream == false) {
                        hallBaseViewModel.setGameRtcPublish(true)
                    }
                    if (stop_pull_stream == false) {
                        hallBaseViewModel.setGameRtcSubscribe(true)
                    }
                }
            }

            INVISIBLE, GONE -> {
                LogUtils.d(TAG, "view hide")
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                // When hidden, room audio for the game stops only during a voice-game round.
                if (stop_push_pull_stream == true && isPlayingMicGame()) {
                    hallBaseViewModel.setGameRtcPublish(false)
                    hallBaseViewModel.setGameRtcSubscribe(false)
                }
            }
        }
    }
}
