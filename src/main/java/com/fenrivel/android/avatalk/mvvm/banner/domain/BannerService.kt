/*
 * Declares the Retrofit call that POSTs a parameter map as the request body to the banner path and
 * suspends until the wrapped banner model comes back.
 */
package com.fenrivel.android.avatalk.mvvm.banner.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.home.HomeBannerNoticeNewModel

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Map<String, Any> from compiling to a wildcard type, which Retrofit rejects.
 */
@JvmSuppressWildcards
interface BannerService {
    @POST(BannerUrlConstant.BANNER_URL)
    suspend fun getBanner(@Body params: Map<String, Any>): Response<HomeBannerNoticeNewModel>
}
