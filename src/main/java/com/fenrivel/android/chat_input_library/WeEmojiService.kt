/*
 * Declares a Retrofit suspend POST endpoint that sends a map body and returns the emoji group
 * configuration wrapped in a Response.
 */
package com.fenrivel.android.chat_input_library

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.im.EmojiGroupConfig

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 获取表情列表配置
 * */
@JvmSuppressWildcards
interface WeEmojiService {
    @POST("v1/party/getemojis")
    suspend fun getEmojiConfig(@Body params: Map<String, Any?>): Response<EmojiGroupConfig>
}
