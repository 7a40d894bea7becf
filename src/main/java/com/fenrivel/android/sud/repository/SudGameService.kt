/*
 * Declares Retrofit suspend endpoints for the game's server calls: creating a room, sending a
 * player action, settling a round's result and restarting matchmaking. Each one posts a
 * string-keyed map as the request body and returns the reply wrapped in Response.
 */
package com.fenrivel.android.sud.repository

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.game.sud.GameInfoRepModel
import com.fenrivel.android.model_library.model.game.sud.GameResultModel
import com.fenrivel.android.model_library.model.pk.GameStartMatching
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Kotlin from emitting wildcard generic types for Map<String, Any> in the Java signatures
 * that Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface SudGameService {
    // 新游戏接口-创建房间
    @POST("cool/sud/game/create/room")
    suspend fun newGameCreateRoom(@Body params: Map<String, Any>): Response<GameInfoRepModel>

    // 新游戏接口-发送指令
    @POST("api/v1/player/action")
    suspend fun newGamePlayerAction(@Body params: Map<String, Any>): Response<GameInfoRepModel>

    // 游戏结果结算
    @POST("api/v1/sud/round/result")
    suspend fun gameResultSettlement(@Body params: Map<String, Any>): Response<GameResultModel>

    // 重新匹配
    @POST("api/v1/matchcenter/restart")
    suspend fun gameRestartMatching(@Body params: Map<String, Any>): Response<GameStartMatching>
}
