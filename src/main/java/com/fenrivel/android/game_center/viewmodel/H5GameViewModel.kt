/*
 * Backs the H5 game screens. It forwards category, game list, code, token, ad and save-data
 * requests to GameInfoRepository, which delivers results into the UnPeekLiveData fields the UI
 * observes. It also holds per-screen settings such as the URL, status-bar flags and bridge
 * objects. Game tokens are kept in SPUtils under keys that carry the current uid: one token and
 * refresh token per game id, but one shared open id and one shared pair of expiry times.
 * checkGameToken compares those expiry times with the clock and then does nothing, renews through
 * refreshGameToken, or fetches a fresh batch through getNewGameToken, which rebuilds gameIdList.
 * gameRoundAction reports rounds and carries the server's round_id from one call to the next under
 * roundMutex.
 */
package com.fenrivel.android.game_center.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.download.gamecenter.model.GameTokenModel
import com.fenrivel.android.common.download.gamecenter.model.H5GameModel
import com.fenrivel.android.common.download.gamecenter.model.H5GameTokenModel
import com.fenrivel.android.game_center.repository.GameCenterService
import com.fenrivel.android.game_center.repository.GameInfoRepository
import com.fenrivel.android.model_library.model.ad.AdModelResp
import com.fenrivel.android.model_library.model.game.BaseGameConfig
import com.fenrivel.android.model_library.model.game.GameCodeResp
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
import kotlin.coroutines.CoroutineContext

/**
 * Every repository call gets this viewmodel as its first argument, together with the LiveData that
 * should receive the result.
 */
class H5GameViewModel(private val repository: GameInfoRepository ) : AvatalkBaseViewModel(){
    private val TAG = "H5GameViewModel"

    /**
     * The live and cache LiveData of each pair are both handed to the repository, so observers can
     * tell a cached result from a network one.
     */
    var gameListByCategoryLiveData=UnPeekLiveData<ListModel<GameListWithCategoryModel>>()
    var cacheGameListByCategoryLiveData=UnPeekLiveData<ListModel<GameListWithCategoryModel>>()
    var gameCategoryLiveData=UnPeekLiveData<ListModel<GameCategoryModel>>()
    var cacheGameCategoryLiveData=UnPeekLiveData<ListModel<GameCategoryModel>>()

    val gameCodeLiveData=UnPeekLiveData<ListModel<GameCodeResp>>()
    /**
     * Besides getGameToken, setH5GameTokenResult also posts into this LiveData.
     */
    val gameTokenLiveData=UnPeekLiveData<ListModel<GameTokenModel>>()
    val refreshTokenLiveData=UnPeekLiveData<ListModel<GameTokenModel>>()
    var h5GameListResultLiveData=UnPeekLiveData<ListModel<H5GameModel>>()

    //game 详情参数
    var mGameData: Game?=null
    var mStatusBarOpacity: Boolean=false //透明状态栏
    var mStatusBarDarkTitle: Boolean=false //深色标题
    var mFullScreen: Boolean=false //全屏
    var mUrl: String?=null
    var mTitle: String?=null
    var mDynamicTitle: Boolean=false //获取H5标题
    /**
     * The web view and the two bridge objects are only stored here; the viewmodel never calls them
     * itself.
     */
    var mWebview: ComBridgeWebView?=null
    var jsBridgeHandlerUtil: JsBridgeHandlerUtil?=null
    var jsBridgeGame: JsObject4Game?=null
    var gameConfig: BaseGameConfig?=null
    /**
     * Set only by a successful status-1 round response with a non-empty round_id, and cleared
     * after every status-2 call, whether it succeeds or fails.
     */
    var roundId: String?=null
    /**
     * Makes the bodies of gameRoundAction calls run one at a time, so each call reads the roundId
     * left behind by the call before it.
     */
    private val roundMutex = Mutex()
    var mGameEnterEventTd: GameEnterEventTd?=null

    var eventSource: String?=null

    var saveGameDataLiveData=UnPeekLiveData<ListModel<Any>>()

    var adInfoLiveData=UnPeekLiveData<ListModel<AdModelResp>>()


    private var tokens= arrayListOf<H5GameTokenModel>()
    /**
     * Game ids whose tokens are cached for the current uid. This same list object is the lock for
     * every synchronized block that reads or changes it.
     */
    private var gameIdList=arrayListOf<String>()

