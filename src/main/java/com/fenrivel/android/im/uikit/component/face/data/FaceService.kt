/*
 * Retrofit interface that posts a parameter map and suspends until the emoji group config arrives.
 */
package com.fenrivel.android.im.uikit.component.face.data

import com.androidnetworking.retrofit.response.Response

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> free of wildcard types in the generated Java signature.
 */
@JvmSuppressWildcards
interface FaceService {
    @POST("v1/party/getemojis")
    suspend fun getEmojiConfig(@Body params: Map<String, Any>): Response<EmojiGroupConfig>
}
