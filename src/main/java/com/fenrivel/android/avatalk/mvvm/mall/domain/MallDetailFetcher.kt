/*
 * Fetches goods detail with the caller's params from the mall service at the app's base URL, and
 * returns the BaseResponse without unwrapping or checking it.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel

internal suspend fun fetchMallDetail(
    params: HashMap<String, Any>,
): BaseResponse<GoodsDetailModel> {
    val baseUrl = BaseApp.baseUrl
    // If the first client lookup fails, log it and retry with the flag set to true.
    val mallService = runCatching {
        // A failed cast to MallService also throws inside runCatching, so it leads to the retry
        // below just as a failed lookup does.
        RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
    }.getOrElse { throwable ->
        LogUtils.w(throwable)
        // This second lookup is not guarded, so any exception here reaches the caller.
        RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
    }
    return mallService.getMallDetail(params)
}
