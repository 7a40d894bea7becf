/*
 * Sends game-related requests to the server (login code, rematch, player actions, room creation,
 * result settlement) and reports each outcome by posting a ListModel to the LiveData the caller
 * passes in. Each method builds a parameter map, then calls the inherited request helper with
 * three lambdas: the network call, a success handler and a failure handler. Every network call
 * first asks RetrofitClient.getInStance for a service with false; if that throws, it logs the
 * error and asks again with true. Methods that take showLoadingLiveData set it to true before the
 * request and back to false in both handlers.
 */
package com.fenrivel.android.sud.repository

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.JsonObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.game_center.repository.GameCenterService
import com.fenrivel.android.model_library.model.game.GameCodeResp
import com.fenrivel.android.model_library.model.game.sud.GameInfoRepModel
import com.fenrivel.android.model_library.model.game.sud.GameResultModel
import com.fenrivel.android.model_library.model.pk.GameStartMatching

/**
 * Declares no fields of its own, so callers get results only by observing the LiveData they passed
 * in, not from return values.
 */
class SudGameRepository : BaseVMRepository() {

    //游戏登录
    fun sudGameLogin(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        gameId: String?,
        roomId: String?,
        listModel: UnPeekLiveData<ListModel<GameCodeResp>>
    ) {
        // game_id is always present and falls back to an empty string, while room_id is only added
        // when given; e.g. gameId null, roomId "r1" gives {uid, game_id: "", room_id: "r1"}.
        val params = HashMap<String, Any>()
        params["uid"] = uid
        params["game_id"] = gameId ?: ""
        roomId?.let {
            params["room_id"] = it
        }
        // Only the first getInStance call is guarded; if the second one, made with true, also
        // throws, nothing here catches it.
        request(viewModel, {
            try {
                (RetrofitClient.getInStance(
                    false,
                    GameCenterService::class.java,
                    BaseApp.baseUrl
                ).service as GameCenterService)
            } catch (e: Throwable) {
                LogUtils.w(e)
                (RetrofitClient.getInStance(
                    true,
                    GameCenterService::class.java,
                    BaseApp.baseUrl
                ).service as GameCenterService)
            }.getBaishunGamesCode(params)
        }, {
            listModel.postValue(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )
        }, {
            // This failure result carries only the message, with no response object and no error
            // code.
            listModel.postValue(
                ListModel(
                    isSuccess = false,
                    showError = it.errorMsg,
                )
            )
        })
    }

    /**
     * 游戏大厅－再来一局
     */
    fun gameRestartMatching(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GameStartMatching>>
    ) {
        val map = mutableMapOf<String, Any>()
        // A missing uid is sent as an empty string rather than leaving the key out.
        map["uid"] = userInfoManager().getUid() ?: ""

        request(viewModel, {
            try {
                (RetrofitClient.getInStance(
                    false,
                    SudGameService::class.java,
                    BaseApp.baseUrl
                ).service as SudGameService)
            } catch (e: Throwable) {
                LogUtils.w(e)
                (RetrofitClient.getInStance(
                    true,
                    SudGameService::class.java,
                    BaseApp.baseUrl
                ).service as SudGameService)
            }.gameRestartMatching(map)
        }, {
            listModel.postValue(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )
        }, {
            listModel.postValue(
                ListModel(
                    isSuccess = false,
                    showError = it.errorMsg,
                )
            )
        })
    }

    //游戏玩家操作
    fun sudGamePlayerAction(
        action: String,
        uid: String?,
        game_id: String?,
        game_room_id: String?,
        hall_id: String?,
        record_id: String?,
        user_open_id: String? = null,
        totalScore: Long = 0,
        dataJson: String? = null,
        playAgain: Boolean = false,
        runHandle: Boolean = true,
        showLoadingLiveData: UnPeekLiveData<Boolean>,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GameInfoRepModel>>
    ) {
        // Nullable arguments go into the map only when non-null, so the server sees an absent key
        // rather than a null value.
        val map = HashMap<String, Any>()
        map["action"] = action
        uid?.let {
            map["uid"] = it
        }
        game_id?.let {
            map["game_id"] = it
        }
        // The same room id is sent under two keys, room_id and game_room_id.
        game_room_id?.let {
            map["room_id"] = it
        }
        game_room_id?.let {
            map["game_room_id"] = it
        }
        record_id?.let {
            map["record_id"] = it
        }
        // user_open_id is only used for the "kickout" and "leave" actions, each wrapped in its own
        // JSON object; e.g. action "leave" with "u9" gives leave = {"user_open_id": "u9"}. Other
        // actions drop it.
        user_open_id?.let {
            when (action) {
                "kickout" -> {
                    map["kick_out"] = JsonObject().apply {
                        addProperty("user_open_id", it)
                    }
                }
                "leave" -> {
                    map["leave"] = JsonObject().apply {
                        addProperty("user_open_id", it)
                    }
                }
            }
        }

        // totalScore is sent only for "add_score", as add_score_data = {"value": totalScore}; for
        // other actions its default of 0 is ignored.
        if (action == "add_score") {
            map["add_score_data"] = JsonObject().apply {
                addProperty("value", totalScore)
            }
        }


        // The loading flag is set before the request starts, and each handler below clears it so
        // the indicator does not stay on.
        showLoadingLiveData.value = true
        request(viewModel, {
            try {
                (RetrofitClient.getInStance(
                    false,
                    SudGameService::class.java,
                    BaseApp.baseUrl
                ).service as SudGameService)
            } catch (e: Throwable) {
                LogUtils.w(e)
                (RetrofitClient.getInStance(
                    true,
                    SudGameService::class.java,
                    BaseApp.baseUrl
                ).service as SudGameService)
            }.newGamePlayerAction(map)
        }, {
            showLoadingLiveData.value = false
            // Copies the caller's action, dataJson, runHandle and playAgain onto the response, so
            // the observer can tell which call produced it. If the response is null, these
            // assignments are skipped and null is posted.
            it?.action = action
            it?.dataJson = dataJson
            it?.runHandle = runHandle
            it?.playAgain = playAgain
            listModel.postValue(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )
        }, {
            showLoadingLiveData.value = false
            // On failure there is no server model, so a fresh one is built carrying the same four
            // caller values as on success, and observers can rely on them in both cases.
            val gameInfoRepModel = GameInfoRepModel()
            //失败时
            gameInfoRepModel.action = action
            gameInfoRepModel.dataJson = dataJson
            gameInfoRepModel.runHandle = runHandle
            gameInfoRepModel.playAgain = playAgain
            LogUtils.d(TAG, "mGameInfoRepModel=$gameInfoRepModel")

            // Unlike the other failure branches in this class, this one forwards errCode and a
            // non-null response.
            listModel.postValue(
                ListModel(
                    isSuccess = false,
                    //指定错误消息提示
                    showError = if (it.errCode == 51007) {
                        "" //错误码 51007 时不显示提示
                    } else {
                        it.errorMsg
                    },
                    errorCode = it.errCode, //错误码
                    response = gameInfoRepModel //失败时原来状态
                )
            )
        })
    }