    /**
     * Loads the stored list for the uid that is current at construction time; it is not reloaded
     * if the uid changes later.
     */
    init {
        gameIdList=getH5GameCached()
    }


    /**
     * 游戏分类
     * **/
    fun getGameCategory(){
        // Category requests are sent only while a user is logged in.
        if(userInfoManager().isLogin()){
            // The last argument is true only while no category response has reached
            // gameCategoryLiveData yet.
            repository.getGameCategory(this
                ,gameCategoryLiveData,cacheGameCategoryLiveData,gameCategoryLiveData?.value?.response==null)
        }
    }
    /**
     * 游戏分类列表
     * **/
    fun getGameListByCategory(pid:Int?, usedCache:Boolean){
        // A null pid is ignored and sends no request.
        if(pid==null) return
        repository.getGameListByCategory(this
            ,pid,gameListByCategoryLiveData
            ,cacheGameListByCategoryLiveData,usedCache)
    }

    /**
     * 获取游戏code
     * **/
    fun getGameCode(game_id:String?,room_id:String?){
        repository.getCode(this,game_id,room_id,gameCodeLiveData)
    }
    /**
     * 获取游戏token
     * **/
    fun getGameToken(game_id:String?,app_id:String?){
        repository.getToken(this,game_id,app_id,gameTokenLiveData)
    }

    /**
     * 更新游戏token
     * **/
    fun refreshGameToken(refresh_token:String,app_id:String){
        repository.refreshToken(this,refresh_token,app_id,refreshTokenLiveData)
    }

    /**
     *获取h5 game 列表
     * ***/
    fun getH5GameList(){
        repository.requestH5GameList(this,h5GameListResultLiveData)
    }

    fun setH5GameTokenResult(tokenModel: GameTokenModel){
        // Posts the given token as a successful result, so observers handle it exactly like a
        // network token response.
        gameTokenLiveData.postValue(ListModel(isSuccess = true, response = tokenModel))
    }

    //=================缓存游戏Token==========================
    private fun getGameIdKeyById(): String {
        // Every key includes the uid, which keeps data apart between users on the same device.
        // Only token and refresh-token keys add the game id, e.g. uid 7 and game "g1" give
        // "key_h5_game_token_7_g1".
        return "key_h5game_gameid_cached_" + userInfoManager().getUid()
    }
    private fun getOpenIdKeyById(): String {
        return "key_h5_game_openId_" + userInfoManager().getUid()
    }
    private fun getTokenKeyById(gameId:String): String {
        return "key_h5_game_token_" + userInfoManager().getUid() +"_"+gameId
    }
    private fun getRefreshTokenKeyById(gameId:String): String {
        return "key_h5_game_4_refresh_token_" + userInfoManager().getUid() +"_"+gameId
    }
    private fun getTokenExpireTimeKey(): String {
        return "key_h5_game_token_expire_time_" + userInfoManager().getUid()
    }
    private fun getRefreshTokenExpireTimeKey(): String {
        return "key_h5_game_refresh_token_expire_time_" + userInfoManager().getUid()
    }

    /*
   *缓存token
   * */
    fun saveH5GameTokenModel(tokenModel: GameTokenModel, gameId: String) {
        // Storage is left as is only when the stored token is non-empty, equals the new token, and
        // the stored refresh token also matches. Otherwise the open id, token and refresh token
        // are all rewritten, with null fields stored as "".
        var updateGameToken = true
        if (getH5GameToken(gameId).isNotEmpty() && getH5GameToken(gameId) == tokenModel.token) {
            if (getH5GameToken(gameId).isNotEmpty() && getH5GameRefreshToken(gameId) == tokenModel.refresh_token) {
                updateGameToken = false
            }
        }
        if (updateGameToken) {
            setH5GameOpenId(tokenModel.open_id?:"")
            setH5GameToken(tokenModel.token?:"", gameId)
            setH5GameRefreshToken(tokenModel.refresh_token?:"", gameId)
            LogUtils.i(TAG, "gameID" + gameId + " Token缓存更新")
        } else {
            LogUtils.i(TAG, "gameID" + gameId + " Token缓存存在")
        }
        // The game id is added at most once, and the whole list is persisted only when it actually
        // changes.
        synchronized(gameIdList) {
            if (!gameIdList.contains(gameId)) {
                gameIdList.add(gameId)
                setH5GameCached(gameIdList)
                LogUtils.i(TAG, "gameID 加入缓存列表")
            } else {
                LogUtils.i(TAG, "gameID 已在缓存列表")
            }
        }
    }


