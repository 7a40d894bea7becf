/*
 * Declares the game-centre HTTP endpoints as a Retrofit interface. Every call is a suspend POST.
 * Most of them take a String-to-Any map as the request body, and each returns the Response wrapper
 * around a typed model. The calls cover game lists, single and batch game tokens, matchmaking
 * start, cancel, accept and decline, a login code, and H5 game lists.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameAcceptModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameListModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameMatchModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GameTokenModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Makes Map<String, Any> appear to Retrofit without wildcard types, which it rejects as parameter
 * types.
 */
@JvmSuppressWildcards
interface GameCenterService {
    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path. The paths
     * that start with "/" resolve from the host root instead.
     */
    @POST("cool/games/list")
    suspend fun getGameList(@Body params: Map<String, Any>): Response<GameListModel>

    @POST("/cool/wecogame/get_token")
    suspend fun getGameToken(@Body params: Map<String, Any>): Response<GameTokenModel>

    @POST("/cool/wecogame/refresh_token")
    suspend fun refreshGameToken(@Body params: Map<String, Any>): Response<GameTokenModel>

    /**
     * This call sends no request body.
     */
    @POST("/cool/wecogame/get_token/batch")
    suspend fun getGameTokenBatch(): Response<H5GameTokenModel>

    @POST("/cool/wecogame/refresh_token/batch")
    suspend fun refreshGameTokenBatch(@Body params: Map<String, Any>): Response<H5GameTokenModel>

    @POST("cool/games/match")
    suspend fun startGameMatch(@Body params: Map<String, Any>): Response<GameMatchModel>

    /**
     * The reply payload is left untyped as Any.
     */
    @POST("cool/games/match/cancel")
    suspend fun cancelGameMatch(@Body params: Map<String, Any>): Response<Any>

    @POST("cool/games/match/accept")
    suspend fun gameMatchAccept(@Body params: Map<String, Any>): Response<GameAcceptModel>

    @POST("cool/games/match/decline")
    suspend fun gameMatchDecline(@Body params: Map<String, Any>): Response<GameAcceptModel>

    @POST("/cool/baishun/login/getcode")
    suspend fun getBaishunGameCode(@Body params: Map<String, Any>): Response<GameCodeResp>

    @POST("/cool/wecogame/list")
    suspend fun getH5GameList(@Body params: Map<String, Any>): Response<H5GameModel>

    @POST("h5game/v1/list")
    suspend fun getGames(@Body params: Map<String, Any>): Response<H5GameModel>
}
