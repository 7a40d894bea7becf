/*
 * Declares the Retrofit endpoint that fetches a TimSignModel from the server as a suspend call.
 */
package com.fenrivel.android.im_library

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.im.TimSignModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> free of wildcard types so Retrofit accepts the body parameter.
 */
@JvmSuppressWildcards
interface WeImService {
    @POST("api/v1/user/timsig")
    suspend fun getUserSig(@Body params: Map<String, Any>): Response<TimSignModel>

}
