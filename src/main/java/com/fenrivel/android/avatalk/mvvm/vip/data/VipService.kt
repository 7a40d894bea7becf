/*
 * Declares the Retrofit endpoints for VIP detail, VIP user lookup and gold payment; each is a
 * suspending POST that sends a map as the JSON body and returns a wrapped response model.
 */
package com.fenrivel.android.avatalk.mvvm.vip.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.model.PayGoldSuccessModel
import com.fenrivel.android.avatalk.base.model.VipUserListResponse
import com.fenrivel.android.avatalk.mvvm.vip.model.ViewDetailModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps the Map<String, Any> parameters free of Java wildcard types in the generated signatures,
 * which Retrofit needs when it reads the method types by reflection.
 */
@JvmSuppressWildcards
interface VipService {
    @POST("user/vip/detail")
    suspend fun getVipDetail(@Body params: Map<String, Any>): Response<ViewDetailModel>

    @POST("user/vip/finduservipinfo")
    suspend fun getVipUserlist(@Body params: Map<String, Any>): Response<VipUserListResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to any path inside the base URL.
     */
    @POST("/rich/noble/goldbuy")
    suspend fun payGold(@Body params: Map<String, Any>): Response<PayGoldSuccessModel>
}
