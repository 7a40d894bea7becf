/*
 * Declares the Retrofit endpoints for recharge: reward activity lookups, payment type retrieval,
 * in-app purchase verification (general, noble and VIP) and the list of payable products. Every
 * method is a suspend POST that takes its parameters as a map request body and returns the model
 * inside a Response wrapper. Callers must therefore call them from a coroutine and build the map
 * keys themselves.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.model.PayEnableProductsInfo
import com.fenrivel.android.avatalk.base.model.RichVerifyNobleProductsInfo
import com.fenrivel.android.avatalk.base.model.RichVerifyVipProductsInfo
import com.fenrivel.android.avatalk.model.ProductsInfo
import com.fenrivel.android.avatalk.mvvm.recharge.model.RewardsActivityDetailModel
import com.fenrivel.android.avatalk.mvvm.recharge.model.RewardsActivityModel
import com.fenrivel.android.avatalk.ui.goldcoin.model.GetRechargeTypeDataModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from exposing Map<String, Any> to Java as a wildcard type (Map<String, ? extends
 * Object>), which Retrofit's parameter handling may not accept.
 */
@JvmSuppressWildcards
interface RechargeService {

    /**
     * 获取充值奖励活动
     */
    @POST("cool/rechargerewards/activity")
    suspend fun getRechargeRewardsActivity(@Body params:Map<String, Any>): Response<RewardsActivityModel>

    /**
     * 获取充值奖励活动详情
     */
    @POST("cool/rechargerewards/detailactivity")
    suspend fun getRechargeRewardsDetailActivity(@Body params:Map<String, Any>): Response<RewardsActivityDetailModel>

    /**
     * 获取支付类型
     */
    @POST("rich/checkout/getway")
    suspend fun getCheckOut(@Body params:Map<String, Any>): Response<GetRechargeTypeDataModel>

    /**
     *验证应用内购买
     */
    @POST("v1/iap/verify")
    suspend fun getIAPVerify(@Body params:Map<String, Any>): Response<ProductsInfo>

    /**
     *验证应用内购买贵族
     */
    @POST("rich/iap/nobleverify")
    suspend fun getNobleRichapVerify(@Body params:Map<String, Any>): Response<RichVerifyNobleProductsInfo>
    /**
     *验证应用内购买 vip
     */
    @POST("rich/iap/vipVerify")
    suspend fun getVipRichapVerify(@Body params:Map<String, Any>): Response<RichVerifyVipProductsInfo>

    /**
     *获取可支付商品信息
     */
    @POST("rich/iap/getpayenable")
    suspend fun getIapGetPayEnable(@Body params:Map<String, Any>): Response<PayEnableProductsInfo>

}
