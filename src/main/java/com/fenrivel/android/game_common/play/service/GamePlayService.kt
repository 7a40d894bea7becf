/*
 * Declares the Retrofit suspend endpoints for the game flow: getting a game code and entry config,
 * recording a play click, deducting currency and confirming the deduction, and resurrecting. Each
 * call posts a string-keyed map as the JSON body and gets its result wrapped in Response.
 */
package com.fenrivel.android.game_common.play.service

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.game.GameCodeResp
import com.fenrivel.android.model_library.model.game.GameResurrectResp
import com.fenrivel.android.model_library.model.play.CurrencyDeductResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting Map<String, ? extends Object> for the body parameters, so Retrofit
 * sees the plain Map type when it picks a body converter.
 */
@JvmSuppressWildcards
interface GamePlayService {
    @POST("api/v1/login/getcode")
    suspend fun getGameCode(@Body params: Map<String, Any>): Response<GameCodeResp>

    @POST("api/v1/player/action/entry")
    suspend fun getPlayConfig(@Body params: Map<String, Any>): Response<GameCodeResp>

    @POST("api/v1/play/click")
    suspend fun playClick(@Body params: Map<String, Any>): Response<Any>

    @POST("api/v1/currenc/deduct")
    suspend fun currencyDeduct(@Body params: Map<String, Any>): Response<CurrencyDeductResp>

    /**
     * The confirm step returns the same GameResurrectResp model as gameResurrect.
     */
    @POST("api/v1/currenc/deduct/confirm")
    suspend fun currencyDeductConfirm(@Body params: Map<String, Any>): Response<GameResurrectResp>

    @POST("api/v1/game/resurrect")
    suspend fun gameResurrect(@Body params: Map<String, Any>): Response<GameResurrectResp>
}