    //创建游戏房间
    fun sudGameCreateRoom(
        uid: String?,
        game_id: String?,
        hall_id: String?,
        bet_type: String?,
        gold_coin: Long? = 0,
        diamond: Long? = 0,
        user_defined: Boolean = false,
        showLoadingLiveData: UnPeekLiveData<Boolean>,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GameInfoRepModel>>
    ) {
        // Only uid and game_id are taken from the plain arguments; the betting values are grouped
        // into bet_info below.
        val map = HashMap<String, Any>()
        uid?.let {
            map["uid"] = it
        }
        game_id?.let {
            map["game_id"] = it
        }
        // bet_info is always sent, even when every value in it is null or default; e.g. bet_type
        // "gold", gold_coin 100 and the other defaults give {"bet_type": "gold", "gold_coin": 100,
        // "diamond": 0, "user_defined": false}. With Gson, a null value is written as JSON null.
        map["bet_info"] = JsonObject().apply {
            addProperty("bet_type", bet_type)
            addProperty("gold_coin", gold_coin)
            addProperty("diamond", diamond)
            addProperty("user_defined", user_defined)
        }

        showLoadingLiveData.value = true
        request(viewModel, {
            try {
                (RetrofitClient.getInStance(
                    false,
                    SudGameService::class.java,
                    BaseApp.baseUrl
                ).service as SudGameService)
            } catch (e: Throwable) {
                LogUtils.w(e)
                (RetrofitClient.getInStance(
                    true,
                    SudGameService::class.java,
                    BaseApp.baseUrl
                ).service as SudGameService)
            }.newGameCreateRoom(map)
        }, {
            showLoadingLiveData.value = false
            // Writes the requested game id and bet settings back onto the response, so observers
            // see what was asked for alongside the server's reply.
            it?.gameid = game_id
            it?.bet_type = bet_type
            it?.gold_coin = gold_coin
            it?.diamond = diamond
            listModel.postValue(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )
        }, {
            // This failure result carries only the message; the bet settings are not echoed back
            // the way they are on success.
            showLoadingLiveData.value = false
            listModel.postValue(
                ListModel(
                    isSuccess = false,
                    showError = it.errorMsg,

                    )
            )
        })
    }

    //游戏结算
    fun gameResultSettlement(
        uid: String?,
        game_id: String?,
        game_room_id: String?,
        hall_id: String?,
        game_round_id: String?,
        showLoadingLiveData: UnPeekLiveData<Boolean>,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GameResultModel>>
    ) {
        // Only the room and round ids are sent, with the room id under both room_id and
        // game_room_id. If both are null, an empty map is still posted.
        val map = HashMap<String, Any>()

        game_room_id?.let {
            map["room_id"] = it
        }
        game_room_id?.let {
            map["game_room_id"] = it
        }
        game_round_id?.let {
            map["game_round_id"] = it
        }
        showLoadingLiveData.value = true
        request(viewModel, {
            try {
                (RetrofitClient.getInStance(
                    false,
                    SudGameService::class.java,
                    BaseApp.baseUrl
                ).service as SudGameService)
            } catch (e: Throwable) {
                LogUtils.w(e)
                (RetrofitClient.getInStance(
                    true,
                    SudGameService::class.java,
                    BaseApp.baseUrl
                ).service as SudGameService)
            }.gameResultSettlement(map)
        }, {
            showLoadingLiveData.value = false
            listModel.postValue(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )
        }, {
            showLoadingLiveData.value = false
            listModel.postValue(
                ListModel(
                    isSuccess = false,
                    showError = it.errorMsg,
                )
            )
        })
    }

    companion object {
        /**
         * Used as the log tag for the failure log in sudGamePlayerAction.
         */
        const val TAG = "HallNewGameRepository="
    }
}
