/*
 * Connects the hall screen to an embedded game. Server requests (login, room create and close,
 * player actions, settlement) go to HallNewGameRepository, and each request is paired with its own
 * UnPeekLiveData for the repository to fill. Player state goes to the game as small JSON messages
 * through ISudFSTAPP.notifyStateChange. JSON that the game sends back (join, ready, captain,
 * playing, kick or leave) is parsed here into booleans or a seat index. Most parse or send
 * failures are caught and turn into false, null, -1 or a log line rather than an exception.
 * showLoadingLiveData is handed to every repository call except login.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallNewGameRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.GameInfoRepModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultModel
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameLoginResponse
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.json.JSONArray
import org.json.JSONObject
import tech.renlefen.mgp.core.ISudFSMStateHandle
import tech.renlefen.mgp.core.ISudFSTAPP
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange

/**
 * Built through ViewModelFactory with one repository. Each request method passes the repository
 * its arguments, this view model and the LiveData that should receive the result.
 */
class HallNewGameViewModel(private val repository: HallNewGameRepository) : AvatalkBaseViewModel() {

    companion object {
        /**
         * Log tag for most log calls here. The join, ready and public-message handlers log under
         * "NewGameView=" instead.
         */
        const val TAG = "HallNewGameViewModel="
    }

    //新游戏登陆接口
    var newGameLoginLiveData = UnPeekLiveData<ListModel<NewGameLoginResponse>>()

    //更新新游戏登陆接口
    var newGameLoginUpdateLiveData = UnPeekLiveData<ListModel<NewGameLoginResponse>>()
    /**
     * Target for newGamePlayerAction, including the kickout and leave reports made by
     * handleAppCommonSelfIn.
     */
    var newGamePlayerActionLiveData = UnPeekLiveData<ListModel<GameInfoRepModel>>()
    var newGameCreateRoomLiveData = UnPeekLiveData<ListModel<GameInfoRepModel>>()
    /**
     * Filled by the repository's settlement call started from handleGameSettle.
     */
    var gameResultLiveData = UnPeekLiveData<ListModel<GameResultModel>>()

    //关闭房间
    var newGameCloseRoomLiveData = UnPeekLiveData<ListModel<GameInfoRepModel>>()

    /**
     * Shared by the player action, create room, close room and settlement requests. What it holds
     * at any moment is decided by the repository.
     */
    var showLoadingLiveData = UnPeekLiveData<Boolean>()


    /**
     * 通知游戏端状态变化的回调，失败时打印错误信息
     */
    val mISudListenerNotifyStateChange = object : ISudListenerNotifyStateChange {
        // Deliberately empty; successful state notifications need no follow-up.
        override fun onSuccess(resultJson: String?) {
            //成功时不处理
        }

        // Only the notify calls that pass this listener (playing, text hit, score) report failures
        // here. The ready, in and captain notifications pass null, so their failures go unseen.
        override fun onFailure(errorCode: Int, errMsg: String?) {
            LogUtils.e(TAG, "====ISudListenerNotifyStateChange====")
            LogUtils.e(TAG, errorCode.toString())
            LogUtils.e(TAG, errMsg.toString())
        }

    }


    //新游戏登陆
    fun newGameLogin(uid: String? = "", fromInitData: Boolean = true) {
        // A null uid sends nothing, but the default "" still sends a request with an empty id.
        // fromInitData chooses the target LiveData, so first-load and refresh observers never see
        // each other's results.
        uid?.let {
            if (fromInitData)
                repository.newGameLogin(this, it, newGameLoginLiveData)
            else
                repository.newGameLogin(this, it, newGameLoginUpdateLiveData)
        }
    }

