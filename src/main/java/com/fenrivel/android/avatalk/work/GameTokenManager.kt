/*
 * Keeps per-user H5 game tokens, refresh tokens, an open id and two shared expiry times in SPUtils
 * storage, and fetches or renews them from GameCenterService. checkGameToken uses the stored
 * expiry seconds to choose one of three paths: do nothing, renew through refreshGameToken, or
 * reload everything through getNewGameToken. Both network paths run on an IO coroutine and write
 * their results back to storage. The in-memory gameIdList names the games whose tokens are stored
 * and is mirrored to storage. Its getter reloads that list whenever the logged-in uid differs from
 * the one it was read for.
 */
package com.fenrivel.android.avatalk.work

import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCenterService
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameTokenModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GameTokenModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.TimeUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only instance comes from the companion's get().
 */
class GameTokenManager private constructor() {
    private val TAG = "GameTokenManager"
    private val tokens = ArrayList<H5GameTokenModel>()
    /**
     * This is the uid that gameIdList was last loaded for, and every read of gameIdList compares
     * it with the current uid.
     */
    private var gameIdListUid = UserInfoManager.getInstance().uid
    private var gameIdList = ArrayList<String>()
        get() {
            // On a uid change the list is replaced by the new user's persisted list, so entries
            // added in memory for the previous user are not carried over.
            if (gameIdListUid != UserInfoManager.getInstance().uid) {
                gameIdListUid = UserInfoManager.getInstance().uid
                field = getH5GameCached()
            }
            return field
        }

    init {
        // Read with the uid current when the singleton is built, and re-read when the uid changes.
        // Otherwise later calls add to this in-memory list rather than re-reading storage.
        this.gameIdList = getH5GameCached()
    }

    // 缓存Token相关功能

    /*
     * 缓存命名规则 KEY_前缀_模块_动作_条件
     *
     * ###缓存Key必须加用户ID,防止切换用户的时候Token错乱###
     *
     * */

    private fun getGameIdKeyById(): String {
        return "key_h5game_gameid_cached_" + UserInfoManager.getInstance().uid
    }

    private fun getOpenIdKeyById(): String {
        return "key_h5_game_openId_" + UserInfoManager.getInstance().uid
    }

    private fun getTokenKeyById(gameId: String): String {
        // Token and refresh token keys also carry the game id, so uid 42 and game 7 give
        // key_h5_game_token_42_7.
        return "key_h5_game_token_" + UserInfoManager.getInstance().uid + "_" + gameId
    }

    private fun getRefreshTokenKeyById(gameId: String): String {
        return "key_h5_game_4_refresh_token_" + UserInfoManager.getInstance().uid + "_" + gameId
    }

    /**
     * 过期时间只有一个，不区分游戏
     */
    private fun getTokenExpireTimeKey(): String {
        return "key_h5_game_token_expire_time_" + UserInfoManager.getInstance().uid
    }

    private fun getRefreshTokenExpireTimeKey(): String {
        return "key_h5_game_refresh_token_expire_time_" + UserInfoManager.getInstance().uid
    }

    @Synchronized
    fun saveH5GameTokenModel(tokenModel: GameTokenModel, gameId: String) {
        // The stored token is read three times and the stored refresh token once. The writes are
        // skipped only when the stored token is non-empty and both strings equal the new model's.
        // Otherwise the open id, token and refresh token are all rewritten, with null fields
        // stored as empty strings.
        if (getH5GameToken(gameId).isNotEmpty() && getH5GameToken(gameId) == tokenModel.token && getH5GameToken(
                gameId
            ).isNotEmpty() && getH5GameRefreshToken(gameId) == tokenModel.refresh_token
        ) {
            LogUtils.i(TAG, "gameID$gameId Token缓存存在")
        } else {
            setH5GameOpenId(tokenModel.open_id ?: "")
            setH5GameToken(tokenModel.token ?: "", gameId)
            setH5GameRefreshToken(tokenModel.refresh_token ?: "", gameId)
            LogUtils.i(TAG, "gameID$gameId Token缓存更新")
        }
        // The game id is recorded even when the tokens were unchanged, and the whole list is
        // written back each time it grows. Expiry times are not set here, so getH5GameTokenModel
        // still judges these tokens by the times last stored.
        if (!gameIdList.contains(gameId)) {
            gameIdList.add(gameId)
            setH5GameCached(gameIdList)
            LogUtils.i(TAG, "gameID 加入缓存列表")
        } else {
            LogUtils.i(TAG, "gameID 已在缓存列表")
        }
    }

