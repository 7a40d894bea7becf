/*
 * Retrofit suspend endpoints: a GET for complaint choices, and POSTs that send a report or an
 * appeal built from a parameter map.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.ComplaintReponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> as Map<String, Object> in bytecode, without wildcards, so Retrofit
 * accepts the body parameter type.
 */
@JvmSuppressWildcards
interface RiskControlService {
    @GET("secure/shield/enums")
    suspend fun getCompaintChoice(): Response<ComplaintReponse>

    @POST("secure/user/report")
    suspend fun submitCompaint(@Body params: Map<String, Any>?): Response<Any>

    @POST("secure/user/appeal")
    suspend fun submitAppeal(@Body params: Map<String, Any>?): Response<Any>
}