    /**
     * 上报玩家行为
     */
    fun newGamePlayerAction(
        action: PlayerAction,
        uid: String? = null,
        game_id: String?,
        game_room_id: String?,
        hall_id: String?,
        record_id: String? = null,
        user_open_id: String? = null,
        totalScore: Long = 0,
        dataJson: String? = null,
        playAgain: Boolean = false,
        runHandle: Boolean = true
    ) {
        // The enum constant's name, for example "kickout", is both logged and sent to the
        // repository as the action string.
        LogUtils.i("game_player_action", action.name)
        repository.newGamePlayerAction(
            action.name,
            uid,
            game_id,
            game_room_id,
            hall_id,
            record_id,
            user_open_id,
            totalScore,
            dataJson,
            playAgain,
            runHandle,
            showLoadingLiveData, this, newGamePlayerActionLiveData
        )
    }

    /**
     * 创建游戏房间
     */
    fun newGameCreateRoom(
        uid: String?, game_id: String?, hall_id: String?,
        bet_type: String?, gold_coin: Int = 0, diamond: Int = 0, user_defined: Boolean = false
    ) {
        // Forwards as is. gold_coin and diamond default to 0 and user_defined to false when the
        // caller omits them.
        repository.newGameCreateRoom(
            uid,
            game_id,
            hall_id,
            bet_type,
            gold_coin,
            diamond,
            user_defined,
            showLoadingLiveData,
            this,
            newGameCreateRoomLiveData
        )
    }

    //关闭房间
    fun newGameCloseRoom(uid: String?, game_id: String?, game_room_id: String?, anotherGame: GameData? = null) {
        // anotherGame is forwarded with the close request and may be null.
        repository.newGameCloseRoom(
            uid, game_id, game_room_id,
            showLoadingLiveData, anotherGame, this, newGameCloseRoomLiveData
        )
    }

    /**
     * 玩家退出游戏时，根据原因上报踢出或主动退出
     */
    fun handleAppCommonSelfIn(
        userId: String?,
        gameId: String?,
        gameName: String?,
        gameRoomId: String?,
        roomId: String?,
        recordId: String?,
        dataJson: String?
    ) {
        // No report is made for an unknown user or an empty payload.
        if (userId.isNullOrEmpty()) {
            return
        }
        if (dataJson.isNullOrEmpty()) {
            return
        }
        // runCatching drops any JSON parse error silently, with no log and no report.
        runCatching {
            val jsonObject = JSONObject(dataJson)
            // Only exits are handled. optBoolean yields false when "isIn" is missing, so a payload
            // without it counts as an exit.
            if (!jsonObject.optBoolean("isIn")) {
                val kickUID = jsonObject.optString("kickUID")
                val reason = jsonObject.optInt("reason")
                // Example: {"isIn":false,"kickUID":"a","reason":1} reports kickout, and
                // {"isIn":false,"reason":0} reports leave. {"isIn":false,"reason":1} has no
                // kickUID, so optString returns "" and nothing is reported. Any other reason value
                // reports nothing either.
                if (!kickUID.isNullOrEmpty() && reason == 1) {
                    if (gameName != null) {
                        // The analytics event is sent only when a game name is known; the kickout
                        // report is sent either way.
                        ThinkDataManager.instance.onEvent("game_kick_game_bit_event", mapOf("type" to gameName))
                    }
                    // The uid argument is the logged-in user from UserInfoManager, and the
                    // affected player's userId goes in the user_open_id slot. gameId.toString()
                    // turns a null id into the text "null".
                    newGamePlayerAction(
                        PlayerAction.kickout,
                        UserInfoManager.getInstance().uid,
                        gameId.toString(),
                        gameRoomId,
                        roomId,
                        recordId,
                        userId,
                        runHandle = false
                    )
                } else if (reason == 0) {
                    newGamePlayerAction(
                        PlayerAction.leave,
                        UserInfoManager.getInstance().uid,
                        gameId.toString(),
                        gameRoomId,
                        roomId,
                        recordId,
                        userId,
                        runHandle = false
                    )
                }
            }
        }
    }


    //游戏结算
    fun handleGameSettle(
        uid: String? = null,
        game_id: String?,
        game_room_id: String?,
        hall_id: String?,
        game_round_id: String?
    ) {
        // Forwards the settlement request; the result arrives in gameResultLiveData.
        repository.gameResultSettlement(
            uid, game_id, game_room_id, hall_id, game_round_id,
            showLoadingLiveData, this, gameResultLiveData
        )
    }