    /**
     * Returns the stored strings only when the shared token expiry, in epoch seconds, is more than
     * 30 s away. With expiry 1000, a clock at 960 leaves 40 s and returns the model; at 975 it
     * leaves 25 s and returns null. An expiry of 0 means none was stored, and the refresh-token
     * expiry is only logged.
     */
    fun getH5GameTokenModel(gameId: String): GameTokenModel? {
        val tokenExpireTime = getH5GameTokenExpireTime()
        val refreshTokenExpireTime = getH5GameRefreshTokenExpireTime()
        LogUtils.i(
            TAG,
            "H5GameToken 过期时间：${tokenExpireTime}~H5GameRefreshToken 过期时间：${refreshTokenExpireTime}~"
        )
        var tokenModel: GameTokenModel? = null
        if (tokenExpireTime != 0L && tokenExpireTime - System.currentTimeMillis() / 1000 > 30) {
            LogUtils.i(TAG, "获取缓存Token")
            tokenModel =
                GameTokenModel(getH5GameToken(gameId), getH5GameRefreshToken(gameId), getH5GameOpenId(gameId))
        } else {
            LogUtils.i(TAG, "无缓存的Token或已过期需获取新的Token")
        }
        return tokenModel
    }

    /**
     * The gameId parameter is not part of the key, so all games of one user share a single open
     * id.
     */
    private fun getH5GameOpenId(gameId: String): String {
        return SPUtils.getInstance().getString(getOpenIdKeyById())
    }

    private fun setH5GameOpenId(openId: String) {
        SPUtils.getInstance().put(getOpenIdKeyById(), openId)
    }

    private fun getH5GameCached(): ArrayList<String> {
        // Parses the JSON list stored under the uid's game-id key.
        return JsonUtils.getList(SPUtils.getInstance().getString(getGameIdKeyById()), String::class.java)
    }

    private fun setH5GameCached(gameIdList: ArrayList<String>) {
        SPUtils.getInstance().put(getGameIdKeyById(), gameIdList)
    }

    private fun getH5GameToken(gameId: String): String {
        return SPUtils.getInstance().getString(getTokenKeyById(gameId))
    }

    private fun setH5GameToken(token: String, gameId: String) {
        SPUtils.getInstance().put(getTokenKeyById(gameId), token)
    }

    private fun getH5GameRefreshToken(gameId: String): String {
        return SPUtils.getInstance().getString(getRefreshTokenKeyById(gameId))
    }

    private fun setH5GameRefreshToken(refreshToken: String, gameId: String) {
        SPUtils.getInstance().put(getRefreshTokenKeyById(gameId), refreshToken)
    }

    private fun getH5GameTokenExpireTime(): Long {
        // A default of 0 stands for "never stored", which both expiry checks treat as missing.
        return SPUtils.getInstance().getLong(getTokenExpireTimeKey(), 0)
    }

    fun setH5GameTokenExpireTime(time: Long) {
        // Compared against System.currentTimeMillis() / 1000 elsewhere, so the value must be in
        // epoch seconds.
        SPUtils.getInstance().put(getTokenExpireTimeKey(), time)
    }

    private fun getH5GameRefreshTokenExpireTime(): Long {
        return SPUtils.getInstance().getLong(getRefreshTokenExpireTimeKey(), 0)
    }

    private fun getServerGmtDate(): String {
        // Reads gmt_date from the "app_run_time" preferences and formats it as yyyy-MM-dd.
        var dateStr = SPUtils.getInstance("app_run_time").getString("gmt_date")
        return TimeUtils.getConverGMTDate(dateStr, "yyyy-MM-dd")
    }

    fun setH5GameRefreshTokenExpireTime(time: Long) {
        // Also in epoch seconds. checkGameToken requires more than 60 s left on it before it will
        // renew instead of fetching anew.
        SPUtils.getInstance().put(getRefreshTokenExpireTimeKey(), time)
    }


