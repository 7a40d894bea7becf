/*
 * A ViewModel for H5 game screens. Repository calls post their results for tokens, refreshed
 * tokens and the H5 game list into the UnPeekLiveData fields, which the screen observes; the
 * screen also parks its web view, bridge and launch settings in the plain fields. The loaded game
 * list is later searched by id to resolve game data and names. gameRoundAction reports round
 * status to the game-center service and keeps roundId between calls, with a mutex making those
 * calls run one at a time.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCodeResp
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.getName
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.hall.domain.H5GameRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.GameTokenModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView
import com.fenrivel.android.game_center.repository.GameCenterService
import com.fenrivel.android.model_library.model.game.BaseGameConfig
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.GameCategoryModel
import com.fenrivel.android.model_library.model.home.GameListWithCategoryModel
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.webview.jsbridge.JsBridgeHandlerUtil
import com.fenrivel.android.webview.jsbridge.JsObject4Game

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class H5GameViewModel(private val repository: H5GameRepository) : AvatalkBaseViewModel() {
    private val TAG = H5GameViewModel::class.java.simpleName
    var gameListByCategoryLiveData = UnPeekLiveData<ListModel<GameListWithCategoryModel>>()
    var cacheGameListByCategoryLiveData = UnPeekLiveData<ListModel<GameListWithCategoryModel>>()
    var gameCategoryLiveData = UnPeekLiveData<ListModel<GameCategoryModel>>()
    var cacheGameCategoryLiveData = UnPeekLiveData<ListModel<GameCategoryModel>>()
    val gameCodeLiveData= UnPeekLiveData<ListModel<GameCodeResp>>()
    val gameTokenLiveData = UnPeekLiveData<ListModel<GameTokenModel>>()
    val refreshTokenLiveData = UnPeekLiveData<ListModel<GameTokenModel>>()
    var h5GameListResultLiveData = UnPeekLiveData<ListModel<H5GameModel>>()

    var jsBridgeHandlerUtil: JsBridgeHandlerUtil?= null
    var gameConfig : BaseGameConfig?= null
    var mUrl: String? = null
    var mTitle: String? = null
    var mFullScreen: Boolean = false
    var mDynamicTitle: Boolean = false
    var mStatusBarDarkTitle: Boolean = false
    var mStatusBarOpacity: Boolean = false
    var eventSource: String?= null
    var mWebview: ComBridgeWebView? = null
    var jsBridgeGame: JsObject4Game? = null
    var mGameData: Game ?= null
    var mGameEnterEventTd: GameEnterEventTd? = null
    var roundId : String? = null
    /**
     * Guards roundId so each gameRoundAction reads and updates it only after the previous call has
     * finished its request.
     */
    private val roundMutex = Mutex()


    fun getGameToken(game_id: String, app_id: String) {
        repository.getToken(this, game_id, app_id, gameTokenLiveData)
    }

    fun refreshGameToken(refresh_token: String , app_id: String) {
        repository.refreshToken(this, refresh_token, app_id , refreshTokenLiveData)
    }

    fun getH5GameList(){
        repository.requestH5GameList(this, h5GameListResultLiveData)
    }

    /**
     * Posts a success result built from an already obtained token, so gameTokenLiveData observers
     * handle it exactly like a fetched one; postValue allows calling this from any thread.
     */
    fun setH5GameTokenResult(tokenModel: GameTokenModel) {
        gameTokenLiveData.postValue(
            ListModel(
                isSuccess = true,
                response = tokenModel
            )
        )
    }

    /**
     * Only forwards the three callbacks to the repository; which one fires is decided there.
     */
    fun getBaishunGameCode(gameId : String, success: (GameCodeResp) -> Unit,noEnoughMoney:() -> Unit,error: (NetworkException) -> Unit){
        repository.getBaishunGameCode(this,gameId,success,noEnoughMoney,error = error)
    }

    /**
     * Only status 1 can store a round id and only status 2 clears it; other values just send the
     * request with whatever roundId is current.
     */
    fun gameRoundAction(gameId : String, status:Int){
        val params = HashMap<String, Any>()
        params["game_id"] = gameId
        params["status"] = status
        // uid is sent only when the user manager has one.
        UserInfoManager.getInstance().uid?.let { params["uid"] = it }
        // Each call gets its own IO scope; the handler only logs exceptions that escape the
        // runCatching below.
        val scope = CoroutineScope(Dispatchers.IO)
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            "Request failure: $e".loge()
        }
        scope.launch(exceptionHandler) {
            roundMutex.withLock {
            // roundId is read once the previous round call has finished, so a status 2 call still
            // sends the round it is about to clear.
            roundId?.let { params["round_id"] = it }
            // Service creation and the request both sit inside runCatching, so a failure in either
            // goes to onFailure instead of the handler.
            runCatching {
                val baseUrl = BaseApp.baseUrl
                // Fall back to the alternative client instance if the first one cannot be created
                val service = runCatching {
                    RetrofitClient.getInStance(false, GameCenterService::class.java, baseUrl).service as GameCenterService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, GameCenterService::class.java, baseUrl).service as GameCenterService
                }
                service.gameRoundAction(params)
            }.onSuccess {
                // A non-empty round_id replaces roundId only for status 1; for example, status 1
                // answered with an empty round_id keeps the previous roundId.
                if (it.isSucces()) {
                    it.data.round_id?.takeIf { it.isNotEmpty() && status == 1 }?.let {
                        roundId = it
                    }
                } else {
                    LogUtils.e("gameRoundAction-->onFailure=${it.error}")
                }
                // Status 2 clears roundId even when the server reports an error, so the next
                // status 1 call sends no round_id.
                if (status == 2) {
                    roundId = null
                }
            }.onFailure {
                LogUtils.e("gameRoundAction-->onFailure=${it.message}")
                // Clearing here as well means a failed request never leaves a stale round behind
                // for later calls.
                if (status == 2) {
                    roundId = null
                }
            }
            }
        }
    }

    /**
     * Returns null whenever getGameDataById finds no entry.
     */
    fun getGameNameById(gameId: String?): String? {
        return getGameDataById(gameId)?.run { getName() }
    }


    /**
     * Null or blank ids return null without scanning. Otherwise the first list entry whose gameid
     * equals gameId exactly is returned, or null if getH5GameList has not yet produced a list.
     */
    fun getGameDataById(gameId: String?): GameData?{
        if (gameId.isNullOrBlank()) {
            return null
        }
        return h5GameListResultLiveData.value?.response?.list?.firstOrNull {
            it.gameid == gameId
        }
    }

}
