package com.fenrivel.android.avatalk.mvvm.riskcontrol.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.ComplaintReponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every endpoint is a suspend call that may return null, so callers must handle a null Response as
 * well as a failed one.
 */
interface RiskControlService {
    @GET("secure/shield/enums")
    suspend fun getCompaintChoice(): Response<ComplaintReponse>?

    @POST("secure/user/report")
    suspend fun submitCompaint(@Body params: Map<String, Any>?): Response<Any>?

    @POST("secure/user/appeal")
    suspend fun submitAppeal(@Body params: Map<String, Any>?): Response<Any>?
}
