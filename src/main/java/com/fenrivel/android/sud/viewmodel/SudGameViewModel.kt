/*
 * Acts as the shared bridge between a Sud mini-game session, the backend repository and the UI.
 * Backend calls such as login, player actions, room creation and settlement go through
 * SudGameRepository, and their results come back in UnPeekLiveData fields that the screen
 * observes. Game-to-app callbacks (handleMg… methods) parse the game's JSON and then either call
 * the backend or answer through notify… helpers. Those helpers build small JSONObject payloads and
 * push them into the game with ISudFSTAPP.notifyStateChange. The getLatest… methods read player
 * state back from the game, and every JSON failure is caught so that a callback never throws.
 */
package com.fenrivel.android.sud.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.model_library.model.game.GameCodeResp
import com.fenrivel.android.model_library.model.game.sud.GameInfoRepModel
import com.fenrivel.android.model_library.model.game.sud.GameResultModel
import com.fenrivel.android.model_library.model.pk.GameStartMatching
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.sud.repository.SudGameRepository

import org.json.JSONArray
import org.json.JSONObject

import tech.renlefen.mgp.core.ISudFSMStateHandle
import tech.renlefen.mgp.core.ISudFSTAPP
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange

/**
 * sudgame共同逻辑ViewModel
 */
@Suppress("ComplexMethod", "MagicNumber")
class SudGameViewModel(private val repository: SudGameRepository) :
    AvatalkBaseViewModel() {

    var mGameEnterEventTd : GameEnterEventTd? = null

    /**
     * Two login result streams: sudGameLogin posts to the first when fromInitData is true and to
     * the second otherwise, so first-load and later re-login responses can be observed separately.
     */
    var sudGameLoginLiveData: UnPeekLiveData<ListModel<GameCodeResp>> = UnPeekLiveData()
    var sudGameLoginUpdateLiveData: UnPeekLiveData<ListModel<GameCodeResp>> = UnPeekLiveData()

    /**
     * The public gameStartMatching refers to this same instance, so observers of it receive
     * whatever gameRestartMatching posts here.
     */
    private val _gameStartMatching: UnPeekLiveData<ListModel<GameStartMatching>> = UnPeekLiveData()

    val gameStartMatching: UnPeekLiveData<ListModel<GameStartMatching>> = _gameStartMatching


    // player操作
    var sudGamePlayerActionLiveData: UnPeekLiveData<ListModel<GameInfoRepModel>> = UnPeekLiveData()

    //创建房间
    var sudGameCreateRoomLiveData: UnPeekLiveData<ListModel<GameInfoRepModel>> = UnPeekLiveData()

    //获取游戏结算信息
    var gameResultLiveData: UnPeekLiveData<ListModel<GameResultModel>> = UnPeekLiveData()

    //游戏开始后默认关闭房间信息
    var sudGameCloseRoomLiveData: UnPeekLiveData<ListModel<GameInfoRepModel>> =
        UnPeekLiveData()


    /**
     * Passed into the player-action, create-room and settlement requests so the repository can
     * toggle a loading indicator during those calls.
     */
    var showLoadingLiveData: UnPeekLiveData<Boolean> = UnPeekLiveData()


    companion object {
        const val TAG = "SudGame ViewModel="
    }

    /**
     * The uid argument is not read; the request uses the current user id from userInfoManager, and
     * nothing is sent when that id is null.
     */
    fun sudGameLogin(
        uid: String? = "",
        gameId: String? = "",
        roomId: String? = null,
        fromInitData: Boolean = true
    ) {
        userInfoManager().getUid()?.let {
            if (fromInitData) {
                repository.sudGameLogin(this, it, gameId = gameId, roomId = roomId,sudGameLoginLiveData)
            } else {
                repository.sudGameLogin(this, it, gameId = gameId, roomId = roomId,sudGameLoginUpdateLiveData)
            }
        }
    }

    /**
     * Results of the restart request arrive through gameStartMatching.
     */
    fun sudGameRestartMatching() {
        repository.gameRestartMatching(this,_gameStartMatching)
    }


    /**
     * The action is sent as its enum name, so PlayerAction.kickout becomes "kickout". The user id
     * always comes from userInfoManager rather than the uid argument, and the repository posts the
     * response to sudGamePlayerActionLiveData.
     */
    fun sudGamePlayerAction(
        action: PlayerAction,
        uid: String? = null,
        game_id: String?,
        game_room_id: String?,
        hall_id: String?,
        record_id: String? = null,
        user_open_id: String? = null,
        totalScore: Long = 0L,
        dataJson: String? = null,
        playAgain: Boolean = false,
        runHandle: Boolean = true,
    ) {
        LogUtils.i("game_player_action", action.name)
        repository.sudGamePlayerAction(
            action.name,
            userInfoManager().getUid(),
            game_id,
            game_room_id,
            hall_id,
            record_id,
            user_open_id,
            totalScore,
            dataJson,
            playAgain,
            runHandle,
            showLoadingLiveData,
            this,
            sudGamePlayerActionLiveData,
        )
    }

    /**
     * Sends the current user's id with the room and bet settings; the response arrives in
     * sudGameCreateRoomLiveData.
     */
    fun sudGameCreateRoom(
        uid: String?,
        game_id: String?,
        hall_id: String?,
        bet_type: String?,
        gold_coin: Long = 0L,
        diamond: Long = 0L,
        user_defined: Boolean = false,
    ) {
        repository.sudGameCreateRoom(
            userInfoManager().getUid(),
            game_id,
            hall_id,
            bet_type,
            gold_coin,
            diamond,
            user_defined,
            showLoadingLiveData,
            this,
            sudGameCreateRoomLiveData,
        )
    }


    /**
     * Reads isPlaying from the game's JSON and returns false for null, malformed or missing data;
     * userId is not used.
     */
    fun handlerMsgCommonPlayerPlaying(userId: String?, dataJson: String?): Boolean {
        return dataJson?.let {
            runCatching {
                val json = JSONObject(it)
                json.optBoolean("isPlaying")
            }.getOrDefault(false)
        } ?: false
    }

    /**
     * Same contract as the isPlaying parser, but for the isIn key, and parse errors are printed
     * before returning false.
     */
    fun handlerMsgCommonPlayIn(dataJson: String?): Boolean {
        dataJson?.let {
            try {
                val json = JSONObject(it)
                return json.optBoolean("isIn", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }


    /**
     * Reacts to the game reporting that a player left, but only when retCode is 0 and isIn is
     * false; every other reason value is ignored.
     */
    fun handleAppCommonSelfIn(
        userId: String?,
        captainUid: String?,
        gameId: String?,
        gameName: String?,
        gameRoomId: String?,
        roomId: String?,
        recordId: String?,
        dataJson: String?,
    ) {
        // Bails out on a null or empty userId or dataJson before any parsing.
        userId.takeUnless { it.isNullOrEmpty() } ?: return
        dataJson.takeUnless { it.isNullOrEmpty() } ?: return
        runCatching {
            val json = JSONObject(dataJson)
            val retCode = json.optInt("retCode")
            val reason = json.optInt("reason")
            val isIn = json.optBoolean("isIn")

            // optInt returns 0 for absent keys, so {"isIn":false} counts as retCode 0 with reason
            // 0 and takes the leave path.
            if (retCode == 0 && !isIn) {
                when (reason) {
                    // A normal leave is reported to the backend only when the departing userId is
                    // the current user, so each client reports only its own exit.
                    0 -> {
                        if (userInfoManager().getUid() == userId) {
                            sudGamePlayerAction(
                                action = PlayerAction.leave,
                                uid = userInfoManager().getUid(),
                                game_id = gameId.toString(),
                                game_room_id = gameRoomId,
                                hall_id = roomId,
                                record_id = recordId,
                                user_open_id = userId,
                                runHandle = false
                            )
                        }
                    }
                    // Kick case: only the captain's client reports it, and only when kickUID is
                    // present and differs from userId. For example, captain A kicking B with
                    // kickUID "A" and userId "B" logs an analytics event and then sends kickout
                    // for B.
                    1 -> {
                        val kickUid = json.optString("kickUID")
                        if (!kickUid.isNullOrEmpty() && userInfoManager().getUid() == captainUid && userId != kickUid) {
                            gameName?.let {
                                ThinkDataManager.getInstance().onEvent(
                                    "game_kick_game_bit_event",
                                    mapOf(Pair("type", it))
                                )
                            }
                            // runHandle is false here and in the leave branch and is passed
                            // through to the repository unchanged.
                            sudGamePlayerAction(
                                action = PlayerAction.kickout,
                                uid = userInfoManager().getUid(),
                                game_id = gameId.toString(),
                                game_room_id = gameRoomId,
                                hall_id = roomId,
                                record_id = recordId,
                                user_open_id = userId,
                                runHandle = false
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Requests settlement for one round; the result is posted to gameResultLiveData.
     */
    fun handleGameSettle(
        uid: String? = null,
        game_id: String?,
        game_room_id: String?,
        hall_id: String?,
        game_round_id: String?
    ) {
        repository.gameResultSettlement(
            userInfoManager().getUid(),
            game_id,
            game_room_id,
            hall_id,
            game_round_id,
            showLoadingLiveData,
            this,
            gameResultLiveData
        )
    }


    /**
     * Returns userId when dataJson has isCaptain true, and null when it is false, missing,
     * unparsable or when dataJson is null; handle is not used.
     */
    fun handleMgCommonPlayerCaptain(
        handle: ISudFSMStateHandle?,
        userId: String?,
        dataJson: String?
    ): String? {
        val uid = try {
            JSONObject(dataJson).getBoolean("isCaptain").takeIf { it }?.let {
                userId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return uid
    }

    /**
     * Tells the game who the captain is with {"curCaptainUID": uid}; a null or empty uid sends
     * nothing.
     */
    private fun notifyAppCommonSelfCaptain(mISudFSTAPP: ISudFSTAPP?, uid: String?) {
        uid.takeUnless { it.isNullOrEmpty() }?.also {
            try {
                JSONObject().apply {
                    put("curCaptainUID", it)
                }.let { json ->
                    mISudFSTAPP?.notifyStateChange("app_common_self_captain", json.toString(), null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 点击退出房间按钮
     */
    fun handleMgCommonSelfClickCancelJoinBtn(
        mISudFSTAPP: ISudFSTAPP?,
        uid: String?,
    ) {
        LogUtils.d(TAG, "=========handleMgCommonSelfClickCancelJoinBtn=======")
        // A null uid skips the cancel-join sequence entirely.
        uid?.let { handleAppCommonSelfInCancelJoinGame(mISudFSTAPP, it) }
    }

    fun handleMgCommonSelfClickReadyBtn(
        mISudFSTAPP: ISudFSTAPP?
    ) {
        LogUtils.d(TAG, "=========handleMgCommonSelfClickReadyBtn=======")
        handleAppCommonSelfReadyGame(mISudFSTAPP)
    }

    fun handleMgCommonSelfClickCancelReadyBtn(
        mISudFSTAPP: ISudFSTAPP?
    ) {
        LogUtils.d(TAG, "=========handleMgCommonSelfClickCancelReadyBtn=======")
        handleAppCommonSelfReadyCancelGame(mISudFSTAPP)
    }


    fun handleMgCommonSelfClickStartBtn(
        mISudFSTAPP: ISudFSTAPP?,
        uid: String?
    ) {
        LogUtils.d(TAG, "=========handleMgCommonSelfClickStartBtn=======")
        // A null uid means the start-playing notification is not sent.
        uid?.let { handleAppCommonSelfPlayingStartGame(mISudFSTAPP, it) }
    }

    fun handleMgCommonPublicMessage(dataJson: String?) {
        LogUtils.d(TAG, "=======handleMgCommonPublicMessage======")
        LogUtils.d(TAG, dataJson)
    }

    /**
     * 是否是队长
     */
    fun getLatestMgCommonPlayerCaptainState(mISudFSTAPP: ISudFSTAPP?,uid: String): Boolean {
        // Asks the game for this player's mg_common_player_captain state; a null or unparsable
        // state is caught and gives false.
        try {
            val state = mISudFSTAPP?.getPlayerState(
                uid,
                "mg_common_player_captain"
            )

            // A state object without isCaptain falls through to false.
            JSONObject(state).takeIf { it.has("isCaptain") }?.also {
                return it.getBoolean("isCaptain")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 自身是否点击取消参与，点击退出按钮
     */
    fun handleAppCommonSelfInCancelJoinGame(mISudFSTAPP: ISudFSTAPP?, uid: String): Boolean {
        // Sends ready=false before isIn=false, so a player who leaves a seat is first un-readied;
        // the result is always false.
        try {
            notifyAppCommonSelfReady(mISudFSTAPP, false) //触发游戏默认取消准备逻辑
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyAppCommonSelfIn(mISudFSTAPP) //执行游戏自身退出游戏逻辑
        return false
    }

    /**
     * Leaving uses seatIndex -1 with the same fixed fields as joining.
     */
    private fun notifyAppCommonSelfIn(mISudFSTAPP: ISudFSTAPP?) {
        notifyAppCommonSelfIn(mISudFSTAPP, false, -1)
    }

    /**
     * 通知游戏自身准备状态
     * @param mISudFSTAPP : sdk 游戏代理
     * @param isReady : true 准备 false 取消准备
     */
    private fun notifyAppCommonSelfReady(mISudFSTAPP: ISudFSTAPP?, isReady: Boolean) {
        // Sends {"isReady": isReady} with no result listener, so failures reported by the game are
        // not seen here.
        try {
            JSONObject().apply {
                put("isReady", isReady)//准备状态
            }.let {
                mISudFSTAPP?.notifyStateChange("app_common_self_ready", it.toString(), null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取自身是否进入游戏
     */
    private fun getLatestMgCommonPlayerInState(mISudFSTAPP: ISudFSTAPP?): Boolean {
        // Uses the current user id, not a passed one, to query mg_common_player_in; any failure
        // yields false.
        try {
            val state = mISudFSTAPP?.getPlayerState(userInfoManager().getUid(), "mg_common_player_in")
            JSONObject(state).takeIf { it.has("isIn") }?.also {
                return it.getBoolean("isIn")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * @description: 点击进入房间
     * @param mISudFSTAPP:sdk 游戏代理
     * @param dataJson:游戏返回的数据
     */
    fun handleMgCommonSelfClickJoinBtn(
        mISudFSTAPP: ISudFSTAPP?,
        dataJson: String?
    ) {
        LogUtils.d(TAG, "=======handleMgCommonSelfClickJoinBtn======")
        // Takes seatIndex from the click payload: {"seatIndex":3} gives 3, while null, malformed
        // or keyless data gives -1.
        val seatIndex = runCatching {
            dataJson?.let { JSONObject(it).getInt("seatIndex") } ?: -1
        }.getOrDefault(-1)
        LogUtils.d(TAG, "seatIndex=$seatIndex")
        handleAppCommonSelfInJoinGame(mISudFSTAPP, seatIndex)
    }

    /**
     * Joining always goes through the four-field self_in payload with isIn true.
     */
    fun handleAppCommonSelfInJoinGame(mISudFSTAPP: ISudFSTAPP?, seatIndex: Int) {
        notifyAppCommonSelfIn(mISudFSTAPP, true, seatIndex)
    }

    /**
     * 获取自身是否处于准备状态
     * @param uid: uid
     */
    fun getLatestMgCommonPlayerReadyState(mISudFSTAPP: ISudFSTAPP?, uid: String): Boolean {
        // Same lookup pattern as the captain query but for mg_common_player_ready/isReady.
        try {
            val state = mISudFSTAPP?.getPlayerState(uid, "mg_common_player_ready")
            JSONObject(state).takeIf { it.has("isReady") }?.also {
                return it.getBoolean("isReady")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * @description: 公告消息通知，打印玩家状态
     */
    fun addPublicMsgPlayerState(userId: String?, state: String?, dataJson: String?) {
        LogUtils.d(TAG, "=======addPublicMsgPlayerState======")
        LogUtils.d(TAG, "userId=$userId")
        LogUtils.d(TAG, "state=$state")
        LogUtils.d(TAG, "dataJson=$dataJson")
    }


    fun addPublicMsgGameState(state: String?, dataJson: String?) {
        LogUtils.d(TAG, "=====addPublicMsgGameState====")
    }

    /**
     * Answers the game's view-info request through handle.success. The result code is fixed at 0
     * and only top and bottom carry margins: width 1080, height 1920, marginTop 200 and
     * marginBottom 300 give view_game_rect {left:0, top:200, right:0, bottom:300}.
     */
    fun notifyGameViewInfo(
        handle: ISudFSMStateHandle?,
        gameViewWidth: Int,
        gameViewHeight: Int,
        marginTop: Int,
        marginBottom: Int
    ) {
        // 游戏View信息
        runCatching {
            val gameViewJson = JSONObject().apply {
                put("ret_code", 0)
                put("ret_msg", "success")
                put("view_size", JSONObject().apply {
                    put("width", gameViewWidth)
                    put("height", gameViewHeight)
                })
                put("view_game_rect", JSONObject().apply {
                    put("left", 0)
                    put("top", marginTop)
                    put("right", 0)
                    put("bottom", marginBottom)
                })
            }
            LogUtils.d(TAG, "notifyGameViewInfo:$gameViewJson")
            handle?.success(gameViewJson.toString())
        }
    }

    /**
     * 游戏拼桌取消房间准备
     * @param mISudFSTAPP 游戏代理
     */
    fun handleAppCommonSelfReadyCancelGame(mISudFSTAPP: ISudFSTAPP?) {
        // Cancel-ready and ready both go through notifyAppCommonSelfReady and differ only in the
        // flag.
        notifyAppCommonSelfReady(mISudFSTAPP, false)
    }

    fun handleAppCommonSelfReadyGame(mISudFSTAPP: ISudFSTAPP?) {
        notifyAppCommonSelfReady(mISudFSTAPP, true)
    }

    /**
     * Always sends isPlaying true; uid is not used.
     */
    fun handleAppCommonSelfPlayingStartGame(mISudFSTAPP: ISudFSTAPP?, uid: String) {
        notifyAppCommonSelfPlaying(mISudFSTAPP,true)
    }

    /**
     * Unlike the ready and self-in notifications, this one passes mISudListenerNotifyStateChange,
     * so game-side failures are logged.
     */
    fun notifyAppCommonSelfPlaying(mISudFSTAPP: ISudFSTAPP?,isPlaying: Boolean) {
        try {
            JSONObject().apply {
                put("isPlaying", isPlaying)//游戏状态 true 开始游戏 false 停止游戏
            }.let {
                mISudFSTAPP?.notifyStateChange(
                    "app_common_self_playing",
                    it.toString(),
                    mISudListenerNotifyStateChange
                )
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "=======notifyAppCommonSelfPlaying======")
            LogUtils.e(TAG, e.toString())
        }
    }

    /**
     * isSeatRandom and teamId are fixed at true and 1 for every join and leave; only isIn and
     * seatIndex vary.
     */
    private fun notifyAppCommonSelfIn(mISudFSTAPP: ISudFSTAPP?, isIn: Boolean, seatIndex: Int) {
        try {
            JSONObject().apply {
                put("isIn", isIn)
                put("seatIndex", seatIndex)
                put("isSeatRandom", true)
                put("teamId", 1)
            }.let {
                mISudFSTAPP?.notifyStateChange("app_common_self_in", it.toString(), null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the number both as text and as a one-element list: text "7" becomes
     * {"wordType":"number","text":"7","numberList":["7"]}.
     */
    fun notifyNumberBomAppNumber(iSudFSTAPP: ISudFSTAPP, text: String) {
        runCatching {
            val textJson = JSONObject().apply {
                put("wordType", "number")
                put("text", text)
                val numberList = JSONArray()
                numberList.put(text)
                put("numberList", numberList)
            }
            LogUtils.i("NUMBER_BOMB_TAG", "送文本到游戏端：$textJson")
            iSudFSTAPP.notifyStateChange(
                "app_common_self_text_hit", // 文字必中
                textJson.toString(),
                mISudListenerNotifyStateChange
            )
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Uses the same app_common_self_text_hit state as the number variant, but the payload carries
     * isHit true and repeats keyWord as text.
     */
    fun notifyDrawGuessAppNumber(iSudFSTAPP: ISudFSTAPP, keyWord: String) {
        runCatching {
            val textJson = JSONObject().apply {
                put("isHit", true) // 文字必中
                put("keyWord", keyWord)
                put("text", keyWord)
            }
            LogUtils.i("NUMBER_BOMB_TAG", "送文本到游戏端：$textJson")
            iSudFSTAPP.notifyStateChange(
                "app_common_self_text_hit", // 文字必中
                textJson.toString(),
                mISudListenerNotifyStateChange
            )
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Pushes {"score": score} to the game, for example 120 becomes {"score":120}.
     */
    fun notifyCommonGameScore(iSudFSTAPP: ISudFSTAPP, score: Long) {
        runCatching {
            val textJson = JSONObject().apply {
                put("score", score)
            }
            LogUtils.i(TAG, "返回玩家当前积分：$score")
            iSudFSTAPP.notifyStateChange(
                "app_common_game_score",
                textJson.toString(),
                mISudListenerNotifyStateChange
            )
        }.onFailure { it.printStackTrace() }
    }


    /**
     * Shared callback for the playing, text-hit and score notifications. It logs failure code and
     * message, and success results are ignored. Because it is initialised after the methods that
     * reference it, it is only read at call time, once the object is constructed.
     */
    val mISudListenerNotifyStateChange = object : ISudListenerNotifyStateChange {
        override fun onFailure(code: Int, message: String?) {
            LogUtils.e(TAG, "====ISudListenerNotifyStateChange====")
            LogUtils.e(TAG, code.toString())
            LogUtils.e(TAG, message.toString())
        }

        override fun onSuccess(result: String?) {
        }
    }

    /**
     * Constant names are sent verbatim to the backend by sudGamePlayerAction, so renaming a
     * constant changes the request value.
     */
    enum class PlayerAction {
        unknown,
        entry,
        ready,
        unready,
        exit, //正常退出
        start,
        kickout,
        leave,
        add_score,
    }


    /**
     * Always builds a new SudGameViewModel with the given repository, whatever modelClass is
     * requested, and casts it unchecked to T.
     */
    open class ViewModelFactory(private val repository: SudGameRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SudGameViewModel(repository) as T
    }
}
