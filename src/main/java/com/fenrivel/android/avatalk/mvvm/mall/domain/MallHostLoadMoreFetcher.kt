/*
 * Requests more mall host goods with the caller's params from the mall service at the app's base
 * URL, and hands back the BaseResponse unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.MallLoadMoreGoodsModel

internal suspend fun fetchMallHostLoadMore(
    params: HashMap<String, Any>,
): BaseResponse<MallLoadMoreGoodsModel> {
    val baseUrl = BaseApp.baseUrl
    // If the first client lookup fails, log it and retry with the flag set to true.
    val mallService = runCatching {
        // runCatching also catches a ClassCastException from this cast, which sends control to the
        // retry.
        RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
    }.getOrElse { throwable ->
        LogUtils.w(throwable)
        // Exceptions from this second attempt are not caught and reach whoever calls this suspend
        // function.
        RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
    }
    return mallService.mallHostLoadMore(params)
}