    /**
     * #玩家准备状态
     * #玩家点击“准备按钮”(包括游戏中、游戏结束后)
     */
    fun handleAppCommonSelfReadyGame(mISudFSTAPP: ISudFSTAPP?) {
        // Sends {"isReady":true}. It is also reached from handleMgCommonSelfClickReadyBtn.
        notifyAppCommonSelfReady(mISudFSTAPP, true)
    }

    /**
     * #玩家点取消按钮
     */
    fun handleAppCommonSelfReadyCancelGame(mISudFSTAPP: ISudFSTAPP?) {
        // Sends {"isReady":false}. It is also reached from handleMgCommonSelfClickCancelReadyBtn.
        notifyAppCommonSelfReady(mISudFSTAPP, false)
    }

    /**
     * #游戏中或游戏结束-玩家的playing状态
     */
    fun handleAppCommonSelfPlayingStartGame(mISudFSTAPP: ISudFSTAPP?, uid: String) {
        // Sends {"isPlaying":true} through notifyAppCommonSelfPlaying, so failures reach
        // mISudListenerNotifyStateChange.
        notifyAppCommonSelfPlaying(mISudFSTAPP, true)
    }

    /**
     * #玩家通知队长状态
     */
    private fun notifyAppCommonSelfCaptain(iSudFSTAPP: ISudFSTAPP?, captainUID: String?) {
        // An empty or null captain id sends nothing. Otherwise it sends {"curCaptainUID":id} with
        // no failure listener.
        if (captainUID.isNullOrEmpty()) {
            return
        }
        try {
            val jsonObject = JSONObject()
            jsonObject.put("curCaptainUID", captainUID)
            val json = jsonObject.toString()
            iSudFSTAPP?.notifyStateChange("app_common_self_captain", json, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * #当前队长UID
     * 是队长时返回该玩家的UID，否则返回null
     */
    fun handleMgCommonPlayerCaptain(handle: ISudFSMStateHandle?, userId: String?, dataJson: String?): String? {
        // A null dataJson makes the JSONObject constructor throw, and a missing "isCaptain" makes
        // getBoolean throw. Both are caught and give null, the same as "not captain".
        return try {
            val jo = JSONObject(dataJson)
            if (jo.getBoolean("isCaptain")) {
                userId
            } else null
        } catch (error: Exception) {
            error.printStackTrace()
            null
        }
    }


    /**
     * #玩家点击“取消加入”按钮(包括游戏中、游戏结束后)
     * 使用  iSudFSTAPP?.notifyStateChange("app_common_self_in", jsonString, null)
     */
    fun handleAppCommonSelfInCancelJoinGame(mISudFSTAPP: ISudFSTAPP?, uid: String): Boolean {
        // Cancels ready before leaving, so the game sees the player unready and then out of their
        // seat. The result is false on every path.
        try {
            notifyAppCommonSelfReady(mISudFSTAPP, false)
        } catch (error: Exception) {
            error.printStackTrace()
        }
        notifyAppCommonSelfIn(mISudFSTAPP)
        return false
    }

    /**
     * 通知退出游戏，座位为-1
     */
    private fun notifyAppCommonSelfIn(mISudFSTAPP: ISudFSTAPP?) {
        // Leaving always sends seatIndex -1 along with isIn false.
        notifyAppCommonSelfIn(mISudFSTAPP, false, -1)
    }

    /**
     * #通知是否处于游戏中
     */
    fun notifyAppCommonSelfPlaying(mISudFSTAPP: ISudFSTAPP?, isPlaying: Boolean) {
        // Build or send errors are logged under TAG rather than thrown.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("isPlaying", isPlaying)
            val json = jsonObject.toString()
            mISudFSTAPP?.notifyStateChange("app_common_self_playing", json, mISudListenerNotifyStateChange)
        } catch (e: Exception) {
            LogUtils.e(TAG, "=======notifyAppCommonSelfPlaying======")
            LogUtils.e(TAG, e.toString())
        }
    }

    /**
     * #通知玩家加入或退出游戏
     */
    private fun notifyAppCommonSelfIn(mISudFSTAPP: ISudFSTAPP?, isIn: Boolean, seatIndex: Int) {
        // Every join or leave message also carries isSeatRandom true and teamId 1. Example:
        // joining seat 2 sends {"isIn":true,"seatIndex":2,"isSeatRandom":true,"teamId":1}.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("isIn", isIn)
            jsonObject.put("seatIndex", seatIndex)
            jsonObject.put("isSeatRandom", true)
            jsonObject.put("teamId", 1)
            val json = jsonObject.toString()
            mISudFSTAPP?.notifyStateChange("app_common_self_in", json, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * #玩家点击“加入”按钮，解析座位号
     */
    fun handleMgCommonSelfClickJoinBtn(mISudFSTAPP: ISudFSTAPP?, dataJson: String?) {
        // The seat comes from the game's click payload. When the payload is null, not JSON or
        // lacks "seatIndex", it falls back to -1 and the join is still sent.
        LogUtils.d("NewGameView=", "=======handleMgCommonSelfClickJoinBtn======")
        var seatIndex: Int
        try {
            val jsonObject = JSONObject(dataJson)
            seatIndex = jsonObject.getInt("seatIndex")
        } catch (e: Throwable) {
            seatIndex = -1
        }
        LogUtils.d("NewGameView=", "seatIndex=$seatIndex")
        handleAppCommonSelfInJoinGame(mISudFSTAPP, seatIndex)
    }

    /**
     * #玩家点击“加入”按钮(包括游戏中、游戏结束后)
     * 使用 notifyAppCommonSelfIn
     * @param mISudFSTAPP
     * @param seatIndex
     */
    fun handleAppCommonSelfInJoinGame(mISudFSTAPP: ISudFSTAPP?, seatIndex: Int) {
        notifyAppCommonSelfIn(mISudFSTAPP, true, seatIndex)
    }

    /**
     * 获取当前玩家是否已加入游戏
     */
    private fun getLatestMgCommonPlayerInState(mISudFSTAPP: ISudFSTAPP?): Boolean {
        return try {
            // Reads the logged-in user's state. With no game instance the state is null, the
            // JSONObject constructor throws and the result is false.
            val state = mISudFSTAPP?.getPlayerState(UserInfoManager.getInstance().uid, "mg_common_player_in")
            val jo = JSONObject(state)
            if (jo.has("isIn")) {
                jo.getBoolean("isIn")
            } else false
        } catch (error: Exception) {
            error.printStackTrace()
            false
        }
    }

    /**
     * 提取 默认获取状态的方法
     */
    fun getLatestMgCommonPlayerReadyState(mISudFSTAPP: ISudFSTAPP?, uid: String): Boolean {
        // Same pattern as the join-state lookup, but for any uid. A missing "isReady" key or bad
        // JSON gives false.
        return try {
            val state = mISudFSTAPP?.getPlayerState(uid, "mg_common_player_ready")
            val jo = JSONObject(state)
            if (jo.has("isReady")) {
                jo.getBoolean("isReady")
            } else false
        } catch (error: Exception) {
            error.printStackTrace()
            false
        }
    }

    /**
     * Same lookup for "isCaptain". Missing key, null state or bad JSON all give false.
     */
    fun getLatestMgCommonPlayerCaptainState(mISudFSTAPP: ISudFSTAPP?, uid: String): Boolean {
        return try {
            val state = mISudFSTAPP?.getPlayerState(uid, "mg_common_player_captain")
            val jo = JSONObject(state)
            if (jo.has("isCaptain")) {
                jo.getBoolean("isCaptain")
            } else false
        } catch (error: Exception) {
            error.printStackTrace()
            false
        }
    }


    /**
     * 通知玩家自己游戏中准备状态变化
     * app_common_self_ready
     * @param iSudFSTAPP
     * @param isReady
     */
    private fun notifyAppCommonSelfReady(iSudFSTAPP: ISudFSTAPP?, isReady: Boolean) {
        // Shared by the ready and cancel paths. It passes no listener, so failures on the game
        // side are not reported back.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("isReady", isReady)
            val json = jsonObject.toString()
            iSudFSTAPP?.notifyStateChange("app_common_self_ready", json, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * #玩家点击准备按钮
     */
    fun handleMgCommonSelfClickReadyBtn(mISudFSTAPP: ISudFSTAPP?) {
        // Routes the game's ready-button click to the ready notification.
        LogUtils.d("NewGameView=", "=========handleMgCommonSelfClickReadyBtn=======")
        handleAppCommonSelfReadyGame(mISudFSTAPP)
    }

    /**
     * Routes the game's cancel-ready click to the unready notification.
     */
    fun handleMgCommonSelfClickCancelReadyBtn(mISudFSTAPP: ISudFSTAPP?) {
        LogUtils.d("NewGameView=", "=========handleMgCommonSelfClickCancelReadyBtn=======")
        handleAppCommonSelfReadyCancelGame(mISudFSTAPP)
    }

    /**
     * A null uid sends neither the unready nor the leave message.
     */
    fun handleMgCommonSelfClickCancelJoinBtn(mISudFSTAPP: ISudFSTAPP?, uid: String?) {
        LogUtils.d("NewGameView=", "=========handleMgCommonSelfClickCancelJoinBtn=======")
        uid?.let {
            handleAppCommonSelfInCancelJoinGame(mISudFSTAPP, it)
        }
    }

    /**
     * A null uid skips the playing notification entirely.
     */
    fun handleMgCommonSelfClickStartBtn(mISudFSTAPP: ISudFSTAPP?, uid: String?) {
        LogUtils.d("NewGameView=", "=========handleMgCommonSelfClickStartBtn=======")
        uid?.let {
            handleAppCommonSelfPlayingStartGame(mISudFSTAPP, uid)
        }
    }

    /**
     * Missing "isPlaying", a null payload or bad JSON all give false.
     */
    fun handlerMsgCommonPlayerPlaying(userId: String?, dataJson: String?): Boolean {
        return try {
            if (dataJson != null) {
                return JSONObject(dataJson).optBoolean("isPlaying")
            }
            false
        } catch (error: Throwable) {
            false
        }

    }

    /**
     * Same shape as the playing check, reading "isIn" with an explicit false default.
     */
    fun handlerMsgCommonPlayIn(dataJson: String?): Boolean {
        return try {
            if (dataJson != null) {
                return JSONObject(dataJson).optBoolean("isIn", false)
            }
            false
        } catch (error: Exception) {
            error.printStackTrace()
            false
        }
    }

    //公屏消息，仅打印日志
    fun handleMgCommonPublicMessage(dataJson: String?) {
        // Logs the raw payload only; nothing is shown or stored.
        LogUtils.d("NewGameView=", "=======handleMgCommonPublicMessage======")
        LogUtils.d("NewGameView=", dataJson)
    }

    /**
     * Replies to the game's request for view geometry. Example: 1080x1920 with marginTop 200 and
     * marginBottom 300 gives view_size {1080,1920} and view_game_rect {left 0, top 200, right 0,
     * bottom 300}. Errors are ignored, and a null handle means no reply is sent.
     */
    fun notifyGameViewInfo(
        handle: ISudFSMStateHandle?,
        gameViewWidth: Int,
        gameViewHeight: Int,
        marginTop: Int,
        marginBottom: Int
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("ret_code", 0) // 错误码，取值为 0 时为成功，非 0 时为错误
            jsonObject.put("ret_msg", "success") // 错误信息描述或备注，可以随意传递，但请不要 null
            val viewSizeObj = JSONObject()
            viewSizeObj.put("width", gameViewWidth) // 游戏视图的宽度（像素）
            viewSizeObj.put("height", gameViewHeight) // 游戏视图的高度（像素）
            jsonObject.put("view_size", viewSizeObj)
            val viewGameRectObj = JSONObject()
            viewGameRectObj.put("left", 0) // 游戏视图区域左矩边距
            viewGameRectObj.put("top", marginTop) // 游戏视图区域上矩边距
            viewGameRectObj.put("right", 0) // 游戏视图区域右边距
            viewGameRectObj.put("bottom", marginBottom) // 游戏视图区域下边距
            jsonObject.put("view_game_rect", viewGameRectObj)
            val str = jsonObject.toString()
            LogUtils.d(TAG, "notifyGameViewInfo:$str")
            handle?.success(str)
        } catch (ignore: Throwable) {
        }
    }


    /**
     * Logs a marker only; the state and dataJson arguments are not used.
     */
    fun addPublicMsgGameState(state: String?, dataJson: String?) {
        LogUtils.d(TAG, "=====addPublicMsgGameState====")
    }

    /**
     * Logs each argument on its own line and changes no state.
     */
    fun addPublicMsgPlayerState(userId: String?, state: String?, dataJson: String?) {
        LogUtils.d(TAG, "=======addPublicMsgPlayerState======")
        LogUtils.d(TAG, "userId=$userId")
        LogUtils.d(TAG, "state=$state")
        LogUtils.d(TAG, "dataJson=$dataJson")
    }


    /**
     * 你说我画 向游戏端发关键词
     */
    fun notifyDrawGuessAppNumber(iSudFSTAPP: ISudFSTAPP, keyWord: String) {
        // isHit is always true, and the keyword is sent twice, as "keyWord" and as "text".
        try {
            val drawJsonObject = JSONObject()
            drawJsonObject.put("isHit", true)
            drawJsonObject.put("keyWord", keyWord)
            drawJsonObject.put("text", keyWord)
            val json = drawJsonObject.toString()
            LogUtils.i("NUMBER_BOMB_TAG", "送文本到游戏端：$json")
            iSudFSTAPP.notifyStateChange("app_common_self_text_hit", json, mISudListenerNotifyStateChange)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * 向游戏端发送玩家数字
     */
    fun notifyNumberBomAppNumber(iSudFSTAPP: ISudFSTAPP, text: String) {
        // The same text is sent both as "text" and as the single entry of numberList. Example:
        // "42" gives {"wordType":"number","text":"42","numberList":["42"]}.
        try {
            val dataJsonNumber = JSONArray()
            dataJsonNumber.put(text)
            val dataJson = JSONObject()
            dataJson.put("wordType", "number")
            dataJson.put("text", text)
            dataJson.put("numberList", dataJsonNumber)
            val json = dataJson.toString()
            LogUtils.i("NUMBER_BOMB_TAG", "送文本到游戏端：$json")
            iSudFSTAPP.notifyStateChange("app_common_self_text_hit", json, mISudListenerNotifyStateChange)
        } catch (error: java.lang.Exception) {
            error.printStackTrace()
        }
    }


    /**
     * 返回玩家当前积分
     */
    fun notifyCommonGameScore(iSudFSTAPP: ISudFSTAPP, score: Long) {
        // The score goes as a JSON number. Failures are logged here or reported through
        // mISudListenerNotifyStateChange.
        try {
            val dataJson = JSONObject()
            dataJson.put("score", score)
            val json = dataJson.toString()
            LogUtils.i(TAG, "返回玩家当前积分：$score")
            iSudFSTAPP.notifyStateChange("app_common_game_score", json, mISudListenerNotifyStateChange)
        } catch (error: java.lang.Exception) {
            error.printStackTrace()
        }
    }


    /**
     * 用户行為
     */
    enum class PlayerAction {
        /**
         * Constant names are sent as the action strings, so renaming a constant changes what the
         * repository receives.
         */
        unknown, entry, ready, unready, exit, start,
        kickout,    /*踢出*/
        leave,      /*主动退出*/
        add_score,  /*分加加*/
    }

    /**
     * Lets the ViewModel provider create this view model with a repository, since the class has no
     * no-argument constructor.
     */
    open class ViewModelFactory(private val repository: HallNewGameRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a HallNewGameViewModel whatever modelClass is asked for, via an unchecked
            // cast to T.
            return HallNewGameViewModel(repository) as T
        }
    }

}
