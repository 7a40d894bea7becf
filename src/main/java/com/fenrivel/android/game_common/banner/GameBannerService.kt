/*
 * Retrofit declaration of the banner list endpoint, which posts the parameter map as the request
 * body.
 */
package com.fenrivel.android.game_common.banner

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.banner.BannerListModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> free of wildcards in the Java signature that Retrofit reads.
 */
@JvmSuppressWildcards
interface GameBannerService {

    @POST("api/v1/activity/banner/list")
    suspend fun getBannerList(@Body params: Map<String, Any>): Response<BannerListModel>
}
