/*
 * Declares a suspend Retrofit call posting a map body to LoggerApi's upload path;
 * JvmSuppressWildcards keeps the map's Java signature wildcard-free.
 */
package com.fenrivel.android.logger_library.services

import com.androidnetworking.retrofit.response.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 客戶端 log 上報上服務器
 */

@JvmSuppressWildcards
interface LoggerService {

    @POST(LoggerApi.LOG_REPORT)
    suspend fun uploadLogger(@Body params: Map<String, Any>): Response<Any>

}
