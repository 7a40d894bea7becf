/*
 * Builds parameter maps for the hall's new-game endpoints (login, player actions, creating and
 * closing rooms, and round settlement) and sends each one through the base repository's request
 * helper, using a HallService obtained from RetrofitClient for BaseApp.baseUrl. Each method puts
 * only its non-null arguments into the map. Every method except newGameLogin sets the caller's
 * loading LiveData to true before the request and back to false in both callbacks. Results are
 * posted as a ListModel carrying isSuccess and either the response or the error message. Several
 * methods copy caller arguments onto the returned model, so observers get the context of the call
 * along with the server data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.JsonObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.GameInfoRepModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultModel
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameLoginResponse

/**
 * Holds no fields of its own, so every call builds its own map and service lookup; calls share
 * only the LiveData objects that callers pass in.
 */
class HallNewGameRepository : BaseVMRepository() {

    companion object {
        /**
         * Used only in the failure log of newGamePlayerAction.
         */
        const val TAG = "HallNewGameRepository="
    }

    /**
     * Sends only uid and reports through listModel; unlike the other methods it takes no loading
     * LiveData, so any progress indicator for login is left to the caller.
     */
    fun newGameLogin(viewModel: AvatalkBaseViewModel, uid: String,
                                   listModel: UnPeekLiveData<ListModel<NewGameLoginResponse>>) {
        val map = HashMap<String, Any>()
        map["uid"] = uid
        // The first lambda performs the call, the second receives the parsed NewGameLoginResponse,
        // and the third receives a throwable whose errorMsg becomes showError.
        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                // Retry with the flag set if the first service lookup fails
                val service = runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }
                service.newGameLogin(map)
            },
            { gameInfoModels ->
                listModel.postValue(ListModel<NewGameLoginResponse>(isSuccess = true, response = gameInfoModels))
            }, { throwable ->
                listModel.postValue(ListModel<NewGameLoginResponse>(showError = throwable.errorMsg, isSuccess = false))
            })
    }


    /**
     * One endpoint serves several actions chosen by the action string, and the map's shape depends
     * on it. For example, "kickout" with user_open_id "u1" adds kick_out = {"user_open_id":"u1"},
     * and "add_score" with totalScore 120 adds add_score_data = {"value":120}. dataJson, playAgain
     * and runHandle are never sent; they only travel back on the posted model.
     */
    fun newGamePlayerAction(action: String, uid: String?, game_id: String?,game_room_id:String?,
                            hall_id: String?,record_id: String?,
                            user_open_id: String? = null,totalScore: Long = 0,
                            dataJson: String? = null, playAgain: Boolean = false, runHandle: Boolean = true,
                            showLoadingLiveData: UnPeekLiveData<Boolean>,viewModel: AvatalkBaseViewModel,
                            listModel: UnPeekLiveData<ListModel<GameInfoRepModel>>) {
        val map = HashMap<String, Any>()
        map["action"] = action
        if (uid != null) {
            map["uid"] = uid
        }
        if (game_id != null) {
            map["game_id"] = game_id
        }
        if (game_room_id != null) {
            map["game_room_id"] = game_room_id
        }
        if (hall_id != null) {
            map["hall_id"] = hall_id
        }
        if (record_id != null) {
            map["record_id"] = record_id
        }
        // user_open_id is sent only for the "kickout" and "leave" actions, under a key named after
        // that action.
        if (user_open_id != null) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("user_open_id", user_open_id)
            if (action == "kickout") {
                map["kick_out"] = jsonObject
            } else if (action == "leave") {
                map["leave"] = jsonObject
            }
        }
        // add_score always sends a value, so a totalScore left at its default sends 0.
        if (action == "add_score") {
            val jsonObject = JsonObject()
            jsonObject.addProperty("value", totalScore)
            map["add_score_data"] = jsonObject
        }
        // Set synchronously before the request starts; both callbacks reset it, so the indicator
        // clears whether the call succeeds or fails.
        showLoadingLiveData.value = true
        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                // Same lookup as in newGameLogin; baseUrl is read inside the lambda, so the
                // current value is used when the request runs.
                val service = runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }
                service.newGamePlayerAction(map)
            },
            { gameInfoModels ->
                showLoadingLiveData.value = false
                // The response may be null, in which case the safe calls skip tagging and a null
                // response is still posted as a success.
                gameInfoModels?.action = action
                gameInfoModels?.dataJson = dataJson
                gameInfoModels?.runHandle = runHandle
                gameInfoModels?.playAgain = playAgain
                listModel.postValue(ListModel<GameInfoRepModel>(isSuccess = true, response = gameInfoModels))
            }, { throwable ->
                showLoadingLiveData.value = false
                // On failure a fresh model carrying the same caller context is posted as the
                // response, so observers can still read which action failed and the playAgain and
                // runHandle flags that went with it.
                val mGameInfoRepModel = GameInfoRepModel().apply {
                    this.action = action
                    this.dataJson = dataJson
                    this.runHandle = runHandle
                    this.playAgain = playAgain
                }
                LogUtils.d(TAG, "mGameInfoRepModel=$mGameInfoRepModel")
                listModel.postValue(ListModel<GameInfoRepModel>(showError = throwable.errorMsg, isSuccess = false, response = mGameInfoRepModel))
            })
    }

    //创建游戏
    fun newGameCreateRoom(uid: String?, game_id: String?, hall_id: String?, bet_type: String?, gold_coin: Int = 0,
                          diamond: Int = 0, user_defined: Boolean = false,
                          showLoadingLiveData: UnPeekLiveData<Boolean>,viewModel: AvatalkBaseViewModel,
                          listModel: UnPeekLiveData<ListModel<GameInfoRepModel>>) {
        // uid, game_id and hall_id are added only when non-null, while bet_info is always sent.
        val map = HashMap<String, Any>()
        if (uid != null) {
            map["uid"] = uid
        }
        if (game_id != null) {
            map["game_id"] = game_id
        }
        if (hall_id != null) {
            map["hall_id"] = hall_id
        }
        // Gson stores a null bet_type as JSON null, so bet_info always has all four fields. For
        // example, bet_type "gold" with gold_coin 50 gives
        // {"bet_type":"gold","gold_coin":50,"diamond":0,"user_defined":false}.
        val jsonObject = JsonObject()
        jsonObject.addProperty("bet_type", bet_type)
        jsonObject.addProperty("gold_coin", gold_coin)
        jsonObject.addProperty("diamond", diamond)
        jsonObject.addProperty("user_defined", user_defined)
        map["bet_info"] = jsonObject
        showLoadingLiveData.value = true
        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                val service = runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }
                service.newGameCreateRoom(map)
            },
            { gameInfoModels ->
                showLoadingLiveData.value = false
                // These assignments overwrite whatever the response held in the same fields, so
                // the observer sees the requested game and stake.
                gameInfoModels?.gameid = game_id
                gameInfoModels?.bet_type = bet_type
                gameInfoModels?.gold_coin = gold_coin
                gameInfoModels?.diamond = diamond
                listModel.postValue(ListModel<GameInfoRepModel>(isSuccess = true, response = gameInfoModels))
            }, { throwable ->
                showLoadingLiveData.value = false
                listModel.postValue(ListModel<GameInfoRepModel>(showError = throwable.errorMsg, isSuccess = false))
            })
    }

    // 关闭游戏
    fun newGameCloseRoom(uid: String?, game_id: String?, game_room_id: String?,
                         showLoadingLiveData: UnPeekLiveData<Boolean>,anotherGame: GameData? = null,viewModel: AvatalkBaseViewModel,
                         listModel: UnPeekLiveData<ListModel<GameInfoRepModel>>) {
        // Only uid and game_room_id are sent; game_id and anotherGame are not part of the request
        // and are only copied onto the reply.
        val map = HashMap<String, Any>()
        if (uid != null) {
            map["uid"] = uid
        }
        if (game_room_id != null) {
            map["game_room_id"] = game_room_id
        }
        showLoadingLiveData.value = true
        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                val service = runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }
                service.newGameCloseRoom(map)
            },
            { gameInfoModels ->
                showLoadingLiveData.value = false
                gameInfoModels?.gameid = game_id
                gameInfoModels?.anotherGame = anotherGame
                listModel.postValue(ListModel<GameInfoRepModel>(isSuccess = true, response = gameInfoModels))
            }, { throwable ->
                showLoadingLiveData.value = false
                // On failure no model is posted, so game_id and anotherGame do not reach the
                // observer.
                listModel.postValue(ListModel<GameInfoRepModel>(showError = throwable.errorMsg, isSuccess = false))
            })
    }

    /**
     * Requests settlement for a round identified by whichever of uid, game_id, game_room_id,
     * hall_id and game_round_id are non-null; if all are null, an empty map is sent.
     */
    fun gameResultSettlement(uid: String?, game_id: String?, game_room_id:String?, hall_id:String?, game_round_id:String?,
                             showLoadingLiveData: UnPeekLiveData<Boolean>,viewModel: AvatalkBaseViewModel,
                             listModel: UnPeekLiveData<ListModel<GameResultModel>>) {
        val map = HashMap<String, Any>()
        if (uid != null) {
            map["uid"] = uid
        }
        if (game_id != null) {
            map["game_id"] = game_id
        }
        if (game_room_id != null) {
            map["game_room_id"] = game_room_id
        }
        if (hall_id != null) {
            map["hall_id"] = hall_id
        }
        if (game_round_id != null) {
            map["game_round_id"] = game_round_id
        }
        showLoadingLiveData.value = true
        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                val service = runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }
                service.gameResultSettlement(map)
            },
            { gameResultModels ->
                showLoadingLiveData.value = false
                // The result model is posted unchanged, with no caller context added, unlike the
                // room and action methods.
                listModel.postValue(ListModel<GameResultModel>(isSuccess = true, response = gameResultModels))
            }, { throwable ->
                showLoadingLiveData.value = false
                listModel.postValue(ListModel<GameResultModel>(showError = throwable.errorMsg, isSuccess = false))
            })
    }
}
