/*
 * Declares the Retrofit POST endpoints for the top and ranking pages, each sending a JSON body map
 * and returning a Response wrapper with a nullable payload.
 */
package com.fenrivel.android.home.top.repository.service

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.rank.RankUserListModel
import com.fenrivel.android.model_library.model.rank.TopGameResp
import com.fenrivel.android.model_library.model.rank.TopPlayModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from writing wildcard generics into the Java signatures, so Retrofit sees plain
 * Map<String, Object> parameters.
 */
@JvmSuppressWildcards
interface RankService {
    // top page
    @POST("api/v1/top/rankuserhome")
    suspend fun rankPlayerHome(@Body params: Map<String, Any>): Response<TopPlayModel?>

    @POST("api/v1/top/rankuserlist")
    suspend fun rankPlayerList(@Body params: Map<String, Any>): Response<RankUserListModel?>

    /**
     * Its path is also the prefix of the repository's cache key.
     */
    @POST("api/v1/home/top/games")
    suspend fun topGames(@Body params: Map<String, Any>): Response<TopGameResp?>
}
