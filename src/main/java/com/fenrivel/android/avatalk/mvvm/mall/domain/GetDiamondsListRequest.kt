/*
 * Fetches the diamond shop listing as a suspend call, sending integer-valued query entries to the
 * mall service from the shared Retrofit client.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.goldcoin.model.DiamondShopBean

/**
 * Unlike the other mall requests, the query map accepts only Int values.
 */
class GetDiamondsListRequest(private val queryMap: HashMap<String, Int>) {

    /**
     * Uses the base URL current at call time. An error from getDiamondsList is not handled here,
     * so it propagates to the coroutine that awaits this call.
     */
    suspend operator fun invoke() : BaseResponse<DiamondShopBean> {
        val baseUrl = BaseApp.baseUrl
        // Only the service creation falls back to the second client; the request itself is not retried
        val service = try {
            RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
        } catch (e : Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
        }
        return service.getDiamondsList(queryMap)
    }

}
