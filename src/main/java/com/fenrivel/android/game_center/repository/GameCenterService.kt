/*
 * Declares the Retrofit endpoints used by the game centre. They cover game lists and categories,
 * single and batch game tokens and their refresh, the match lifecycle (start, cancel, accept,
 * decline), play ads, round actions, login codes and saving play data. Every call is a suspend
 * POST that sends its fields as a map serialized into the request body and returns the parsed
 * result wrapped in Response.
 */
package com.fenrivel.android.game_center.repository

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.common.download.gamecenter.model.GameTokenModel
import com.fenrivel.android.common.download.gamecenter.model.H5GameModel
import com.fenrivel.android.common.download.gamecenter.model.H5GameTokenModel
import com.fenrivel.android.common.download.h5.model.GameAcceptModel
import com.fenrivel.android.common.download.h5.model.GameListModel
import com.fenrivel.android.common.download.h5.model.GameMatchModel
import com.fenrivel.android.model_library.model.ad.AdModelResp
import com.fenrivel.android.model_library.model.game.GameCodeResp
import com.fenrivel.android.model_library.model.game.GameRoundActionResp
import com.fenrivel.android.model_library.model.home.GameCategoryModel
import com.fenrivel.android.model_library.model.home.GameListWithCategoryModel
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Kotlin would otherwise emit Map<String, ? extends Object> for the Map<String, Any> bodies, and
 * Retrofit rejects parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface GameCenterService {

    @POST("h5game/v1/list")
    suspend fun getGames(@Body params: Map<String, Any>): Response<H5GameModel>

    /**
     * Retrofit resolves paths with a leading slash against the host root, ignoring any path in the
     * base URL. Paths without a slash, such as cool/games/list, are appended to the base URL, so
     * the two styles here can reach different prefixes.
     */
    @POST("/cool/wecogame/get_token")
    suspend fun getGameToken(@Body params: Map<String, Any>): Response<GameTokenModel>

    /**
     * Unlike the single-token call, the batch request sends no body.
     */
    @POST("/cool/wecogame/get_token/batch")
    suspend fun getGameTokenBatch(): Response<H5GameTokenModel>

    @POST("/cool/wecogame/refresh_token")
    suspend fun refreshGameToken(@Body params: Map<String, Any>): Response<GameTokenModel>

    @POST("/cool/wecogame/refresh_token/batch")
    suspend fun refreshGameTokenBatch(@Body params: Map<String, Any>): Response<H5GameTokenModel>

    @POST("/cool/wecogame/list")
    suspend fun getH5GameList(@Body params: Map<String, Any>): Response<H5GameModel>

    @POST("cool/games/list")
    suspend fun getGameList(@Body params: Map<String, Any>): Response<GameListModel>

    @POST("cool/games/match")
    suspend fun startGameMatch(@Body params: Map<String, Any>): Response<GameMatchModel>

    /**
     * The body is typed Any, so callers get no structured result beyond the Response wrapper.
     */
    @POST("cool/games/match/cancel")
    suspend fun cancelGameMatch(@Body params: Map<String, Any>): Response<Any>

    @POST("cool/games/match/accept")
    suspend fun gameMatchAccept(@Body params: Map<String, Any>): Response<GameAcceptModel>

    @POST("cool/games/match/decline")
    suspend fun gameMatchDecline(@Body params: Map<String, Any>): Response<GameAcceptModel>

    /**
     * Asks that a cached answer up to 10800 seconds (three hours) old, or stale by up to another
     * 10800 seconds, be accepted for this request.
     */
    @Headers("Cache-Control: private, max-age=10800, max-stale=10800")
    @POST("/api/v1/play/ad")
    suspend fun getPlayAd(@Body params: Map<String, Any>): Response<AdModelResp>

    @POST("api/v1/play/round/action")
    suspend fun gameRoundAction(@Body params: Map<String, Any>): Response<GameRoundActionResp>

    @POST("api/v1/login/getcode")
    suspend fun getBaishunGamesCode(@Body params: Map<String, Any>): Response<GameCodeResp>

    //*************游戏分类**************//
    @POST("api/v1/cate/list")
    suspend fun getGameCategory(@Body params: Map<String, Any>): Response<GameCategoryModel>

    //*************分类内的游戏列表**************//
    @POST("api/v1/cate/games")
    suspend fun getGameListByCategory(@Body params: Map<String, Any>): Response<GameListWithCategoryModel>

    @POST("api/v1/play/data/save")
    suspend fun saveGameData(@Body params: Map<String, Any>): Response<Any>
}