    /*
    *批量刷新Token
    * Token距离过期大于3分钟：不更新Token；
    * Token距离过期不足3分钟：刷新Token进行续期；
    * 本地无Token、无缓存游戏或RefreshToken距离过期不足60秒：重新获取Token；
    * */
    fun checkGameToken() {
        LogUtils.i(TAG, "检查H5GameToken")
        // When logged out, nothing is checked or requested.
        if (!userInfoManager().isLogin()) {
            LogUtils.i(TAG, "未登录,不刷新H5GameToken")
            return
        }
        val tokenExpireTime = getH5GameTokenExpireTime()
        val refreshTokenExpireTime = getH5GameRefreshTokenExpireTime()
        LogUtils.i(
            TAG,
            "H5GameToken 过期时间：${tokenExpireTime}~H5GameRefreshToken 过期时间：${refreshTokenExpireTime}~"
        )
        // Example with the clock at 1000: refresh expiry 1100 (100 s > 60) and token expiry 1150
        // (150 s ≤ 180) lead to a renewal. A token expiry of 1300 leaves everything alone. A
        // refresh expiry of 1050, any expiry of 0, or an empty gameIdList leads to a full fetch.
        if (tokenExpireTime != 0L && refreshTokenExpireTime != 0L &&
            refreshTokenExpireTime - System.currentTimeMillis() / 1000 > 60 && gameIdList.isNotEmpty()
        ) {
            if (tokenExpireTime - System.currentTimeMillis() / 1000 > 180) {
                LogUtils.i(TAG, "Token无需刷新")
            } else {
                LogUtils.i(TAG, "Token距离过期不足3分钟，需刷新Token进行续期")
                refreshGameToken()
            }
        } else {
            LogUtils.i(TAG, "无缓存的Token或已过期需获取新的Token")
            getNewGameToken()
        }
    }

