/*
 * Declares the Retrofit endpoints for the home screen. Every call is a suspending POST whose
 * result is wrapped in Response, and all calls except the recommend one send their parameters as a
 * map body.
 */
package com.fenrivel.android.home.hot.repository.services

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.home.HomeHotModel
import com.fenrivel.android.model_library.model.home.RecentlyModel
import com.fenrivel.android.model_library.model.home.SearchGameModel

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * This keeps Map<String, Any> from reaching Java as a wildcard type, which Retrofit rejects for
 * parameter types.
 */
@JvmSuppressWildcards
interface HomeService {

    @POST("api/v1/home/data")
    suspend fun homeHotList(@Body params: Map<String, Any>):Response<HomeHotModel>
    @POST("api/v1/home/recently/more")
    suspend fun recentlyMore(@Body params: Map<String, Any>):Response<RecentlyModel>

    @POST("api/v1/home/game/set")
    suspend fun gameSetByPid(@Body params: Map<String, Any>): Response<SearchGameModel>

    @POST("api/v1/home/game/search")
    suspend fun homeGameSearch(@Body params: Map<String, Any>): Response<SearchGameModel>
    @POST("api/v1/home/game/recommend")
    suspend fun homeGameRecommend(): Response<SearchGameModel>

    @POST("api/v1/home/recently/delete")
    suspend fun deleteRecently(@Body params: Map<String, Any>): Response<Any>
}
