/*
 * Declares the Retrofit endpoints for in-app payment: each suspend function POSTs a caller-built
 * map as the request body, one fetching the purchasable products and one sending purchase data for
 * verification.
 */
package com.fenrivel.android.pay.repository

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.model.PayEnableProductsInfo
import com.fenrivel.android.pay.model.VerifyResponse
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface PaymentService {

    /*
    *
    * 获取充值产品列表
    * */
    @POST("api/v1/rich/iappayenable")
    suspend fun getIapGetPayEnable(@Body params: Map<String, Any>): Response<PayEnableProductsInfo>

    /*
    *
    * 上传校验数据
    * */
    @POST("api/v1/rich/verify")
    suspend fun getIAPVerify(@Body params: Map<String, Any>): Response<VerifyResponse>


}