    //获取新的token
    private fun getNewGameToken() {
        // The in-memory list is emptied before the request. If the request fails it stays empty,
        // so the next checkGameToken fetches again; the persisted list is replaced only after a
        // success with a non-empty token_list.
        synchronized(gameIdList) { gameIdList.clear() }

        val request= hashMapOf<String,Any>()

        // A new IO scope rather than the viewmodel's scope, so the request keeps running after the
        // screen is closed.
        val service = CoroutineScope(Dispatchers.IO)
        // Logs any exception the coroutine does not catch itself.
        service.launch(object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*>
                get() = CoroutineExceptionHandler.Key

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                "Request failure: $exception".loge()
            }
        }) {
            // Any throwable from building the client or from the call ends the coroutine with all
            // stored values unchanged.
            val response = try {
                val baseUrl = BaseApp.baseUrl
                // falls back to the second client instance if the first cannot be created
                val gameCenterService = try {
                    RetrofitClient.getInStance(
                        false, GameCenterService::class.java,
                        baseUrl
                    ).service as GameCenterService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true, GameCenterService::class.java,
                        baseUrl
                    ).service as GameCenterService
                }
                gameCenterService.getGameTokenBatch()
            } catch (e: Throwable) {
                LogUtils.e("requestConfigJson-->onFailure=${e.message}")
                return@launch
            }
            // On success the open id (if present) and both shared expiry times are written before
            // the per-game tokens.
            if (response.isSucces()) {
                val gameTokenModel = response.data
                gameTokenModel.open_id?.let { setH5GameOpenId(it) }
                setH5GameTokenExpireTime(gameTokenModel.token_expires)
                setH5GameRefreshTokenExpireTime(gameTokenModel.refresh_token_expires)
                if (gameTokenModel.token_list.isNotEmpty()) {
                    for (item in gameTokenModel.token_list) {
                        item?.let {
                            // List items that are null or have no game_id are skipped.
                            it.game_id?.let { gameId ->
                                setH5GameToken(
                                    it.token,
                                    gameId
                                )
                                setH5GameRefreshToken(
                                    it.refresh_token,
                                    gameId
                                )
                                synchronized(gameIdList) {
                                    if (!gameIdList.contains(gameId)) {
                                        gameIdList.add(gameId)
                                    }
                                }
                            }
                        }
                    }
                    // Persisted once after the loop, so storage never holds a partly built list.
                    synchronized(gameIdList) { setH5GameCached(gameIdList) }
                }
            } else {
                LogUtils.e("requestConfigJson-->onFailure=${response?.error}")
            }
        }

    }

    /**
     * Sends the stored refresh token of every cached game, in gameIdList order, as one batch.
     */
    private fun refreshGameToken() {
        val params=hashMapOf<String,Any>()
        val refreshTokenList = arrayListOf<String>()
        synchronized(gameIdList) {
            for (gameId in gameIdList) {
                refreshTokenList.add(getH5GameRefreshToken(gameId))
            }
        }
        params["refresh_token_list"] = refreshTokenList
        // No cached games means there is nothing to renew, so a full fetch is done instead.
        if (refreshTokenList.isEmpty()){
            getNewGameToken()
            return
        }

        val service = CoroutineScope(Dispatchers.IO)
        service.launch(object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*>
                get() = CoroutineExceptionHandler.Key

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                "Request failure: $exception".loge()
            }
        }) {
            val response = try {
                val baseUrl = BaseApp.baseUrl
                val gameCenterService = try {
                    RetrofitClient.getInStance(
                        false, GameCenterService::class.java,
                        baseUrl
                    ).service as GameCenterService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true, GameCenterService::class.java,
                        baseUrl
                    ).service as GameCenterService
                }
                gameCenterService.refreshGameTokenBatch(params)
            } catch (e: Throwable) {
                LogUtils.e("requestConfigJson-->onFailure=${e.message}")
                return@launch
            }
            // A successful renewal stores only the two expiry times; the stored token strings are
            // not rewritten.
            if(response.isSucces()){
                val gameTokenModel = response.data
                setH5GameTokenExpireTime(gameTokenModel.token_expires)
                setH5GameRefreshTokenExpireTime(gameTokenModel.refresh_token_expires )
            }else{
                // A failed renewal response falls back to a full fetch; an exception thrown during
                // the call does not.
                getNewGameToken()
                LogUtils.e("requestConfigJson-->onFailure=${response?.error}")
            }
        }

    }

    /**
     * status 1 may yield a round_id that later calls send back; status 2 ends that round and
     * clears it.
     */
    fun gameRoundAction(gameId:String,status:Int){
        val params=hashMapOf<String,Any>()
        params.put("game_id",gameId)
        params.put("status",status)
        // uid is added only when it is non-null.
        userInfoManager().getUid()?.let { params.put("uid",it) }

        val service = CoroutineScope(Dispatchers.IO)
        service.launch(object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*>
                get() = CoroutineExceptionHandler.Key

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                "Request failure: $exception".loge()
            }
        }) {
            // params is built outside the lock, but round_id is read inside it, after the previous
            // call has stored or cleared it.
            roundMutex.withLock {
            // round_id is sent only while a round started by status 1 is still held. It is read
            // once the previous round call has finished.
            roundId?.let { params.put("round_id", it) }
            val response = try {
                val baseUrl = BaseApp.baseUrl
                val gameCenterService = try {
                    RetrofitClient.getInStance(
                        false, GameCenterService::class.java,
                        baseUrl
                    ).service as GameCenterService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true, GameCenterService::class.java,
                        baseUrl
                    ).service as GameCenterService
                }
                gameCenterService.gameRoundAction(params)
            } catch (e: Throwable) {
                LogUtils.e("gameRoundAction-->onFailure=${e.message}")
                // A failed status-2 call still clears the round, so the next round does not send a
                // stale id. withLock releases the mutex when return@launch leaves the block.
                if (status == 2) {
                    roundId = null
                }
                return@launch
            }
            if (response.isSucces()) {
                val roundIdTemp = response.data.round_id
                // A status-1 response with an empty or null round_id leaves any earlier roundId in
                // place.
                if (roundIdTemp != null && roundIdTemp.isNotEmpty() && status == 1) {
                    roundId = roundIdTemp
                }
            } else {
                LogUtils.e("gameRoundAction-->onFailure=${response?.error}")
            }
            // Example: a status 1 call stores "r1", the status 2 call sends round_id "r1", then
            // roundId is cleared here.
            if (status == 2) {
                roundId = null
            }
            }

        }

    }
    //保存游戏数据
    fun saveGameData(game_id:String?, gameData:String?){
        // Null game_id and gameData are passed to the repository unchanged; the result arrives in
        // saveGameDataLiveData.
        repository.saveGameData(this,game_id,gameData,saveGameDataLiveData)
    }

    fun getAdInfo(){
        // The result is delivered to adInfoLiveData.
        repository.getAdInfo(this,adInfoLiveData)
    }

}