    fun getH5GameTokenModel(gameId: String): GameTokenModel? {
        val tokenExpireTime = getH5GameTokenExpireTime()
        val refreshTokenExpireTime = getH5GameRefreshTokenExpireTime()
        LogUtils.i(
            TAG,
            "H5GameToken 过期时间：$tokenExpireTime~H5GameRefreshToken 过期时间：$refreshTokenExpireTime~"
        )
        // Expiry times are in seconds and are compared with the current time in seconds; zero
        // means never stored. The cached model is returned only with more than 30 s left. For
        // example, expiry 1000 at now 975 leaves 25, so the result is null. The expiry is shared,
        // so the token strings come from storage without checking this particular game.
        return if (tokenExpireTime != 0L && tokenExpireTime - System.currentTimeMillis() / 1000 > 30) {
            LogUtils.i(TAG, "获取缓存Token")
            GameTokenModel(
                getH5GameToken(gameId),
                getH5GameRefreshToken(gameId),
                getH5GameOpenId(gameId)
            )
        } else {
            LogUtils.i(TAG, "无缓存的Token或已过期需获取新的Token")
            null
        }
    }

    private fun getH5GameOpenId(gameId: String): String {
        // The open id key holds only the uid, so every game id reads the same open id.
        return SPUtils.getInstance().getString(getOpenIdKeyById())
    }

    private fun setH5GameOpenId(openId: String) {
        SPUtils.getInstance().put(getOpenIdKeyById(), openId)
    }

    private fun getH5GameCached(): ArrayList<String> {
        return JsonUtils.getList(
            SPUtils.getInstance().getString(getGameIdKeyById()),
            String::class.java
        )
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
        return SPUtils.getInstance()
            .getLong(getTokenExpireTimeKey(), 0)
    }

    fun setH5GameTokenExpireTime(time: Long) {
        SPUtils.getInstance()
            .put(getTokenExpireTimeKey(), time)
    }

    private fun getH5GameRefreshTokenExpireTime(): Long {
        return SPUtils.getInstance()
            .getLong(getRefreshTokenExpireTimeKey(), 0)
    }

    fun setH5GameRefreshTokenExpireTime(time: Long) {
        SPUtils.getInstance()
            .put(getRefreshTokenExpireTimeKey(), time)
    }

    private fun getServerGmtDate():String{
        return TimeUtils.getConverGMTDate(SPUtils.getInstance("app_run_time").getString("gmt_date"),"yyyy-MM-dd")
    }


    @Synchronized
    fun checkGameToken() {
        LogUtils.i(TAG, "检查H5GameToken")
        //未登录不获取H5GameToken
        if (!UserInfoManager.getInstance().isLogin) {
            LogUtils.i(TAG, "未登录,不刷新H5GameToken")
            return
        }
        // Example: now 1000 s, refresh expiry 1100 and token expiry 1150 give 100 > 60 and 150 <=
        // 180, so refreshGameToken runs. A token expiry of 1300 would leave 300 and skip the
        // refresh.
        val tokenExpireTime = getH5GameTokenExpireTime()
        val refreshTokenExpireTime = getH5GameRefreshTokenExpireTime()
        LogUtils.i(
            TAG,
            "H5GameToken 过期时间：$tokenExpireTime~H5GameRefreshToken 过期时间：$refreshTokenExpireTime~"
        )
        //已获取过Token
        if (tokenExpireTime != 0L && refreshTokenExpireTime != 0L) {
            //refresh_token 距离过期 > 1分钟
            if (refreshTokenExpireTime - System.currentTimeMillis() / 1000 > 60
                && gameIdList.isNotEmpty()
            ) {
                //如果Token失效时间不到3分钟，需刷新Token进行续期
                if (tokenExpireTime - System.currentTimeMillis() / 1000 <= 3 * 60) {
                    LogUtils.i(TAG, "Token距离过期不到3分钟，需刷新Token进行续期")
                    refreshGameToken()
                } else {
                    LogUtils.i(TAG, "Token无需刷新")
                }
            } else {
                //重新获取Token并缓存
                LogUtils.i(TAG, "无缓存的Token或已过期需获取新的Token")
                // This branch is reached when the refresh token has 60 s or less left, or when no
                // game id is known, so renewal cannot work and a full batch fetch replaces it.
                getNewGameToken()
            }
        } else {
            //重新获取Token并缓存
            LogUtils.i(TAG, "无缓存的Token或已过期需获取新的Token")
            // A zero in either expiry time means tokens were never fetched for this uid.
            getNewGameToken()
        }
    }

