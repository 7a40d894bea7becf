/*
 * Sends a goods purchase request with the caller's params to the mall service at the app's base
 * URL, and returns the BaseResponse without checking it.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsPurchaseSuccessModel

internal suspend fun fetchPurchaseGoods(
    params: HashMap<String, Any>,
): BaseResponse<GoodsPurchaseSuccessModel> {
    val baseUrl = BaseApp.baseUrl
    // If the first client lookup fails, log it and retry with the flag set to true.
    val mallService = runCatching {
        // runCatching also catches a failed cast to MallService, so either kind of failure leads
        // to the lookup with true.
        RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
    }.getOrElse { throwable ->
        LogUtils.w(throwable)
        // If this second lookup throws, purchaseGoods is never called and the exception reaches
        // the caller.
        RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
    }
    // Suspends until the service replies; the caller must read the response to learn whether the
    // purchase succeeded.
    return mallService.purchaseGoods(params)
}