    /**
     * 获取Token
     */
    @Synchronized
    fun getNewGameToken() {
        // The list is cleared before the request, so until a success the in-memory list is empty
        // while the persisted ids stay. A later checkGameToken that sees the empty list fetches
        // again.
        gameIdList.clear()
        val hashMap = HashMap<String, Any?>()
        // The method returns once the coroutine is launched, so @Synchronized covers only the
        // clear and the launch. The response is handled later on an IO thread.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { coroutineContext, t ->
            "Request failure: $t".loge()
        }) {
            val result = try {
                val host = BaseApp.baseUrl
                var writeRetrofit: GameCenterService? = null
                try {
                    // The service is built first with the flag false and, if that throws, rebuilt
                    // with true. A failure in the second attempt or in the request itself is
                    // logged and ends the coroutine without touching storage.
                    writeRetrofit = RetrofitClient.getInStance(
                        false,
                        GameCenterService::class.java,
                        host
                    ).service as GameCenterService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    writeRetrofit = RetrofitClient.getInStance(
                        true,
                        GameCenterService::class.java,
                        host
                    ).service as GameCenterService
                }
                writeRetrofit!!.getGameTokenBatch()
            } catch (e: Throwable) {
                LogUtils.e("requestConfigJson-->onFailure=" + e.message)
                return@launch
            }
            if (result.isSucces()) {
                val data = result.data
                // The open id and both expiry times are stored before the token list, even when
                // that list is empty.
                data.open_id?.run { setH5GameOpenId(this) }
                setH5GameTokenExpireTime(data.token_expires)
                setH5GameRefreshTokenExpireTime(data.refresh_token_expires)
                // The manager's lock is taken again here because the coroutine runs outside the
                // caller's synchronized call. This keeps the list updates from interleaving with
                // saveH5GameTokenModel or checkGameToken.
                if (data.token_list.isNotEmpty()) synchronized(this@GameTokenManager) {
                    data.token_list.forEach {
                        if (null != it) {
                            // An entry without a game id is stored under an empty game id key but
                            // is never added to gameIdList.
                            setH5GameToken(it.token, it.game_id ?: "")
                            setH5GameRefreshToken(it.refresh_token, it.game_id ?: "")
                            if (it.game_id != null && !gameIdList.contains(it.game_id)) {
                                gameIdList.add(it.game_id)
                            }
                        }
                    }
                    // The list is persisted only when the token list had entries; an empty
                    // response leaves the stored ids as they were.
                    setH5GameCached(gameIdList)
                }
            } else {
                LogUtils.e("requestConfigJson-->onFailure=" + result.error)
            }
        }
    }

    /**
     * 刷新Token,token快到期时刷新
     */
    private fun refreshGameToken() {
        val hashMap = HashMap<String, Any>()
        val refreshTokenList = ArrayList<String>()
        // The request carries one refresh token per known game, in list order.
        gameIdList.forEach {
            refreshTokenList.add(getH5GameRefreshToken(it))
        }
        hashMap["refresh_token_list"] = refreshTokenList
        // With no game ids there is nothing to renew, so the method falls back to a full fetch.
        if (refreshTokenList.isEmpty()) {
            getNewGameToken()
            return
        }
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { coroutineContext, t ->
            "Request failure: $t".loge()
        }) {
            val result = try {
                val host = BaseApp.baseUrl
                var writeRetrofit: GameCenterService? = null
                try {
                    writeRetrofit = RetrofitClient.getInStance(
                        false,
                        GameCenterService::class.java,
                        host
                    ).service as GameCenterService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    writeRetrofit = RetrofitClient.getInStance(
                        true,
                        GameCenterService::class.java,
                        host
                    ).service as GameCenterService
                }
                writeRetrofit!!.refreshGameTokenBatch(hashMap)
            } catch (e: Throwable) {
                LogUtils.e("requestConfigJson-->onFailure=" + e.message)
                return@launch
            }
            // A successful refresh updates only the two expiry times, and the stored token strings
            // stay as they were.
            if (result.isSucces()) {
                val data = result.data
                setH5GameTokenExpireTime(data.token_expires)
                setH5GameRefreshTokenExpireTime(data.refresh_token_expires)
            } else {
                //获取新的Token
                getNewGameToken()
                // A failed response falls back to getNewGameToken, which clears the list and
                // refetches everything. A thrown error only logs.
                LogUtils.e("requestConfigJson-->onFailure=" + result.error)
            }
        }
    }

    companion object {

        /**
         * The getter creates the instance on its first read, so get() does not receive null
         * through it.
         */
        private var instance: GameTokenManager? = null
            get() {
                if (null == field) {
                    field = GameTokenManager()
                }
                return field
            }

        fun get(): GameTokenManager {
            return instance!!
        }
    }
}
